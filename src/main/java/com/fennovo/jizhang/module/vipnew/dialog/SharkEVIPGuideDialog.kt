/*
 * Shows a full-width dialog anchored to the bottom of the screen that pages through every
 * privilege type whose onlyVIP flag is false, with a tab indicator and an "n/total" page counter.
 * Callers chain setPrivilegeType before the view is created. onViewCreated then links the
 * binding's indicator and pager through an IndicatorViewPager, fills it with a
 * SharkVIPGuideAdapter and jumps without animation to the chosen type. The counter is refreshed on
 * each page selection and once after that first jump. Tapping outside, on the image or on the
 * title closes the dialog.
 */
package com.fennovo.jizhang.module.vipnew.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkEvipGuideDialogBinding
import com.fennovo.jizhang.module.sns.TabTextTransition
import com.fennovo.jizhang.module.vip.guide.GuideScrollBar
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialogNew
import com.shizhefei.view.indicator.IndicatorViewPager

class SharkEVIPGuideDialog : SkBaseSimpleDialogNew() {

    private lateinit var mBinding: SkEvipGuideDialogBinding
    private var indicatorViewPager: IndicatorViewPager? = null
    private var privilegeType: SharkVipPrivilegeTypeV2? = null
    /**
     * Recomputed on every read by filtering the enum values, so each read returns a new list with
     * the same contents in the same order.
     */
    private val visiblePrivilegeTypes: List<SharkVipPrivilegeTypeV2>
        get() = SharkVipPrivilegeTypeV2.values().filter { !it.onlyVIP }

    override fun isCanceledOnTouchOutside() = true

    override fun getGravity() = Gravity.BOTTOM

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getAnimationsResId(): Int? = R.style.DialogAnimBottom

    /**
     * Returns this so it can be chained. The value is read only once, in onViewCreated, so it has
     * no effect after the view exists.
     */
    fun setPrivilegeType(privilegeType: SharkVipPrivilegeTypeV2?): SharkEVIPGuideDialog {
        this.privilegeType = privilegeType
        return this
    }

    // The flag is currently ignored.
    fun setFlag(flag: Boolean): SharkEVIPGuideDialog {
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the returned root itself.
        mBinding = SkEvipGuideDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewPager.setScanScroll(true)
        indicatorViewPager = IndicatorViewPager(mBinding.indicator, mBinding.viewPager)
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.item_text_color)
        val unselectedColor = ContextCompat.getColor(requireContext(), R.color.color_BBBBBB)
        mBinding.indicator.setOnTransitionListener(TabTextTransition().apply {
            setColorRange(
                selectedColor,
                unselectedColor
            )
            // Equal start and end sizes mean only the text colour changes between selected and
            // unselected tabs.
            setTextSizeRange(14f, 14f)
        })
        mBinding.indicator.setScrollBar(GuideScrollBar(context, DensityUtils.dp2px(3)))
        // This and the adapter's list come from separate reads of the getter, but both hold the
        // same filtered values, so the counter's total matches the adapter's count.
        val privilegeTypes = visiblePrivilegeTypes
        indicatorViewPager?.setAdapter(SharkVIPGuideAdapter(context, visiblePrivilegeTypes))
        mBinding.viewPager.pageMargin = DensityUtils.dp2px(12)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Positions are zero-based, so with five visible types, selecting position 2 shows
                // "3/5".
                mBinding.tvPageIndicator.text = "${position + 1}/${privilegeTypes.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        val adapter = indicatorViewPager?.adapter as SharkVIPGuideAdapter
        // indexOf returns 0 when the type is null or filtered out, so the check below passes and
        // the dialog opens on the first page with the counter at "1/total".
        val position = adapter.indexOf(privilegeType)
        if (position != -1) {
            // false jumps straight to the page without a scroll animation.
            indicatorViewPager?.setCurrentItem(position, false)
            mBinding.tvPageIndicator.text = "${position + 1}/${privilegeTypes.size}"
        }
        mBinding.image.setOnClickListener {
            // The state-loss variant lets the dialog close even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }
        mBinding.titleText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
