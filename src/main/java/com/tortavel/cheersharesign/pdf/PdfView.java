/*
 * A PDFView that sets pinch-zoom limits when it is constructed. The limits are static fields of
 * the viewer library's Constants, so each call changes them for every viewer in the process, and
 * the last call wins.
 */
package com.tortavel.cheersharesign.pdf;

import android.content.Context;
import android.util.AttributeSet;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.Constants;

public class PdfView extends PDFView {

    public PdfView(Context context, AttributeSet set) {
        super(context, set);
        this.enablePinch();
    }

    public void enablePinch() {
        Constants.Pinch.MAXIMUM_ZOOM = 10.0F;
        Constants.Pinch.MINIMUM_ZOOM = 1.0F;
    }

    public void disablePinch() {
        Constants.Pinch.MAXIMUM_ZOOM = 1.0F;
        Constants.Pinch.MINIMUM_ZOOM = 1.0F;
    }
}
