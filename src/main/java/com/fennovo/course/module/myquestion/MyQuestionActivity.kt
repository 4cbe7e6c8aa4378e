/*
 * Hosts the question list screen. onCreate sets a back-enabled title, finds the fragment
 * container, pads it and hands the content to MyQuestionFragment. The padding is recomputed on
 * every configuration change, so folding or unfolding a foldable switches between side margins and
 * none without recreating the fragment.
 */
package com.fennovo.course.module.myquestion

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R

/**
 * <p>
 * Class Describe： 我的问答
 * <p>
 */
class MyQuestionActivity : ScCourseBaseActivity() {
    private var fragmentContainer: View? = null
    override fun layoutRes(): Int {
        return R.layout.sk_course_sapp_base_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleWithBack("我的问答", true)

        fragmentContainer = findViewById(R.id.fragment_container)
        updatePadding()

        startFragment(MyQuestionFragment.create())
    }

    /**
     * Sets only horizontal padding and leaves top and bottom at zero. The else branch clears a
     * fold margin left by an earlier call, so it does not persist after the display changes.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(padding, 0, padding, 0)
        } else {
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }
    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, MyQuestionActivity::class.java))
        }
    }
}
