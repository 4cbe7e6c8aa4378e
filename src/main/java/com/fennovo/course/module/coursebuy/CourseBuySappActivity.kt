package com.fennovo.course.module.coursebuy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.starclass.R

class CourseBuySappActivity : ScCourseBaseActivity() {

    companion object {
        /**
         * @param courseTitle 课程名称
         */
        fun start(context: Context?, courseId: String?, courseTitle: String?, fromDialog : Boolean) {
            context?.let {
                val intent = Intent(it, CourseBuySappActivity::class.java)
                intent.putExtra("courseId", courseId)
                intent.putExtra("courseTitle", courseTitle)
                intent.putExtra("fromDialog", fromDialog)
                it.startActivity(intent)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val courseTitle = intent.getStringExtra("courseTitle")
        setTitleWithBack(courseTitle ?: "", true)
        // On first creation only, adds the fragment built from the intent extras; after
        // recreation the restored fragment is kept. It commits even if state was already saved.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                CourseBuyFragment.newInstance(
                    intent.getStringExtra("courseId"),
                    intent.getStringExtra("courseTitle"),
                    intent.getBooleanExtra("fromDialog",false)
                )
            )
            .commitAllowingStateLoss()
    }
}
