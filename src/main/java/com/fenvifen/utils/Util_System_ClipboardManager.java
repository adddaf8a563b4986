/*
 * Copies plain text to the system clipboard as a clip with a null label, replacing the current
 * primary clip.
 */
package com.fenvifen.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Util_System_ClipboardManager {
    /** Puts the text on the system clipboard. */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
