/*
 * Article detail screen that reuses all of NewsH5Activity's web page, share and report behaviour,
 * and adds only its own launcher.
 */
package com.fennovo.jizhang.module.news

import android.content.Context
import android.content.Intent

/**
 * 文章详情页面
 */
class NewsArticleWebActivity : NewsH5Activity() {

    companion object ArticleWebLauncher {
        /**
         * A null context starts nothing; otherwise every argument is stored as a string extra and
         * this screen is started.
         */
        fun start(context: Context?, contentId: String?, url: String?, articleTitle: String?, shareCover: String?, shareUrl: String?, isShareBtn: String?) {
            context?.let {
                val intent = Intent(it, NewsArticleWebActivity::class.java)
                intent.putExtra("contentId", contentId)
                intent.putExtra("url", url)
                intent.putExtra("title", articleTitle)
                intent.putExtra("shareCover", shareCover)
                intent.putExtra("shareUrl", shareUrl)
                intent.putExtra("isShareBtn", isShareBtn)
                it.startActivity(intent)
            }
        }
    }
}
