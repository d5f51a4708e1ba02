/*
 * Renders a DocObject into a PDF file. Render gets a font copied out of the app assets, writes a
 * Document to a temporary file beside the target, and renames it over the target only when the
 * whole document closed without error. Body content comes from the editor's images and text, then
 * each imported image fills its own page. As each page ends, a page event stamps header images,
 * signatures, seals and slices of across-page seals at positions given as fractions of the page.
 * The nested Image type runs every file image through an OpenCV re-save before the PDF library
 * loads it.
 */
package com.tortavel.cheersharesign.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.doc_model.DocImportImage;
import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.doc_model.DocSealImage;
import com.tortavel.cheersharesign.doc_model.DocSignatureImage;
import com.tortavel.cheersharesign.utils.OpenCV;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPageEvent;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.etheridea.dev.android.editor.content.Text;

import org.opencv.core.CvException;

public class PdfCreator {

    /**
     * Copies the font out of the assets into the app's external documents folder once and reuses
     * it after that. If the copy fails, the partial file is deleted and null is returned, which
     * makes Render return false.
     */
    private static String getFontFilePath() {
        Application app = Application.getInstance();
        File fontDir = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "font");
        if (!fontDir.exists()) {
            fontDir.mkdirs();
        }

        File f = new File(fontDir, "fzssk.ttf");
        if (f.exists()) {
            return f.getAbsolutePath();
        }

