/*
 * Shows one ledger member's details in a list and lets the user rename that member, change their
 * role or remove them. newInstance puts the member and the caller's own role into the arguments,
 * and onActivityCreated loads them into the view model before asking it to show the detail. The
 * list adapter reports taps through onMemberSelected with an action string, and each action calls
 * a view-model method. Outcomes come back as strings on the view model's events, which
 * observeResults turns into EventBus posts, a refreshed detail or closing the activity. A role
 * picked in the role screen arrives as a CountHolder event and waits in roleId until the change
 * succeeds.
 */
package com.fennovo.jizhang.ledger.member.details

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
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.userprofile.EmojiFilter
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.LedgerFragmentMemberBinding
import com.fennovo.jizhang.event.CountHolder
import com.fennovo.jizhang.event.EmptyFlag2
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.ledger.member.LedgerMemberItem
import com.fennovo.jizhang.ledger.member.LedgerMemberListViewAdapter
import com.fennovo.jizhang.ledger.member.LedgerMemberListener
import com.fennovo.jizhang.ledger.member.LedgerMemberViewModel
import com.fennovo.jizhang.ledger.selectrole.SkSelectRoleListActivity
import com.fennovo.jizhang.module.sound.TouchVibrator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerMemberDetailsFragment : LedgerAppletBaseFragment(), LedgerMemberListener {
    private val mViewModel: LedgerMemberViewModel by viewModels()
    private lateinit var mBinding: LedgerFragmentMemberBinding
    /**
     * Pending role from the last CountHolder event, kept until "modify_roleid_success" copies it
     * into selectedRole and resets it to 0.
     */
    var roleId = 0

    var nameDialog: AlertDialog? = null

    private fun observeResults() {
        // The binding's viewModel is mViewModel, set in onCreateView, so this must run after the
        // binding exists; viewLifecycleOwner drops the observer together with the view.
        mBinding.viewModel?.events?.observe(viewLifecycleOwner) { event ->
            when(event) {
                "modify_name_success" -> {
                    mViewModel.showMessage("修改成功")
                    // The name dialog closes only on success, so a failed rename leaves it open
                    // with the typed text for another try.
                    if (nameDialog != null) nameDialog!!.dismiss()
                    EventBus.getDefault().post(EmptyFlag2())
                    EventBus.getDefault().post(ToggleOption())
                    EventBus.getDefault().post(FilterOption.createType7())
                    // The title and detail are read again from selectedItem so the screen reflects
                    // the member after the rename.
                    getTitleView()?.text = mViewModel.selectedItem?.itemText
                    mViewModel.showMemberDetail(mViewModel.selectedItem)
                }

                "modify_roleid_success" -> {
                    EventBus.getDefault().post(EmptyFlag2())
                    // The chosen role becomes the current one only after success, so a failed
                    // change keeps the old selectedRole for the next role screen.
                    mViewModel.selectedRole = roleId
                    roleId = 0
                    mViewModel.showMemberDetail(mViewModel.selectedItem)
                }

                "remove_success" -> {
                    EventBus.getDefault().post(EmptyFlag2())
                    EventBus.getDefault().post(FilterOption.createType7())
                    // The member no longer belongs to the ledger, so the hosting activity is
                    // closed instead of refreshed.
                    activity?.finish()
                }
            }
        }
    }

    private fun showEditNameDialog() {
        val view = View.inflate(context, R.layout.sk_dialog_add_text, null)
        val edit = view.findViewById<EditText>(R.id.addEditText)
        // Emoji are filtered out and input is capped at 12 characters.
        edit.filters = arrayOf(EmojiFilter(context), InputFilter.LengthFilter(12))

        KeyboardUtils.showKeyboard(edit)

        // The positive button gets an empty listener here; the real one is attached after show(),
        // because getButton returns the button only once the dialog is shown.
        nameDialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton("确定") { _, _ -> }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }.create()
        nameDialog!!.show()
        // The positive button gets its own listener so the dialog stays open while the name is checked
        if (nameDialog!!.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
            nameDialog!!.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Trimming with c <= ' ' strips spaces and control characters; for "  a " the
                // result is "a", which is not empty but fails the two-character check below.
                if (TextUtils.isEmpty(edit.text.toString().trim { c -> c <= ' ' })) {
                    mViewModel.showMessage("昵称不能为空")
                    return@setOnClickListener
                }
                // The button is disabled to block double submits and is re-enabled on every path:
                // in the rename callback, or right away when the name is too short.
                it.isEnabled = false
                if (edit.text.toString().trim { c -> c <= ' ' }.length >= 2) {
                    showLoadingDialog()
                    // The callback only resets the button and loading dialog; success is handled
                    // through the "modify_name_success" event.
                    mViewModel.modifyNickname(edit.text.toString().trim { c -> c <= ' ' }) {
                        it.isEnabled = true
                        dismissLoadingDialog()
                    }
                } else {
                    it.isEnabled = true
                    mViewModel.showMessage("昵称不能小于两个字符")
                }
            }
        }
    }

    private fun updatePadding() {
        // Every layout keeps a fixed 60dp bottom padding; foldable displays also get equal side
        // margins from sk_fold_margin.
        val bottomPadding = DensityUtils.dpToPx(60)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.memberListView.setPadding(margin, 0, margin, bottomPadding)
        } else {
            mBinding.memberListView.setPadding(0, 0, 0, bottomPadding)
        }
    }

    /**
     * Runs on the main thread so it can show the loading dialog; selectedItem!! throws if the
     * fragment was created with a null member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CountHolder) {
        showLoadingDialog()
        roleId = event.count
        mViewModel.modifyPermission(mViewModel.selectedItem!!.memberUid, event.count) {
            dismissLoadingDialog()
        }
    }

    override fun onMemberDismissed() {

    }

    override fun onMemberSelected(item: LedgerMemberItem?) {
        playSound(0)
        playSound(4)
        // A null item or an unknown action does nothing beyond the sounds above.
        when (item?.action) {
            "itemRoleClick" -> {
                // Both the caller's role and the member's current role are passed; the picked role
                // returns as a CountHolder event.
                SkSelectRoleListActivity.start(
                    activity,
                    mViewModel.selfRole,
                    mViewModel.selectedRole
                )
            }

            "itemNameClick" -> {
                showEditNameDialog()
            }

            "delItemClick" -> {
                context?.let { context ->
                    AlertDialog.Builder(context, R.style.SkentTheme_AlertDialogTheme)
                        .setTitle("提示")
                        .setMessage("删除成员后，对方将不能再进入此账本，确认删除此成员吗？")
                        .setPositiveButton("删除") { dialog, _ ->
                            playSound(0)
                            TouchVibrator.vibrate()
                            showLoadingDialog()
                            // The confirmation dialog is dismissed right away; the result comes
                            // through "remove_success", and this callback only hides the loading
                            // dialog.
                            mViewModel.removeMember(mViewModel.selectedItem!!.memberUid) {
                                dismissLoadingDialog()
                            }
                            dialog.dismiss()
                        }
                        .setNegativeButton("取消") { dialog, _ ->
                            playSound(0)
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.selectedItem = arguments?.getParcelable("memberItem")
        // Falls back to 0 both when the key is absent and when there are no arguments.
        mViewModel.selfRole = (arguments?.getInt("ownRoleId", 0)) ?: 0
        mViewModel.selectedRole = mViewModel.selectedItem?.roleId ?: 0
        setToolbarTitle(
            if (mViewModel.selectedItem != null) {
                mViewModel.selectedItem!!.itemText
            } else {
                "成员名称"
            }, true
        )
        // Paired with unregister in onDestroy so CountHolder events reach this fragment only while
        // it exists.
        EventBus.getDefault().register(this)
        // Clears any role left pending before the detail is shown.
        roleId = 0
        mViewModel.showMemberDetail(mViewModel.selectedItem)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Foldable state can change with the configuration, so side padding is computed again.
        updatePadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = LedgerFragmentMemberBinding.inflate(inflater, container, false).also {
            it.viewModel = mViewModel
        }
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.memberListView.layoutManager = LinearLayoutManager(context)
        mBinding.memberListView.adapter = LedgerMemberListViewAdapter(requireContext(), this)
        observeResults()
        updatePadding()
    }

    companion object {
        /**
         * Stores the member and own role under the keys that onActivityCreated reads back.
         */
        fun newInstance(item: LedgerMemberItem?, ownRoleId: Int): LedgerMemberDetailsFragment {
            return LedgerMemberDetailsFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable("memberItem", item)
                    it.putInt("ownRoleId", ownRoleId)
                }
            }
        }
    }
}
