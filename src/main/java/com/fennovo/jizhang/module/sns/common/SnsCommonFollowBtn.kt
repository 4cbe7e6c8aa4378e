/*
 * A follow button view that inflates its own layout and switches between four looks: plain
 * content, a loading animation, a followed state and an unfollowed state. Callers are expected to
 * call showLoading while a request runs, then showFollowed or showUnfollowed, which hide the
 * animation again. showContent only restores visibility and leaves background, label and plus icon
 * as they were.
 */
package com.fennovo.jizhang.module.sns.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.jizhang.R
import com.fennovo.jizhang.utils.AppUtils2

class SnsCommonFollowBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var followBtn: TextView? = null
    var followBtnLoading: SimpleDraweeView? = null
    var followBtnLayout : ViewGroup? = null
    var followAddIc: ImageView? = null
    /**
     * Child lookups run once here. A field stays null if the layout lacks that id, and every state
     * method then skips that view through the safe calls.
     */
    init {
        inflate(context, R.layout.layout_sns_common_follow_btn, this)
        followBtnLayout = findViewById(R.id.ll_follow_layout)
        followAddIc = findViewById(R.id.follow_add_icon)
        followBtn = findViewById(R.id.sns_follow_btn)
        followBtnLoading = findViewById(R.id.sns_follow_btn_loading)

    }
    fun showContent(){
        followBtnLayout?.visibility = View.VISIBLE
        followBtn?.visibility = View.VISIBLE
        followBtnLoading?.visibility = View.GONE
    }
    fun showLoading(){
        // INVISIBLE rather than GONE keeps the layout's space, so the button does not collapse
        // while the animation plays.
        followBtnLayout?.visibility = View.INVISIBLE
        // Passing the old controller lets Fresco reuse it instead of starting fresh on each call,
        // and auto-play starts the gif as soon as it is attached.
        val controller =
            Fresco.newDraweeControllerBuilder().setUri(AppUtils2.getResourceUri(context, R.drawable.common_loading_gif))
                .setOldController(followBtnLoading?.controller).setAutoPlayAnimations(true).build()
        followBtnLoading?.visibility = View.VISIBLE
        followBtnLoading?.controller = controller
    }
    fun showFollowed(){
        // Background, label, grey text colour and hidden plus icon are set together, so a later
        // showUnfollowed undoes each of them.
        this.setBackgroundResource(R.drawable.sns_common_shape_follow_ed)
        followBtn?.text = "已关注"
        context?.let {
            followBtn?.setTextColor(ContextCompat.getColor(it,R.color.color_999EAA))
        }
        followBtnLayout?.visibility = View.VISIBLE
        followBtnLoading?.visibility = View.GONE
        followAddIc?.visibility = View.GONE
    }
    fun showUnfollowed(){
        this.setBackgroundResource(R.drawable.sns_common_shape_follow)
        followBtnLayout?.visibility = View.VISIBLE
        followBtn?.text = "关注"
        context?.let {
            followBtn?.setTextColor(ContextCompat.getColor(it,R.color.color_488DD8))
        }
        followBtnLoading?.visibility = View.GONE
        followAddIc?.visibility = View.VISIBLE
    }
}
