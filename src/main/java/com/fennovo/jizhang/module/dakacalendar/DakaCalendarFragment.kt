/*
 * Drives a check-in calendar screen: the fragment inflates a data-bound layout, attaches a
 * DakaCalendarViewModel, starts a calendar load and updates its views from the string messages the
 * view model posts. A "success" message lays out the commit button, banner and dividers according
 * to the loaded item's stage, then pushes checked, total and bonus days and the activity times
 * into the calendar view. "failed" shows the error view, whose retry starts the load again, and
 * "change_success" locks the button after a prize exchange. Arrow clicks page the calendar month
 * by month, and the calendar's date-selected callback updates the title and the arrows.
 */
package com.fennovo.jizhang.module.dakacalendar

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.drawee.backends.pipeline.Fresco
import com.fennovo.calendar.DateChangeListener
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.SkFragmentDakaCalendarBinding
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.module.vip.activity.VipPunchInCashBackGuideActivity
import com.fennovo.jizhang.utils.DateUtils3

/**
 * Implements DateChangeListener so the calendar view can report page changes back through
 * onDateSelected.
 */
class DakaCalendarFragment:BaseAppJizhangFragment(),DateChangeListener
{
    companion object {
        fun newInstance():DakaCalendarFragment
        {
            return DakaCalendarFragment()
        }
    }

    // Assigned in onCreateView, which runs before onActivityCreated and every callback that reads
    // it.
    lateinit var mBinding:SkFragmentDakaCalendarBinding
    // Does nothing itself; it is registered with the view model in onActivityCreated and removed
    // again in onDestroy.
    private val messageObserver:Observer<String> = Observer { }
    // Time in milliseconds of the last accepted commit-button click, compared against
    // clickInterval to drop rapid repeats.
    var lastClickTime = 0L
    val clickInterval = 700L

    // Shows only the spinner, hiding both the content and the error view until a "success" or
    // "failed" message replaces it.
    private fun showLoading()
    {
        mBinding.avLoading.visibility = View.VISIBLE
        mBinding.MainLayoutRl.visibility = View.GONE
        mBinding.errorView.visibility = View.GONE
    }

