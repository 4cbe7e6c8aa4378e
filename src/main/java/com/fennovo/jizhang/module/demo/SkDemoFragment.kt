/*
 * Shows a demo home screen whose tappable areas either open an SkDemoDialog describing a feature
 * or launch the demo add-account screen. Confirming a feature dialog opens PrivacyDialog2, and
 * dismissing that dialog runs the post-privacy setup and then starts login. Both dialogs are found
 * by tag in the child fragment manager, so one that is already showing is not opened twice.
 * Container padding depends on whether the display is foldable and is refreshed on view creation
 * and on configuration change.
 */
package com.fennovo.jizhang.module.demo

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.fennovo.common.base.BaseFragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.config.ConfigInitializer
import com.fennovo.jizhang.databinding.SkDemoFragmentBinding
import com.fennovo.jizhang.module.splash.PrivacyDialog2
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils as SdkHelper
import com.fennovo.jizhang.utils.UmengHelper
import java.util.Date

class SkDemoFragment : BaseFragment() {

    companion object {
        fun create(): SkDemoFragment {
            return SkDemoFragment()
        }
    }

    /**
     * This is assigned in onCreateView, and reading it earlier throws.
     */
    private lateinit var mBinding: SkDemoFragmentBinding

    /**
     * Runs only from the privacy dialog's dismiss callback. The analytics init goes to a new
     * thread, while the other steps run in order on the calling thread, with login started last.
     */
    private fun initAfterPrivacy() {
        AccountApp.needPrivacyConsent = false
        SdkHelper.setPrivacyDialogShown(false)
        SdkHelper.initSdks(AccountApp.getApp())
        SdkHelper.initAds(AccountApp.getApp())
        Thread(PreloadTask).start()
        ConfigInitializer.init()

        UserManager.startLogin(activity)
    }

    /**
     * Fills the summary with the current date and zero amounts for both expenses and income; no
     * stored records are read.
     */
    private fun refreshSummary() {
        mBinding.dateSummary.setDate(Date())
        mBinding.dateSummary.setExpenses("0.00")
        mBinding.dateSummary.setIncome("0.00")
        mBinding.dateSummary.hideImageView()
    }

    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            // Foldable screens get extra side padding
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.fragmentContainer.setPadding(padding, 0, padding, 0)
        } else {
            mBinding.fragmentContainer.setPadding(0, 0, 0, 0)
        }
    }

    private fun showDemoDialog(title: String, desc: String, @DrawableRes iconRes: Int) {
        val existingDialog = childFragmentManager.findFragmentByTag("demo_dialog")
        // Returns early only when a tagged SkDemoDialog exists and its dialog is showing. A tagged
        // fragment with no visible dialog does not block a new one under the same tag.
        if (existingDialog != null && existingDialog is SkDemoDialog && existingDialog.dialog?.isShowing == true) {
            return
        }

        // Confirming a feature dialog leads straight to the privacy dialog.
        val dialog = SkDemoDialog.create().setContent(title, desc, iconRes) {
            showPrivacyDialog()
        }
        dialog.show(childFragmentManager, "demo_dialog")
    }

    private fun showPrivacyDialog() {
        // Uses the same showing check as showDemoDialog, keyed on its own tag.
        val existingDialog = childFragmentManager.findFragmentByTag("privacy_dialog2")
        if (existingDialog != null
            && existingDialog is PrivacyDialog2 && existingDialog.dialog?.isShowing == true) {
            return
        }

        val dialog = PrivacyDialog2.create()
        setPrivacyCallback(dialog)
        dialog.show(childFragmentManager, "privacy_dialog2")
    }

    /**
     * Every path that shows or restores the privacy dialog goes through here, and this callback is
     * the only caller of initAfterPrivacy.
     */
    private fun setPrivacyCallback(dialog: PrivacyDialog2) {
        dialog.setDismissCallback {
            initAfterPrivacy()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        refreshSummary()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        updatePadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SkDemoFragmentBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system made anew after a restart gets its callback again.
        (childFragmentManager.findFragmentByTag("privacy_dialog2") as? PrivacyDialog2)?.let { setPrivacyCallback(it) }

        mBinding.balanceLayout.setOnClickListener {
            showDemoDialog("图表", "一目了然的图表，帮你快速分析消费趋势", R.drawable.svg_demo_emphasis)
        }

        // The transition override follows the launch so that it applies to the activity just
        // started.
        mBinding.headerLayout.setOnClickListener {
            DemoAddAccountActivity.launch(activity)
            activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
        }

        mBinding.root.findViewById<View>(R.id.disCoverTab).setOnClickListener {
            showDemoDialog("发现", "全面了解当月的收支、资产账户、预算情况", R.drawable.svg_demo_chart)
        }

        mBinding.listLayout.setOnClickListener {
            showDemoDialog("云端存储", "登录后，数据实时云端同步", R.drawable.svg_demo_cloud)
        }

        // This area opens the privacy dialog directly, without a feature dialog first.
        mBinding.dividerLine.setOnClickListener {
            showPrivacyDialog()
        }

        // The padding is set here as well, because onConfigurationChanged fires only on later
        // changes.
        updatePadding()
    }

    // Initializes analytics off the main thread
    private object PreloadTask : Runnable {

        /**
         * Runs on the thread started in initAfterPrivacy; each run of that method starts a fresh
         * thread with this same singleton.
         */
        override fun run() {
            val app = AccountApp.getApp()
            UmengHelper.init(app.applicationContext)
        }
    }
}
