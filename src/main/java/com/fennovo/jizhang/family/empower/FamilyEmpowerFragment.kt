/*
 * Shows an authorization screen for family bills. Tapping contentLayout flips the agreed flag,
 * which titleText's handler reads. While it is unset, titleText only reveals a tip. Once it is
 * set, titleText turns the picked year and month into a first-of-month midnight timestamp, opens
 * FamilyInviteActivity and finishes the host. From onActivityCreated to onDestroy the fragment is
 * on the default EventBus, and each successful Result triggers a family-details fetch. Root
 * margins are set when the view is created and again on every configuration change.
 */
package com.fennovo.jizhang.family.empower

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletFamilyEmpowerFragmentBinding
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment
import com.fennovo.jizhang.family.invite.FamilyInviteActivity
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.family.cache.Result
import com.fennovo.jizhang.utils.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class FamilyEmpowerFragment : FamilyAppletBaseFragment() {

    companion object {
        fun create(): FamilyEmpowerFragment {
            return FamilyEmpowerFragment()
        }
    }

    private lateinit var mBinding: SkAppletFamilyEmpowerFragmentBinding
    private val mViewModel: FamilyEmpowerViewModel by viewModels()

    /**
     * Kept only in memory, so each new fragment instance starts unagreed.
     */
    private var agreed = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SkAppletFamilyEmpowerFragmentBinding.inflate(inflater, container, false)
        mBinding.bindViewModel(mViewModel)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appBarLayout = getAppBarLayout()
        appBarLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                2131100200
            )
        )
        setToolbarTitle("家庭账单", true)
        // Logs the exposure event each time the view is created, including after recreation.
        EventTracker.logEventValue("familybills_authorize", "曝光")

        bindListeners()
        applyLayoutMargins()
    }

    private fun bindListeners() {
        hideChildForOsVersion()

        mBinding.titleText.setOnClickListener {
            // Without agreement the tip icon is shown; nothing in this fragment hides it again.
            if (!agreed) {
                mBinding.FamilyEmpowerTipIv.visibility = View.VISIBLE
            } else {
                EventTracker.logEventValue("familybills_authorize", "点击开启家庭账单")

                val year = mBinding.datePicker.year
                val month = mBinding.datePicker.month

                // The DatePicker month is zero-based and Joda's is one-based, hence the +1. The
                // day is forced to 1, so a picker month of 0 yields a string of the form
                // yyyy-01-01 00:00:00.
                val inviterDate =
                    DateTime().withDate(year, month + 1, 1).withTime(0, 0, 0, 0).toString("yyyy-MM-dd HH:mm:ss")

                FamilyInviteActivity.start(activity, inviterDate, "", 0)

                // Finishing the host means backing out of the invite screen does not return here.
                activity?.finish()
            }
        }

        mBinding.contentLayout.setOnClickListener {
            // Each tap inverts the flag and swaps which of the two select views is visible.
            agreed = !agreed
            if (agreed) {
                mBinding.FamilyEmpowerSelectIv.visibility = View.GONE
                mBinding.FamilyEmpowerSelectStv.visibility = View.VISIBLE

                mBinding.FamilyEmpowerSelectStv.setImageResources(
                    2131230818,
                    2131230817
                )
            } else {
                mBinding.FamilyEmpowerSelectIv.visibility = View.VISIBLE
                mBinding.FamilyEmpowerSelectStv.visibility = View.GONE
            }
        }
    }

    /**
     * Runs from both onViewCreated and onConfigurationChanged. Each call overwrites all four
     * margins: the top is 60dp converted to pixels, the bottom is 0, and the sides get
     * sk_fold_margin only on a foldable display.
     */
    private fun applyLayoutMargins() {
        val params = mBinding.rootLl.layoutParams as ViewGroup.MarginLayoutParams
        // Determine if the device is foldable and apply margins accordingly
        val paddingVertical = DensityUtils.dpToPx(60)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            params.setMargins(
                paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                0
            )
        } else {
            params.setMargins(
                0,
                paddingVertical,
                0,
                0
            )
        }
    }

    /**
     * Blocking descendant focus keeps the picker's child fields from taking focus. The day column
     * is then hidden by walking the picker's view tree by child index. Below API 11 it is child 2
     * of the first child; above API 14 it is child 2 one level deeper. For API 11 through 14 the
     * day stays visible.
     */
    private fun hideChildForOsVersion() {
        mBinding.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        val sdkVersion = AppUtils.getSdkVersion()
        if (sdkVersion < 11) {
            // below Android 3.0 (API 11)
            val first = mBinding.datePicker.getChildAt(0) as ViewGroup
            val day = first.getChildAt(2)
            day.visibility = View.GONE
        } else if (sdkVersion > 14) {
            val first = mBinding.datePicker.getChildAt(0) as ViewGroup
            val yearMonth = first.getChildAt(0) as ViewGroup

            val day = yearMonth.getChildAt(2)
            day.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws when a subscriber that is already registered registers again, so the
        // check keeps repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in onActivityCreated, so events stop arriving once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyLayoutMargins()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Result) {
        if (event.isSuccess) {
            FamilyManager.fetchFamilyDetails()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
