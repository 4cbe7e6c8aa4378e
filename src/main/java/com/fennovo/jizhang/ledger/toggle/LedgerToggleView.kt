/*
 * A collapsible panel that lists ledger books in a RecyclerView and lets the user switch, create
 * or manage books. show() stores the host activity, sets the selected book on the bound view
 * model, asks it to load and registers for EventBus events. The adapter's load callback then sizes
 * the list, makes the view visible and slides the content in. dismiss() unregisters and slides the
 * content out, while hideView() hides it at once with no animation. visibilityState and the two
 * running animator sets keep the in and out animations from overlapping.
 */
package com.fennovo.jizhang.ledger.toggle

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.databinding.SkLedgerToggleViewBinding
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.add.LedgerListActivity
import com.fennovo.jizhang.ledger.event.BooleanHolder
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.ledger.event.IntHolder
import com.fennovo.jizhang.ledger.event.LedgerRefreshEvent
import com.fennovo.jizhang.ledger.main.LedgerMainActivity
import com.fennovo.jizhang.ledger.template.LedgerTemplateActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账本快捷切换
 */
class LedgerToggleView : FrameLayout, LedgerToggleAdapter.OnItemClickListener, View.OnClickListener {

    private lateinit var mBinding: SkLedgerToggleViewBinding
    /**
     * Negative height used as the hidden translationY; set by the load callback and recomputed in
     * getOutAnimator.
     */
    private var translationOffset = 0f
    private var inAnimatorSet: AnimatorSet? = null
    private var outAnimatorSet: AnimatorSet? = null

    private lateinit var mAdapter: LedgerToggleAdapter

