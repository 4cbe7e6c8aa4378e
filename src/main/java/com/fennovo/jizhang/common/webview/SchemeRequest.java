/*
 * Carries a page's request to open a URI scheme or, when the scheme is empty, an app chosen by
 * platform number.
 */
package com.fennovo.jizhang.common.webview;

public class SchemeRequest {
    public String scheme;
    public int platform;

    public SchemeRequest(String scheme, int platform) {
        this.scheme = scheme;
        this.platform = platform;
    }

    public static SchemeRequest of(String content, int platform) {
        return new SchemeRequest(content, platform);
    }
}
