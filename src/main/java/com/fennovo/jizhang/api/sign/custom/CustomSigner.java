package com.fennovo.jizhang.api.sign.custom;

import com.fennovo.common.crypto.RequestSigner;

import java.util.Map;

/**
 * The signer ApiServiceManager.SignInterceptor uses when useCustomSign is set (never, so far). It
 * signs the parameters the same way as the default signer.
 */
public class CustomSigner {

    public static String sign(Map<String, String> params) {
        return RequestSigner.signParams(params);
    }
}