    private fun setupClickListeners()
    {
        mBinding.slSchedule.setOnCalendarClickListener(this)
        // The left arrow starts hidden; onDateSelected shows it again once the calendar is on a
        // page other than 0.
        mBinding.DakaCalendarLeftArrowIv.visibility = View.INVISIBLE
        mBinding.errorView.retryListener = object :SnsLoadErrorView.RetryListener{
            // Puts the spinner back before reloading, so the error view stays hidden until the
            // next result arrives.
            override fun onRetry() {
                showLoading()
                mBinding.viewModel?.loadCalendar()
            }

        }
        mBinding.DakaCalendarLeftArrowIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mBinding.slSchedule.scrollToPrevMonth()
            }
        })
        mBinding.DakaCalendarRightArrowIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mBinding.slSchedule.scrollToNextMonth()
            }
        })
        mBinding.DakaCalendarCommitTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Debounce: with clicks 500 ms apart the second is dropped, since 500 < 700; a
                // click 800 ms later is handled.
                if (System.currentTimeMillis()-lastClickTime<clickInterval)
                    return
                lastClickTime = System.currentTimeMillis()
                // Expects the view model's items to hold a loaded item; both the stage and the
                // branch taken come from it.
                val item = mBinding.viewModel?.items!!.get()!!
                // Stage 3 opens VipPunchInCashBackGuideActivity, and any other stage passes the
                // click to the view model's onRuleClick.
                if (item.stage == 3)
                {
                    EventTracker.logEventValue("VIP_tallyRefund", "挑战成功_点击退款返现")
                    VipPunchInCashBackGuideActivity.start(requireContext())
                }
                else
                {
                    EventTracker.logEventValue("VIP_tallyRefund", "打卡日历_点击打卡")
                    mBinding.viewModel?.onRuleClick()
                }
            }
        })
        // The banner is shown only for stage 3 with prize_status 0. Its dialog uses the item's
        // pop_tip as the title, and confirming calls onCheckInClick.
        mBinding.dakaMidIv.setOnClickListener{
            EventTracker.logEventValue("VIP_tallyRefund", "挑战成功_点击兑换2年vip的banner")
            val item = mBinding.viewModel?.items!!.get()!!
            val title = item.pop_tip
            val dialog = AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setPositiveButton("确认", object :DialogInterface.OnClickListener{
                    override fun onClick(dialogInterface: DialogInterface, which: Int) {
                        EventTracker.logEventValue("VIP_tallyRefund", "挑战成功_点击兑换2年vip的确认兑换")
                        mBinding.viewModel?.onCheckInClick()
                        dialogInterface.dismiss()
                    }
                })
                .setNegativeButton("取消", DismissClickListener)
                .create()
            dialog.show()
        }
    }

    private fun observeViewModel()
    {
        // Tied to viewLifecycleOwner, so this observer follows the view's lifecycle rather than
        // the fragment's.
        mBinding.viewModel?.messageLiveData?.observe(viewLifecycleOwner, object : Observer<String>{
            override fun onChanged(t: String) {
                if (t!=null)
                {
                    when(t){
                        "success"->{
                            // Every "success" first hides the banner, and only the stage 3 branch
                            // with prize_status 0 shows it again.
                            mBinding.avLoading.visibility = View.GONE
                            mBinding.errorView.visibility = View.GONE
                            mBinding.dakaMidIv.visibility = View.GONE
                            mBinding.MainLayoutRl.visibility = View.VISIBLE
                            // Stage 3 shows prize_desc, enabled only while prize_status is 0;
                            // stage 1 enables check-in only if is_today_checkin is 0; other stages
                            // show a disabled button.
                            when(mBinding.viewModel!!.items.get()!!.stage) {
                                3->{
                                    val item = mBinding.viewModel!!.items.get()!!
                                    mBinding.DakaCalendarCommitTv.text = item.prize_desc
                                    if (mBinding.viewModel!!.items.get()!!.prize_status == 0)
                                    {
                                        mBinding.DakaCalendarCommitTv.isEnabled = true
                                        mBinding.dakaMidIv.visibility = View.VISIBLE
                                        val url = mBinding.viewModel!!.items.get()!!.exchange_img
                                        // Builds a Fresco controller for exchange_img. Passing the
                                        // old controller lets Fresco reuse it, and animated images
                                        // start playing on their own.
                                        val controller = Fresco.newDraweeControllerBuilder()
                                            .setUri(url)
                                            .setOldController(mBinding.dakaMidIv.controller)
                                            .setAutoPlayAnimations(true)
                                            .build()
                                        mBinding.dakaMidIv.controller = controller
                                    }
                                    else
                                    {
                                        mBinding.DakaCalendarCommitTv.isEnabled = false
                                    }
                                }
                                1-> {
                                    val item = mBinding.viewModel!!.items.get()!!
                                    if (item.is_today_checkin == 0) {
                                        mBinding.DakaCalendarCommitTv.text = "打卡"
                                        mBinding.DakaCalendarCommitTv.isEnabled = true
                                    } else {
                                        mBinding.DakaCalendarCommitTv.text = "今日已打卡"
                                        mBinding.DakaCalendarCommitTv.isEnabled = false
                                    }
                                }
                                else ->{
                                    mBinding.DakaCalendarCommitTv.text = "打卡"
                                    mBinding.DakaCalendarCommitTv.isEnabled = false
                                }
                            }
                            // Stage 2 gets colorPrimaryDark and line_blur_6 on the dividers, and
                            // every other stage gets colorPrimary and line_blur_5.
                            if (mBinding.viewModel!!.items.get()!!.stage == 2)
                            {
                                mBinding.topDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                                mBinding.bottomDivider.setBackgroundResource(R.drawable.line_blur_6)
                            }
                            else
                            {
                                mBinding.topDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                                mBinding.bottomDivider.setBackgroundResource(R.drawable.line_blur_5)
                            }
                            // Runs last, after the button and dividers are set; it reads the day
                            // counts and times from the view model, which must all be set.
                            refreshSchedule(mBinding.viewModel!!.totalDays!!)
                        }
                        "failed" ->{
                            mBinding.avLoading.visibility = View.GONE
                            mBinding.MainLayoutRl.visibility = View.GONE
                            mBinding.errorView.visibility = View.VISIBLE
                        }
                        "change_success"->{
                            // Follows a confirmed exchange: the button shows the item's
                            // prize_desc, is disabled, and the banner is hidden.
                            val item = mBinding.viewModel!!.items.get()!!
                            mBinding.DakaCalendarCommitTv.text = item.prize_desc
                            mBinding.DakaCalendarCommitTv.isEnabled = false
                            mBinding.dakaMidIv.visibility = View.GONE
                        }
                    }
                }
            }

        })
    }

    private fun refreshSchedule(periodDays:Int)
    {
        // Passes activityEndTime to setSeverStartTime; the same end time is also given to
        // showPeriod and markLastCheckIn below.
        mBinding.slSchedule.setSeverStartTime(mBinding.viewModel!!.activityEndTime!!)
        mBinding.slSchedule.setCheckInDays(
            mBinding.viewModel!!.checkedDays!!,
            mBinding.viewModel!!.totalDays!!,
            mBinding.viewModel!!.bonusDays!!
        )
        // Stage 0 titles the calendar with the month of activityEndTime, any other stage with the
        // month of activityStartTime.
        if (mBinding.viewModel!!.items.get()!!.stage == 0)
            mBinding.DakaCalendarTitleTv.text = DateUtils3.formatTimestamp(mBinding.viewModel!!.activityEndTime!!, "yyyy年MM月")
        else
            mBinding.DakaCalendarTitleTv.text = DateUtils3.formatTimestamp(mBinding.viewModel!!.activityStartTime!!, "yyyy年MM月")
        // Runs 100 ms later and reads the stage at that moment, not when it was scheduled.
        mBinding.slSchedule.postDelayed(object : Runnable{
            override fun run() {
                val status = mBinding.viewModel!!.items.get()!!.stage
                mBinding.slSchedule.showPeriod(mBinding.viewModel!!.activityEndTime!!,mBinding.viewModel!!.activityStartTime!!, status)
                // Only stages above 0 mark the last check-in, which reads lastCheckInTime.
                if (status > 0)
                    mBinding.slSchedule.markLastCheckIn(mBinding.viewModel!!.activityEndTime!!, mBinding.viewModel!!.lastCheckInTime!!)
            }
        }, 100)

    }

    // Left empty; only date selection changes anything here.
    override fun onDateChanged(year: Int, month: Int, day: Int) {
    }

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        // The month is shown as month + 1, so month 0 appears as 1月.
        mBinding.DakaCalendarTitleTv.text = "${year}年${month+1}月"
        val selectedPage = mBinding.slSchedule.curSelectedPage
        // Both arrows are reset to visible first, so at most one of them stays hidden: the left
        // one on page 0, the right one on page 6.
        mBinding.DakaCalendarLeftArrowIv.visibility = View.VISIBLE
        mBinding.DakaCalendarRightArrowIv.visibility = View.VISIBLE
        if (selectedPage == 0)
        {
            mBinding.DakaCalendarLeftArrowIv.visibility = View.INVISIBLE
        }
        else if (selectedPage == 6)
        {
            mBinding.DakaCalendarRightArrowIv.visibility = View.INVISIBLE
        }
    }

    // Registers the observers and listeners, shows the spinner, then starts the load that produces
    // the first message.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.viewModel?.observeMessage(this, messageObserver)
        setupClickListeners()
        observeViewModel()
        showLoading()
        mBinding.viewModel?.loadCalendar()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sk_fragment_daka_calendar,container, false)
        // ViewModelProviders.of(this) scopes the view model to the fragment, so it is kept across
        // view recreation.
        mBinding.viewModel = ViewModelProviders.of(this).get(DakaCalendarViewModel::class.java)
        return mBinding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the observers registered in onActivityCreated with this fragment as owner.
        mBinding.viewModel?.removeMessageObservers(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // A single shared listener for the dialog's cancel button that only dismisses the dialog.
    private object DismissClickListener:DialogInterface.OnClickListener{
            override fun onClick(dialogInterface: DialogInterface, which: Int) {
                dialogInterface.dismiss()
            }
        }
}
