/*
 * Shows a bottom-anchored tip dialog about interstitial ads that offers a way to go ad-free.
 * Tapping the message logs an analytics event, opens the VIP screen with a fixed source string and
 * dismisses the dialog, while the close button only dismisses it. Showing is guarded so that a
 * late call cannot crash.
 */
package com.fennovo.jizhang.module.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.databinding.SkInterstitialAdTipDialogBinding
import com.fennovo.jizhang.module.vipnew.MyVIPActivity

class SkInterstitialADTipDialog : BaseDialogFragment() {
    private lateinit var binding: SkInterstitialAdTipDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Anchors the dialog to the bottom of the screen through the base class's gravity setting.
        gravity = Gravity.BOTTOM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SkInterstitialAdTipDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageText.setOnClickListener {
            EventTracker.logEventValue("InterAdExplain", "点击获取优惠")
            MyVIPActivity.start(activity, "NoAdsVIP_InterAdExplain")
            // Dismissing with state loss allowed keeps the tap from throwing if the host has
            // already saved its state.
            dismissAllowingStateLoss()
        }
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // 状态已保存时忽略
        }
    }
}
