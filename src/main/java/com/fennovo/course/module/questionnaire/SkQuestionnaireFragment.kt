/*
 * Runs the step-by-step questionnaire screen on a ViewModel scoped to the activity, so it shares
 * state with the start screen. The adapter reports answers through the callback methods, which
 * write into the QuestionItem and turn Next on or off. Next and Last clicks are delayed, and the
 * ViewModel then moves the question and emits a "change_question" event, which redraws the buttons
 * and the progress bar. The exit dialog's negative button submits the answers, then after a short
 * delay either hands back navigation to the activity or finishes it, as the confirming flag says.
 */
package com.fennovo.course.module.questionnaire

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.base.BaseFragment
import com.fennovo.course.module.questionnaire.adapter.SkQuestionAdapter
import com.fennovo.course.module.questionnaire.widget.SkQuestionExitConfirmDialog
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkQuestionnaireFragmentBinding

class SkQuestionnaireFragment : BaseFragment(), View.OnClickListener, QuestionnaireCallback,
    SkQuestionExitConfirmDialog.OnExitConfirmListener {
    companion object Factory {
        fun newInstance(): SkQuestionnaireFragment {
            return SkQuestionnaireFragment()
        }
    }

    // When set, the exit runnable hands over to the activity instead of finishing it
    private var confirmingExit = false
    /**
     * The no-argument Handler uses the Looper of the thread that builds the fragment, and all
     * delayed steps below run on it.
     */
    private val handler = Handler()
    private lateinit var mBinding: SkQuestionnaireFragmentBinding

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun observeEvents() {
        // The fragment is the lifecycle owner, and event strings other than the two below are
        // ignored.
        mBinding.viewModel?.submitEvent?.observe(this, Observer<String> { value ->
            when (value) {
                "submit_success" -> {
                    if (activity is SkQuestionnaireActivity) {
                        (activity as SkQuestionnaireActivity).showClassFragment()
                    }
                }
                "change_question" -> {
                    updateButtons()
                    // Falls back to 0 when no ViewModel is bound.
                    mBinding.progressBar.progress = mBinding.viewModel?.progress ?: 0
                }
            }
        })
    }

    private fun setupViews() {
        mBinding.progressBar.progressDrawable = ContextCompat.getDrawable(context!!, R.drawable.sk_questionnaire_progressbar)
        mBinding.progressBar.progress = 0

        // Starts disabled; updateButtons enables it only for fill or description questions, so a
        // background tap hides the keyboard only then.
        mBinding.vBg.isEnabled = false
        mBinding.vBg.setOnClickListener {
            hideKeyboard(mBinding.rvContent)
        }

        (mBinding.rvContent.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.rvContent.adapter = SkQuestionAdapter(context, this)
        mBinding.tvNext.setOnClickListener(this)
        mBinding.tvLast.setOnClickListener(this)
        // Sets the first button state before any "change_question" event arrives.
        updateButtons()
    }

    /**
     * With a null ViewModel every "== true" test fails, so Last is shown, Next reads "下一题" and
     * Next is disabled.
     */
    private fun updateButtons() {
        val viewModel = mBinding.viewModel
        mBinding.vBg.isEnabled = viewModel?.isFillQuestion == true || viewModel?.isDescriptionQuestion == true
        mBinding.tvLast.visibility = if (viewModel?.isFirstQuestion == true) View.GONE else View.VISIBLE
        mBinding.tvNext.text = if (viewModel?.isLastQuestion == true) "提交" else "下一题"
        setNextEnabled(viewModel?.isCurrentAnswered() == true)
    }

    private fun setNextEnabled(enabled: Boolean) {
        mBinding.tvNext.isEnabled = enabled
    }

    /**
     * toggleOption returns a second row to redraw; for example, toggling row 3 with a result of 1
     * redraws rows 3 and 1, while -1 or null redraws only row 3.
     */
    override fun onAnswerSaved(groupIndex: Int?, item: QuestionItem?) {
        if (groupIndex == null || item == null) return
        val viewModel = mBinding.viewModel
        val refreshIndex = viewModel?.toggleOption(groupIndex, item)
        mBinding.rvContent.adapter?.notifyItemChanged(groupIndex)
        if (refreshIndex != null && refreshIndex >= 0) {
            mBinding.rvContent.adapter?.notifyItemChanged(refreshIndex)
        }
        setNextEnabled(viewModel?.isCurrentAnswered() == true)
    }

    /**
     * A null item or an empty answer disables Next.
     */
    override fun onAnswerCleared(groupIndex: Int?, item: QuestionItem?) {
        setNextEnabled(item?.userAnswer?.isNotEmpty() == true)
    }

    /**
     * The month is stored plus one and without zero padding, so month 0 and day 7 become "-1-7"
     * after the year.
     */
    override fun onRatingChanged(groupIndex: Int?, item: QuestionItem?, year: Int, month: Int, day: Int) {
        item?.userAnswer = "$year-${month + 1}-$day"
        setNextEnabled(item?.userAnswer?.isNotEmpty() == true)
    }

    /**
     * Submits with false, then waits 200 ms before exitRunnable leaves the screen.
     */
    override fun onNegativeClick() {
        mBinding.viewModel?.submitAnswers(false)
        handler.postDelayed(exitRunnable, 200L)
    }

    /**
     * Always returns true; the flag is read later by exitRunnable, which runs only after the
     * negative button is clicked.
     */
    fun showExitConfirm(confirming: Boolean): Boolean {
        val dialog = SkQuestionExitConfirmDialog.newInstance()
        dialog.setPositiveText("继续填写")
        dialog.setListener(this)
        dialog.show(childFragmentManager, "sk_course_q_exit")
        confirmingExit = confirming
        return true
    }

    /**
     * The positive button keeps the user on the questionnaire, so the exit mode is reset.
     */
    override fun onPositiveClick() {
        confirmingExit = false
    }

    private val exitRunnable = object : Runnable {
        override fun run() {
            // The delay lets the activity finish or the fragment detach in between; in that case
            // the runnable only resets the flag.
            if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true || !isAdded) {
                confirmingExit = false
                return
            }
            if (confirmingExit && activity is SkQuestionnaireActivity) {
                (activity as SkQuestionnaireActivity).superHandleBack()
            } else {
                activity?.finish()
            }
            // Reset so the next dialog starts in finish mode unless told otherwise.
            confirmingExit = false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_next -> {
                // Only an explicit false blocks; with no ViewModel the result is null and the move
                // still goes ahead.
                if (mBinding.viewModel?.validatePhone() == false) {
                    return
                }
                // Removing both pending steps before posting means taps within 120 ms collapse
                // into the last one.
                handler.removeCallbacks(nextRunnable)
                handler.removeCallbacks(lastRunnable)
                handler.postDelayed(nextRunnable, 120L)
            }
            R.id.tv_last -> {
                handler.removeCallbacks(nextRunnable)
                handler.removeCallbacks(lastRunnable)
                handler.postDelayed(lastRunnable, 120L)
            }
        }
    }

    private val nextRunnable = Runnable {
        mBinding.viewModel?.nextQuestion()
    }

    private val lastRunnable = Runnable {
        mBinding.viewModel?.previousQuestion()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sk_questionnaire_fragment, container, false)
        // Scoped to the activity, so it is the same instance the start fragment binds; activity!!
        // throws if the fragment is not attached.
        mBinding.viewModel = ViewModelProviders.of(activity!!).get(SkQuestionnaireViewModel::class.java)
        return mBinding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops pending navigation so it does not run after the fragment is destroyed.
        handler.removeCallbacks(nextRunnable)
        handler.removeCallbacks(lastRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is already bound in onCreateView, so updateButtons here reads the current
        // question.
        setupViews()
        observeEvents()
    }


    override fun onTextAnswer(position: Int?, item: QuestionItem?, text: String?) {
        // A null text is stored as an empty string.
        item?.userAnswer = text ?: ""
        // Next is enabled only for an answer of exactly 11 characters
        setNextEnabled(item?.userAnswer?.length == 11)
    }
}
