/*
 * Hosts one SkBanbanInfoFragment and passes it the course id, course name and after-buy flag that
 * arrive as Intent extras. The static start method writes those extras under the same three keys
 * that onCreate reads, so the keys must stay in step. getTitle chooses the toolbar title from the
 * same flag. Side padding on the fragment container is set on creation and again on every
 * configuration change, so a fold or unfold updates the margins.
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

class SkBanbanInfoActivity: ScCourseBaseActivity() {

    private var fragmentContainer: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra reads as false, which selects the pre-purchase title and header.
        val afterBuy = intent.getBooleanExtra("after_buy", false)
        setTitleWithBack(getTitle(afterBuy), true)
        fragmentContainer = findViewById(R.id.fragment_container)
        updatePadding()

        val courseId = intent.getIntExtra("course_id", 0)
        val courseName = intent.getStringExtra("course_name")
        // A null name becomes an empty string because newInstance takes a non-null String.
        val fragment = SkBanbanInfoFragment.newInstance(courseId, courseName?:"", afterBuy)
        startFragment(fragment)
    }

    private fun updatePadding() {
        // Both branches set padding so that margins from an earlier foldable state are cleared
        // when the display is no longer foldable.
        if (AppUtils.isFoldableDisplay(this)) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(margin, 0, margin, 0)
        } else {
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun layoutRes() = R.layout.sk_course_content_activity

    companion object {
        fun start(activity: Activity?, courseId: Int, courseName: String, afterBuy: Boolean) {
            if (activity != null) {
                val intent = Intent(activity, SkBanbanInfoActivity::class.java)
                intent.putExtra("course_id", courseId)
                intent.putExtra("course_name", courseName)
                intent.putExtra("after_buy", afterBuy)
                activity.startActivity(intent)
            }
        }

        fun getTitle(afterBuy: Boolean) = if (afterBuy) {
            "购买成功"
        } else {
            "添加班主任"
        }
    }
}
