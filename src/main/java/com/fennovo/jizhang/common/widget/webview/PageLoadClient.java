/*
 * Splits WebViewClient's page-finished event into root-page and sub-page hooks for subclasses and
 * answers SSL certificate errors with a dialog. A page counts as the root when the WebView has no
 * back history and its original URL is empty or equals the finished URL; any other page is a
 * sub-page. Both dialog buttons and dismissing the dialog cancel the handler, so the page never
 * loads after an SSL error.
 */
package com.fennovo.jizhang.common.widget.webview;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

public abstract class PageLoadClient extends WebViewClient {

    protected abstract void onRootPageFinished();
    protected abstract void onSubPageFinished();

    @Override
    public void onPageFinished(WebView view, String url) {
        String originalUrl = view.getOriginalUrl();
        // A redirect makes the original URL differ from the finished one, so a first page that was
        // redirected is reported as a sub-page.
        if (!view.canGoBack() && (TextUtils.isEmpty(originalUrl) || originalUrl.equals(url))) {
            onRootPageFinished();
        } else {
            onSubPageFinished();
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        String message = "Server security SSL Certificate seems invalid. The page will not be loaded";
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.cancel();
            }
        });
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.cancel();
            }
        });
        // 对话框被关闭而未做选择时，不信任该证书
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                handler.cancel();
            }
        });
        builder.create().show();
    }

}
