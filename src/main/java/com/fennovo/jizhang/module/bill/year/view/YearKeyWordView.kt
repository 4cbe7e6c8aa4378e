/*
 * A keyword card that shows a keyword, a title and a tips line over a background image read from a
 * file path. Its binding inflates directly into this FrameLayout. Taps on the subtitle and label
 * views invoke two callbacks stored by setCallbacks; before that call, taps do nothing.
 * updateMargins picks tighter top and bottom spacing when YearBillFragment reports a horizontal
 * padding above zero.
 */
package com.fennovo.jizhang.module.bill.year.view

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkBillYearKeywordBinding
import com.fennovo.jizhang.module.bill.year.YearBillFragment
import com.fennovo.jizhang.utils.DensityUtils

/**
 * 年度账单 - 关键词卡片
 */
class YearKeyWordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = SkBillYearKeywordBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindClickListeners()
    }

    /**
     * These initialise after the init block has bound the listeners. The listener lambdas read
     * them at tap time, so later assignment still takes effect.
     */
    private var reviewCb: (() -> Unit)? = null
    private var createCoverCb: (() -> Unit)? = null

    private fun bindClickListeners() {
        binding.subtitleView.setOnClickListener {
            createCoverCb?.invoke()
        }

        binding.labelView.setOnClickListener {
            reviewCb?.invoke()
        }
    }

    /**
     * Each cast requires margin layout params from the parent, or it throws. A fold padding above zero
     * picks the smaller share margins; otherwise screens at most 640dp tall get the 85dp top
     * margin.
     */
    fun updateMargins() {
        val footerLp = binding.footerView.layoutParams as ViewGroup.MarginLayoutParams
        val left = DensityUtils.dp2px(39)
        val defaultMargin = resources.getDimensionPixelSize(R.dimen.bill_year_keyword_footer_margin)
        val screenHeightDp = DensityUtils.px2dp(context, DensityUtils.getScreenHeight())
        val normalTop = if (screenHeightDp <= 640) resources.getDimensionPixelSize(R.dimen.common_85dp) else defaultMargin
        val top: Int = if (YearBillFragment.getHorizontalPadding() > 0) {
            DensityUtils.dp2px(10)
        } else {
            normalTop
        }
        // The left margin stays at 39dp in both cases; right and bottom are reset to zero.
        footerLp.setMargins(left, top, 0, 0)

        // A padding above zero lowers the value top from 42dp to 12dp and the container bottom
        // from 53dp to 13dp.
        val valueLp = binding.valueView.layoutParams as ViewGroup.MarginLayoutParams
        val defaultValueTop = DensityUtils.dp2px(42)
        val valueTop: Int = if (YearBillFragment.getHorizontalPadding() > 0) {
            DensityUtils.dp2px(12)
        } else {
            defaultValueTop
        }
        valueLp.setMargins(0, valueTop, 0, 0)

        val containerLp = binding.container.layoutParams as ViewGroup.MarginLayoutParams
        val containerTop = DensityUtils.dp2px(40)
        val containerHorizontal = DensityUtils.dp2px(30)
        val defaultContainerBottom = DensityUtils.dp2px(53)
        val containerBottom: Int = if (YearBillFragment.getHorizontalPadding() > 0) {
            DensityUtils.dp2px(13)
        } else {
            defaultContainerBottom
        }
        // The margins are written into the existing params without requesting layout here, so they
        // apply on the next layout pass.
        containerLp.setMargins(containerHorizontal, containerTop, containerHorizontal, containerBottom)
    }

    fun setCallbacks(reviewCb: () -> Unit, createCoverCb: () -> Unit) {
        this.reviewCb = reviewCb
        this.createCoverCb = createCoverCb
    }

    fun setContent(keyWord: String, title: String, tips: String) {
        // Mapping: the title fills footerView, keyWord fills titleView and tips fills valueView.
        binding.footerView.text = title
        binding.titleView.text = keyWord
        binding.valueView.text = tips
    }

    fun setBackground(path: String) {
        // An empty path leaves the current image unchanged; any other path becomes a file-scheme
        // URI for the icon.
        if (path.isNotEmpty()) {
            val uri = Uri.Builder().scheme(ContentResolver.SCHEME_FILE).path(path).build()
            binding.icon.setImageURI(uri)
        }
    }
}
