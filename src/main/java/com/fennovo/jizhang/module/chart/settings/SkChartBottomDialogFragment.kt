/*
 * Shows a slide-up panel where the user picks the default chart period (week, month or year) or
 * the default chart type (expenses or income), for either the global settings or the ledger's
 * settings, as chosen by the arguments from newInstance. onViewCreated calls setupOptions, which
 * reads the stored value, marks its row and places the panel below its resting spot, and then
 * slides the panel in. A row tap logs an event, writes the preference and calls applySelection.
 * That call compares the tap with selectedPosition, posts an EmptyHelper event if the value
 * changed, and then animates out, which finishes the host activity.
 */
package com.fennovo.jizhang.module.chart.settings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import com.fennovo.common.base.BaseFragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.databinding.SkSettingChartBottomDialogFragmentBinding
import com.fennovo.jizhang.event.EmptyHelper
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager

import org.greenrobot.eventbus.EventBus

class SkChartBottomDialogFragment:BaseFragment() {

    private lateinit var binding: SkSettingChartBottomDialogFragmentBinding
    /**
     * Index of the row that matches the stored value, set by setupOptions; it stays -1 when the
     * stored value matches no row, so in that case every tap counts as a change in applySelection.
     */
    private var selectedPosition = -1

    companion object{
        /**
         * showType must be "date" or "type"; any other value leaves setupOptions with no labels,
         * arrows or click listeners set.
         */
        fun newInstance(showType:String,isLedger:Int) :SkChartBottomDialogFragment{
            val bundle =Bundle()
            bundle.putString("showType",showType)
            bundle.putInt("isLedger", isLedger)
            val dialog=SkChartBottomDialogFragment()
            dialog.arguments=bundle
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so any method that touches it before this runs throws.
        binding = SkSettingChartBottomDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupOptions() {
        // A missing argument becomes "", which matches neither branch below.
        val showType = arguments?.getString("showType") ?: ""
        // 1 means the ledger's own chart settings are edited instead of the global ones
        val isLedger = arguments?.getInt("isLedger") ?: 0
        if (showType == "date") {
            binding.llItem3.visibility = View.VISIBLE
            binding.tvItem1Title.text = "周"
            binding.tvItem2Title.text = "月"
            binding.tvItem3Title.text = "年"

            // The global value is read first and is replaced only when isLedger is exactly 1.
            var dateType = SharkPreferences.getInstance().chartDate
            if (isLedger == 1) {
                dateType = LedgerSharePreference.instance.getChartDate()
            }
            // For example, a stored "month" sets selectedPosition to 1 and shows the second arrow;
            // an unknown value shows no arrow.
            if (dateType == "week") {
                selectedPosition = 0
                binding.ivItem1Arrow.visibility = View.VISIBLE
            } else if (dateType == "month") {
                selectedPosition = 1
                binding.ivItem2Arrow.visibility = View.VISIBLE
            } else if (dateType == "year") {
                selectedPosition = 2
                binding.ivItem3Arrow.visibility = View.VISIBLE
            }

            // The panel starts 250dp down, and the delayed animation in onViewCreated slides it to
            // 0; the three-row date list uses a larger offset than the two-row type list (198dp).
            binding.flTest.translationY = DensityUtils.dp(250).toFloat()
            // The preference is written before applySelection runs, so it is already saved when
            // the change event is posted; isLedger 0 selects the global store and event name, and
            // any other value selects the ledger ones.
            binding.optionLayoutOne.setOnClickListener {
                if (isLedger == 0) {
                    EventTracker.logEventWithLabel(
                        requireContext(),
                        "ChartPageDefault_Set",
                        "点击_周"
                    )
                    SharkPreferences.getInstance().chartDate = "week"
                } else {
                    EventTracker.logEventWithLabel(
                        requireContext(),
                        "ChartPageDefault_SetAccountBook",
                        "点击_周"
                    )
                    LedgerSharePreference.instance.setChartDate("week")
                }

                applySelection(0)
            }
            binding.optionLayoutTwo.setOnClickListener {
                if (isLedger == 0) {
                    EventTracker.logEventWithLabel(
                        requireContext(),
                        "ChartPageDefault_Set",
                        "点击_月"
                    )
                    SharkPreferences.getInstance().chartDate = "month"
                } else {
                    EventTracker.logEventWithLabel(
                        requireContext(),
                        "ChartPageDefault_SetAccountBook",
                        "点击_月"
                    )
                    LedgerSharePreference.instance.setChartDate("month")
                }
                applySelection(1)
            }
            // The third row listens on llItem3 itself, the same view whose visibility is switched,
            // not on an option layout.
            binding.llItem3.setOnClickListener {
                if (isLedger == 0) {
                    EventTracker.logEventWithLabel(
                        requireContext(),
                        "ChartPageDefault_Set",
                        "点击_年"
                    )
                    SharkPreferences.getInstance().chartDate = "year"
                } else {
                    EventTracker.logEventWithLabel(
                        requireContext(),
                        "ChartPageDefault_SetAccountBook",
                        "点击_年"
                    )
                    LedgerSharePreference.instance.setChartDate("year")
                }
                applySelection(2)
            }
        } else if (showType == "type") {
            // The type mode has only two rows, so the third row is hidden and its listener is
            // never set.
            binding.llItem3.visibility = View.GONE
            binding.tvItem1Title.text = "支出"
            binding.tvItem2Title.text = "收入"

            var typeName = SharkPreferences.getInstance().chartType
            if (isLedger == 1) {
                typeName = LedgerSharePreference.instance.getChartType()
            }
            // The same matching as in the date branch: an unknown stored type leaves
            // selectedPosition at -1.
            if (typeName == "expenses") {
                selectedPosition = 0
                binding.ivItem1Arrow.visibility = View.VISIBLE
            } else if (typeName == "income") {
                selectedPosition = 1
                binding.ivItem2Arrow.visibility = View.VISIBLE
            }

            binding.flTest.translationY = DensityUtils.dp(198).toFloat()
            binding.optionLayoutOne.setOnClickListener {
                if (isLedger == 0) {
                    EventTracker.logEventWithLabel(
                        requireContext(),
                        "ChartPageDefault_Set",
                        "点击_支出"
                    )
                    SharkPreferences.getInstance().chartType = "expenses"
                } else {
                    EventTracker.logEventWithLabel(
                        requireContext(),
                        "ChartPageDefault_SetAccountBook",
                        "点击_支出"
                    )
                    LedgerSharePreference.instance.setChartType("expenses")
                }
                applySelection(0)
            }
            binding.optionLayoutTwo.setOnClickListener {
                if (isLedger == 0) {
                    EventTracker.logEventWithLabel(
                        requireContext(),
                        "ChartPageDefault_Set",
                        "点击_收入"
                    )
                    SharkPreferences.getInstance().chartType = "income"
                } else {
                    EventTracker.logEventWithLabel(
                        requireContext(),
                        "ChartPageDefault_SetAccountBook",
                        "点击_收入"
                    )
                    LedgerSharePreference.instance.setChartType("income")
                }
                applySelection(1)
            }
        }
    }

    /**
     * The mask fades and the panel slides down by its own measured height, both over 200ms, so the
     * panel ends just out of view.
     */
    private fun animateOut() {
        binding.viewMask.animate()
            .setDuration(200)
            .alpha(0f)
            .start()
        binding.flTest.animate()
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                // Only the panel animation has this listener, so the activity closes once the
                // slide-out ends; requireActivity throws if the fragment is no longer attached,
                // and that exception is swallowed.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    try {
                        requireActivity().finish()
                    } catch (e: Exception) {

                    }
                }
            })
            .setDuration(200)
            .translationY(binding.flTest.height.toFloat()).start()
    }

    /**
     * Bottom padding is always 30dp; foldable displays also get sk_fold_margin on both sides.
     */
    private fun updatePadding(){
        val bottomPadding = DensityUtils.dp(30)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.headerLayout.setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding)
        } else {
            binding.headerLayout.setPadding(0, 0, 0, bottomPadding)
        }
    }

    /**
     * The padding is computed again here so that a fold or unfold switches the horizontal margins
     * without rebuilding the view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupOptions must run before the entry animation so that the panel's starting
        // translationY is already set.
        setupOptions()
        updatePadding()
        binding.viewMask.alpha = 0f
        binding.ivClose.visibility = View.VISIBLE
        binding.ivClose.setOnClickListener {
            TouchVibrator.vibrate()
            onFinish()
        }
        // After 100ms the mask fades from 0 to 1 and the panel slides from its offset to 0, both
        // over 200ms.
        binding.viewMask.postDelayed(object : Runnable {
            override fun run() {
                binding.viewMask.animate()
                    .setDuration(200)
                    .alpha(1f)
                    .start()
                binding.flTest.animate()
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(200)
                    .translationY(0f).start()
            }
        }, 100)

        // A tap on the empty area closes the panel without writing anything and without posting
        // the change event.
        binding.spaceView.setOnClickListener {
            animateOut()
        }
    }

    /**
     * The shared close path for the close button and applySelection; it always ends by finishing
     * the activity.
     */
    fun onFinish() {
        animateOut()
    }

    /**
     * With selectedPosition 1, tapping index 1 posts nothing and tapping 0 posts EmptyHelper; the
     * sound, vibration and close happen in both cases.
     */
    fun applySelection(newIndex: Int) {
        if (newIndex != selectedPosition) {
            EventBus.getDefault().post(EmptyHelper())
        }
        SoundManager.playSoundIfEnabled(0, context)
        TouchVibrator.vibrate()
        onFinish()
    }
}
