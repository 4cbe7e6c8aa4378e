/*
 * Hosts the diploma screen for one course. The launcher stores an integer course id in the intent.
 * onCreate sets the title, hides the divider, pads the container on foldable displays and starts
 * an SkDiplomaFragment for that id. The fragment reference is kept so that permission results
 * reaching the activity are passed on to it. The container reference is kept so that padding can
 * be applied again on configuration changes.
 */
package com.fennovo.course.module.graduation

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R

class SkDiplomaActivity : ScCourseBaseActivity() {
    private lateinit var mFragment: SkDiplomaFragment
    private var fragmentContainer: View?=null
    /**
     * This layout must contain v_divider and fragment_container, because onCreate looks up both
     * and dereferences the divider directly.
     */
    override fun layoutRes(): Int = R.layout.sk_course_content_activity

    // Adds side margins to the content on foldable displays
    private fun updateContentPadding() {
        val isFoldable = AppUtils.isFoldableDisplay(this)
        if (isFoldable) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(padding, 0, padding, 0)
        } else {
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateContentPadding()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleWithBack("毕业证书", true)

        val divider = findViewById<View>(R.id.v_divider)
        divider.visibility = View.GONE
        // Assigned before updateContentPadding so that the padding actually reaches the view.
        fragmentContainer = findViewById(R.id.fragment_container)
        updateContentPadding()
        // A missing extra yields course id 0.
        val course = intent.getIntExtra(COURSE_ID, 0)
        mFragment =  SkDiplomaFragment.newInstance(course)
        startFragment(mFragment)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Relies on onCreate having assigned mFragment; otherwise the lateinit access throws.
        mFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object launcher {
        private const val COURSE_ID = "course_id"

        fun start(activity: Activity?, course: Int) {
            // A null activity makes start a no-op.
            if (activity == null) return
            val intent = Intent(activity, SkDiplomaActivity::class.java).apply {
                putExtra(COURSE_ID, course)
            }
            activity.startActivity(intent)
        }
    }
}
