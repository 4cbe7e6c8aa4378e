/*
 * Runs a questionnaire screen that is driven by a string state from the view model.
 * loadQuestionnaire starts a load, and each state the observer receives switches the screen
 * between the question list, the error view and a result panel inside contentFrame. The adapter
 * sends answers back through the QuestionnaireListener callbacks; these either submit at once or
 * select an option and move on after a short delay. The Handler runnables and the EventBus
 * registration must be cleared in onDestroy. A DrawStatus event reloads the questionnaire.
 */
package com.fennovo.jizhang.module.questionnaire

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkActivityQuestionnaireBinding
import com.fennovo.jizhang.module.questionnaire.adapter.QuestionnaireAdapter
import com.fennovo.jizhang.module.questionnaire.lucky.DrawStatus
import com.fennovo.jizhang.module.questionnaire.lucky.LuckyActivity
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuestionnaireActivity : BaseSubToolbarActivity(), QuestionnaireListener {
    private lateinit var mDataBinding: SkActivityQuestionnaireBinding
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var lotteryButton: TextView? = null
    /**
     * Set by onOptionChanged and cleared only by the "submitted" and "submit_failed" states; until
     * one of those arrives, every further onOptionChanged call is ignored.
     */
    private var submitting = false
    private val handler = Handler()
    /**
     * Both runnables are kept as fields so that the same instances can later be removed from
     * handler.
     */
    private val finishRunnable = Runnable { finish() }
    private val refreshRunnable = Runnable { mDataBinding.viewModel?.showNext() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From here until onDestroy unregisters it, any DrawStatus event posted to the default bus
        // reaches onMessageEvent.
        EventBus.getDefault().register(this)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.sk_activity_questionnaire)
        mDataBinding.viewModel = ViewModelProviders.of(this).get(QuestionnaireViewModel::class.java)
        setupToolbar()
        setToolbarTitle("小调研")
        initViews()
        observeState()
        loadQuestionnaire()
        // Called here and again on every configuration change, so the padding follows the current
        // fold state.
        applyFoldPadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyFoldPadding()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancels pending delayed work so that neither finish nor showNext runs after the activity
        // is destroyed.
        handler.removeCallbacks(finishRunnable)
        handler.removeCallbacks(refreshRunnable)
        mDataBinding.viewModel?.removeMessageObservers(this)
        dismissLoadingDialog()
    }

    override fun onBackPressed() {
        val viewModel = mDataBinding.viewModel
        // Back closes the screen at once when there is no view model or isStatusActive is true.
        // Otherwise the exit dialog reports the user's choice to onFinish or onBack on this
        // activity.
        if (viewModel == null || viewModel.isStatusActive()) {
            super.onBackPressed()
        } else {
            val dialog = QuestionnaireExitConfirmDialog.newInstance()
            dialog.setExitListener(this)
            dialog.show(supportFragmentManager, "questionnaire_exit")
        }
    }

    override fun onOptionChanged(option: QuestionnaireItem.Option?, position: Int) {
        if (submitting) {
            return
        }
        // The flag is set before the loading dialog and the submit, so a second tap during
        // submission is dropped.
        submitting = true
        showLoadingDialog(false)
        mDataBinding.viewModel?.selectOption(option, position)
        // Passes true here, while the exit path in onFinish passes false.
        mDataBinding.viewModel?.submit(true)
    }

    override fun onOptionSelected(option: QuestionnaireItem.Option?, position: Int) {
        if (option == null) {
            return
        }
        // Options of type 2 refresh the affected rows and move on after a short delay
        if (option.type == 2) {
            // selectOption returns an index that is checked against count before a row is rebound;
            // -1 is used when there is no view model. Example: if it returns 1, the tap is on 3
            // and count is 5, rows 1 and 3 rebind; if it returns -1, only row 3 rebinds.
            val count = mDataBinding.recyclerView.adapter?.itemCount ?: 0
            val previousIndex = mDataBinding.viewModel?.selectOption(option, position) ?: -1
            if (previousIndex >= 0 && count > previousIndex) {
                mDataBinding.recyclerView.adapter?.notifyItemChanged(previousIndex)
            }
            if (position >= 0 && count > position) {
                mDataBinding.recyclerView.adapter?.notifyItemChanged(position)
            }
            // Removing before reposting means several taps within 150 ms lead to a single
            // showNext.
            handler.removeCallbacks(refreshRunnable)
            handler.postDelayed(refreshRunnable, 150)
        }
    }

    override fun onFinish() {
        // Records the text answer before submitting, then leaves 200 ms before finishing.
        mDataBinding.viewModel?.recordTextAnswer()
        mDataBinding.viewModel?.submit(false)
        handler.postDelayed(finishRunnable, 200)
    }

    /**
     * Choosing to stay on the screen needs no action here.
     */
    override fun onBack() = Unit

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DrawStatus) {
        loadQuestionnaire()
    }

    private fun observeState() {
        // Registers an empty observer; onDestroy removes it through removeMessageObservers.
        mDataBinding.viewModel?.observeMessage(this, Observer { })
        mDataBinding.viewModel?.stateLiveData?.observe(this, Observer { state ->
            mDataBinding.loadingView.visibility = View.GONE
            dismissLoadingDialog()
            when (state) {
                "questionnaire" -> {
                    mDataBinding.recyclerView.visibility = View.VISIBLE
                    mDataBinding.progressBar.visibility = View.VISIBLE
                    mDataBinding.errorView.visibility = View.GONE
                    mDataBinding.contentFrame.visibility = View.GONE
                }
                "change" -> {
                    val currentIndex = mDataBinding.viewModel?.currentIndex
                    // The previous-question control is hidden when the index is null, 0 or the
                    // last index. Example: with questionCount 5, it is hidden at indexes 0 and 4
                    // and shown at 1 to 3. Without a view model the last index becomes -1.
                    val lastOne = currentIndex == null || currentIndex == 0 || currentIndex == (mDataBinding.viewModel?.questionCount ?: 0) - 1
                    mDataBinding.titleView.visibility = if (lastOne) View.GONE else View.VISIBLE
                    mDataBinding.progressBar.progress = mDataBinding.viewModel?.progress ?: 0
                }
                "submitted" -> {
                    // A successful submit ends the guard and swaps the list for the success panel.
                    submitting = false
                    mDataBinding.recyclerView.visibility = View.GONE
                    mDataBinding.progressBar.visibility = View.GONE
                    mDataBinding.errorView.visibility = View.GONE
                    mDataBinding.contentFrame.visibility = View.VISIBLE
                    iconView?.setImageResource(R.drawable.sk_ic_questionnaire_success)
                    titleView?.text = "提交成功"
                    messageView?.text = mDataBinding.viewModel?.message.orEmpty()
                    lotteryButton?.text = "立即抽奖"
                }
                "draw" -> {
                    mDataBinding.recyclerView.visibility = View.GONE
                    mDataBinding.progressBar.visibility = View.GONE
                    mDataBinding.errorView.visibility = View.GONE
                    mDataBinding.contentFrame.visibility = View.VISIBLE
                    iconView?.setImageResource(R.drawable.sk_ic_questionnaire_done)
                    titleView?.text = "您已经提交过本问卷啦"
                    val message = mDataBinding.viewModel?.message.orEmpty()
                    // An empty message from the view model falls back to a fixed thank-you text.
                    messageView?.text = if (message.isEmpty()) "再次感谢您的参与！" else message
                    lotteryButton?.text = "抽奖记录"
                }
                "submit_failed" -> {
                    // Only clears the guard, leaving the list on screen so the user can answer
                    // again.
                    submitting = false
                }
                "error" -> {
                    mDataBinding.recyclerView.visibility = View.GONE
                    mDataBinding.progressBar.visibility = View.GONE
                    mDataBinding.errorView.visibility = View.VISIBLE
                    mDataBinding.contentFrame.visibility = View.GONE
                }
            }
        })
    }

    private fun initViews() {
        mDataBinding.progressBar.progressDrawable = ContextCompat.getDrawable(this, R.drawable.sk_pre_progress_holo_light)
        mDataBinding.progressBar.progress = 0
        (mDataBinding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets this activity as both context and listener.
        mDataBinding.recyclerView.adapter = QuestionnaireAdapter(this, this)
        mDataBinding.errorView.retryListener = object : SnsLoadErrorView.RetryListener {
            override fun onRetry() {
                loadQuestionnaire()
            }
        }
        // These views are looked up inside contentFrame and stay null if an id is missing, so
        // later updates through ?. are skipped.
        iconView = mDataBinding.contentFrame.findViewById(R.id.icon)
        titleView = mDataBinding.contentFrame.findViewById(R.id.title)
        messageView = mDataBinding.contentFrame.findViewById(R.id.message)
        lotteryButton = mDataBinding.contentFrame.findViewById(R.id.lottery)
        lotteryButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The same click opens LuckyActivity and closes this screen, for both the
                // "submitted" and "draw" panels.
                LuckyActivity.start(this@QuestionnaireActivity)
                finish()
            }
        })
        // Stays hidden until a "change" state decides otherwise; a tap steps back one question.
        mDataBinding.titleView.visibility = View.GONE
        mDataBinding.titleView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mDataBinding.viewModel?.showPrevious()
            }
        })
    }

    private fun loadQuestionnaire() {
        // The loading view stays visible until the next state reaches the observer.
        mDataBinding.loadingView.visibility = View.VISIBLE
        mDataBinding.viewModel?.loadQuestionnaire()
    }

    private fun applyFoldPadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            // Horizontal padding is applied only on foldable displays and is reset to zero
            // otherwise, so it does not linger after the display changes.
            val dimension = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mDataBinding.contentFrame.setPadding(dimension, 0, dimension, 0)
        } else {
            mDataBinding.contentFrame.setPadding(0, 0, 0, 0)
        }
    }

    companion object {
        /**
         * A null activity starts nothing.
         */
        fun launch(activity: Activity?) {
            activity?.startActivity(Intent(activity, QuestionnaireActivity::class.java))
        }
    }
}
