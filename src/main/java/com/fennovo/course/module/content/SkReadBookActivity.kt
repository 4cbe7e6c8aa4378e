/*
 * Hosts a SkReadBookFragment for one chapter in the base activity's layout, with a fixed title and
 * a back button. The start factory passes the chapter id and course name as intent extras, and
 * onCreate reads them back, using 0 and an empty string when they are absent. The container's side
 * padding is recomputed on creation and on each configuration change, using the fold margin only
 * when AppUtils reports a foldable display.
 */
package com.fennovo.course.module.content

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R

class SkReadBookActivity : ScCourseBaseActivity() {

    private var contentContainer: View? = null

    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            contentContainer?.setPadding(padding, 0, padding, 0)
        } else {
            contentContainer?.setPadding(0, 0, 0, 0)
        }
    }

    override fun layoutRes(): Int {
        return R.layout.sk_course_content_activity
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleWithBack("财富听书计划", true)

        val chapterId = intent.getIntExtra("chapter_id", 0)
        val courseName = intent.getStringExtra("course_name") ?: ""

        // Must be set before updatePadding runs, because padding is skipped while the container is
        // null.
        contentContainer = findViewById(R.id.fragment_container)
        updatePadding()
        startFragment(SkReadBookFragment.create(chapterId, courseName))
    }

    companion object Factory {

        fun start(activity: Activity?, chapterId: Int, courseName: String) {
            activity?.let {
                val intent = Intent(activity, SkReadBookActivity::class.java)
                intent.putExtra("chapter_id", chapterId)
                intent.putExtra("course_name", courseName)
                activity.startActivity(intent)
            }
        }

    }
}
