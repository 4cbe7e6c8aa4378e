package com.fennovo.ad;

import com.fennovo.common.crypto.RequestSigner;

public class SharkAdSignUtil {

    /** The ad server's request signature, made as for every other server (RequestSigner). */
    public static String signWithKey(StringBuilder body) {
        return RequestSigner.signWithKey(body);
    }
}
