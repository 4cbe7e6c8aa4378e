/*
 * Shows the current user and the other family member with avatar, nickname and ID, and lets the
 * current user rename themselves through a dialog. The edit button opens the dialog, whose confirm
 * handler validates the text, shows a loading dialog and calls the ViewModel's modifyName. The
 * ViewModel answers through nameLiveData with a signal string, and the observer then re-enables or
 * closes the dialog and updates the shown name from the ViewModel's name field. The binding is set
 * in onCreateView and must exist before onActivityCreated wires the button, observer and views.
 */
package com.fennovo.jizhang.family.settingmodify

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels

import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.userprofile.EmojiFilter
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletFamilytSettingModifyFragmentBinding
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment
import com.fennovo.jizhang.family.cache.FamilyManager

class FamilySettingModifyFragment : FamilyAppletBaseFragment() {

    private lateinit var mBinding: SkAppletFamilytSettingModifyFragmentBinding
    private val mViewModel: FamilySettingModifyViewModel by viewModels()

    /**
     * Holds the most recently created edit dialog so the observer can re-enable or dismiss it; it
     * stays null until the dialog is first opened.
     */
    var editDialog: AlertDialog? = null

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner so signals stop arriving once the view is destroyed;
        // "close_loading" means the request failed and "update_name" means it succeeded.
        mViewModel.nameLiveData.observe(viewLifecycleOwner) {
            when (it) {
                "close_loading" -> {
                    dismissLoadingDialog()
                    // The confirm handler disabled this button before sending, so a failure
                    // re-enables it to let the user retry.
                    editDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = true
                }
                "update_name" -> {
                    editDialog?.dismiss()
                    dismissLoadingDialog()
                    EventTracker.logEventValue("familybills_nameChange","家庭账单_昵称修改成功")
                    // The LiveData carries only the signal, so the new nickname is read from the
                    // ViewModel's name field, which is set before the signal is posted.
                    mBinding.FamilySettingMyNameTv.text = mViewModel.name
                }
            }
        }
    }


    private fun showEditDialog() {
        val view = View.inflate(context, R.layout.dialog_add_edittext_layout, null)
        val addEditText = view.findViewById<View>(R.id.addEditText) as EditText
        // Input is capped at 6 characters as it is typed; pasting 8 characters keeps the first 6.
        addEditText.filters =
            arrayOf(EmojiFilter(context), InputFilter.LengthFilter(6))

        KeyboardUtils.showSoftInput(addEditText)
        AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton("确定") { dialog, which ->
            }
            .setNegativeButton("取消") { dialog, which ->
                dialog.dismiss()
            }
            .create().apply {
                editDialog = this
            }.show()

        // getButton returns null before show(), and replacing the listener here stops the dialog
        // from closing by itself, so invalid input keeps it open.
        editDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
            // The trim removes spaces and control characters at both ends, so "  ab " becomes
            // "ab".
            val name: String = addEditText.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(name)) {
                ToastHelper.show("昵称不能为空")
                return@setOnClickListener
            }
            // Disabled to block repeated taps while a request runs; each later path re-enables it,
            // either here or through the "close_loading" signal.
            it.isEnabled = false
            val nick = addEditText.text.toString().trim { it <= ' ' }
            // Length is counted after trimming, so six typed characters with a leading space count
            // as five.
            if (nick.length > 6) {
                it.isEnabled = true
                ToastHelper.show("昵称不能大于六个字符")
            } else {
                if (nick.isNotEmpty()) {
                    showLoadingDialog()
                    // The role decides whether the ViewModel sends the nickname as the inviter's
                    // or the invitee's.
                    mViewModel.modifyName(nick, FamilyManager.isCurrentUserInviter())
                } else {
                    it.isEnabled = true
                    ToastHelper.show("昵称不能小于一个字符")
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle("家庭成员",true)
        mBinding.editButton.setOnClickListener {
            showEditDialog()
        }
        observeViewModel()
        bindFamilyInfo()
        updatePadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            SkAppletFamilytSettingModifyFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Foldable displays get side padding of sk_fold_margin, and other displays are reset to zero
     * so that an earlier padding is removed.
     */
    private fun updatePadding() {
        val isFoldable = AppUtils.isFoldableDisplay(requireActivity())
        if (isFoldable) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.contentLayout.setPadding(padding, 0, padding, 0)
        } else {
            mBinding.contentLayout.setPadding(0, 0, 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    private fun bindFamilyInfo() {
        // When there is no cached family info, nothing is bound and the views keep their layout
        // contents.
        val info = FamilyManager.getFamilyInfo()
        info?.let { bean ->
            var myHeader = bean.invitee_header
            var myNick = bean.invitee_nick
            var myNid = bean.invitee_nid
            var showMyTip = FamilyManager.isCurrentUserInviter()
            if (showMyTip) {
                myHeader = bean.inviter_header
                myNick = bean.inviter_nick
                myNid = bean.inviter_nid
            }
            mBinding.myHeader.setImageURI(myHeader)
            mBinding.FamilySettingMyNameTv.text = myNick
            // The tip is shown on this row only when the current user is the inviter, so together
            // with the other row it always marks the inviter.
            mBinding.FamilySettingMyHeaderTipTv.visibility = if (showMyTip) View.VISIBLE else View.GONE
            mBinding.FamilySettingMyUserNidTv.text = myNid


            var othersHeader = bean.inviter_header
            var othersNick = bean.inviter_nick
            var othersNid = bean.inviter_nid
            // The other member is the inviter unless the current user is, so the tip shows here
            // only in that case.
            var showOtherTip = true
            if (FamilyManager.isCurrentUserInviter()) {
                othersHeader = bean.invitee_header
                othersNick = bean.invitee_nick
                othersNid = bean.invitee_nid
                showOtherTip = false
            }
            mBinding.otherHeader.setImageURI(othersHeader)
            mBinding.FamilySettingOtherNameTv.text = othersNick
            mBinding.FamilySettingOtherHeaderTipTv.visibility = if (showOtherTip) View.VISIBLE else View.GONE
            mBinding.FamilySettingOtherUserNidTv.text = othersNid
        }


    }

    companion object Factory {
        fun create() = FamilySettingModifyFragment()
    }
}
