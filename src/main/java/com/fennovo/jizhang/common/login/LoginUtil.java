package com.fennovo.jizhang.common.login;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reversible form of short strings the app keeps in files (RemarkImageManager2): encrypt gives the
 * Base64 of the UTF-8 bytes, decrypt turns it back. An input that is not Base64 decrypts to "".
 */
public class LoginUtil {

    public static String encrypt(String content) {
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decrypt(String content) {
        try {
            return new String(Base64.decode(content, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
