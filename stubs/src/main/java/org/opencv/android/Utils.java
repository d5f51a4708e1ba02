/*
 * Stand-in for OpenCV's Android classes (org.opencv.android is not in the desktop OpenCV jar):
 * pixels copied between an android Bitmap and an RGBA CV_8UC4 Mat. As on Android, the Mat holds
 * the bitmap's premultiplied values.
 */
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        byte[] data = new byte[width * height * 4];
        for (int i = 0; i < pixels.length; i++) {
            int a = pixels[i] >>> 24;
            data[i * 4] = (byte) ((pixels[i] >> 16 & 0xff) * a / 255);
            data[i * 4 + 1] = (byte) ((pixels[i] >> 8 & 0xff) * a / 255);
            data[i * 4 + 2] = (byte) ((pixels[i] & 0xff) * a / 255);
            data[i * 4 + 3] = (byte) a;
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    /**
     * mat must be CV_8UC4 and of the bitmap's size.
     */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int width = mat.cols();
        int height = mat.rows();
        byte[] data = new byte[width * height * 4];
        mat.get(0, 0, data);

        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int a = data[i * 4 + 3] & 0xff;
            if (a == 0) {
                continue;
            }
            int r = Math.min(255, (data[i * 4] & 0xff) * 255 / a);
            int g = Math.min(255, (data[i * 4 + 1] & 0xff) * 255 / a);
            int b = Math.min(255, (data[i * 4 + 2] & 0xff) * 255 / a);
            pixels[i] = a << 24 | r << 16 | g << 8 | b;
        }
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
