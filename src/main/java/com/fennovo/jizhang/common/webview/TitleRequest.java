/*
 * Carries a page title from JsBridge to the fragment, which applies it when non-empty.
 */
package com.fennovo.jizhang.common.webview;

public class TitleRequest {
    public String title;

    public TitleRequest(String title) {
        this.title = title;
    }

    public static TitleRequest of(String title) {
        return new TitleRequest(title);
    }
}
