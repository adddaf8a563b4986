/*
 * Returns the MD5 of a string's bytes as lowercase hexadecimal, or null for a null string or any
 * failure.
 */
package com.fenvifen.rdownload;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class DownloadUtil {
    public static String md5(String value) {
        return computeMd5(value);
    }

    private static String computeMd5(String value) {
        if (value == null) {
            return null;
        }
        byte[] buffer = new byte[1024];
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on it.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(value.getBytes());
            int numRead;
            while ((numRead = inputStream.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, numRead);
            }
            inputStream.close();
            // BigInteger drops leading zeros, so a digest whose first byte is below 0x10 gives
            // fewer than 32 characters.
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
