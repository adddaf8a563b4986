/*
 * Returns the lowercase hex MD5 of the string's bytes in the default charset. It returns null for
 * null input or if hashing throws.
 */
package com.gh.zqzs.common.util;

import java.math.BigInteger;
import java.security.MessageDigest;

public class HashUtils {
    public static String md5(String string) {
        if (string == null) return null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(string.getBytes());
            // Signum 1 reads the digest as positive. The hex text drops leading zeros, so the loop
            // pads it back to 32 digits.
            BigInteger bigInt = new BigInteger(1, md5.digest());
            String result = bigInt.toString(16).toLowerCase();
            while (result.length() < 32) {
                result = "0" + result;
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
