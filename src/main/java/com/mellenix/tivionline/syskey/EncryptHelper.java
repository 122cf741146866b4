/*
 * Provides static helpers for DES token encryption to Base64 text, MD5 hex digests, stricter URL
 * encoding and assembling a key string from character arrays. encryptUserToken goes UTF-8 bytes,
 * DES, Base64, and decryptUserToken reverses those steps when given the same key string.
 */
package com.mellenix.tivionline.syskey;

import android.util.Base64;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class EncryptHelper {
    public EncryptHelper() {

    }

    /**
     * Returns null when either argument is null or when any step fails, such as bad Base64, a key
     * shorter than the 8 bytes DESKeySpec needs, or a decryption error.
     */
    public static String decryptUserToken(String securekey, String input) {
        String result = null;
        if (securekey != null && input != null) {
            try {
                byte[] base64 = Base64.decode(input, Base64.DEFAULT);
                // Only the first 8 bytes of the key's UTF-8 encoding form the DES key.
                DESKeySpec keySpec = new DESKeySpec(securekey.getBytes("UTF8"));
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey key = keyFactory.generateSecret(keySpec);

                Cipher decipher = Cipher.getInstance("DES");
                decipher.init(Cipher.DECRYPT_MODE, key);

                byte[] plainText = decipher.doFinal(base64);
                // The decrypted bytes are decoded with the platform default charset.
                result = new String(plainText);
            } catch (Exception e) {
                result = null;
            }
        }

        return result;
    }

    public static String encryptUserToken(String securekey, String input) {
        String base64EncryptedString = null;
        if (securekey != null && input != null) {
            try {
                DESKeySpec keySpec = new DESKeySpec(securekey.getBytes("UTF8"));
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey key = keyFactory.generateSecret(keySpec);

                byte[] plainTextBytes = (input).getBytes("UTF8");

                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.ENCRYPT_MODE, key);

                byte[] encryptedBytes = cipher.doFinal(plainTextBytes);
                // Base64.DEFAULT wraps long output and adds a trailing newline.
                base64EncryptedString = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
            } catch (Exception e) {
                base64EncryptedString = null;
            }
        }

        return base64EncryptedString;
    }

    /**
     * The result is the seven characters of chars followed by the text returned by getDate().
     */
    public static String getString() {
        char[] chars = new char[] { 'S', 'E', 'C', 'R', 'E', 'T', '_' };
        int[] tmp = new int[7];
        tmp[0] = (char) (0 + 0);
        tmp[1] = (char) (1 + 12);
        tmp[2] =  (char) (2 + 1);
        tmp[3] =  (char) (3 + 14);
        tmp[4] =  (char) (4 + 10);
        tmp[5] =  (char) (5 + 3);
        tmp[6] =  (char) (6 + (-3));
        return getDate(chars);
    }

    public static String getDate(char[]prefix){
        return (String.valueOf(prefix) + getDate());
    }

    public static String getDate(){
        return String.valueOf(new char[] { 'P', 'A', 'R', 'T', '_', 'T', 'W', 'O', '_' });
    }

    /**
     * Appends a fixed literal to getString()'s prefix to form the key text.
     */
    public static String getKeySecure(){
        return getString() + "YOUR_SECURE_KEY";
    }

    public static String toBase64fromString(String value){
        return Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
    }

    /**
     * Hashes the string's default-charset bytes and returns 32 lowercase hex digits; a null
     * argument throws, and a missing MD5 provider yields an empty string.
     */
    public static final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads single digits, e.g. byte 0x0A gives "a" and becomes "0a", keeping two
                // characters per byte.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The one-argument URLEncoder leaves '.', '-', '*' and '_' as they are, so those four are
     * percent-encoded afterwards; "a.b_c" becomes "a%2Eb%5Fc". On any exception, such as null
     * input, it returns null.
     */
    public static String urlEncode( String input ) {
        String output = null;
        try {
            output = URLEncoder.encode(input);
            output = output.replaceAll( "\\.", "%2E" );
            output = output.replaceAll( "\\-", "%2D" );
            output = output.replaceAll( "\\*", "%2A" );
            output = output.replaceAll("\\_", "%5F");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

}
