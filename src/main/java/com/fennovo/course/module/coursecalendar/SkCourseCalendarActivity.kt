/*
 * Hosts SkCourseCalendarFragment for one course: start packs the course id into course_id, and
 * onCreate reads it back (0 if absent), sets the back-enabled title and starts the fragment with
 * it. The container's side padding depends on whether the display is foldable; it is set at
 * creation and set again on each configuration change this activity receives.
 */
package com.fennovo.course.module.coursecalendar

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R

class SkCourseCalendarActivity : ScCourseBaseActivity() {

    private var fragmentContainer: View? = null

    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            // Only the left and right sides get the margin; the else branch zeroes all sides,
            // which undoes it when the display no longer counts as foldable.
            fragmentContainer?.setPadding(padding, 0, padding, 0)
        } else {
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }

    override fun layoutRes(): Int {
        return R.layout.sk_course_sapp_base_activity
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleWithBack("课程日历",true)
        val courseId = intent.getIntExtra("course_id",0)
        // Must be assigned before updatePadding runs, or its ?. calls skip the padding.
        fragmentContainer = findViewById(R.id.fragment_container)

        updatePadding()

        startFragment(SkCourseCalendarFragment.newInstance(courseId))
    }

    companion object {
        fun start(activity: Activity?,courseId:Int) {
            // A null activity makes start do nothing.
            activity?.let {
                val intent = Intent(it, SkCourseCalendarActivity::class.java)
                intent.putExtra("course_id",courseId)
                it.startActivity(intent)
            }
        }
    }

}
