/*
 * Hosts SkCourseContentFragment for one chapter of a course, taking the course id, name and
 * chapter id from the launch intent. The activity closes itself right away when either id is
 * missing or zero. It also closes when an IntPair event names its own chapter and course. Side
 * padding on the fragment container follows whether AppUtils reports a foldable display, and it is
 * applied on creation and again on each configuration change.
 */
package com.fennovo.course.module.content

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.course.module.exercises.IntPair
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkCourseContentActivity : ScCourseBaseActivity() {

    companion object Launcher {

        /**
         * A null activity makes this a no-op; the extra keys must match the ones read in onCreate.
         */
        fun start(activity: Activity?, cid: Int, courseName: String, chapterId: Int) {
            activity?.let {
                val intent = Intent(it, SkCourseContentActivity::class.java)
                intent.putExtra("course_id", cid)
                intent.putExtra("course_name", courseName)
                intent.putExtra("chapter_id", chapterId)
                it.startActivity(intent)
            }
        }

    }

    private var courseId: Int = 0
    private var courseName: String = ""
    private var chapterId: Int = 0
    private var contentContainer: View? = null

    override fun layoutRes() = R.layout.sk_course_content_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleWithBack("课程详情", true)
        contentContainer = findViewById(R.id.fragment_container)
        updateContentPadding()
        courseId = intent.getIntExtra("course_id", 0)
        courseName = intent.getStringExtra("course_name") ?: ""
        chapterId = intent.getIntExtra("chapter_id", 0)
        // getIntExtra falls back to 0, so a missing extra also ends the activity before any
        // fragment is added.
        if (courseId == 0 || chapterId == 0) {
            finish()
            return
        }
        startFragment(SkCourseContentFragment.newInstance(courseId, courseName, chapterId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IntPair) {
        if (event.second == courseId && event.first == chapterId)
            finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateContentPadding()
    }

    /**
     * Both branches set all four sides, so leaving fold mode clears the earlier margin. If the
     * container view was not found, nothing happens.
     */
    private fun updateContentPadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            val marginSize = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            contentContainer?.setPadding(marginSize, 0, marginSize, 0)
        } else {
            contentContainer?.setPadding(0, 0, 0, 0)
        }
    }
}
