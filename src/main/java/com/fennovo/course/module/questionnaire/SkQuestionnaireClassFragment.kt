/*
 * Shows the class convention list for a course, loading its rules through the host activity's
 * SkQuestionnaireViewModel and closing the activity when the list's click callback fires. The
 * course id travels in the fragment arguments set by newInstance.
 */
package com.fennovo.course.module.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovo.common.base.BaseFragment
import com.fennovo.course.module.questionnaire.adapter.SkClassAdapter
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkQuestionnaireFragmentClassBinding

/**
 * 班级信息 Fragment。
 * 通过 [newInstance] 工厂方法传入课程 ID 来构造。
 */
class SkQuestionnaireClassFragment : BaseFragment() {
    private lateinit var mBinding : SkQuestionnaireFragmentClassBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sk_questionnaire_fragment_class, container, false)
        // Uses the activity's ViewModel, so loaded rules are shared with SkQuestionnaireActivity;
        // throws if the fragment is not attached.
        mBinding.viewModel = ViewModelProviders.of(activity!!).get(
            SkQuestionnaireViewModel::class.java)
        return  mBinding.root
    }

    override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rvContent.layoutManager = LinearLayoutManager(context)
        val mAdapter = SkClassAdapter(
            context,
            object : OnClassClickListener {
                // Finishing the activity ends the whole questionnaire flow, not just this
                // fragment.
                override fun onClick() {
                    activity?.finish()
                }
            })

        mBinding.rvContent.adapter = mAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so mBinding is ready; a missing argument loads rules for course
        // 0.
        mBinding.viewModel?.loadRules(arguments?.getInt("course_id")?:0)
    }

    companion object {
        /**
         * 工厂方法：创建持有给定 [courseId] 并展示班级信息的 Fragment 实例。
         */
        fun newInstance(courseId: Int): SkQuestionnaireClassFragment {
            val fragment = SkQuestionnaireClassFragment()
            val args = Bundle()
            // Stored in arguments so the id is restored when the framework recreates the fragment.
            args.putInt("course_id", courseId)
            fragment.setArguments(args)
            return fragment
        }
    }
}
