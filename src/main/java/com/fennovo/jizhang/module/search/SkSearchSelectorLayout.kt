/*
 * A FrameLayout that slides down a filter panel with three independent choice groups: search type,
 * income or expense category, and date range. Each group is held as a string and mirrored by which
 * of its option views is selected. setFilters seeds the values, makes the layout visible and
 * starts the in-animation. Clicks then change one group at a time through the select methods,
 * which ignore unchanged values and otherwise clear the group's views and mark one. Date picking
 * goes out through Listener.onPickDate and comes back through updateDate. Confirm hides the panel
 * and hands the five current values to onConfirm.
 */
package com.fennovo.jizhang.module.search

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkSearchSelectorLayoutBinding
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.sound.SoundManager

class SkSearchSelectorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Inflated in initViews, which the init block runs, so every other method can use it.
     */
    private lateinit var binding: SkSearchSelectorLayoutBinding

    var listener: Listener? = null

    /**
     * The last started show and hide animations are kept so that the opposite call can cancel them
     * before starting its own.
     */
    private var inAnimator: AnimatorSet? = null
    private var outAnimator: AnimatorSet? = null

    // 类型过滤标记
    private var typeFilter = "all"

    //分类类型大类标记
    private var cateTypeMain = ""

    //时间分类
    private var dateType = ""
    /**
     * Empty means that side of the range is open; selectDate keeps a complete range in order.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * -1 until first shown, 1 from the start of the in-animation, 0 from the start of the
     * out-animation; animation ends never change it.
     */
    private var visibilityState = -1

    /**
     * Starts as a dp estimate of the panel height, then getOutAnimator replaces it with the
     * measured height, which later shows reuse.
     */
    private var hiddenOffset = 0f

    /**
     * False when either side is empty or cannot be parsed, so partial ranges are kept as given.
     */
    private fun isStartAfterEnd(startDate: String, endDate: String): Boolean {
        // A one-sided range can never be out of order, so nothing is swapped.
        if (startDate.isEmpty() || endDate.isEmpty()) {
            return false
        }
        val start = DateUtils2.parseIsoDate(startDate)
        val end = DateUtils2.parseIsoDate(endDate)
        return start != null && end != null && start.after(end)
    }

    init {
        initViews()
    }

    private fun dpToPx(dp: Float): Float {
        // For example, density 3 gives 270.5 * 3 + 0.5 = 812 px; the result stays a float.
        return dp * context.resources.displayMetrics.density + 0.5f
    }

    private fun initViews() {
        // Hidden until setFilters makes it VISIBLE.
        this.visibility = View.GONE

        binding = SkSearchSelectorLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        binding.tvTypeNo.setOnClickListener(this)
        binding.tvTypeCate.setOnClickListener(this)
        binding.tvTypeLabel.setOnClickListener(this)
        binding.tvTypeRemark.setOnClickListener(this)
        binding.tvTypeAmount.setOnClickListener(this)
        binding.tvCateTypeMain.setOnClickListener(this)
        binding.tvCateTypeIncome.setOnClickListener(this)
        binding.tvCateTypeExpenses.setOnClickListener(this)
        binding.tvDateAny.setOnClickListener(this)
        binding.tvDateCustom.setOnClickListener(this)
        binding.tvDateStart.setOnClickListener(this)
        binding.tvDateEnd.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.overlay.setOnClickListener(this)
        // onClick has no branch for the content container, so a tap on it does nothing, but the
        // view is clickable and takes the touch.
        binding.llContent.setOnClickListener(this)

        // These marks match the initial field values "all", "" and "".
        binding.tvTypeNo.isSelected = true
        binding.tvCateTypeMain.isSelected = true
        binding.tvDateAny.isSelected = true
        hiddenOffset = -dpToPx(270.5f)
    }

    // A new animator set is built on every call
    private fun getInAnimator(): AnimatorSet {
        val set = AnimatorSet()
        // Slides from hiddenOffset (negative, above) down to its resting place while the overlay
        // fades in.
        val flyIn = ObjectAnimator.ofFloat(binding.llContent, "translationY", hiddenOffset, 0f)
            .setDuration(200)
        val fadeIn = ObjectAnimator.ofFloat(binding.overlay, "alpha", 0f, 1f).setDuration(200)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Only the content is shown here; setFilters has already made the whole layout
                // VISIBLE.
                binding.llContent.visibility = View.VISIBLE
                visibilityState = 1
                listener?.onShowStart()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.playTogether(flyIn, fadeIn)
        return set
    }

    private fun getOutAnimator(): AnimatorSet {
        val set = AnimatorSet()
        // Uses the measured height, so the panel moves fully out of view; the value is also the
        // start point for the next show.
        hiddenOffset = -binding.llContent.height.toFloat()
        val flyOut = ObjectAnimator.ofFloat(binding.llContent, "translationY", 0f, hiddenOffset)
            .setDuration(200)
        val fadeOut = ObjectAnimator.ofFloat(binding.overlay, "alpha", 1f, 0f).setDuration(200)

        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                visibilityState = 0
                listener?.onHideStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                // Runs only if the hide finishes or is cancelled with its listener still attached;
                // showPanel removes the listener first, so a hide interrupted by a show leaves the
                // layout visible.
                binding.llContent.visibility = View.INVISIBLE
                this@SkSearchSelectorLayout.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.playTogether(flyOut, fadeOut)
        return set
    }

    private fun resetFilters() {
        // Goes through the select methods, so groups already at their default are skipped.
        selectTypeFilter("all")
        selectCateType("")
        selectDate("", "", "")
    }

    /**
     * Restores the "any" look and placeholder texts; the stored date fields are not touched.
     */
    private fun resetDateViews() {
        clearDateTypeSelection()
        binding.tvDateAny.isSelected = true
        binding.llSelectDate.visibility = View.GONE
        binding.tvDateStart.text = "开始时间"
        binding.tvDateEnd.text = "结束时间"
        binding.tvDateStart.setTextColor(ContextCompat.getColor(context, R.color.neutral_hint))
        binding.tvDateEnd.setTextColor(ContextCompat.getColor(context, R.color.neutral_hint))
    }

    private fun selectCateType(cateType: String) {
        // Unchanged values return early, relying on the views already showing them.
        if (cateType == cateTypeMain) return
        cateTypeMain = cateType
        clearCateTypeSelection()
        // Any value other than "income" or "expenses" falls back to the main option.
        when (cateType) {
            "income" -> binding.tvCateTypeIncome.isSelected = true
            "expenses" -> binding.tvCateTypeExpenses.isSelected = true
            else -> binding.tvCateTypeMain.isSelected = true
        }
    }

    private fun selectDate(newDateType: String, newStartDate: String, newEndDate: String) {
        // Without this guard, repeating the same choice would rebuild the date views.
        if (newDateType == dateType
            && newStartDate == startDate && newEndDate == endDate
        ) {
            return  // 相同则忽略
        }
        dateType = newDateType
        // An empty type clears both dates, whatever dates were passed.
        if (newDateType == "") {
            startDate = ""
            endDate = ""
        } else if (isStartAfterEnd(newStartDate, newEndDate)) {
            startDate = newEndDate
            endDate = newStartDate
        } else {
            startDate = newStartDate
            endDate = newEndDate
        }
        // Views drop to the "any" state first, then are rebuilt below when a custom range applies.
        resetDateViews()
        // Only the fully empty call stays on "any".
        if (newDateType == "" && newStartDate.isEmpty() && newEndDate.isEmpty()) {
            return
        }
        clearDateTypeSelection()
        // Any non-empty type or supplied date is stored as "custom"; for example selectDate("x",
        // "a", "") ends with dateType "custom".
        dateType = "custom"
        binding.tvDateCustom.isSelected = true
        binding.llSelectDate.visibility = View.VISIBLE

        if (startDate.isNotEmpty()) {
            binding.tvDateStart.text = startDate
            binding.tvDateStart.setTextColor(ContextCompat.getColor(context, R.color.neutral_text))
        }
        if (endDate.isNotEmpty()) {
            binding.tvDateEnd.text = endDate
            binding.tvDateEnd.setTextColor(ContextCompat.getColor(context, R.color.neutral_text))
        }
    }

    fun updateDate(isStart: Boolean, date: String) {
        // Only one side changes and the other keeps its stored value; picking a date while on
        // "any" still switches to custom because the date is non-empty.
        if (isStart) selectDate(dateType, date, endDate)
        else selectDate(dateType, startDate, date)
    }

    private fun selectTypeFilter(newType: String) {
        if (newType == typeFilter) {
            return  // 相同则忽略
        }
        typeFilter = newType

        clearTypeSelection()

        // Unknown values select the "no type" option, although typeFilter keeps the unknown
        // string.
        when (typeFilter) {
            "category" -> binding.tvTypeCate.isSelected = true
            "label" -> binding.tvTypeLabel.isSelected = true
            "remark" -> binding.tvTypeRemark.isSelected = true
            "amount" -> binding.tvTypeAmount.isSelected = true
            else -> binding.tvTypeNo.isSelected = true
        }
    }

    private fun showPanel() {
        // Skips when a show is running or the panel is already shown, so repeated setFilters calls
        // only update selections.
        if ((inAnimator != null && inAnimator!!.isRunning) || visibilityState == 1) {
            return
        }
        if (outAnimator != null) {
            // Listeners are removed before cancel because cancelling ends the set, and the hide's
            // end callback would otherwise make the layout GONE.
            outAnimator!!.removeAllListeners()
            outAnimator!!.cancel()
        }
        inAnimator = this.getInAnimator()
        inAnimator?.start()
    }

    private fun hidePanel() {
        if ((outAnimator != null && outAnimator!!.isRunning) || visibilityState == 0) {
            return
        }
        if (inAnimator != null) {
            // The in-animation's end and cancel callbacks are empty, so cancelling before removing
            // listeners has no side effect.
            inAnimator!!.cancel()
            inAnimator!!.removeAllListeners()
        }
        outAnimator = this.getOutAnimator()
        outAnimator?.start()
    }

    private fun clearCateTypeSelection() {
        binding.tvCateTypeMain.isSelected = false
        binding.tvCateTypeIncome.isSelected = false
        binding.tvCateTypeExpenses.isSelected = false
    }

    private fun clearDateTypeSelection() {
        binding.tvDateAny.isSelected = false
        binding.tvDateCustom.isSelected = false
    }

    private fun clearTypeSelection() {
        binding.tvTypeNo.isSelected = false
        binding.tvTypeCate.isSelected = false
        binding.tvTypeLabel.isSelected = false
        binding.tvTypeRemark.isSelected = false
        binding.tvTypeAmount.isSelected = false
    }

    fun hide() {
        hidePanel()
    }

    fun isShowing(): Boolean {
        // Stays true through the hide animation, since visibility becomes GONE only when it ends.
        return visibility == VISIBLE || visibilityState == 1
    }

    /**
     * 外部调用的数据更新
     */
    fun setFilters(
        newType: String,
        newCateTypeMain: String,
        newDateType: String,
        newStartDate: String,
        newEndDate: String
    ) {
        // Placed at the hidden offset before becoming visible, so the panel does not flash at its
        // resting place before the slide.
        binding.llContent.translationY = hiddenOffset
        selectTypeFilter(newType)
        selectCateType(newCateTypeMain)
        selectDate(newDateType, newStartDate, newEndDate)
        visibility = VISIBLE
        showPanel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_type_no -> {
                SoundManager.playSoundIfEnabled(0, context);
                selectTypeFilter("all")
            }

            R.id.tv_type_cate -> {
                SoundManager.playSoundIfEnabled(0, context);
                selectTypeFilter("category")
            }

            R.id.tv_type_label -> {
                SoundManager.playSoundIfEnabled(0, context);
                selectTypeFilter("label")
            }

            R.id.tv_type_remark -> {
                SoundManager.playSoundIfEnabled(0, context);
                selectTypeFilter("remark")
            }

            R.id.tv_type_amount -> {
                SoundManager.playSoundIfEnabled(0, context);
                selectTypeFilter("amount")
            }

            R.id.tv_cate_type_main -> {
                SoundManager.playSoundIfEnabled(0, context);
                selectCateType("")
            }

            R.id.tv_cate_type_income -> {
                SoundManager.playSoundIfEnabled(0, context);
                selectCateType("income")
            }

            R.id.tv_cate_type_expenses -> {
                SoundManager.playSoundIfEnabled(0, context);
                selectCateType("expenses")
            }

            R.id.tv_date_any -> {
                SoundManager.playSoundIfEnabled(0, context);
                selectDate("", "", "")
            }

            R.id.tv_date_custom -> {
                SoundManager.playSoundIfEnabled(0, context);
                selectDate("custom", startDate, endDate)
            }

            R.id.tv_date_start -> {
                // Sends the current value; the chosen date is expected back through updateDate.
                listener?.onPickDate(true, startDate)
            }

            R.id.tv_date_end -> {
                listener?.onPickDate(false, endDate)
            }

            R.id.btn_reset -> {
                SoundManager.playSoundIfEnabled(0, context);
                resetFilters()
            }

            R.id.btn_confirm -> {
                // Hiding changes none of the filter fields, so onConfirm receives the values as
                // they stood at the click.
                hidePanel()
                listener?.onConfirm(typeFilter, cateTypeMain, dateType, startDate, endDate)
            }

            // A tap on the dimmed overlay closes the panel without confirming, so the changed
            // values are kept for the next confirm.
            R.id.overlay -> {
                hidePanel()
            }
        }
    }

    /**
     * Callbacks for the host: show and hide starts, the final confirm with all five filter values,
     * and date-picker requests.
     */
    interface Listener {
        fun onHideStart()
        fun onShowStart()
        fun onConfirm(
            typeFilter: String,
            categoryTypeFilter: String,
            dateType: String,
            startDate: String,
            endDate: String
        )

        fun onPickDate(isStart: Boolean, date: String)
    }
}
