/*
 * Bottom-anchored dialog. Its confirm button opens the VIP guide for the multi-ledger privilege
 * and then closes, while the title and cancel button only close it. show() swallows
 * IllegalStateException.
 */
package com.fennovo.jizhang.ledger.member

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.jizhang.databinding.LedgerUnableJoinDialogBinding
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2

class LedgerUnableJoinDialog : BaseDialogFragment() {
    private lateinit var mBinding: LedgerUnableJoinDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gravity = Gravity.BOTTOM
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = LedgerUnableJoinDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.confirmText.setOnClickListener {
            // An expired VIP gets "VIPexpired_CooperationJoin" and any other user gets
            // "VIPdialog_CooperationJoin"; the chosen string is the guide's fourth argument.
            val ac = if (UserManager.isVipExpired()) "VIPexpired_CooperationJoin" else "VIPdialog_CooperationJoin"
            // With no fragmentManager the guide is skipped, but this dialog is still dismissed.
            fragmentManager?.let { manager ->
                SharkVipGuideDialogV2.show(
                    manager,
                    SharkVipPrivilegeTypeV2.MULTI_LEDGER,
                    "功能入口",
                    ac,
                    false
                )
            }
            // This form of dismiss still goes through after the host has saved its state.
            dismissAllowingStateLoss()
        }

        mBinding.titleText.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The fragment manager throws IllegalStateException here, for example after its state
            // is saved; the exception is dropped, so the dialog just doesn't appear.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
        }
    }
}
