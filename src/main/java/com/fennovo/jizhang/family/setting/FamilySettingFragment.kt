/*
 * Shows the family bill settings screen: a RecyclerView of setting rows supplied by
 * FamilySettingViewModel, with a quit button below it. onCreateView inflates the binding and
 * onViewCreated attaches the adapter with this fragment as its SettingListener. onActivityCreated
 * then observes the view model's position and loadingState and asks it to load the items. Row
 * clicks come back through setListener, which switches on the item's action to open another screen
 * or a month picker whose choice goes to modifyStartDay. Quitting asks for confirmation before
 * exitFamily runs, and loading dialogs opened here close when loadingState reports
 * "close_loading".
 */
package com.fennovo.jizhang.family.setting

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.DatePickerDialog
import com.fennovo.jizhang.databinding.SkAppletFamilySettingFragmentBinding
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.family.export.FamilyExportActivity
import com.fennovo.jizhang.family.settingmodify.FamilySettingModifyActivity
import com.fennovo.jizhang.family.theme.FamilyThemeActivity
import com.fennovo.jizhang.ledger.appwidget.LedgerWidgetHelpActivity
import com.fennovo.jizhang.module.help.HelpActivity
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager

import java.util.Date

import org.joda.time.DateTime

class FamilySettingFragment : FamilyAppletBaseFragment(), SettingListener {
    private lateinit var mBinding: SkAppletFamilySettingFragmentBinding
    /**
     * Kept as a field so the position observer and the cancel callback can dismiss the month
     * picker after the dialog is created.
     */
    var shareTimeDialog: DatePickerDialog? = null

    private val mViewModel: FamilySettingViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle("设置", true)
        // Each value is a row index to redraw: for example, 3 dismisses the picker and rebinds row
        // 3, while a negative value only dismisses the picker.
        mViewModel.position.observe(viewLifecycleOwner, Observer {
            shareTimeDialog?.dismiss()
            if (it >= 0) {
                mBinding.settingListView.adapter?.notifyItemChanged(it)
            }
        })
        // Both observers use viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        observeLoading()
        mViewModel.loadItems()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Insets are recomputed here because folding or unfolding can change the display while
        // this view stays alive.
        applyFoldLayout()
    }

    private fun observeLoading() {
        // Only "close_loading" is handled; any other state is ignored.
        mViewModel.loadingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                "close_loading" -> dismissLoadingDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SkAppletFamilySettingFragmentBinding.inflate(inflater, container, false)
        // Gives the layout's binding expressions access to the view model.
        mBinding.setViewModel(mViewModel)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.settingListView.layoutManager = LinearLayoutManager(context)
        // Passing this fragment as the listener routes every row click into setListener.
        mBinding.settingListView.adapter = FamilySettingListViewAdapter(context, this)
        mBinding.FamilySettingQuitTv.setOnClickListener {
            showQuitConfirm()
        }
        applyFoldLayout()
    }

    // Adds side insets on foldable displays
    private fun applyFoldLayout() {
        // The 28dp bottom list padding and the 23dp top margin of the quit button apply in both
        // branches; only the side spacing differs.
        val padding = DensityUtils.dpToPx(28)
        val params = mBinding.FamilySettingQuitTv.layoutParams as ViewGroup.MarginLayoutParams
        // On a foldable display the list and the quit button both get sk_fold_margin on the left
        // and right; otherwise their sides are zero.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val h = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.settingListView.setPadding(h, 0, h, padding)
            params.setMargins(h, DensityUtils.dpToPx(23), h, 0)
        } else {
            mBinding.settingListView.setPadding(0, 0, 0, padding)
            params.setMargins(0, DensityUtils.dpToPx(23), 0, 0)
        }
    }

    private fun showQuitConfirm() {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage("退出后家庭账单将被解散，是否确认退出？")
            .setPositiveButton("确定") { dialog, which ->
                showLoadingDialog()
                // The loading dialog shown just before this call is closed by the loadingState
                // observer.
                mViewModel.exitFamily()
            }
            .setNegativeButton("取消") { dialog, which -> }
            .create()
        dialog.show()
    }

    // Handles a click on a settings list item
    override fun setListener(item: FamilySettingItem?) {
        // A null item or an unmatched action falls through and does nothing.
        when (item?.action) {
            "widget" -> {
                // Every branch except "sharetime" plays sounds 0 and 4 before it navigates.
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                EventTracker.logEventValue("familybills_settings", "点击添加桌面入口")
                LedgerWidgetHelpActivity.start(activity)
            }

            "sharetime" -> {
                val dateDialog = DatePickerDialog()
                shareTimeDialog = dateDialog
                // The picker is silent and hides the year, so only a month is picked.
                dateDialog.soundEnabled = false
                dateDialog.hideYear = true
                dateDialog.title = "选择月份"
                val familyInfo = FamilyManager.getFamilyInfo()
                val inviterDate = familyInfo?.inviter_date
                val inviteeDate = familyInfo?.invitee_date
                // Each side of the family has its own start date. The inviter's date is shown only
                // when the current user is the inviter. Without it there is nothing to preselect,
                // so the picker is never shown.
                val achieveDate = if (FamilyManager.isCurrentUserInviter()) inviterDate else inviteeDate
                if (achieveDate.isNullOrEmpty()) {
                    return
                }
                // The stored start date is parsed with DateUtils2's date-time format so the picker
                // opens on it.
                val date = DateUtils2.dateTimeFormat().parse(achieveDate)
                dateDialog.selectedDate = date
                dateDialog.show(childFragmentManager, "dateDialog")
                dateDialog.listener = (object : DatePickerDialog.OnDateSelectListener {
                    override fun onDateSelected(date: Date) {
                        val year = DateUtils2.getYearNumber(date)
                        val month = DateUtils2.getMonthNumber(date)
                        // The pick becomes the first of its month at midnight: any day in month 7
                        // of year Y gives "Y-07-01 00:00:00". The variable is named for the
                        // inviter, but it carries the date for either role.
                        val inviter_date = DateTime().withDate(year, month, 1).withTime(0, 0, 0, 0).toString("yyyy-MM-dd HH:mm:ss")
                        showLoadingDialog()
                        // The role flag tells the view model which side's start date to change.
                        mViewModel.modifyStartDay(inviter_date, FamilyManager.isCurrentUserInviter())
                    }

                    // Cancelling only closes the picker and sends nothing to the view model.
                    override fun onCancelClick() {
                        shareTimeDialog?.dismiss()
                    }
                })
            }

            "family" -> {
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                EventTracker.logEventValue("familybills_settings", "点击家庭成员")
                FamilySettingModifyActivity.Launcher.start(activity)
            }

            "theme" -> {
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                FamilyThemeActivity.start(activity)
            }

            "export" -> {
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                FamilyExportActivity.start(activity)
            }

            "help" -> {
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                HelpActivity.start(activity, "使用帮助", "#ffffff", "http://www.bookkeeping.example/about/family_help_android.html", 1)
            }
        }
    }

    companion object {
        fun newInstance(): FamilySettingFragment {
            return FamilySettingFragment()
        }
    }
}
