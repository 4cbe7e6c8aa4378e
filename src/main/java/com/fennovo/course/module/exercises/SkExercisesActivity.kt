/*
 * Hosts SkExercisesFragment for one course chapter: start packs the course and chapter arguments
 * into the Intent, and onCreate reads them back under the same keys and hands them to the
 * fragment. The fragment container is padded on foldable displays, both at creation and after each
 * configuration change.
 */
package com.fennovo.course.module.exercises

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R

class SkExercisesActivity : ScCourseBaseActivity() {

    private var fragmentContainer : View ?= null

    override fun layoutRes() = R.layout.sk_exercises_activity


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }
    /**
     * fragmentContainer is null until onCreate looks it up, so calls before then do nothing.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            this.fragmentContainer?.setPadding(margin, 0, margin, 0)
        } else {
            this.fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleWithBack("课后作业", true)

        this.fragmentContainer = findViewById(R.id.fragment_container)
        updatePadding()

        // Missing extras fall back to 0, false and an empty name, so the fragment is still created
        // if the Activity is launched without start.
        val courseId = intent.getIntExtra("course_id", 0)
        val chapterId = intent.getIntExtra("chapter_id", 0)
        val isPlus = intent.getBooleanExtra("is_plus", false)
        val courseName = intent.getStringExtra("course_name") ?: ""

        startFragment(SkExercisesFragment.newInstance(courseId, courseName, chapterId, isPlus))
    }

    companion object {
        fun start(activity: Activity?, courseId: Int, courseName: String,
                  chapterId: Int, isPlus: Boolean) {
            // A null activity makes start return without launching anything.
            activity ?: return
            val starter = Intent(activity, SkExercisesActivity::class.java)
            starter.putExtra("course_id", courseId)
            starter.putExtra("course_name", courseName)
            starter.putExtra("chapter_id", chapterId)
            starter.putExtra("is_plus", isPlus)
            activity.startActivity(starter)
        }
    }



}
