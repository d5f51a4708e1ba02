/*
 * Stand-in for the com.github.barteksc.pdfviewer library (the 2.x line is not served): called by
 * PDFView once a document is loaded.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    /**
     * @param nbPages number of pages in the document
     */
    void loadComplete(int nbPages);
}
