/*
 * Web page activity that only switches the status bar to dark text when its content is created;
 * the page callbacks are left empty. start opens it with the address and title placed in the "url"
 * and "title" extras.
 */
package com.fennovo.course.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.fennovo.jizhang.common.webview.SharkBaseWebViewActivity
import com.yanzhenjie.sofia.StatusUtils
class SkCourseWebViewActivity : SharkBaseWebViewActivity() {

    override fun onCreateContent(bundle: Bundle?) {
        StatusUtils.setStatusBarDarkFont(this, true)
    }

    override fun onPageStarted() {
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
    }

    companion object Launcher {
        fun start(context: Context?, title: String?, url: String?){
            val intent = Intent(context, SkCourseWebViewActivity::class.java);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context?.startActivity(intent)
        }
    }
}
