/*
 * Builds its panel in code with two platform entries, and sizes its window in onStart, once the
 * dialog window exists, so the panel spans the full width along the bottom edge. The listener is
 * read only when an entry is tapped, so it may be set before or after the dialog is shown.
 */
package com.fennovo.jizhang.module.smartmessage

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fennovo.jizhang.share.ShareHorizontalPanel
import com.fennovo.jizhang.share.ShareItem
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Bottom panel that offers WeChat friends and Moments for a wish card. Picking an entry closes
 * the panel and hands the item to the listener set with setShareClickListener.
 */
class WishShareDialog : DialogFragment() {

    private var shareClickListener: ShareHorizontalPanel.OnShareClickListener? = null

    fun setShareClickListener(listener: ShareHorizontalPanel.OnShareClickListener?) {
        shareClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val panel = ShareHorizontalPanel(requireContext())
        panel.setupAdapter()
        panel.setItems(mutableListOf(ShareItem.forPlatform(SHARE_MEDIA.WEIXIN), ShareItem.forPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)))
        // Dismissing with state loss allowed means a tap that arrives after the host has saved its
        // state still closes the panel instead of throwing.
        panel.setOnShareClickListener { item ->
            dismissAllowingStateLoss()
            shareClickListener?.onShareClick(item)
        }
        return panel
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
