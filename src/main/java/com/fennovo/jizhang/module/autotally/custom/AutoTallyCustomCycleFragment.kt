/*
 * Lets the user edit a custom recurrence inside the sheet of AutoTallyCustomCycleActivity, sharing
 * AutoTallyCustomCycleViewModel with that activity. The week and calendar views report day
 * selections into the view model through updateDays. When the view model's cycle type changes, the
 * saved days are pushed back into whichever view matches. AutoTallyCustomCyclePickDialog changes
 * the cycle type or the interval, and tapping the title returns type, interval and joined days as
 * the activity result before collapsing the sheet.
 */
package com.fennovo.jizhang.module.autotally.custom

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.fennovo.common.base.BaseFragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAutoTallyCustomCycleFragmentBinding

class AutoTallyCustomCycleFragment : BaseFragment(), AutoTallyCustomView,
    AutoTallyCustomWeekView.OnDaysChangedListener, AutoTallyCustomCalView.OnSelectionChangeListener {

    companion object {
        fun create() = AutoTallyCustomCycleFragment()
    }

    private lateinit var binding: SkAutoTallyCustomCycleFragmentBinding

    /**
     * Scoped to the host activity, so the activity and this fragment read and write the same
     * schedule state, and it outlives the fragment's view.
     */
    private val viewModel: AutoTallyCustomCycleViewModel by activityViewModels()

    /**
     * Acts only when the emitted value equals the view model's current cycle type. Type 2 loads
     * the saved days into the week view and type 3 loads them into the calendar view. For example,
     * an emission of 3 while getCycleType() returns 3 refreshes calView, and any other value
     * leaves both views untouched.
     */
    private val switchViewObserver = object : Observer<Int?> {
        override fun onChanged(integer: Int?) {
            timber.log.Timber.tag("auto_custom").d("switchViewLiveData: $integer")
            if (integer == viewModel.getCycleType() && integer == 2) {
                binding.weekView.setSelectedDays(viewModel.getSelectedDays())
            } else if (integer == viewModel.getCycleType() && integer == 3) {
                binding.calView.setSelectedDays(viewModel.getSelectedDays())
            }
        }
    }

    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val foldMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.bottomBar.setPadding(foldMargin, 0, foldMargin, 0)
        } else {
            binding.bottomBar.setPadding(0, 0, 0, 0)
        }
    }

    private fun showCyclePickDialog(type: Int, every: Int) {
        val tag = "pick_dialog"
        val shownDialog = childFragmentManager.findFragmentByTag(tag)
        // A dialog with this tag that is still showing blocks a second copy. One that is found but
        // no longer showing does not block a new dialog.
        if (shownDialog is AutoTallyCustomCyclePickDialog && shownDialog.dialog?.isShowing == true) {
            return
        }
        val dialog = AutoTallyCustomCyclePickDialog.create()
        dialog.withType(type)
        dialog.withEvery(every)
        // cType is the dialog's own type. In type-0 mode the picked value is treated as a cycle
        // type, and otherwise it is treated as an interval count.
        dialog.withOnConfirm { cType, cEvery ->
            // type 0 picks the cycle type itself, otherwise the interval
            if (cType == 0) {
                viewModel.selectCycleType(cEvery)
            } else {
                viewModel.updateInterval(cEvery)
            }
        }
        dialog.show(childFragmentManager, tag)
    }

    override fun showCustomForm() {
        showCyclePickDialog(viewModel.getCycleType(), viewModel.getInterval())
    }

    fun closeActivity() {
        val activity = activity
        if (activity is AutoTallyCustomCycleActivity) {
            activity.hideSheet()
        }
    }

    override fun showCustomError() {
        // Reopens the picker in type-0 mode with the current cycle type preselected, so the user
        // picks the cycle type again.
        showCyclePickDialog(0, viewModel.getCycleType())
    }

    override fun onDaysChanged(selectedDays: List<Int>) {
        viewModel.updateDays(selectedDays)
    }

    override fun onSelectionChanged(selectedDays: List<Int>) {
        viewModel.updateDays(selectedDays)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner, so updates reach the week and calendar views only while this
        // fragment's view exists.
        viewModel.cycleTypeLiveData.observe(viewLifecycleOwner, switchViewObserver)

        viewModel.prepareSchedule()

        // 页面展开
        binding.dayFrame.postDelayed({
            val activity = activity
            if (activity is AutoTallyCustomCycleActivity) {
                activity.expandSheet()
            }
        }, 100)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SkAutoTallyCustomCycleFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.setListener(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        timber.log.Timber.tag("auto_custom").d("onDestroy")
        viewModel.cycleTypeLiveData.removeObserver(switchViewObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The start text and the spacer both close the sheet without setting a result.
        binding.startText.setOnClickListener { 
            closeActivity() 
        }
        binding.spacerView.setOnClickListener { 
            closeActivity() 
        }
        // Confirms the schedule: the activity result carries cycle_type, cycle_every and the
        // comma-joined cycle_days, and is set before the sheet closes.
        binding.titleText.setOnClickListener {
            val intent = Intent()
            intent.putExtra("cycle_type", viewModel.getCycleType())
            intent.putExtra("cycle_every", viewModel.getInterval())
            intent.putExtra("cycle_days", viewModel.joinSelectedDays())
            activity?.setResult(Activity.RESULT_OK, intent)
            closeActivity()
        }
        // Registers this fragment so edits in either day view reach updateDays in the view model.
        binding.weekView.listener = this
        binding.calView.listener = this
        // Applies fold-aware padding once here. onConfigurationChanged applies it again whenever
        // the configuration changes.
        updatePadding()
    }

}
