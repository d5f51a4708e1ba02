/*
 * Stand-in for the com.github.barteksc.pdfviewer library (the 2.x line is not served): dp to
 * pixels, as PDFView converts its page spacing.
 */
package com.github.barteksc.pdfviewer.util;

import android.content.Context;
import android.util.TypedValue;

public class Util {

    public static int getDP(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
