/*
 * Base fragment whose homeTitle, isHomeEnabled and homeTab properties are stored in the shared
 * SharedState object, so every fragment reads the same values.
 */
package com.fennovo.assets.manager.app.base

import com.fennovo.assets.manager.app.module.home.SharedState
import com.fennovo.common.base.BaseFragment

open class SharkAssetsBaseFragment : BaseFragment() {


    override fun onDestroyView() {
        super.onDestroyView()
    }


    fun showLoadingDialog() {
        super.showLoadingDialog(false)
    }


    var homeTitle: String?
        get() = SharedState.title
        set(title) {
            // A null title is stored and forwarded as an empty string. Each setter here updates
            // SharedState first and forwards to the host only when it is a
            // SharkAssetsSappBaseActivity; any other host keeps only the shared value.
            SharedState.title = title ?: ""
            val activity = getActivity()
            if (activity is SharkAssetsSappBaseActivity) {
                activity.setHomeTitle(title ?: "")
            }
        }

    var isHomeEnabled: Boolean
        get() = SharedState.homeEnabled
        set(enabled) {
            SharedState.homeEnabled = enabled
            val activity = getActivity()
            if (activity is SharkAssetsSappBaseActivity) {
                activity.setHomeEnabled(enabled)
            }
        }

    var homeTab: Int
        get() = SharedState.tabIndex
        set(index) {
            SharedState.tabIndex = index
            val activity = getActivity()
            if (activity is SharkAssetsSappBaseActivity) {
                activity.setTabIndex(index)
            }
        }
}
