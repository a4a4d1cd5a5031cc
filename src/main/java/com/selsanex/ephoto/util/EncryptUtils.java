/*
 * Helpers for building requests: a millisecond timestamp, the local date-time as "yyyy-MM-dd
 * HH:mm:ss", UTF-8 URL-encoding, AES encryption to Base64 and a lowercase hex MD5. Each checked
 * exception is rethrown as IllegalStateException, so callers need no try blocks.
 */
package com.selsanex.ephoto.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers of the open API: its data is URL-encoded, AES-encrypted and signed with an MD5.
 */
public class EncryptUtils {

    /**
     * 请求时间戳(毫秒)
     */
    public static String getRequestTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getDateTime() {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe; the default
        // locale and time zone apply.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String encode(String text) {
        try {
            // Spaces become "+" and reserved characters are percent-escaped, e.g. "a b&c" becomes
            // "a+b%26c".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES/ECB/PKCS5Padding; the key's UTF-8 bytes padded with 0 or cut to 16; Base64 without line breaks.
     */
    public static String aesEncrypt(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // A key of "abc" gives 3 bytes plus 13 zero bytes, and a 20-byte key keeps its first
            // 16, so the key is always AES-128.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            // PKCS5 pads to 16-byte blocks, e.g. a 5-byte text gives one 16-byte block, which
            // becomes 24 Base64 characters.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lowercase hex MD5 of the text's UTF-8 bytes.
     */
    public static String md5Encrypt(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x prints a negative byte as its unsigned value, e.g. -1 as "ff", so the
                // result is always 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
