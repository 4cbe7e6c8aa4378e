/*
 * Fills the shared AboutView with the assets icon, a theme-colored tint, app name, description and
 * category label. The layout is inflated in onCreateView, and AboutView is then built from that
 * root in onViewCreated, so filling it must wait until the view exists.
 */
package com.fennovo.jizhang.assets.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.base.BaseFragment
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.sapp.common.AboutView

class AssetsAppletAboutFragment : BaseFragment() {

    companion object FACTORY {

        fun create() = AssetsAppletAboutFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(2131494183, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val aboutView = AboutView.createFromView(view)
        aboutView.setIconResource(R.drawable.sk_assets_monitor)
        // The tint is resolved from the current theme's color_theme_primary attribute, so the icon
        // follows the active skin.
        aboutView.iconView?.setColorFilter(SkinManager.resolveContextAttr(requireContext(), R.attr.color_theme_primary))
        aboutView.setAppName(getString(R.string.shark_assets))
        aboutView.setAboutText("无需输入银行信息的超安全资产管家，定期手动更新或开启记账自动更新余额功能，即可轻松掌控你的资产状况")
        aboutView.setTypeText("财务")

        // The listener is wired only when the host is AssetsAppletAboutActivity; any other host
        // gets no callbacks.
        if(activity is AssetsAppletAboutActivity) {
            aboutView.setListener(activity as AssetsAppletAboutActivity)
        }

    }

}
