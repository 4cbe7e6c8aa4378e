/*
 * Activity that hosts the question-asking screen. start packs course, chapter, name and image
 * extras into the intent. onCreate reads them back and passes them to a new AskFragment placed in
 * the single fragment container. Opening and closing use matching custom animations.
 */
package com.fennovo.course.module.question

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.course.base.SkCourseBaseActivity
import com.fennovo.starclass.R

/**
 * 提问箱 页
 *
 */
class AskActivity : SkCourseBaseActivity() {

    companion object launcher {

        fun start(context: Context?,
                  pCourseId: Int?,
                  pChapterId: Int?,
                  pCourseName: String?,
                  pImgUrl: String?) {
            context?.also {
                val intent = Intent(it, AskActivity::class.java).apply {
                    putExtra("courseId", pCourseId)
                    putExtra("chaId", pChapterId)
                    putExtra("courseName", pCourseName)
                    putExtra("imgUrl", pImgUrl)
                }
                it.startActivity(intent)
            }
            // overridePendingTransition needs an Activity and must follow startActivity, so other
            // contexts keep the default transition.
            if (context is Activity) {
                //自定义转场应该实现该方法！
                context.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
            }

        }

    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_no_appbar)
        // A missing course or chapter id arrives as -1, which AskViewModel.submitQuestion treats
        // as no id and skips posting.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, AskFragment.create(
            pCourseId = intent.getIntExtra("courseId", -1),
            pChapterId = intent.getIntExtra("chaId", -1),
            pCourseName = intent.getStringExtra("courseName"),
            pImgUrl = intent.getStringExtra("imgUrl")
        )).commitAllowingStateLoss()
    }


}
