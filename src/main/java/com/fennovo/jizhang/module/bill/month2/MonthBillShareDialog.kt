/*
 * Shows a share sheet at the bottom of the screen. It offers a save-image entry followed by six
 * platform entries: WeChat, WeChat moments, QQ, QZone, Sina and SMS. Tapping any entry forwards it
 * to the public listener and then dismisses the dialog, and the cancel button only dismisses it.
 * The caller sets listener after newInstance. If the caller leaves it null, taps just close the
 * dialog.
 */
package com.fennovo.jizhang.module.bill.month2

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.share.ShareHorizontalPanel
import com.fennovo.jizhang.share.ShareItem
import com.umeng.socialize.bean.SHARE_MEDIA

class MonthBillShareDialog : BaseDialogFragment() {

    /**
     * This is read at click time, so it can be assigned any time before the user taps.
     */
    var listener: ShareHorizontalPanel.OnShareClickListener? = null

    /**
     * Entries appear in the order they are added, with the custom save-image item first.
     */
    private fun initSharePanel(sharePanel: ShareHorizontalPanel) {
        sharePanel.setBgColor(Color.TRANSPARENT)
        val items: MutableList<ShareItem> = ArrayList()
        items.add(ShareItem.forCustom("保存图片",
            R.drawable.umeng_socialize_save_img,
            2
        ))
        items.add(ShareItem.forPlatform(SHARE_MEDIA.WEIXIN))
        items.add(ShareItem.forPlatform(SHARE_MEDIA.WEIXIN_CIRCLE))
        items.add(ShareItem.forPlatform(SHARE_MEDIA.QQ))
        items.add(ShareItem.forPlatform(SHARE_MEDIA.QZONE))
        items.add(ShareItem.forPlatform(SHARE_MEDIA.SINA))
        items.add(ShareItem.forPlatform(SHARE_MEDIA.SMS))
        // The adapter is prepared before the items are supplied to the panel.
        sharePanel.setupAdapter()
        sharePanel.setItems(items)
        sharePanel.setOnShareClickListener(object : ShareHorizontalPanel.OnShareClickListener {
            override fun onShareClick(item: ShareItem) {
                // The dialog forwards the tap and then dismisses itself, so the listener runs
                // while the dialog is still attached.
                listener?.onShareClick(item)
                dismiss()
            }
        })
    }

    /**
     * This only delegates to the superclass.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sk_bill_month_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This sets gravity on the base dialog so the sheet sits at the bottom of the screen.
        gravity = Gravity.BOTTOM
        val sharePanel = view.findViewById<ShareHorizontalPanel>(R.id.sharePanel)
        initSharePanel(sharePanel)
        val cancelBtn = view.findViewById<View>(R.id.cancelBtn)
        cancelBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
    }

    companion object {
        /**
         * Takes no arguments. The listener is assigned on the returned instance.
         */
        fun newInstance(): MonthBillShareDialog {
            return MonthBillShareDialog()
        }
    }
}