    private var activity: Activity? = null

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        initView()
    }

    /**
     * Builds a 200 ms set that slides llContent from translationOffset to 0 while fading the
     * divider in; content visibility and state are set at start, so isShowing is already true
     * during the slide.
     */
    private fun getInAnimator(): AnimatorSet {
        val annimatorSet = AnimatorSet()

        val anim1 = ObjectAnimator.ofFloat(mBinding.llContent, "translationY", translationOffset, 0f).setDuration(200)
        val anim2 = ObjectAnimator.ofFloat(mBinding.divider, "alpha", 0f, 1f).setDuration(200)

        annimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                mBinding.llContent.visibility = View.VISIBLE
                visibilityState = 1
            }
        })
        annimatorSet.playTogether(anim1, anim2)
        return annimatorSet
    }

    private fun getOutAnimator(): AnimatorSet {
        val annimatorSet = AnimatorSet()

        // Reads the current laid-out height, so the slide-out moves the content fully above its
        // resting place; for example, 300 px tall content ends at translationY -300.
        translationOffset = mBinding.llContent.height * -1f
        val anim1 = ObjectAnimator.ofFloat(mBinding.llContent, "translationY", 0f, translationOffset).setDuration(200)
        val anim2 = ObjectAnimator.ofFloat(mBinding.divider, "alpha", 1f, 0f).setDuration(200)
        annimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // When the slide finishes, the content is hidden and the whole view collapses to
                // GONE.
                mBinding.llContent.visibility = View.INVISIBLE
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                visibilityState = 0
            }
        })
        annimatorSet.playTogether(anim1, anim2)
        return annimatorSet
    }

    private fun trackEvent(value: String) {
        // Picks the event name by whether the default book (id 0) is selected, then logs the given
        // value under it.
        val event = if (isDefaultAccountBook()) {
            "quickEntrance_defaultAccountBook"
        } else {
            "quickEntrance_multiAccountBook"
        }
        EventTracker.logEventValue(event, value)
    }

    private fun playClickSound() {
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
    }


    /**
     * Hides at once with no animation when an EventBus message arrives; it also unregisters, so no
     * more events arrive until the next show.
     */
    private fun hideView() {
        EventBus.getDefault().unregister(this)
        visibilityState = 0
        mBinding.llContent.visibility = View.INVISIBLE
        visibility = View.GONE
    }

    private fun initView() {
        visibility = View.GONE
        mBinding = SkLedgerToggleViewBinding.inflate(LayoutInflater.from(context), this, true)

        // The adapter calls this after it loads items; an empty list leaves the view as it is.
        val onLoadCallback = fun() {
            if (mAdapter.itemCount == 0) {
                return
            }
            // Exposure is tracked only on a change from not visible to visible, not on every
            // reload.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                trackEvent("曝光_弹层")
            }
            val params = mBinding.rvLedgerList.layoutParams
            // Each row takes 63 dp, plus 11 dp of bottom padding, capped at 360 dp: 3 items give
            // 3*63+11 = 200 dp, and 6 or more give 360 dp.
            if (mAdapter.itemCount > 5) {
                params.height = DensityUtils.dp(360)
            } else {
                params.height = DensityUtils.dp(mAdapter.itemCount * 63 + 11)
            }
            mBinding.rvLedgerList.layoutParams = params
            // The content's hidden position is one list height above its resting place.
            translationOffset = params.height * -1f
            //内容区尚未显示时，从顶部滑入
            if (mAdapter.itemCount > 0 && mBinding.llContent.visibility != View.VISIBLE) {
                mBinding.llContent.translationY = translationOffset
                showPanel()
            }
        }
        mAdapter = LedgerToggleAdapter(context, onLoadCallback, this)
        mBinding.rvLedgerList.layoutManager = LinearLayoutManager(context)
        mBinding.rvLedgerList.adapter = mAdapter
        mBinding.actionView.setOnClickListener(this)
        mBinding.titleView.setOnClickListener(this)
        mBinding.divider.setOnClickListener(this)

        updatePadding()
    }

    /**
     * Book id 0 counts as the default account book, and a null view model never does.
     */
    private fun isDefaultAccountBook() = mBinding.viewModel?.selectedBookId == 0

    private fun updatePadding() {
        // On screens wider than the fold threshold, the list and container get extra side margins
        // on top of the base padding; otherwise only the 19 dp side and 11 dp bottom padding
        // apply.
        val foldScreenMaxWidth = resources.getDimensionPixelSize(R.dimen.sk_fold_max_width)

        val bottomPadding = DensityUtils.dp(11)
        val horizontalPadding = DensityUtils.dp(19)
        if (DensityUtils.screenWidth() > foldScreenMaxWidth) {
            val marginHorizontal = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rvLedgerList.setPadding(
                marginHorizontal,
                0,
                marginHorizontal,
                bottomPadding
            )
            // 计算容器区域的padding
            val containerHorizontalPadding = marginHorizontal + horizontalPadding
            mBinding.containerLayout.setPadding(
                containerHorizontalPadding,
                0,
                containerHorizontalPadding,
                0
            )
        } else {
            mBinding.rvLedgerList.setPadding(0, 0, 0, bottomPadding)
            mBinding.containerLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }
    }

    /**
     * -1 before the first show, 1 once a slide-in starts, 0 once a slide-out starts or hideView
     * runs.
     */
    private var visibilityState = -1

    private fun showPanel() {
        // Ignores the call while a slide-in runs or the panel counts as shown; otherwise it
        // cancels any slide-out and drops its listeners before starting a fresh in-animation.
        if (inAnimatorSet?.isRunning == true || visibilityState == 1) {
            return
        }
        outAnimatorSet?.cancel()
        outAnimatorSet?.removeAllListeners()
        inAnimatorSet = getInAnimator()
        inAnimatorSet?.start()
    }

    private fun hidePanel() {
        // Mirrors showPanel for sliding out, ignoring the call while a slide-out runs or the panel
        // is already hiding or hidden.
        if (outAnimatorSet?.isRunning == true || visibilityState == 0) {
            return
        }
        inAnimatorSet?.cancel()
        inAnimatorSet?.removeAllListeners()
        outAnimatorSet = getOutAnimator()
        outAnimatorSet?.start()
    }

    /**
     * Tapping the selected book just dismisses. Tapping position 0 with no book posts
     * IntHolder(0), which this view also handles while registered. Any other book starts a switch
     * from the selected id.
     */
    override fun onItemClick(item: LedgerToggleItem?, position: Int) {
        playClickSound()
        if (item?.selected == true) {
            dismiss()
        } else {
            trackEvent(if (isDefaultAccountBook()) "点击分账本" else "点击其他账本")
            if (item?.book == null && position == 0) {
                EventBus.getDefault().post(IntHolder(0))
            } else {
                val selectedBookId = mBinding.viewModel?.selectedBookId ?: 0
                item?.book?.let {
                    LedgerMainActivity.startBookSwitch(activity, it.book.bookId, selectedBookId)
                }
            }
        }
    }

    fun dismiss() {
        // Unregisters first so no events arrive during the slide-out, and drops the activity
        // reference.
        EventBus.getDefault().unregister(this)

        activity = null
        hidePanel()
    }

    fun isShowing(): Boolean {
        //visibility == View.VISIBLE 只是表示view存在了，并不是就是显示状态
        return visibility == View.VISIBLE && visibilityState == 1
    }

    override fun onClick(v: View?) {
        // The title id dismisses the panel, the action id opens templates and the header id opens
        // the book list; other ids do nothing.
        when (v?.id) {
            R.id.sk_title -> {
                dismiss()
            }
            R.id.sk_action_view -> {
                TouchVibrator.vibrate()
                // The default book passes the effective skin id; other books pass the book
                // manager's theme id.
                val lastBooktheme = if (isDefaultAccountBook()) {
                    SkinManager.getEffectiveSkinId()
                } else {
                    LedgerBookManager.instance.getThemeId()
                }
                LedgerTemplateActivity.start(
                    activity,
                    mAdapter.itemCount - 1,
                    lastBooktheme
                )
                trackEvent("点击创建账本")
            }
            R.id.sk_header_layout -> {
                TouchVibrator.vibrate()
                playClickSound()
                LedgerListActivity.startListForBook(
                    activity,
                    mBinding.viewModel?.selectedBookId ?: 0
                )
                trackEvent("点击账本管理")
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes padding because the screen width can change, for example on rotation.
        updatePadding()
    }

    /**
     * @param position 当前显示的账本
     */
    fun show(position: Int, activity: Activity?) {
        // Kept for launching screens and finishing the host; dismiss clears it.
        this.activity = activity
        mBinding.viewModel?.selectedBookId = position
        mBinding.viewModel?.load(true)
        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(filterOption: FilterOption) {
        // Type 6 carrying the current book's id hides the view at once and finishes the host
        // activity; any other option reloads only while the panel is shown.
        if (filterOption.type == 6 && mBinding.viewModel?.selectedBookId == filterOption.value) {
            hideView()
            activity?.finish()
        } else {
            if (isShowing()) {
                mBinding.viewModel?.load()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LedgerRefreshEvent) {
        // Reloads only while the panel is actually shown, so hidden panels skip the refresh.
        if (isShowing()) {
            mBinding.viewModel?.load()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(intHolder: IntHolder) {
        // Any IntHolder hides the view. The activity is finished only when a non-default book is
        // selected and the value differs: selected 3 with value 0 finishes, selected 0 never does.
        hideView()
        if (mBinding.viewModel?.selectedBookId != intHolder.value && mBinding.viewModel?.selectedBookId != 0) {
            activity?.finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(booleanHolder: BooleanHolder) {
        // A false flag hides the view at once; true is ignored.
        if (!booleanHolder.flag) {
            hideView()
        }
    }

    fun setViewModel(viewModel: LedgerToggleViewModel) {
        // Must be set before show, since every viewModel call here is a safe call that does
        // nothing while it is null.
        mBinding.viewModel = viewModel
    }
}
