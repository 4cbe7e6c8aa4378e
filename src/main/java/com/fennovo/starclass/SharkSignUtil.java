package com.fennovo.starclass;

import com.fennovo.common.crypto.RequestSigner;

/**
 * Signs class-room requests: callers append SIGN (the salt) to the signed parts, then sign the
 * builder.
 */
public class SharkSignUtil {
    public static String SIGN = "STAR_CLASS_SIGN_PLACEHOLDER";

    public static String sign(StringBuilder source) {
        return RequestSigner.md5Short(source);
    }

    // Upper-case name used by the main app's SignHelper; same signature as sign.
    public static String SIGN(StringBuilder source) {
        return sign(source);
    }
}
