package com.fennovo.jizhang.common.webview;

/**
 * A page's request (through JsBridge) to open another page: its title, address and the display
 * flag. The web pages send one number; the screens read it as hideNavRightItem (hide the share
 * button), displayMode or type, so all three hold it.
 */
public class ShareMessage {
    public String title;
    public String url;
    public int hideNavRightItem;
    public int displayMode;
    public int type;

    public static ShareMessage of(String title, String url, int hideNavRightItem) {
        ShareMessage message = new ShareMessage();
        message.title = title;
        message.url = url;
        message.hideNavRightItem = hideNavRightItem;
        message.displayMode = hideNavRightItem;
        message.type = hideNavRightItem;
        return message;
    }
}
