/*
 * A screen that shows the graduation result for the course id passed in its arguments. The score
 * is loaded through the view model when the activity is created, on retry, and whenever a
 * CourseConstants event arrives on the default EventBus. The view model's loadingState strings
 * "show" and "hide" toggle the result panel. While scoreInfo reports that the exam can be retaken,
 * the diploma and analysis buttons first show a confirmation dialog warning that retaking will no
 * longer be possible. When it cannot be retaken, they open the target screen directly.
 */
package com.fennovo.course.module.graduateresult

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.base.viewModels
import com.fennovo.course.module.course.CourseConstants
import com.fennovo.course.module.examination.SkExamActivity
import com.fennovo.course.module.examination.analysis.SkExamAnalysisActivity
import com.fennovo.course.module.graduation.SkDiplomaActivity
import com.fennovo.starclass.databinding.SkGraduateResultFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GarduateResultFragment : SkCourseBaseFragment<GraduateResultViewModel>() {

    override val viewModel by viewModels<GraduateResultViewModel> { GraduateResultViewModelFactory.fromFragment(this) }

    lateinit var mBinding: SkGraduateResultFragmentBinding

    override fun onRetry() {
        hideLoadError()
        // Hides the result panel before the reload; it is shown again once loadingState posts
        // "show".
        viewModel.loadingState.postValue("hide")
        viewModel.loadScore(viewModel.uid,true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.loadingState.postValue("hide")
        // Reads the key written by newInstance, falling back to an empty string when the key is
        // absent.
        viewModel.uid = arguments?.getString("course_id","").toString()
        viewModel.loadScore(viewModel.uid,true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The registration lasts from attach to destroy and is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any CourseConstants event reloads the score for the same uid; the event's contents are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CourseConstants) {
        viewModel.loadScore(viewModel.uid,true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SkGraduateResultFragmentBinding.inflate(inflater, container, false)
        // Kept because onViewCreated and the click listeners reach views through mBinding; being
        // lateinit, it must not be read before onCreateView.
        this.mBinding = binding
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoadErrorView(mBinding.sharkCommonLoadErrorView)
        bindLoadingIndicator(mBinding.avLoading)

        mBinding.shareButton.setOnClickListener(DiplomaClickListener())
        mBinding.checkAnswerTv.setOnClickListener(AnalysisClickListener())
        mBinding.tvTitle.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // Needs uid to parse as an Int and scoreInfo to be loaded, or the conversion or
                // the !! throws.
                SkExamActivity.start(activity,viewModel.uid.toInt(),viewModel.scoreInfo.get()!!.course_name)
            }
        })

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.loadingState?.observe(viewLifecycleOwner, Observer {
            when (it) {
                "show" -> {
                    mBinding.resultRl.visibility = View.VISIBLE
                }
                "hide" -> {
                    mBinding.resultRl.visibility = View.GONE
                }
            }
        })
    }

    inner class DiplomaClickListener : View.OnClickListener {
        override fun onClick(v: View?) {

            val info = viewModel.scoreInfo.get()
            if( info != null && info.canExamAgain() ) {
                // The dialog shows under the tag "sk_result_check", and the diploma screen opens
                // only if the user confirms.
                val dialog = SkResultCheckDialog.newInstance()
                dialog.setCommitListener(object : SkResultCheckDialog.CommitListener {
                    override fun onCommit() {
                        // Launched from the dialog's host activity, as set in the commit callback.
                        SkDiplomaActivity.start(dialog.activity, viewModel.uid.toInt())
                    }
                })
                dialog.showDialog(childFragmentManager,"sk_result_check","领取毕业证后无法重考，是否继续？","继续领取")
            }else{
                SkDiplomaActivity.start(activity, viewModel.uid.toInt())
            }

        }
    }

    inner class AnalysisClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val info = viewModel.scoreInfo.get()
            // Same check as for the diploma, but it leads to the exam analysis screen.
            if( info != null && info.canExamAgain() ){
                val dialog = SkResultCheckDialog.newInstance()
                dialog.setCommitListener(object  : SkResultCheckDialog.CommitListener{
                    override fun onCommit() {
                        SkExamAnalysisActivity.start(dialog.activity, viewModel.uid.toInt())
                    }
                })
                dialog.showDialog(childFragmentManager,"sk_result_check","查看解析后无法重考，是否继续？","继续查看")
            }else{
                SkExamAnalysisActivity.start(activity, viewModel.uid.toInt())
            }
        }
    }

    companion object {

        /**
         * Stores course_id under "course_id", the key that onActivityCreated reads back into
         * viewModel.uid.
         */
        fun newInstance(course_id: String): GarduateResultFragment {
            val args = Bundle()
            args.putString("course_id",course_id)
            val fragment = GarduateResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
