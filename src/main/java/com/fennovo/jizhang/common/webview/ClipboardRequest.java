/*
 * Carries the text a page asked to copy from JsBridge to the fragment's clipboard handler.
 */
package com.fennovo.jizhang.common.webview;

public class ClipboardRequest {
    public String content;

    public ClipboardRequest(String content) {
        this.content = content;
    }

    public static ClipboardRequest of(String content) {
        return new ClipboardRequest(content);
    }
}
