/*
 * Shows a bottom-aligned, full-width dialog that offers to share an invite web page to the WEIXIN
 * or WEIXIN_CIRCLE platform. Each share button builds the page from the current user id and
 * nickname, starts the share, logs the click and dismisses, while the cancel button only
 * dismisses. Exposure is logged when the dialog's activity is created, and the share callback logs
 * only a successful result.
 */
package com.fennovo.jizhang.module.invite

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * 底部弹出的微信邀请分享窗口
 */
class InviteShareWxBtmDialog : SkBaseSimpleDialog() {

    private fun shareWeb(media: SHARE_MEDIA) {
        val shareUrl = "https://s.share.example/vipfriend/grab/${UserManager.getUserId()}/?device=android"
        val web = UMWeb(shareUrl)
        // A null or empty wx_nickname falls back to the generic friend label before the fixed
        // offer text is appended.
        web.title = UserManager.getUserInfo()?.wx_nickname.orEmpty().ifEmpty { "你的朋友" } + "送你30天鲨鱼记账会员"
        web.description = "加入记账大军，悄悄变有钱"
        web.setThumb(UMImage(activity, R.drawable.icon_share))

        // The callback is attached before share() so that completion reports reach ShareCallback.
        ShareAction(activity).apply {
            withMedia(web)
            setPlatform(media)
            setCallback(ShareCallback())
            share()
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getLayoutResId(): Int? = R.layout.ai_dialog_invite_share_wx_btm

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView(dialog: Dialog) {
        dialog.findViewById<View>(R.id.v_share_wechat).setOnClickListener {
            shareWeb(SHARE_MEDIA.WEIXIN)
            InviteManager.logMainPage("点击_分享微信")
            // dismissAllowingStateLoss lets the dismiss go through even if the host state has
            // already been saved.
            dismissAllowingStateLoss()
        }
        dialog.findViewById<View>(R.id.v_share_wechat_moments).setOnClickListener {
            shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE)
            InviteManager.logMainPage("点击_分享朋友圈")
            dismissAllowingStateLoss()
        }
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Tapping outside the dialog closes it without logging anything.
     */
    override fun isCanceledOnTouchOutside(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        InviteManager.logMainPage("曝光_分享弹窗")
    }

    /**
     * 分享的回调
     */
    class ShareCallback : UMShareListener {
        override fun onCancel(share_media: SHARE_MEDIA) {}
        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {}
        /**
         * Only a successful result is logged; cancel, error and start are ignored.
         */
        override fun onResult(share_media: SHARE_MEDIA) {
            InviteManager.logMainPage("分享成功")
        }
        override fun onStart(share_media: SHARE_MEDIA) {}
    }

    companion object Factory {

        /**
         * 创建新实例
         */
        fun create(): InviteShareWxBtmDialog {
            return InviteShareWxBtmDialog()
        }

    }


}
