/*
 * Receives calls from page JavaScript and turns each into an Android Message for the Handler given
 * to the constructor, so the work runs on that handler's thread and not on the thread WebView uses
 * for JavaScript interface calls. SKFunc parses a JSON string of the form {"action": n,
 * "parameters": {...}}, builds a small request object for the action and sends it with the action
 * number as Message.what. The other void methods send bare codes or a resize height, and three
 * getters return version and channel values straight to the page.
 */
package com.fennovo.jizhang.common.webview;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.fennovo.jizhang.common.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The TYPE_ constants are both the page's action numbers and the Message.what codes the receiving
 * handler switches on, so they must stay distinct and match what the page sends.
 */
public class JsBridge {
    public final static int TYPE_TITLE = 0;
    public final static int TYPE_SHARE = 1;
    public final static int TYPE_ROUTE = 2;
    public final static int TYPE_CLIPBOARD = 3;
    public final static int TYPE_SCHEME = 4;
    public final static int TYPE_RESIZE = 99;
    /**
     * Stays null with the no-argument constructor; SKFunc then parses requests but sends nothing.
     */
    Handler handler;

    public JsBridge() {
    }

    public JsBridge(Handler messageHandler) {
        this.handler = messageHandler;
    }

    /**
     * Example: {"action":0,"parameters":{"title":"Bills"}} sends what 0 with a TitleRequest
     * holding "Bills". A request without action is dropped, an action outside 0 to 4 matches no
     * case, and malformed JSON or a value that cannot be read as the required type ends in the
     * catch with no message.
     */
    @JavascriptInterface
    public void SKFunc(String reqMsg) {
        try {
            JSONObject reqJson = new JSONObject(reqMsg);
            if (!reqJson.has("action")) {
                return;
            }
            int type = reqJson.getInt("action");

            switch (type) {
                case TYPE_TITLE: {
                    if (reqJson.has("parameters")) {
                        JSONObject paramInfo = reqJson.getJSONObject("parameters");
                        if (paramInfo.has("title")) {
                            String title = paramInfo.getString("title");
                            if (handler != null) {
                                Message message = handler.obtainMessage();
                                message.what = type;
                                message.obj = TitleRequest.of(title);
                                handler.sendMessage(message);
                            }
                        }
                    }
                    break;
                }
                case TYPE_SHARE: {
                    if (reqJson.has("parameters")) {
                        JSONObject shareInfo = reqJson.getJSONObject("parameters");
                        // Missing share fields fall back to empty strings and 0, so a message goes
                        // out whenever parameters is present; the receiver drops it if the title
                        // is empty.
                        String title = "";
                        String url = "";
                        int hideNavRightItem = 0;
                        if (shareInfo.has("title")) {
                            title = shareInfo.getString("title");
                        }
                        if (shareInfo.has("url")) {
                            url = shareInfo.getString("url");
                        }
                        if (shareInfo.has("hideNavRightItem")) {
                            hideNavRightItem = shareInfo.getInt("hideNavRightItem");
                        }
                        if (handler != null) {
                            Message message = handler.obtainMessage();
                            message.what = type;
                            message.obj = ShareMessage.of(title, url, hideNavRightItem);
                            handler.sendMessage(message);
                        }
                    }
                    break;
                }

                case TYPE_ROUTE: {
                    if (reqJson.has("parameters")) {
                        JSONObject routeInfo = reqJson.getJSONObject("parameters");
                        String module = "";
                        // Stays the boxed integer 0 when the nested parameters key is absent;
                        // otherwise it keeps whatever JSON value the page sent (object, array,
                        // string or number) for the receiver to resolve.
                        Object parameters = 0;
                        if (routeInfo.has("module")) {
                            module = routeInfo.getString("module");
                        }
                        if (routeInfo.has("parameters")) {
                            parameters = routeInfo.get("parameters");
                        }

                        if (handler != null) {
                            Message message = handler.obtainMessage();
                            message.what = type;
                            message.obj = RouteRequest.of(module, parameters);
                            handler.sendMessage(message);
                        }
                    }
                    break;
                }
                case TYPE_CLIPBOARD: {
                    if (reqJson.has("parameters")) {
                        JSONObject copyInfo = reqJson.getJSONObject("parameters");
                        if (copyInfo.has("content")) {
                            String content = copyInfo.getString("content");
                            if (handler != null) {
                                Message message = handler.obtainMessage();
                                message.what = type;
                                message.obj = ClipboardRequest.of(content);
                                handler.sendMessage(message);
                            }
                        }
                    }
                    break;
                }
                case TYPE_SCHEME: {
                    if (reqJson.has("parameters")) {
                        JSONObject schemeInfo = reqJson.getJSONObject("parameters");
                        String scheme = "";
                        // -1 stands for no platform; with an empty scheme the receiver opens
                        // nothing for it.
                        int platform = -1;
                        if (schemeInfo.has("scheme")) {
                            scheme = schemeInfo.getString("scheme");
                        }
                        if (schemeInfo.has("platform")) {
                            platform = schemeInfo.getInt("platform");
                        }
                        if (handler != null) {
                            Message message = handler.obtainMessage();
                            message.what = type;
                            message.obj = SchemeRequest.of(scheme, platform);
                            handler.sendMessage(message);
                        }
                    }
                    break;
                }
            }

        } catch (JSONException e) {
            // Failures are only logged; the page gets no reply either way because the method
            // returns void.
            e.printStackTrace();
        }
    }


    // 刷新页面
    public final static int TYPE_RELOAD = 100;
    /**
     * These codes are sent only by the dedicated methods below; passing 100, 201 or 202 as an
     * action to SKFunc matches no case.
     */
    public final static int TYPE_NOTIFICATION_OPEN = 201;
    public final static int TYPE_AUTO_SETUP = 202;

    @JavascriptInterface
    public int getVersionCode() {
        // Literal values returned synchronously to the calling script.
        return 463;
    }

    @JavascriptInterface
    public String getVersionName() {
        return "5.33.0";
    }

    @JavascriptInterface
    public String getMarket() {
        return AppInfo.getChannel();
    }

    /**
     * 刷新页面
     **/
    @JavascriptInterface
    public void reloadPage() {
        // Sends the code with no payload; the fragment's handler reloads the WebView on it.
        handler.sendEmptyMessage(TYPE_RELOAD);
    }

    /**
     * 打开通知设置
     */
    @JavascriptInterface
    public void notificationOpen() {
        handler.sendEmptyMessage(TYPE_NOTIFICATION_OPEN);
    }


    /**
     * 打开自启动设置
     */

    @JavascriptInterface
    public void autoSetupOpen() {
        handler.sendEmptyMessage(TYPE_AUTO_SETUP);
    }


    /**
     * 重置webview大小
     **/
    @JavascriptInterface
    public void resize(float height) {
        // The height is boxed into a Float; the fragment treats it as dp and converts to pixels,
        // e.g. 200 at density 2.75 becomes 550 px.
        Message message = handler.obtainMessage(TYPE_RESIZE);
        message.obj = height;
        handler.sendMessage(message);

    }
}
