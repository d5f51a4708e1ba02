/*
 * Stand-in for the com.shockwave.pdfium library (its Android JNI libraries can't load on a JVM):
 * the document handle that PdfiumCore hands out, holding the Apache PDFBox document it reads.
 */
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument {

    public static class Meta {
        String subject;

        public String getSubject() {
            return subject;
        }
    }

    PDDocument document;
    ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument() {
    }
}
