/*
 * Bottom dialog that offers to withdraw authorization. The confirm text logs an analytics event
 * and starts either login or the withdraw flow, and the other text only closes the dialog. Padding
 * follows the same foldable rule as the permission page and is set once the binding exists and
 * again on each configuration change.
 */
package com.fennovo.jizhang.module.authorize

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkWithdrawDialogBinding
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.user.removeaccount.RemoveAccountActivity

class SkWithdrawDialog : BaseDialogFragment() {
    private lateinit var mBinding: SkWithdrawDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gravity is set here, before the view is created.
        gravity = Gravity.BOTTOM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SkWithdrawDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            amountText.setOnClickListener { //去撤回
                Analytics.onEventLabel(
                    requireContext(),
                    "CancelAuthorization_Entrance",
                    "点击去撤回"
                )
                // A user who needs to log in is sent to login, and the withdraw flow is not
                // started from this tap.
                if (UserManager.needLogin()) {
                    UserManager.login(requireActivity())
                } else {
                    RemoveAccountActivity.launcher.startWithdraw(requireActivity())
                }
                // The dialog closes after either branch.
                dismissAllowingStateLoss()
            }
            titleText.setOnClickListener { //取消
                dismissAllowingStateLoss()
            }
            // Called inside apply because it reads mBinding, which exists only from onCreateView
            // on.
            updatePadding()
        }

    }

    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.contentLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        } else {
            mBinding.contentLayout.setPadding(0, 0, 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    /**
     * An IllegalStateException from showing, such as after state is saved, is caught and ignored,
     * so the dialog just does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {

        }
    }
}
