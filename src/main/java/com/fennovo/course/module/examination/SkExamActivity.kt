/*
 * Hosts the graduation exam in an SkExamFragment tagged "sk_exam", built from the course id and
 * name extras, and pads its container on foldable displays. Back, toolbar home and openMainApp
 * first offer the exit to the fragment through handleExitRequest, and run their default action
 * only when no exam fragment is found.
 */
package com.fennovo.course.module.examination

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R

class SkExamActivity : ScCourseBaseActivity() {

    private var fragmentContainer: View? = null

    /**
     * Calls the base openMainApp directly, skipping this class's override, so leaving after the
     * user confirms does not open the exit dialog a second time.
     */
    fun exitActivity() {
        super.openMainApp()
    }

    override fun layoutRes(): Int {
        return R.layout.sk_exam_activity
    }

    override fun onBackPressedSupport() {
        if (!handleExitRequest(false)) {
            super.onBackPressedSupport()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the padding after each configuration change so it matches the current
        // display.
        applyFoldPadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleWithBack("毕业考试", true)
        fragmentContainer = findViewById(R.id.fragment_container)
        applyFoldPadding()
        // A missing course_id becomes 0 and a missing course_name an empty string; the tag must
        // match the one handleExitRequest looks up.
        addFragment(
            SkExamFragment.newInstance(
                intent.getIntExtra("course_id", 0),
                intent.getStringExtra("course_name") ?: ""
            ),
            "sk_exam"
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (!handleExitRequest(false)) {
                onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openMainApp() {
        // Passes true so that, once the user confirms, the fragment leaves through exitActivity to
        // the main app instead of just finishing.
        if (!handleExitRequest(true)) {
            super.openMainApp()
        }
    }

    // Returns true when the exam fragment intercepted the exit with its confirmation dialog.
    private fun handleExitRequest(exitRequested: Boolean): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("sk_exam")
        // showExitConfirm always returns true, so any attached SkExamFragment takes the request;
        // the result is false only when no fragment with that tag exists.
        return fragment is SkExamFragment && fragment.showExitConfirm(exitRequested)
    }

    private fun applyFoldPadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(margin, 0, margin, 0)
        } else {
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }

    companion object starter {
        fun start(activity: Activity?, courseId: Int, courseName: String) {
            activity?.let {
                val intent = Intent(it, SkExamActivity::class.java)
                intent.putExtra("course_id", courseId)
                intent.putExtra("course_name", courseName)
                it.startActivity(intent)
            }
        }
    }
}
