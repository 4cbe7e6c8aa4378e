/*
 * Shows a single post's detail screen by hosting SnsPostDetailFragment. The launcher puts the post
 * item, the comment flag, the topic and the referer into the intent, and onCreate reads them back
 * to build the fragment. The item and topic extras are read lazily, so they are only looked up
 * when first used. The fragment is added under the tag post_detail_fragment, and the toolbar
 * button uses that tag to find it again.
 */
package com.fennovo.jizhang.module.sns.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.utils.DensityUtils

class SnsPostDetailActivity : BaseSubToolbarActivity() {

    private val item by lazy { intent.getParcelableExtra<ItemTopicTextImage>("item")}
    private val ndTopic by lazy { intent.getStringExtra("ndTopic")}

    companion object Launcher {

        fun start(context: Context?, image: ItemTopicTextImage?, toComment: Boolean = false,
                  ndTopic: String = "", referer: String = ""){
            // With a null context, start does nothing and no activity is launched.
            context?.apply {
                val intent = Intent(context, SnsPostDetailActivity::class.java)
                intent.putExtra("item", image)
                intent.putExtra("ndTopic", ndTopic)
                intent.putExtra("toComment", toComment)
                intent.putExtra("referer", referer)
                startActivity(intent)
            }
        }

    }

    fun isSubToolbarEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_post_detail)
        DensityUtils.currentTopic(this)
        applyDefaultStatusBar()
        setToolbarTitle("")
        // The toolbar menu button is handled by the hosted detail fragment
        findViewById<View>(R.id.rightTitleBtnImage).setOnClickListener {
            (supportFragmentManager
                .findFragmentByTag("post_detail_fragment") as? SnsPostDetailFragment)?.onMenuClick()
        }
        // Using replace with a fixed tag means a recreated activity puts a new fragment in the
        // container instead of stacking a second one. commitAllowingStateLoss lets the commit go
        // through even after the activity's state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, SnsPostDetailFragment.newInstance(item, intent.getBooleanExtra("toComment", false),
                ndTopic, referer), "post_detail_fragment")
            .commitAllowingStateLoss()

    }




}
