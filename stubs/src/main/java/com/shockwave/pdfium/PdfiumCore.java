/*
 * Stand-in for the com.shockwave.pdfium library (its Android JNI libraries can't load on a JVM):
 * page counts, page sizes, metadata and rendering are handed on to Apache PDFBox.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

public class PdfiumCore {

    public PdfiumCore(Context ctx) {
    }

    /**
     * The whole file is read from fd; fd stays open until closeDocument, as with pdfium.
     */
    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        PdfDocument document = new PdfDocument();
        document.parcelFileDescriptor = fd;
        document.document = PDDocument.load(new FileInputStream(fd.getFileDescriptor()));
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /**
     * PDFBox needs no page to be opened; the page index serves as the page handle.
     */
    public long openPage(PdfDocument doc, int pageIndex) {
        doc.document.getPage(pageIndex);
        return pageIndex;
    }

    /**
     * Width of the crop box in points, as shown (after the page's rotation).
     */
    public int getPageWidthPoint(PdfDocument doc, int index) {
        PDPage page = doc.document.getPage(index);
        PDRectangle box = page.getCropBox();
        return (int) (page.getRotation() % 180 == 0 ? box.getWidth() : box.getHeight());
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        PDPage page = doc.document.getPage(index);
        PDRectangle box = page.getCropBox();
        return (int) (page.getRotation() % 180 == 0 ? box.getHeight() : box.getWidth());
    }

    /**
     * Draws the page, on white, scaled to drawSizeX x drawSizeY with its top left corner at
     * (startX, startY) of bitmap. Parts that fall outside the bitmap are dropped.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex,
                                 int startX, int startY, int drawSizeX, int drawSizeY) {
        BufferedImage image = new BufferedImage(drawSizeX, drawSizeY, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setBackground(Color.WHITE);
        graphics.clearRect(0, 0, drawSizeX, drawSizeY);
        try {
            new PDFRenderer(doc.document).renderPageToGraphics(pageIndex, graphics,
                    drawSizeX / (float) getPageWidthPoint(doc, pageIndex),
                    drawSizeY / (float) getPageHeightPoint(doc, pageIndex));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            graphics.dispose();
        }

        int left = Math.max(startX, 0);
        int top = Math.max(startY, 0);
        int width = Math.min(startX + drawSizeX, bitmap.getWidth()) - left;
        int height = Math.min(startY + drawSizeY, bitmap.getHeight()) - top;
        if (width <= 0 || height <= 0) {
            return;
        }
        int[] pixels = image.getRGB(left - startX, top - startY, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, left, top, width, height);
    }

    /**
     * A missing subject reads as "", as pdfium gives it.
     */
    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        PdfDocument.Meta meta = new PdfDocument.Meta();
        String subject = doc.document.getDocumentInformation().getSubject();
        meta.subject = subject == null ? "" : subject;
        return meta;
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
            doc.parcelFileDescriptor.close();
        } catch (IOException e) {
            // nothing is left to release
        }
    }
}