        try (InputStream in = app.getAssets().open("fonts/fzssk.ttf");
             FileOutputStream out = new FileOutputStream(f)) {
            int read = 0;
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of the stream, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            f.delete();
            return null;
        }
        return f.getAbsolutePath();
    }

    /**
     * The Document is closed before the new file replaces the old; try-with-resources closing it
     * again does nothing. Closing ends the last page, which fires onEndPage for it, so a stamp
     * that fails there makes the result false and leaves the old file as it was.
     */
    public static boolean Render(DocObject docObject) {

        String fontFilePath = getFontFilePath();
        if (fontFilePath == null) {
            return false;
        }

        // The document is written beside its file and takes its place only once complete, so a
        // render that fails leaves the file as it was.
        File rendered = new File(docObject.getFileName() + ".tmp");
        try (Document document = new Document()) {

            // All sizes derive from the document's default page size, in points.
            float PageWidth = document.getPageSize().getWidth();
            float PageHeight = document.getPageSize().getHeight();
            // Example: for a page 595 points wide and 842 high, the side margins are 47.6 each,
            // the top 75.78 and the bottom 42.1.
            float MarginLeft = document.getPageSize().getWidth() * 0.08f;
            float MarginRight = document.getPageSize().getWidth() * 0.08f;
            float MarginTop = document.getPageSize().getHeight() * 0.09f;
            float MarginBottom = document.getPageSize().getHeight() * 0.05f;
            // Identity-H is the horizontal identity encoding, which addresses glyphs by id and so
            // reaches every character the font has.
            BaseFont bfChinese = BaseFont.createFont(fontFilePath, "Identity-H", false);
            Font font = new Font(bfChinese);
            font.setSize(20);
            Log.d("PdfCreator", "font size: " + font.getCalculatedSize());

            // Left and right margins stay zero so centered images use the full page width; text
            // gets the side margins as paragraph indentation instead.
            document.setMargins(0, 0, MarginTop, MarginBottom);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(rendered));
            // Images stay in the order they were added relative to text, instead of being moved
            // after text that still fits on the page.
            writer.setStrictImageSequence(true);
            writer.setPageEvent(new PdfPageEvent() {
                @Override
                public void onOpenDocument(PdfWriter writer, Document document) {

                }

                @Override
                public void onStartPage(PdfWriter writer, Document document) {
                }

                @Override
                public void onEndPage(PdfWriter writer, Document document) {
                    // The writer counts pages from 1, while the stamps store 0-based pages, hence
                    // the +1 in the checks below.
                    int currentPageNum = writer.getCurrentPageNumber();
                    Log.d("PdfCreator", "onEndPage: current page number" + currentPageNum);
                    try {
                        // Header images go on every page, each fitted into 40% of the page width,
                        // with their tops 20 points below the page top. The left one starts at
                        // half the left margin, and the right one starts that far past the middle.
                        if (docObject.getLeftHeaderImage() != null) {
                            Image lImg = Image.getInstance(docObject.getLeftHeaderImage().getImagePath());
                            lImg.scaleToFit(PageWidth / 2.5f, PageHeight);
                            lImg.setAbsolutePosition(MarginLeft / 2, PageHeight - lImg.getScaledHeight() - 20);
                            document.add(lImg);
                        }
                        if (docObject.getRightHeaderImage() != null) {
                            Image rImg = Image.getInstance(docObject.getRightHeaderImage().getImagePath());
                            rImg.scaleToFit(PageWidth / 2.5f, PageHeight);
                            rImg.setAbsolutePosition(PageWidth / 2 + MarginLeft / 2, PageHeight - rImg.getScaledHeight() - 20);
                            document.add(rImg);
                        }

                        for (DocSignatureImage signature : docObject.getSignatures()) {
                            if (currentPageNum == signature.getPage() + 1) {
                                Image img = Image.getInstance(signature.getImagePath());
                                img.scaleToFit(PageWidth * signature.getWidthInPDF(), PageHeight);
                                // Positions are page fractions measured from the top-left, but PDF
                                // y runs up from the bottom. Example: page height 842, positionY
                                // 0.25 and scaled height 100 give y = 842 - 210.5 - 100 = 531.5,
                                // so the image's top sits a quarter of the way down.
                                img.setAbsolutePosition(PageWidth * signature.getPositionX(),
                                        PageHeight - PageHeight * signature.getPositionY() - img.getScaledHeight());
                                document.add(img);
                            }
                        }

                        // Seals are placed the same way as signatures.
                        for (DocSealImage sealImg : docObject.getSealImages()) {
                            if (currentPageNum == sealImg.getPage() + 1) {
                                Image img = Image.getInstance(sealImg.getImagePath());
                                img.scaleToFit(PageWidth * sealImg.getWidthInPDF(), PageHeight);
                                img.setAbsolutePosition(PageWidth * sealImg.getPositionX(),
                                        PageHeight - PageHeight * sealImg.getPositionY() - img.getScaledHeight());
                                document.add(img);
                            }
                        }

                        // Each across-page seal is cut into vertical slices, with left and right
                        // as fractions of the seal image's width chosen from the page index.
                        // Example: widthInPDF 0.2, offset 0, pageSpace 0.05 and 3 cuts give a
                        // slice from 0 to 0.5 on the first page, 0.5 to 0.75 on the second and
                        // 0.75 to 1 on the third.
                        for (DocSealImage sealImg : docObject.getAcrossSealImages()) {
                            float left;
                            float right;
                            int CurrentPage = currentPageNum - 1;
                            if (CurrentPage == 0) {
                                left = 0.f;
                                right = (sealImg.getWidthInPDF() + sealImg.getOffset()) * PageWidth - sealImg.getPageSpace() * PageWidth * (sealImg.getCuts() - 1);
                                right /= sealImg.getWidthInPDF() * PageWidth;
                            } else {
                                left = sealImg.getPageSpace() * PageWidth;
                                left = 1 - left * (sealImg.getCuts() - CurrentPage) / (sealImg.getWidthInPDF() * PageWidth) + sealImg.getOffset() / sealImg.getWidthInPDF();
                                right = sealImg.getPageSpace() * PageWidth;
                                right = 1 - right * (sealImg.getCuts() - CurrentPage - 1) / (sealImg.getWidthInPDF() * PageWidth) + sealImg.getOffset() / sealImg.getWidthInPDF();
                            }

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // RGB_565 takes two bytes per pixel, half of what ARGB_8888 takes.
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            Bitmap img = BitmapFactory.decodeFile(sealImg.getImagePath(), options);
                            // decodeFile returns null for a missing or undecodable file; the
                            // IOException turns that into a failed render.
                            if (img == null) {
                                throw new IOException("cannot decode " + sealImg.getImagePath());
                            }
                            int w = img.getWidth();
                            int h = img.getHeight();

                            float r = right - left;
                            // The slice is redrawn 512 pixels high and r * 512 wide whatever the
                            // source size; for example, r 0.25 gives 128 by 512. When r is under
                            // 1/512, the width truncates to 0 and the page gets no slice.
                            int CC = (int) (r * 512);
                            if (CC > 0) {
                                Bitmap bm = Bitmap.createBitmap(CC, 512, Bitmap.Config.ARGB_4444);
                                Canvas canvas = new Canvas(bm);
                                // The source rectangle takes the columns from left * w to right *
                                // w over the full height.
                                canvas.drawBitmap(img,
                                        new Rect((int) (left * w), 0, (int) (right * w), h),
                                        new Rect(0, 0, CC, 512),
                                        null);

                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // Android ignores the quality value for PNG, which is lossless.
                                bm.compress(Bitmap.CompressFormat.PNG, 90, baos);
                                Image imgInPDF = Image.getInstance(baos.toByteArray());
                                // The slice is fitted to its share r of the seal's width in the
                                // PDF and set against the right page edge, with y worked out as
                                // for the other stamps.
                                imgInPDF.scaleToFit(sealImg.getWidthInPDF() * PageWidth * r, PageHeight);
                                imgInPDF.setAbsolutePosition(PageWidth - imgInPDF.getScaledWidth(),
                                        PageHeight - PageHeight * sealImg.getPositionY() - imgInPDF.getScaledHeight());
                                document.add(imgInPDF);
                            }
                        }
                    } catch (IOException | CvException e) {
                        Log.d("PdfCreator", "onEndPage err: " + e.getMessage());
                        // A stamp that cannot be read fails the render: the page is not written
                        // without it.
                        throw new ExceptionConverter(e);
                    }
                }

                @Override
                public void onCloseDocument(PdfWriter writer, Document document) {

                }

                @Override
                public void onParagraph(PdfWriter writer, Document document, float paragraphPosition) {

                }

                @Override
                public void onParagraphEnd(PdfWriter writer, Document document, float paragraphPosition) {

                }

                @Override
                public void onChapter(PdfWriter writer, Document document, float paragraphPosition, Paragraph title) {

                }

                @Override
                public void onChapterEnd(PdfWriter writer, Document document, float paragraphPosition) {

                }

                @Override
                public void onSection(PdfWriter writer, Document document, float paragraphPosition, int depth, Paragraph title) {

                }

                @Override
                public void onSectionEnd(PdfWriter writer, Document document, float paragraphPosition) {

                }

                @Override
                public void onGenericTag(PdfWriter writer, Document document, Rectangle rect, String text) {

                }
            });
            // The subject carries the Base64 of the document model's JSON, so the model travels
            // inside the PDF's metadata.
            document.addCreator("CheerShareSign Android App");
            document.addProducer(StringUtils.GetString(R.string.app_version));
            document.addSubject(Base64.encodeToString(docObject.toJsonStr().getBytes(), Base64.DEFAULT));
            document.open();

            document.add(new Chunk(""));
            // Editor images are fitted to imageWidth as a fraction of the text width and to the
            // printable height; editor Text becomes a paragraph; other objects are skipped.
            // Example: imageWidth 0.5 on a 595-point page gives at most 0.5 * (595 - 95.2) = 249.9
            // points.
            for (Object obj : docObject.getEditContents()) {
                if (obj instanceof net.etheridea.dev.android.editor.content.Image) {
                    Image img = Image.getInstance(((net.etheridea.dev.android.editor.content.Image) obj).imagePath);
                    img.setAlignment(Image.ALIGN_CENTER);
                    img.scaleToFit(((net.etheridea.dev.android.editor.content.Image) obj).imageWidth
                            * (PageWidth - MarginLeft - MarginRight), PageHeight - MarginTop - MarginBottom);
                    document.add(img);
                } else if (obj instanceof Text) {
                    Paragraph p = new Paragraph(((Text) obj).text, font);
                    p.setIndentationLeft(MarginLeft);
                    p.setIndentationRight(MarginRight);
                    // Align values 0, 1 and 2 map to left, center and right; any other value keeps
                    // the paragraph's default alignment.
                    switch (((Text) obj).align) {
                        case 0:
                            p.setAlignment(Paragraph.ALIGN_LEFT);
                            break;
                        case 1:
                            p.setAlignment(Paragraph.ALIGN_CENTER);
                            break;
                        case 2:
                            p.setAlignment(Paragraph.ALIGN_RIGHT);
                            break;
                    }
                    document.add(p);
                }
            }

            // Each imported image is stretched to exactly the page size, without keeping its
            // aspect ratio, and placed at the origin. newPage then moves on, so every image gets a
            // page of its own.
            for (DocImportImage img : docObject.getImportImages()) {
                Image pagePdf = Image.getInstance(img.imagePath);
                pagePdf.setAlignment(Image.ALIGN_CENTER);
                pagePdf.scaleAbsolute(PageWidth, PageHeight);
                pagePdf.setAbsolutePosition(0, 0);
                document.add(pagePdf);
                document.newPage();
            }

            document.close();
            // True only if the rename succeeds.
            return rendered.renameTo(new File(docObject.getFileName()));
        } catch (IOException | ExceptionConverter e) {
            Log.d("PdfCreator", "render: " + e.getMessage());
        }
        // Reached only after an exception, to remove the partial temporary file.
        rendered.delete();
        return false;
    }

    /**
     * Loads images for the PDF: file paths go through an OpenCV re-save into a temporary copy
     * first, while byte arrays are used as given. Every call reuses TmpImg/tmp.png or
     * TmpImg/tmp.jpg, so each copy is replaced by the next call with the same extension.
     */
    static class Image extends com.lowagie.text.Image {

        protected Image(com.lowagie.text.Image image) {
            super(image);
        }

        /**
         * Decodes at 32 bits per pixel and re-encodes at quality 90. A path ending exactly in
         * ".png" keeps PNG; anything else, ".PNG" included, becomes JPEG.
         */
        public static String CompressImageUsingBitmap(String imagePath) throws IOException {
            Context ctx = Application.getInstance();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

            File tmpImgDir = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "TmpImg");
            if (!tmpImgDir.exists()) {
                tmpImgDir.mkdirs();
            }

            File f;
            Bitmap.CompressFormat format;
            if (imagePath.endsWith(".png")) {
                f = new File(tmpImgDir, "tmp.png");
                format = Bitmap.CompressFormat.PNG;
            } else {
                f = new File(tmpImgDir, "tmp.jpg");
                format = Bitmap.CompressFormat.JPEG;
            }
            FileOutputStream fileOutputStream = new FileOutputStream(f);
            bitmap.compress(format, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return f.getAbsolutePath();
        }

        /**
         * The copy's name follows the same case-sensitive ".png" test as above.
         */
        public static String CompressImageUsingOpenCv(String imagePath) {
            Context ctx = Application.getInstance();
            File tmpImgDir = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "TmpImg");
            if (!tmpImgDir.exists()) {
                tmpImgDir.mkdirs();
            }

            File f;
            if (imagePath.endsWith(".png")) {
                f = new File(tmpImgDir, "tmp.png");
            } else {
                f = new File(tmpImgDir, "tmp.jpg");
            }
            OpenCV.ReadAndSaveImage(imagePath, f.getAbsolutePath());
            return f.getAbsolutePath();
        }

        /**
         * A CvException raised while making the copy is caught alongside IOException in onEndPage
         * and fails the render.
         */
        public static Image getInstance(String filename) throws IOException {
            String newImagePath = CompressImageUsingOpenCv(filename);
            return new Image(com.lowagie.text.Image.getInstance(newImagePath));
        }

        /**
         * Slices built in memory come in here, with no temporary file.
         */
        public static Image getInstance(byte[] imgb) throws IOException {
            return new Image(com.lowagie.text.Image.getInstance(imgb));
        }
    }
}
