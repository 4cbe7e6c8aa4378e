/*
 * Shows the confirmation that a member joined a ledger, inside a container whose side padding
 * depends on whether the display is foldable. The binding is inflated in onCreateView. It must
 * exist before onViewCreated and onConfigurationChanged call updatePadding, which works out the
 * padding again on each configuration change. Tapping the message text closes the hosting
 * activity.
 */
package com.fennovo.jizhang.ledger.joinsuccess

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.LedgerFragmentMemberJoinSuccessBinding
import com.fennovo.jizhang.utils.DensityUtils

/**
 * 成员加入账本成功界面
 */
class LedgerMemberJoinSuccessFragment : BaseAppJizhangFragment() {
    /**
     * This is set in onCreateView, and reading it earlier throws.
     */
    private lateinit var mBinding: LedgerFragmentMemberJoinSuccessBinding

    /**
     * On a foldable display, the side padding is the fold margin minus 16dp. For example, a 40px
     * margin at density 1 gives 24px on each side. Otherwise the padding is reset to zero, so
     * padding left from a foldable state does not stay.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin) -
                    DensityUtils.dp2px(16)
            mBinding.containerLayout.setPadding(padding, 0, padding, 0)
        } else {
            mBinding.containerLayout.setPadding(0, 0, 0, 0)
        }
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
        mBinding = LedgerFragmentMemberJoinSuccessBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment itself does not close the screen. It finishes the host activity, if one is
        // attached.
        mBinding.messageText.setOnClickListener {
            activity?.finish()
        }

        updatePadding()
    }

    companion object Factory {
        fun create(): LedgerMemberJoinSuccessFragment {
            return LedgerMemberJoinSuccessFragment()
        }
    }

}
