/*
 * Floating invite entry for the home screen. It starts hidden, refreshVisibility() asks
 * InviteManager whether to show it and loads its image, and either tap records the float date and
 * hides it. Tapping the image also opens the invite reward screen, with a source label.
 */
package com.fennovo.jizhang.module.invite

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.image.load

class InviteDetailFloatBtn : FrameLayout, View.OnClickListener {

  private lateinit var mImageView: SimpleDraweeView

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    initLayout(R.layout.cus_invite_btn)
  }

  private fun initLayout(layoutRes: Int) {
    // Stays hidden until refreshVisibility decides otherwise, so inflating the layout never shows
    // it.
    visibility = View.GONE
    View.inflate(context, layoutRes, this)
    mImageView = findViewById(R.id.sdv_img)
    mImageView.setOnClickListener(this)
    findViewById<View>(R.id.iv_close).setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    val id = v?.id
    when (id) {
      R.id.iv_close -> {
        InviteManager.saveFloatDate()
        visibility = View.GONE
        InviteManager.logHome("点击_邀请好友悬浮球_关闭")
      }
      R.id.sdv_img -> {
        InviteManager.saveFloatDate()
        visibility = View.GONE
        InviteAwardEVipActivity.start(context, "来源首页悬浮球")
        InviteManager.logHome("点击_邀请好友悬浮球_入口")
      }
    }
  }

  fun refreshVisibility() {
    val visible = InviteManager.shouldShowFloat()
    if (visible) {
      // The image loads only when the view will be shown, and the exposure event is logged on each
      // refresh that leaves it visible.
      mImageView.load(InviteManager.getFloatUrl(), true)
    }
    visibility = if (visible) View.VISIBLE else View.GONE
    if (visibility == View.VISIBLE) {
      InviteManager.logHome("曝光_邀请好友悬浮球")
    }
  }

}
