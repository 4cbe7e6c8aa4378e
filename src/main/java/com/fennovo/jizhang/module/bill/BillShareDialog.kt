/*
 * Bottom-anchored dialog holding a horizontal share panel, with no dimming of the screen behind
 * it. The panel lists a save-image entry followed by six platforms. Tapping any entry passes it to
 * the listener set by the caller, if one is set, and then closes the dialog. The layout's cancel
 * button is hidden.
 */
package com.fennovo.jizhang.module.bill

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.share.ShareHorizontalPanel
import com.fennovo.jizhang.share.ShareItem
import com.umeng.socialize.bean.SHARE_MEDIA

class BillShareDialog: BaseDialogFragment() {


    private var _shareClickListener: ShareHorizontalPanel.OnShareClickListener? = null

    fun getShareClickListener(): ShareHorizontalPanel.OnShareClickListener? {
        return _shareClickListener
    }

    fun setShareClickListener(listener: ShareHorizontalPanel.OnShareClickListener?) {
        _shareClickListener = listener
    }

    private fun setupSharePanel(panel: ShareHorizontalPanel) {
        panel.setBgColor(Color.TRANSPARENT)
        val items = ArrayList<ShareItem>()
        // This custom entry carries id 2; the listener receives the ShareItem itself and has to
        // recognise this entry among the platform ones.
        items.add(ShareItem.forCustom("保存图片", R.drawable.umeng_socialize_save_img, 2))
        items.add(ShareItem.forPlatform(SHARE_MEDIA.WEIXIN))
        items.add(ShareItem.forPlatform(SHARE_MEDIA.WEIXIN_CIRCLE))
        items.add(ShareItem.forPlatform(SHARE_MEDIA.QQ))
        items.add(ShareItem.forPlatform(SHARE_MEDIA.QZONE))
        items.add(ShareItem.forPlatform(SHARE_MEDIA.SINA))
        items.add(ShareItem.forPlatform(SHARE_MEDIA.SMS))
        // The adapter is set up before the items are passed in.
        panel.setupAdapter()
        panel.setItems(items)
        panel.setOnShareClickListener(object : ShareHorizontalPanel.OnShareClickListener {
            override fun onShareClick(item: ShareItem?) {
                // The dialog closes after every tap, whether or not a listener is set.
                _shareClickListener?.let {
                    it.onShareClick(item)
                }
                dismiss()
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //去掉背景变暗效果
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setDimAmount(0f)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bill_dialog_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base dialog's gravity property places the dialog at the bottom of the screen.
        gravity = Gravity.BOTTOM
        val shareHorizontalPanel = view.findViewById<ShareHorizontalPanel>(R.id.sharePanel)
        setupSharePanel(shareHorizontalPanel)
        val cancelBtn = view.findViewById<View>(R.id.cancelBtn)
        // With the cancel button gone, choosing an entry is the panel's only built-in way to close
        // the dialog.
        cancelBtn.visibility = View.GONE
    }
}
