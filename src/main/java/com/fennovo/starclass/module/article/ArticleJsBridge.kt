/*
 * Exposes reloadPage to page JavaScript and forwards it to the handler as message 1.
 */
package com.fennovo.starclass.module.article

import android.os.Handler
import android.webkit.JavascriptInterface

class ArticleJsBridge(private val handler: Handler) {

    /**
     * Runs on the WebView's JavaScript thread, so the work is handed to the handler's thread
     * instead of being done here.
     */
    @JavascriptInterface
    fun reloadPage() {
        handler.sendEmptyMessage(1)
        timber.log.Timber.d("reloadPage")
    }
}
