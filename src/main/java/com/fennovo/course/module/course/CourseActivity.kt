/*
 * Hosts a CourseFragment for one course: start() packs the id and name into the intent, and
 * onCreate reads them back with 0 and empty-string defaults, titles the screen and hands both to
 * the fragment. Destroying the screen releases the shared audio player.
 */
package com.fennovo.course.module.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.course.audio.AudioPlayerManager
import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.starclass.R

class CourseActivity : ScCourseBaseActivity() {

    override fun layoutRes(): Int {
        return R.layout.sk_course_sapp_base_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val courseName = intent.getStringExtra("course_name") ?: ""
        setTitleWithBack(courseName, true)
        val courseId = intent.getIntExtra("course_id", 0)
        startFragment(CourseFragment.newInstance(courseId, courseName))
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayerManager.getInstance().release()
    }


    /**
     * A null context makes start do nothing; the extra keys here must match the ones read in
     * onCreate.
     */
    companion object launcher {
        fun start(ctx: Context?, courseId: Int, courseName: String) {
            ctx?.let {
                val intent = Intent(it, CourseActivity::class.java)
                intent.putExtra("course_id", courseId)
                intent.putExtra("course_name", courseName)
                it.startActivity(intent)
            }
        }
    }
}
