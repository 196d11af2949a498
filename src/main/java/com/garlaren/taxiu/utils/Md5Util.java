/*
 * Returns the MD5 digest of a byte array as lowercase hexadecimal, or null if hashing fails.
 */
package com.garlaren.taxiu.utils;

import java.security.MessageDigest;

public class Md5Util {

    final static char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public final static String md5Hex(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] b = md.digest();
            char[] buf = new char[b.length * 2];
            final int l =  b.length;
            int c = 0;
            for (int i = 0; i < l; i++) {
                byte b0 = b[i];
                // Each byte yields two characters, high nibble first; the mask drops sign bits, so
                // byte 0xA3 gives "a3" and 16 digest bytes give 32 characters.
                buf[c++] = HEX_DIGITS[(b0 >>> 4) & 0xf];
                buf[c++] = HEX_DIGITS[b0 & 0xf];
            }
            return new String(buf);
        } catch (Exception e) {
            return null;
        }
    }
}
