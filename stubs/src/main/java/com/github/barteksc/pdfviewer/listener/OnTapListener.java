/*
 * Stand-in for the com.github.barteksc.pdfviewer library (the 2.x line is not served): called by
 * PDFView for a single tap, with the event in the view's coordinates.
 */
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {

    boolean onTap(MotionEvent e);
}
