/*
 * Shows the score screen for one course. The launcher puts a course id into the intent. onCreate
 * then sets a back-enabled title, pads the fragment container and hosts a GarduateResultFragment
 * built from that id. The container reference is kept so that the foldable padding can be applied
 * again whenever the configuration changes.
 */
package com.fennovo.course.module.graduateresult

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R

class GraduateResultActivity : ScCourseBaseActivity() {
    private var fragmentContainer: View?=null

    // Adds side margins to the content on foldable displays
    private fun updateContentPadding() {
        val isFoldable = AppUtils.isFoldableDisplay(this)
        if (isFoldable) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(padding, 0, padding, 0)
        } else {
            // Resetting to zero matters because the same view may already carry fold padding from
            // an earlier configuration.
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateContentPadding()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleWithBack("我的分数", true)

        // Must be assigned before updateContentPadding runs; otherwise the safe calls there do
        // nothing.
        fragmentContainer = findViewById(R.id.fragment_container)
        updateContentPadding()

        // A missing extra becomes an empty course id rather than null, and commitAllowingStateLoss
        // lets the transaction go through even after state was saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, GarduateResultFragment.newInstance(intent.getStringExtra(COURSE_ID) ?: ""))
            .commitAllowingStateLoss()
    }

    companion object launcher {
        private const val COURSE_ID = "course_id"

        /**
         * A null context makes start a no-op.
         */
        fun start(context: Context?, courseId: String) {
            context?.let {
                val intent = Intent(it, GraduateResultActivity::class.java).apply {
                    putExtra(COURSE_ID, courseId)
                }
                it.startActivity(intent)
            }
        }
    }
}
