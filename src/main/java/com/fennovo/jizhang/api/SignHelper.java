/*
 * Signs request text by appending a fixed salt to the caller's builder in place, then passing it
 * to a signing routine. The two methods differ in salt and routine.
 */
package com.fennovo.jizhang.api;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.starclass.SharkSignUtil;

public class SignHelper extends RequestSigner {
    public static String saltOne = "SIGN_SALT_ONE_PLACEHOLDER";
    public static String saltTwo = "SIGN_SALT_TWO_PLACEHOLDER";

    // Appends the salt to the builder and signs its content
    public static String signFirst(StringBuilder stringBuilder) {
        stringBuilder.append(saltOne);
        return RequestSigner.md5Short(stringBuilder);
    }

    public static String signSecond(StringBuilder stringBuilder) {
        stringBuilder.append(saltTwo);
        return SharkSignUtil.SIGN(stringBuilder);
    }
}
