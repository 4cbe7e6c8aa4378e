/*
 * Builds the about screen. The layout is inflated through AboutView, and a binding over the
 * created view is then filled with the icon, app name, description and category label. When the
 * host activity is a SharkAssetsSappBaseActivity, that activity receives the view's listener
 * callbacks.
 */
package com.fennovo.assets.manager.app.module.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.base.SharkAssetsBaseFragment
import com.fennovo.assets.manager.app.base.SharkAssetsSappBaseActivity
import com.fennovo.sapp.common.AboutView

class SharkAssetsAboutFragment : SharkAssetsBaseFragment() {

    companion object Factory {

        fun newInstance() = SharkAssetsAboutFragment()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return AboutView.inflateFragment(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding wraps the view returned by onCreateView, so it relies on the layout made by
        // AboutView.inflateFragment.
        val binding = AboutView.createFromView(view)
        binding.setIconResource(R.drawable.shark_assets_about_logo)
        binding.setAppName(getString(R.string.shark_assets))
        binding.setAboutText("无需输入银行信息的超安全资产管家，定期手动更新或开启记账自动更新余额功能，即可轻松掌控你的资产状况")
        binding.setTypeText("财务")
        val paActivity = activity
        // The listener is set only when the host is of that type; SharkAssetsSappAboutActivity is
        // one such host.
        if (paActivity is SharkAssetsSappBaseActivity) {
            binding.setListener(paActivity)
        }
    }

}
