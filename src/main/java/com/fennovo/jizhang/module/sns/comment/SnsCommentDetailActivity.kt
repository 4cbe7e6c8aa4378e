/*
 * Hosts a SnsCommentDetailFragment for one comment, built from intent extras that start() writes
 * under fixed string keys. onCreate sets the layout through data binding, applies the default
 * status bar and places the fragment in fragment_container. finish() plays a fade-in and
 * bottom-out transition. The keys in start() and the lazy readers must match, or the fragment
 * receives null.
 */
package com.fennovo.jizhang.module.sns.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.databinding.SkSnsCommentDetailActivityBinding
import com.fennovo.jizhang.module.sns.common.ItemDetailComment

class SnsCommentDetailActivity : BaseAppJizhangActivity() {

    /**
     * Lazy readers parse the extras on first access, which happens when onCreate builds the
     * fragment.
     */
    private val commentItem: ItemDetailComment? by lazy {
        intent.getParcelableExtra<ItemDetailComment>("commentItem")
    }

    private val uid: String? by lazy {
        intent.getStringExtra("uid")
    }

    private val topicUuid: String? by lazy {
        intent.getStringExtra("topicUuid")
    }

    /**
     * start() does not put this extra, so launches through start() pass null here.
     */
    private val commentId: String? by lazy {
        intent.getStringExtra("commentId")
    }

    private val topicUid: String? by lazy {
        intent.getStringExtra("topicUid")
    }

    companion object {
        fun start(
            context: Context?,
            commentItem: ItemDetailComment?,
            uid: String?,
            topicUuid: String?,
            topicUid: String?
        ) {
            // A null context makes the call a silent no-op.
            if (context == null) return
            context.startActivity(
                Intent(
                    context,
                    SnsCommentDetailActivity::class.java
                ).apply {
                    putExtra("commentItem", commentItem)
                    putExtra("uid", uid)
                    putExtra("topicUid", topicUid)
                    putExtra("topicUuid", topicUuid)
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<SkSnsCommentDetailActivityBinding>(
                this,
                R.layout.sk_sns_comment_detail_activity
            )
        applyDefaultStatusBar()
        // replace() with a tag swaps out any fragment already in the container, including one
        // restored after recreation. commitAllowingStateLoss avoids an exception if state was
        // already saved.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                SnsCommentDetailFragment.newInstance(commentItem, uid, topicUuid, commentId, topicUid),
                "comment_detail_fragment"
            )
            .commitAllowingStateLoss()
    }

    override fun finish() {
        super.finish()
        // Set after super.finish() so this pair replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out)
    }

}
