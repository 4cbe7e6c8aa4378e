/*
 * Derives a key by appending a fixed suffix to the parameters and hashing the result with
 * RequestSigner.md5Short.
 */
package com.fennovo.assets.manager.app.util;

import com.fennovo.common.crypto.RequestSigner;

public class AssetKeyBuilder {
    /**
     * Appends the suffix to the caller's own builder, which changes it. The String overload avoids
     * that by passing a new builder.
     */
    public static String buildAssetKey(StringBuilder params) {
        params.append("YOUR_ASSET_SALT");
        return RequestSigner.md5Short(params);
    }

    public static String buildAssetKey(String params) {
        return buildAssetKey(new StringBuilder(params));
    }
}
