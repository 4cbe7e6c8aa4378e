/*
 * Permission-settings page with four rows, each logging an AuthorizationPage analytics label and
 * then opening a system screen. Notifications go through NotificationSettingsNavigator and the
 * other rows go to the app's settings page. The binding is inflated in onCreateView and must exist
 * before onActivityCreated wires the clicks. It must also exist before updatePadding runs from
 * onViewCreated and on each configuration change.
 */
package com.fennovo.jizhang.module.authorize

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.utils.ImmersiveUtils
import com.fennovo.jizhang.databinding.SkFragmentAuthorizeSettingBinding
import com.fennovo.jizhang.module.notification.NotificationSettingsNavigator

class AuthorizeSettingFragment : BaseAppJizhangFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var mBinding: SkFragmentAuthorizeSettingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.sk_fragment_authorize_setting,
            container,
            false
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // In every handler the analytics label is sent before the system screen is opened.
        mBinding.apply {
            photoItem.setOnClickListener {  //点击相册 （多媒体和文件）
                Analytics.onEventLabel(
                    requireContext(),
                    "AuthorizationPage",
                    "相册（媒体和文件）"
                )
                // Photos, camera and other permissions all open the same app settings screen; only
                // the analytics label tells them apart.
                ImmersiveUtils.openAppSettings(activity)
            }
            cameraItem.setOnClickListener { //点击相机
                Analytics.onEventLabel(
                    requireContext(),
                    "AuthorizationPage",
                    "相机"
                )
                ImmersiveUtils.openAppSettings(activity)
            }
            messageItem.setOnClickListener { //通知
                Analytics.onEventLabel(
                    requireContext(),
                    "AuthorizationPage",
                    "通知"
                )
                // Only this row uses a separate navigator, and it passes the nullable context
                // instead of requireContext.
                NotificationSettingsNavigator.open(context)
            }
            otherItem.setOnClickListener { //其它权限
                Analytics.onEventLabel(
                    requireContext(),
                    "AuthorizationPage",
                    "其它权限"
                )
                ImmersiveUtils.openAppSettings(activity)
            }
        }
    }

    /**
     * Foldable displays get sk_fold_margin on the left and right with no vertical padding; other
     * displays reset all padding to 0, clearing any earlier margin.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.contentLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        } else {
            mBinding.contentLayout.setPadding(0, 0, 0, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updatePadding()
    }

    /**
     * Checked again on every configuration change so the padding follows the current display.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }


    companion object {
        fun newInstance(): AuthorizeSettingFragment {
            return AuthorizeSettingFragment()
        }
    }
}
