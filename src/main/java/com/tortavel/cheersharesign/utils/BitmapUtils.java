package com.tortavel.cheersharesign.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 保存图片
     * Writes the bitmap as PNG (alpha kept) to the folder under the app's files directory.
     * @return the absolute path of the written file, or null on failure
     */
    public static String SaveBitmap(Context context, Bitmap bitmap, String folder, String name) {
        File dir = new File(context.getFilesDir(), folder);
        if (!dir.exists()) dir.mkdirs();

        File file = new File(dir, name);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 读取图片
     * Decodes the file as ARGB_8888.
     */
    public static Bitmap LoadBitmap(String path) {
        // ARGB_8888 is BitmapFactory's default inPreferredConfig.
        return BitmapFactory.decodeFile(path);
    }
}
