/*
 * Copies plain text to the system clipboard as the primary clip, with a null label, replacing what
 * the clipboard held.
 */
package com.tortavel.cheersharesign.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Clipboard {
    public static void CopyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
