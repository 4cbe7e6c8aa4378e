/*
 * A drop-down overlay that slides a list of selectable items down from above while fading in a
 * header, and slides it back up when dismissed. Passing items to the adapter fires a callback that
 * shows the view, puts the content at a negative offset based on the item count and runs the show
 * animation. The show and hide AnimatorSets are rebuilt on each use, and animationState records
 * which one last started so repeated calls are ignored. Every visibility change is reported to the
 * listener together with the payload from the last setItems call.
 */
package com.fennovo.jizhang.ledger.chart

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkLedgerDetailListSelectItemLayoutBinding
import com.fennovo.jizhang.databinding.SkLedgerDetailListSelectViewBinding
import com.fennovo.jizhang.utils.DensityUtils

class LedgerDetailListSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var activity: Activity? = null
    /**
     * Handed back unchanged in onVisibilityChanged; setItems replaces it even when the item list
     * is empty.
     */
    private var payload: Int? = null

    private lateinit var mBinding: SkLedgerDetailListSelectViewBinding

    private lateinit var mAdapter: Adapter
    private var listener: SelectListener? = null

    private var inAnimatorSet: AnimatorSet? = null
    private var outAnimatorSet: AnimatorSet? = null
    /**
     * Hidden Y position of the content, always negative: the adapter callback sets it to
     * itemHeight times the item count, and getOutAnimator sets it to the measured content height.
     */
    private var translationOffset: Float = 0f
    // 0:不显示动画中  1:显示动画中
    private var animationState = -1

    init {
        // Used only for the foldable-display padding check; setListener can replace it later.
        this.activity = if (context is Activity) context else null
        initView()
    }

    /**
     * Slides the content from translationOffset to 0 while the header fades in, both over 200 ms.
     * The start listener makes the content visible and sets state 1, so animateShow and isShowing
     * see the show as active from its first frame.
     */
    private fun getInAnimator(): AnimatorSet {
        val inAnimatorSet = AnimatorSet()
        val translationAnimator = ObjectAnimator.ofFloat(mBinding.llContent, "translationY", translationOffset, 0f)
            .setDuration(200L)

        val alphaAnimator = ObjectAnimator.ofFloat(mBinding.headerView, "alpha", 0f, 1f)
            .setDuration(200L)

        inAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                mBinding.llContent.visibility = View.VISIBLE
                animationState = 1
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

        })
        inAnimatorSet.playTogether(translationAnimator, alphaAnimator)
        return inAnimatorSet
    }

    private fun getOutAnimator(): AnimatorSet {
        val outAnimatorSet = AnimatorSet()
        // Uses the measured height so the content slides fully out of view on hide.
        translationOffset = mBinding.llContent.height * -1f

        val translationAnimator = ObjectAnimator.ofFloat(mBinding.llContent, "translationY", 0f, translationOffset)
            .setDuration(200L)

        val alphaAnimator = ObjectAnimator.ofFloat(mBinding.headerView, "alpha", 1f, 0f)
            .setDuration(200L)

        outAnimatorSet.addListener(object : Animator.AnimatorListener {
            // Hiding the whole view goes through the setVisibility override, so the listener is
            // told the overlay closed.
            override fun onAnimationEnd(animation: Animator) {
                mBinding.llContent.visibility = View.INVISIBLE
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
                animationState = 0
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

        })
        outAnimatorSet.playTogether(translationAnimator, alphaAnimator)
        return outAnimatorSet
    }

    fun dismiss(animate: Boolean = true) {
        if (animate) {
            animateHide()
        } else {
            hideImmediately()
        }
    }

    /**
     * Stops both animations and jumps straight to the hidden state without a slide.
     */
    private fun hideImmediately() {
        inAnimatorSet?.cancel()
        outAnimatorSet?.cancel()
        animationState = 0
        mBinding.llContent.visibility = View.INVISIBLE
        visibility = View.GONE
    }

    private fun initView() {
        visibility = View.GONE
        mBinding = SkLedgerDetailListSelectViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs after every adapter setItems; an empty list leaves the view unchanged.
        mAdapter = Adapter(context, listener) {
            if (mAdapter.itemCount == 0) return@Adapter
            if (visibility != VISIBLE) {
                visibility = VISIBLE
            }

            // Example: 3 items with a 40 dp row of 120 px give an offset of -360, so the list
            // starts just above its final place.
            translationOffset = itemHeight * mAdapter.itemCount * -1f
            if (mAdapter.itemCount > 0) {
                // Only animates when the content is hidden or hiding, so a refresh while it is
                // shown does not replay the show.
                if (mBinding.llContent.visibility != VISIBLE || animationState == 0) {
                    mBinding.llContent.translationY = translationOffset
                    animateShow()
                }
            }
        }

        mBinding.rvDetailList.layoutManager = LinearLayoutManager(context)
        mBinding.rvDetailList.adapter = mAdapter
        mBinding.headerView.setOnClickListener {
            dismiss()
        }
        updatePadding()
    }

    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(activity)) {
            val foldMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rvDetailList.setPadding(foldMargin, 0, foldMargin, 0)
        } else {
            mBinding.rvDetailList.setPadding(0, 0, 0, 0)
        }
    }

    private fun animateShow() {
        // Ignores the call while a show is running or after one has started, so a second request
        // does not restart it.
        if (inAnimatorSet?.isRunning == true || animationState == 1) {
            return
        }
        // Listeners are removed before cancelling, because cancelling an Animator also calls
        // onAnimationEnd, which here would make the view GONE while it is being shown.
        outAnimatorSet?.removeAllListeners()
        outAnimatorSet?.cancel()
        inAnimatorSet = getInAnimator()
        inAnimatorSet?.start()
    }

    private fun animateHide() {
        // Same guard for hiding: nothing happens while a hide is in progress or after one has
        // started.
        if (outAnimatorSet?.isRunning == true || animationState == 0) {
            return
        }
        inAnimatorSet?.cancel()
        inAnimatorSet?.removeAllListeners()
        outAnimatorSet = getOutAnimator()
        outAnimatorSet?.start()
    }

    /**
     * True while the view is visible or once a show animation has begun.
     */
    fun isShowing(): Boolean {
        return visibility == VISIBLE || animationState == 1
    }

    fun notifyDataChanged() {
        // Rebinds every row only while the overlay is visible.
        if (visibility == VISIBLE) {
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
        }
    }

    fun setListener(listener: SelectListener?, activity: Activity) {
        this.listener = listener
        this.activity = activity
        this.mAdapter.listener = this.listener
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    fun setItems(items: List<SelectItem>?, payload: Int?) {
        this.payload = payload
        // A null or empty list keeps the previous items and does not open the overlay.
        if (!items.isNullOrEmpty()) {
            mAdapter.setItems(items)
        }
    }

    /**
     * Every change, including the GONE set during initView, is forwarded to the listener if one is
     * set.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        listener?.onVisibilityChanged(visibility == VISIBLE, payload)
    }

    class Adapter(
        context: Context,
        var listener: SelectListener?,
        private val itemsCallback: (() -> Unit)?
    ) : BaseRecycleViewAdapter<SelectItem>(context) {

        /**
         * The callback runs after the base adapter has stored the new items, so itemCount already
         * reflects them.
         */
        override fun setItems(items: List<SelectItem>?) {
            super.setItems(items)
            itemsCallback?.invoke()
        }

        override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<SelectItem> {
            val binding = SkLedgerDetailListSelectItemLayoutBinding.inflate(inflater, parent, false)
            // Each holder keeps the listener the adapter had when the holder was created.
            return DataItemViewHolder(binding, listener)
        }
    }

    class DataItemViewHolder(val binding: SkLedgerDetailListSelectItemLayoutBinding, val listener: SelectListener?) : BaseRecycleViewHolder<SelectItem>(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Reports the item last bound to this row and the row's current layout position.
                listener?.onItemClicked(binding.item as SelectItem, layoutPosition)
            }
        }

        override fun bind(item: SelectItem?) {
            if (item != null) {
                binding.item = item
            }
        }
    }

    interface SelectListener {
        fun onItemClicked(item: SelectItem, position: Int)
        fun onVisibilityChanged(visible: Boolean, payload: Int?)
    }

    /**
     * Plain value holder for one row; selected is the only field that can change after creation.
     */
    class SelectItem(val type: Int, val data: Any?, val name: String, var selected: Boolean)

    companion object {
        /**
         * Fixed row height in pixels, used to work out the start offset before the list has been
         * laid out.
         */
        val itemHeight = DensityUtils.dp2px(40)
    }
}
