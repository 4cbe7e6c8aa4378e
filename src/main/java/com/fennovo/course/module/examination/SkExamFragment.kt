/*
 * Runs one exam session: the view model loads the questions for the argument course id, and each
 * "changeQuestion" event redraws the question, option rows, progress label and back and submit
 * buttons from view model state. Option clicks mark one row selected and report it, submit sends
 * the answers, and "submit_success" opens the result screen after a short delay and closes the
 * activity. Exit requests from the host open a confirmation dialog that this class answers as its
 * listener.
 */
package com.fennovo.course.module.examination

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.module.graduateresult.GraduateResultActivity
import com.fennovo.course.module.questionnaire.widget.SkQuestionExitConfirmDialog
import com.fennovo.course.widgets.LoadErrorView
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkExamFragmentBinding

class SkExamFragment : SkCourseBaseFragment<SkExamViewModel>(), SkQuestionExitConfirmDialog.OnExitConfirmListener {

    private var courseId = 0
    /**
     * While true, option clicks are ignored; each "changeQuestion" event clears it.
     */
    private var isBusy = false
    /**
     * Remembers whether the pending exit came from openMainApp (true) or from back or home (false)
     * until the dialog answers.
     */
    private var exitRequested = false
    private lateinit var dataBinding: SkExamFragmentBinding
    private val handler = Handler()

    private val optionClickListener = View.OnClickListener { v ->
        if (v == null || isBusy) return@OnClickListener

        // Clearing every row first keeps only one option highlighted; clicking the option already
        // selected leaves the rows as they are but still reports it below.
        if (v.tag.toString() != viewModel.selectedOptionId) {
            val childCount = dataBinding.llOptions.childCount
            for (index in 0 until childCount) {
                dataBinding.llOptions.getChildAt(index).isSelected = false
            }
            v.isSelected = true
        }

        viewModel.selectOption(v.tag.toString())
        dataBinding.tvSubmit.isEnabled = viewModel.isCurrentAnswered
    }

    /**
     * Opens the result screen for this course and closes the host activity, ending the exam.
     */
    private val submitRunnable = Runnable {
        GraduateResultActivity.start(context, courseId.toString())
        activity?.finish()
    }

    private fun buildOptionView(index: String?, text: String?, selected: Boolean): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.sk_exam_option_item, dataBinding.llOptions, false)
        view.isSelected = selected
        val indexView = view.findViewById<TextView>(R.id.tv_op_index)
        val textView = view.findViewById<TextView>(R.id.tv_text)
        indexView.text = index.toString()
        textView.text = text
        view.setOnClickListener(optionClickListener)
        return view
    }

    private fun observeViewModel() {
        // Read here because observeViewModel runs before loadQuestions in onActivityCreated, so
        // the load sees the real id; a missing argument gives 0.
        courseId = arguments?.getInt("course_id") ?: 0
        arguments?.getString("course_name")

        viewModel.eventData.observe(this, Observer { event ->
            if ("changeQuestion" == event) {
                isBusy = false
                dataBinding.tvQuestion.text = viewModel.questionText
                dataBinding.llOptions.removeAllViews()

                for (item in viewModel.options) {
                    val optionView = buildOptionView(
                        item.option_index,
                        item.option_txt,
                        item.isEqual(viewModel.selectedOptionId)
                    )
                    // The tag is the string form of option_id, the same value the click listener
                    // compares with selectedOptionId.
                    optionView.tag = item.option_id.toString()
                    dataBinding.llOptions.addView(optionView)
                }

                dataBinding.tvIndicator.visibility = View.VISIBLE
                dataBinding.tvIndicator.text = viewModel.progressLabel
                // The previous-question button shows from the second question on; at index 0 it is
                // gone.
                dataBinding.tvLast.visibility =
                    if (viewModel.currentQuestionIndex > 0) View.VISIBLE else View.GONE

                // Submit appears only on the last question and stays disabled until that question
                // is answered.
                if (viewModel.isLastQuestion) {
                    dataBinding.tvSubmit.visibility = View.VISIBLE
                    dataBinding.tvSubmit.isEnabled = viewModel.isCurrentAnswered
                } else {
                    dataBinding.tvSubmit.visibility = View.GONE
                }
            } else if ("submit_success" == event) {
                // Dropping any pending run first means a repeated success event schedules only one
                // launch of the result screen.
                handler.removeCallbacks(submitRunnable)
                handler.postDelayed(submitRunnable, 200L)
            }
        })
    }

    private fun bindListeners() {
        dataBinding.tvLast.setOnClickListener { viewModel.previousQuestion() }
        dataBinding.tvSubmit.setOnClickListener { viewModel.submitExam(courseId) }
        dataBinding.loadErrorView.setRetryListener(object : LoadErrorView.RetryListener {
            override fun onRetry() {
                viewModel.loadQuestions(courseId)
            }
        })
    }

    fun showExitConfirm(exitRequested: Boolean): Boolean {
        // Always shows the dialog and reports the exit as handled, so the activity's default
        // action does not run while this fragment is attached.
        val dialog = SkQuestionExitConfirmDialog.newInstance()
        dialog.setListener(this)
        dialog.show(childFragmentManager, "sk_exam_exit")
        this.exitRequested = exitRequested
        return true
    }

    /**
     * The user chose to leave: a request from openMainApp goes on to the main app, any other just
     * finishes the host; the flag then resets for the next dialog.
     */
    override fun onNegativeClick() {
        if (exitRequested && activity is SkExamActivity) {
            (activity as SkExamActivity).exitActivity()
        } else {
            activity?.finish()
        }
        exitRequested = false
    }

    override fun onPositiveClick() {
        // The user stayed; only the pending request is cleared.
        exitRequested = false
    }

    override fun provideViewModel(): SkExamViewModel {
        return ViewModelProviders.of(this).get(SkExamViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
        viewModel.loadQuestions(courseId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.sk_exam_fragment, container, false)
        dataBinding.viewModel = viewModel
        return dataBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a delayed launch still pending, so the result screen is not opened after this
        // fragment is destroyed.
        handler.removeCallbacks(submitRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    companion object Factory {
        fun newInstance(courseId: Int, courseName: String): SkExamFragment {
            val fragment = SkExamFragment()
            val bundle = Bundle()
            bundle.putInt("course_id", courseId)
            bundle.putString("course_name", courseName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
