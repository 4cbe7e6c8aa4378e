/*
 * Hosts SkAchievementFragment in a titled screen and passes it the course and chapter ids the
 * activity was started with. onCreate builds the fragment from the intent extras and keeps a
 * reference to it so that permission results can be forwarded. The container's side padding is
 * recalculated when the activity is created and on every configuration change, so foldable
 * displays get margins.
 */
package com.fennovo.course.module.achievement

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R

class SkAchievementActivity : ScCourseBaseActivity() {

    private lateinit var fragment: SkAchievementFragment

    private var fragmentContainer: View? = null

    companion object launcher {

        /**
         * Does nothing when activity is null. The extra keys set here must match the ones onCreate
         * reads.
         */
        fun start(activity: Activity?, courseId: Int, chapterId: Int) {
            activity?.run {
                val intent = Intent(activity, SkAchievementActivity::class.java)
                intent.putExtra("course_id", courseId)
                intent.putExtra("chapter_id", chapterId)
                startActivity(intent)
            }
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

        setTitleWithBack("成就卡", true)

        findViewById<View>(R.id.v_divider).visibility = View.GONE
        fragmentContainer = findViewById(R.id.fragment_container)
        updatePadding()

        // Missing extras default to 0.
        val courseId = intent.getIntExtra("course_id", 0)
        val chapterId = intent.getIntExtra("chapter_id", 0)
        val fragment = SkAchievementFragment.newInstance(courseId, chapterId)
        // Kept so onRequestPermissionsResult can forward to it; that forwarding depends on
        // onCreate having already run.
        this.fragment = fragment
        startFragment(fragment)
    }

    // 折叠屏展开时给内容区加左右边距
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(padding, 0, padding, 0)
        } else {
            // Reset to zero so margins added while the display was unfolded do not remain after it
            // changes.
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
