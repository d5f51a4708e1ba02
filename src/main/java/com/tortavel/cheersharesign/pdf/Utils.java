/*
 * Converts PDF files into JPEG images with the Pdfium library and copies PDFs into folders on the
 * device. PdfToImage does the rendering; SavePdfToSdAsImage points it at a CheerShare folder on
 * external storage and then asks the media scanner to index the results. PdfUriToImage first
 * copies content from a Uri with SavePdfUri and then renders that copy. Failures caught inside the
 * methods come back as null or false after the stack trace is printed.
 */
package com.tortavel.cheersharesign.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Utils {

    /**
     * Renders every page of pdf into saveFolder as JPEG and returns the absolute paths in page
     * order, or null if the folder can't be made or any step throws; images already written for
     * earlier pages stay on disk in that case.
     */
    public static List<String> PdfToImage(Context context, File pdf, String fileName, String saveFolder) {

        File output = new File(saveFolder);
        if (!output.exists()) {
            if (!output.mkdirs()) {
                return null;
            }
        }

        PdfiumCore pdfiumCore = new PdfiumCore(context);
        ParcelFileDescriptor fd = null;
        PdfDocument pdfDocument = null;
        try {
            // Opened read-only; the finally block closes the document and then this descriptor, on
            // success and on failure alike.
            fd = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);

            pdfDocument = pdfiumCore.newDocument(fd);

            int pageNum = pdfiumCore.getPageCount(pdfDocument);
            List<String> filesList = new ArrayList<>();

            // Page 0 is opened first so that its size in points can be read below.
            pdfiumCore.openPage(pdfDocument, 0);

            // all pages are rendered with the size of the first page
            int width = pdfiumCore.getPageWidthPoint(pdfDocument, 0);
            int height = pdfiumCore.getPageHeightPoint(pdfDocument, 0);

            // A single page keeps the plain name, so "doc" gives doc.jpg, while three pages give
            // doc_1.jpg, doc_2.jpg and doc_3.jpg.
            if (pageNum == 1) {
                pdfiumCore.openPage(pdfDocument, 0);

                // rendered at four times the page size in points
                Bitmap bitmap = Bitmap.createBitmap(width * 4, height * 4, Bitmap.Config.ARGB_8888);
                // For a 612 by 792 point page the bitmap is 2448 by 3168 pixels, about 31 MB as
                // ARGB_8888, and a new one is allocated for each page.
                pdfiumCore.renderPageBitmap(pdfDocument, bitmap, 0, 0, 0, width * 4, height * 4);

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Encoded at quality 90 into memory first, then written to the file in one write.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);

                File jpg = new File(output, fileName + ".jpg");

                byte[] b = bos.toByteArray();

                if (b != null) {
                    // An image of the same name is replaced, so running again overwrites earlier
                    // output.
                    if (jpg.exists()) {
                        jpg.delete();
                    }
                    // A failed write jumps to the outer catch, and the method then returns null.
                    try (OutputStream out = new FileOutputStream(jpg)) {
                        out.write(b);
                    }
                    filesList.add(jpg.getAbsolutePath());
                }
            } else {
                for (int i = 0; i < pageNum; i++) {
                    // Each page is opened before it is rendered; i picks both the page and its
                    // 1-based number in the file name.
                    pdfiumCore.openPage(pdfDocument, i);

                    // rendered at four times the page size in points
                    Bitmap bitmap = Bitmap.createBitmap(width * 4, height * 4, Bitmap.Config.ARGB_8888);
                    pdfiumCore.renderPageBitmap(pdfDocument, bitmap, i, 0, 0, width * 4, height * 4);

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);

                    File jpg = new File(output, fileName + "_" + (i + 1) + ".jpg");

                    byte[] b = bos.toByteArray();

                    if (b != null) {
                        if (jpg.exists()) {
                            jpg.delete();
                        }
                        try (OutputStream out = new FileOutputStream(jpg)) {
                            out.write(b);
                        }
                        filesList.add(jpg.getAbsolutePath());
                    }
                }
            }

            // The finally block still closes the document and descriptor before the caller
            // receives the list.
            return filesList;

        } catch (Exception e) {
            // Any failure, including an unreadable PDF, ends in the null return below.
            e.printStackTrace();
        } finally {
            if (pdfDocument != null) {
                pdfiumCore.closeDocument(pdfDocument);
            }
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static boolean SavePdfToSdAsImage(Context context, File pdf, String fileName){
        // Images go to a CheerShare folder at the root of external storage.
        File output = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "CheerShare");
        if (!output.exists()) {
            if (!output.mkdirs()) {
                return false;
            }
        }

        List<String> filesList = PdfToImage(context, pdf, fileName, output.getAbsolutePath());

        // A null list means conversion failed, so nothing is handed to the scanner.
        if (filesList == null) {
            return false;
        }

        // A zero-length array makes toArray allocate a String[] of the right size.
        String[] temp = new String[]{};
        // With null MIME types the scanner works from the file extension, and the null callback
        // means no completion notice, so true is returned before indexing finishes.
        MediaScannerConnection.scanFile(context, filesList.toArray(temp), null, null);

        return true;
    }

    /**
     * Copies pdf byte for byte to CheerShare/fileName.pdf, replacing any file of that name; true
     * only when the whole copy succeeds.
     */
    public static boolean SavePdfToSd(Context context, File pdf, String fileName) {
        File output = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "CheerShare");
        if (!output.exists()) {
            if (!output.mkdirs()) {
                return false;
            }
        }

        File file = new File(output, fileName + ".pdf");

        try (FileInputStream is = new FileInputStream(pdf);
             FileOutputStream fs = new FileOutputStream(file)) {
            // Only len bytes are written because a read may fill part of the buffer: a 2500-byte
            // file reads 1024, 1024, 452, then -1.
            byte[] data = new byte[1024];
            int len;
            while ((len = is.read(data)) != -1) {
                fs.write(data, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Copies the content behind pdfUri to saveFolder/fileName and returns that File, or null on
     * failure; fileName is used exactly as given, so the caller supplies the extension.
     */
    public static File SavePdfUri(Context context, Uri pdfUri, String fileName, String saveFolder) {
        File output = new File(saveFolder);
        if (!output.exists()) {
            if (!output.mkdirs()) {
                return null;
            }
        }

        File file = new File(output, fileName);

        try (InputStream is = context.getContentResolver().openInputStream(pdfUri);
             FileOutputStream fs = new FileOutputStream(file)) {
            byte[] data = new byte[1024];
            int len;
            while ((len = is.read(data)) != -1) {
                fs.write(data, 0, len);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The copied PDF, named fileName.pdf, stays in saveFolder beside the images, even when
     * rendering afterwards returns null.
     */
    public static List<String> PdfUriToImage(Context context, Uri uri, String fileName, String saveFolder) {
        File output = new File(saveFolder);
        if (!output.exists()) {
            if (!output.mkdirs()) {
                return null;
            }
        }

        File file = SavePdfUri(context, uri, fileName + ".pdf", output.getAbsolutePath());

        if (file == null) {
            return null;
        }

        return PdfToImage(context, file, fileName, output.getAbsolutePath());
    }

}
