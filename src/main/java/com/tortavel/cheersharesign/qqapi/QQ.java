package com.tortavel.cheersharesign.qqapi;

import android.content.Context;
import android.content.Intent;

import com.tortavel.cheersharesign.utils.FileUtils;

import java.io.File;

/**
 * Shares files to QQ with a plain send intent.
 */
public class QQ {
    public static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";

    public static void sharePDFToQQ(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        // A content URI granted to QQ, so QQ can open the file.
        intent.putExtra(Intent.EXTRA_STREAM, FileUtils.GetFileUri(context, new File(path), QQ_PACKAGE_NAME));
        intent.setPackage(QQ_PACKAGE_NAME);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
