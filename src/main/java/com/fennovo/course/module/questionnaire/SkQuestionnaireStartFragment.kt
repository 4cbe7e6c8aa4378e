/*
 * Shows the questionnaire's start screen, bound to the same activity-scoped ViewModel as the
 * question screen. Tapping the start view asks SkQuestionnaireActivity to switch to the question
 * fragment; under any other host activity the tap does nothing.
 */
package com.fennovo.course.module.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.fennovo.common.base.BaseFragment
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkQuestionnaireFragmentStartBinding

class SkQuestionnaireStartFragment : BaseFragment() {
    companion object Factory {
        fun newInstance(): SkQuestionnaireStartFragment {
            return SkQuestionnaireStartFragment()
        }
    }

    private lateinit var mBinding: SkQuestionnaireFragmentStartBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.sk_questionnaire_fragment_start, container, false)
        // activity!! throws if the fragment is not attached; the shared instance lets the layout
        // show the same ViewModel data the question screen later uses.
        mBinding.viewModel = ViewModelProviders.of(activity!!).get(SkQuestionnaireViewModel::class.java)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_start).setOnClickListener {
            // The type check keeps the cast from failing when another activity hosts this
            // fragment.
            if (activity is SkQuestionnaireActivity) {
                (activity as SkQuestionnaireActivity).showQuestionnaireFragment()
            }
        }
    }
}
