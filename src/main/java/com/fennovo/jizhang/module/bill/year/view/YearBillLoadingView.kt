/*
 * A progress bar with an animated icon and a percentage label that floats above the bar's current
 * fill point. Callers set the maximum with setProgressMax and push values through updateProgress,
 * which writes the label and requests layout. onLayout then moves the label container horizontally
 * from the progress ratio. overBorder decides whether that container may extend past the bar's
 * edges.
 */
package com.fennovo.jizhang.module.bill.year.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkBillYearLoadingViewBinding
import java.text.NumberFormat
import java.util.Locale

class YearBillLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SkBillYearLoadingViewBinding.inflate(LayoutInflater.from(context))

    // 是否允许指示器溢出进度条边界
    var overBorder = true

    init {
        addView(binding.root)
        binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.year_loading_progress_drawable)
        setProgressIndicatorIc(context)
    }

    val mBinding: SkBillYearLoadingViewBinding
        get() {
            return binding
        }

    val progress: Int
        get() = binding.progressBar.progress

    private val percentage: String
        get() {
            val percentageInstance = NumberFormat.getPercentInstance(Locale.CHINA)
            val progress = binding.progressBar.progress.toFloat()
            val max = binding.progressBar.max.toFloat()
            // 30 of 120 gives 0.25, which the China locale formats as 25%; a max of 0 makes the
            // float division yield NaN or Infinity.
            return percentageInstance.format((progress / max).toDouble())
        }

    private fun setProgressIndicatorIc(context: Context?) {
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(Uri.parse("res://${context?.packageName}/${R.drawable.ic_bill_year_loading}"))
            .setOldController(binding.icon.controller)
            .setAutoPlayAnimations(true)
            .build()
        binding.icon.controller = controller
    }

    fun updateProgress(progress: Int, percent: String = "") {
        binding.progressBar.progress = progress
        // An empty percent shows the computed ratio; any other string is shown as given.
        if (TextUtils.isEmpty(percent)) {
            binding.messageView.text = percentage
        } else {
            binding.messageView.text = percent
        }
        // The label has to follow the new value, so layout is requested to rerun onLayout.
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val predictWidth = binding.progressBar.measuredWidth
        val realWidth = binding.container.measuredWidth
        val progress = binding.progressBar.progress.toFloat()
        val max = binding.progressBar.max.toFloat()
        val percentage = progress / max
        // Together with the next step this reduces to barLeft + ratio*barWidth - realWidth/2,
        // which centres the container on the fill point. For example, bar left 20, bar width 400,
        // container width 80 and ratio 0.25 give left 80, right 160 and centre 120.
        var newLeft = (percentage * predictWidth + binding.progressBar.left - realWidth * percentage).toDouble()

        newLeft -= (0.5 - percentage) * realWidth
        var newRight = newLeft + realWidth
        // With overflow disallowed, the container is shifted rather than resized, keeping its
        // width flush with whichever bar edge it crossed.
        if (!overBorder) {
            if (newLeft < binding.progressBar.left) {
                newLeft = binding.progressBar.left.toDouble()
                newRight = newLeft + realWidth
            } else if (newRight > binding.progressBar.right) {
                newRight = binding.progressBar.right.toDouble()
                newLeft = newRight - realWidth
            }
        }
        // The container's bottom is aligned to the divider's bottom, so it sits directly above
        // that line at its measured height.
        val newTop = binding.divider.bottom - binding.container.measuredHeight
        val newBottom = newTop + binding.container.measuredHeight
        binding.container.layout(newLeft.toInt(), newTop, newRight.toInt(), newBottom)
        timber.log.Timber.tag("devlog").e("onLayout")
    }

    /**
     * This affects both the label ratio and the container position, but neither changes until
     * updateProgress or the next layout pass.
     */
    fun setProgressMax(max: Int) {
        binding.progressBar.max = max
    }
}
