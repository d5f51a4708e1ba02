/*
 * Describes one seal. Each constructor writes the bitmap through BitmapUtils as a PNG, named after
 * a time-based id, into the "seal" directory and keeps the returned path; delete removes that
 * file. The public fields are what Gson stores when the seal is kept inside SealInfo.
 */
package com.tortavel.cheersharesign.local_storage;

import android.content.Context;
import android.graphics.Bitmap;

import com.tortavel.cheersharesign.utils.BitmapUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Seal {

    public static final transient String SealDir = "seal";

    public String id = null;
    public String name = null;
    public String imgPath = null;
    public boolean isTestSeal = false;

    /**
     * Shared by all instances in the process and not persisted, so it restarts at zero on each
     * launch.
     */
    private static long lastSecond = 0;

    public Seal(Context context, String name, Bitmap bitmap) {
        // The id has one-second resolution. Seals created in the same second move on to the next
        // unused second, so each gets its own id and file name.
        String id = FormatTime(nextSecond() * 1000L);
        this.isTestSeal = false;
        this.id = id;
        this.name = name;
        this.imgPath = BitmapUtils.SaveBitmap(context, bitmap, SealDir, "Seal_" + id + ".png");
    }

    public Seal(Context context, String name, Bitmap bitmap, boolean isTestSeal) {
        String id = FormatTime(nextSecond() * 1000L);
        this.isTestSeal = isTestSeal;
        this.id = id;
        this.name = name;
        this.imgPath = BitmapUtils.SaveBitmap(context, bitmap, SealDir, "Seal_" + id + ".png");
    }

    /**
     * Example: three seals created in second 1000 get 1000, 1001 and 1002. synchronized keeps
     * concurrent constructors from taking the same second.
     */
    private static synchronized long nextSecond() {
        long sec = System.currentTimeMillis() / 1000L;
        if (sec <= lastSecond) {
            sec = lastSecond + 1;
        }
        lastSecond = sec;
        return sec;
    }

    private String FormatTime(long time) {
        // Formats in the default time zone; the id also becomes the file name Seal_<id>.png.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA);
        return format.format(new Date(time));
    }

    public void delete() {
        File f = new File(imgPath);
        if (f.exists()) {
            f.delete();
        }
    }
}
