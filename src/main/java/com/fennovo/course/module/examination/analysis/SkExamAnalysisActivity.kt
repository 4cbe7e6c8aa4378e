/*
 * Hosts the answer analysis screen. start puts the course id in the intent under "course_id" and
 * does nothing when the activity is null. onCreate sets a title with back navigation and passes
 * that id, or 0 if it is absent, to a SkExamAnalysisFragment.
 */
package com.fennovo.course.module.examination.analysis

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity

class SkExamAnalysisActivity : SharkStarClassSappBaseActivity() {

    companion object Launcher{
        fun start(activity: Activity?, courseId: Int) {
            activity?.let {
                val intent = Intent(it, SkExamAnalysisActivity::class.java)
                intent.putExtra("course_id", courseId)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleWithBack("答案解析",true)
        val intent = intent
        val courseId = intent.getIntExtra("course_id", 0)
        startFragment(SkExamAnalysisFragment.newInstance(courseId),"sk_exam_analysis")
    }
}
