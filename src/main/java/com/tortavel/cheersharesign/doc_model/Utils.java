/*
 * Encodes image files as Base64 text with no line breaks. getImageBase64 scales a picture to a
 * given width keeping its aspect ratio, while getAcrossSealImageCutBase64 copies a vertical strip
 * of it into a 512-pixel-high bitmap; both compress as PNG or JPEG and return an empty string when
 * the file cannot be decoded. The data-URI header constants are not added by these methods.
 */
package com.tortavel.cheersharesign.doc_model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Utils {
    public static final String IMAGE_BASE64_HEADER = "data:image/jpg;base64,";
    public static final String IMAGE_BASE64_PNG_HEADER = "data:image/png;base64,";
    public static final int TYPE_JPG = 0;
    public static final int TYPE_PNG = 1;
    public static String getImageBase64(String imagePath, int type, int maxWidth) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding as RGB_565 uses two bytes per pixel and has no alpha channel.
        options.inPreferredConfig = Bitmap.Config. RGB_565 ;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Height follows the aspect ratio with integer division: a 1000x500 file at maxWidth
            // 300 becomes 300x150.
            Bitmap newBitmap = Bitmap. createScaledBitmap(bitmap, maxWidth , maxWidth  * height / width, true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (type == TYPE_PNG) {
                newBitmap.compress(Bitmap.CompressFormat.PNG , 90, baos );
            } else if (type == TYPE_JPG) {
                newBitmap.compress(Bitmap.CompressFormat.JPEG , 90, baos );
            } else {
                newBitmap.compress(Bitmap.CompressFormat.JPEG , 90, baos );
            }
            return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        }
        return "";
    }

    public static String getImageBase64(String imagePath, int maxWidth) {
        return getImageBase64(imagePath, TYPE_JPG, maxWidth);
    }

    public static String getAcrossSealImageCutBase64(String imagePath, int type, float start,float end) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config. RGB_565 ;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int bitmapHeight = 512;
            // start and end are fractions of the source width; start 0.25 and end 0.5 give a
            // 128x512 bitmap drawn from the source columns between a quarter and half of its
            // width, stretched to fit.
            int bitmapWidth = (int) (bitmapHeight * (end - start));
            Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth,bitmapHeight, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, new Rect((int)(start*width),0,(int)(end*width),height ),new Rect(0,0,bitmapWidth, bitmapHeight), null);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (type == TYPE_PNG) {
                newBitmap.compress(Bitmap.CompressFormat.PNG , 90, baos );
            } else if (type == TYPE_JPG) {
                newBitmap.compress(Bitmap.CompressFormat.JPEG , 90, baos );
            } else {
                newBitmap.compress(Bitmap.CompressFormat.JPEG , 90, baos );
            }
            return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        }
        return "";
    }
}
