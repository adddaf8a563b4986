/*
 * Stand-in for com.leon.channel:helper (not served by any registry): reads the channel that a packaging
 * tool writes into the app's own package file. Only what the app calls.
 */
package com.leon.channel.helper;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {
    /** The block written at the end of the package: "channel=<name>" followed by its length as 2 bytes and this magic. */
    static final String MAGIC = "CHANNEL!";

    private ChannelReaderUtil() {
    }

    /** The channel written into the app's package file, or null when there is none. */
    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) return null;
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long end = file.length() - MAGIC.length();
            if (end < 2) return null;
            byte[] magic = new byte[MAGIC.length()];
            file.seek(end);
            file.readFully(magic);
            if (!MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) return null;
            file.seek(end - 2);
            int length = file.readUnsignedShort();
            if (length > end - 2) return null;
            byte[] block = new byte[length];
            file.seek(end - 2 - length);
            file.readFully(block);
            String text = new String(block, StandardCharsets.UTF_8);
            return text.startsWith("channel=") && text.length() > 8 ? text.substring(8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
