/*
 * Shows one chapter's exercises in a RecyclerView and turns the user's answers and action rows
 * into view model calls and screen changes. newInstance stores the ids in arguments, onCreateView
 * binds the layout to the view model, onViewCreated sets up the list and retry view, and
 * onActivityCreated reads the arguments, observes results and loads the chapter. In plus mode each
 * single choice is submitted at once; otherwise answers stay in the view model's items until a
 * submit row is opened. After each change only the row at findNextActionIndex is redrawn.
 */
package com.fennovo.course.module.exercises

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.data.bean.exercises.SkExercisesBean
import com.fennovo.course.module.achievement.SkAchievementActivity
import com.fennovo.course.module.content.SkCourseContentActivity
import com.fennovo.course.module.course.CourseConstants
import com.fennovo.course.widgets.LoadErrorView
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkExercisesFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkExercisesFragment : SkCourseBaseFragment<SkExercisesViewModel>(), ExerciseCallback {
    private var courseId = 0
    private var chapterId = 0
    private var isPlus = false
    private var courseName = ""
    /**
     * Each read calls the provider again, which returns the one view model kept for this fragment,
     * so repeated use does not create new instances.
     */
    override val viewModel: SkExercisesViewModel
        get() = ViewModelProviders.of(this).get(SkExercisesViewModel::class.java)
    /**
     * Set in onCreateView, so every method that uses it must run after the view exists.
     */
    private lateinit var mBinding: SkExercisesFragmentBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Paired with the unregister in onDestroy; registering twice on the same instance would
        // make EventBus throw.
        EventBus.getDefault().register(this)

        // Must run before loading, because loadExercises needs chapterId from the arguments.
        initArguments()

        mBinding.viewModel?.loadExercises(chapterId)
    }

    private fun initArguments() {
        courseId = arguments?.getInt("course_id") ?: 0
        chapterId = arguments?.getInt("chapter_id") ?: 0
        isPlus = arguments?.getBoolean("is_plus", false) ?: false
        courseName = arguments?.getString("course_name") ?: ""
        // The observer follows the fragment lifecycle; any value other than the three listed, null
        // included, does nothing.
        mBinding.viewModel?.resultLiveData?.observe(this,
            object : Observer<String?> {
                override fun onChanged(t: String?) {
                    when (t) {
                        "success" -> {
                            // launch achievement page
                            SkAchievementActivity.start(activity, courseId, chapterId)
                        }
                        "failed" -> {
                        }
                        "single_choice_success" -> {
                            // A negative index means there is no action row to refresh.
                            val actionIndex = viewModel.findNextActionIndex()
                            if (actionIndex >= 0) {
                                mBinding.rvExercises.adapter?.notifyItemChanged(actionIndex)
                            }
                        }
                    }
                }
            })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.sk_exercises_fragment,
            container,
            false
        )
        mBinding.viewModel = viewModel
        return mBinding.root
    }

    private fun initViews() {
        mBinding.rvExercises.layoutManager = LinearLayoutManager(context)
        mBinding.rvExercises.adapter = SkExercisesAdapter(context, this)

        mBinding.errorView.setRetryListener(object : LoadErrorView.RetryListener {
            override fun onRetry() {
                mBinding.viewModel?.loadExercises(chapterId)
            }
        })
    }

    override fun onExerciseAnswer(position: Int, bean: SkExercisesBean?, option: String?) {
        Log.d("devtest", "option selected pos: $position, type: ${bean?.question_type}, op: $option")

        // Answered questions ignore further taps.
        if (bean?.isDone == true) return

        if (isPlus) {

            // Plus mode needs a chosen option to submit, so a null option is dropped.
            if(option == null) return

            viewModel.submitSingleChoice(chapterId, position, option)

        } else {

            // An empty string is stored when the option is null, so the bean never keeps a null
            // answer.
            bean?.apply {
                user_answer_option_id = option ?: ""
            }
            // If bean is null, that null is written into the slot at position.
            viewModel.items[position] = bean

            val actionIndex = viewModel.findNextActionIndex()
            if (actionIndex >= 0) {
                mBinding.rvExercises.adapter?.notifyItemChanged(actionIndex)
            }
        }
    }

    override fun onExerciseSelect(position: Int, bean: SkExercisesBean?) {
        Log.d("devtest", "subjective pos: $position, type: ${bean?.question_type}")
        bean?.apply {
            user_answer_txt = userAnswer!!
        }

        // Same refresh as for choices, but posted, so the row is updated later on the UI thread,
        // after this callback returns.
        val actionIndex = viewModel.findNextActionIndex()
        if (actionIndex >= 0) {
            try {
                mBinding.rvExercises.post {
                    mBinding.rvExercises.adapter?.notifyItemChanged(actionIndex)
                }
            } catch (ex: Exception) {
                timber.log.Timber.e(ex.message)
            }
        }
    }


    override fun onExerciseOpen(bean: SkExercisesBean?) {
        if (bean == null) return

        // The row's question_type picks the action; any other type does nothing.
        if (bean.question_type == 90000) {
            // submit the answers of this chapter
            mBinding.viewModel?.submitAnswers(arguments?.getInt("chapter_id") ?: 0)
        } else if (bean.question_type == 90001) {
            // open the achievement page
            SkAchievementActivity.start(activity, courseId, chapterId)
        } else if (bean.question_type == 90002) {
            // continue with the next chapter
            val nextChapterId = viewModel.nextChapterId
            // A value of zero or less means there is no next chapter, so the screen stays open.
            if (nextChapterId > 0) {
                SkCourseContentActivity.start(
                    activity, courseId, courseName, nextChapterId
                )

                // Tells subscribers which course and chapter were just left before this activity
                // closes.
                EventBus.getDefault().post(IntPair(courseId, chapterId))

                activity?.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Any CourseConstants event, whatever its value, reloads the current chapter on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CourseConstants) {
        mBinding.viewModel?.loadExercises(chapterId)
    }

    companion object {
        /**
         * The keys must match those read in initArguments, or the fragment falls back to 0, false
         * and an empty name.
         */
        fun newInstance(
            courseId: Int,
            courseName: String,
            chapterId: Int,
            isPlus: Boolean
        ): SkExercisesFragment {
            val fragment = SkExercisesFragment()
            val args = Bundle()
            args.putInt("course_id", courseId)
            args.putInt("chapter_id", chapterId)
            args.putBoolean("is_plus", isPlus)
            args.putString("course_name", courseName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set mBinding and before onActivityCreated starts loading, so
        // the adapter and retry listener are ready.
        initViews()
    }
}
