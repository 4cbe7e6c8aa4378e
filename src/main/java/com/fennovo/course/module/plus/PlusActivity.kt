/*
 * Hosts one course screen whose content is a PlusFragment. onCreate reads the course id, plus type
 * and course name from the launching intent, which start fills in. It then sets the title and adds
 * the fragment under the tag "plus_fragment". Container padding is recomputed on create and after
 * every configuration change, so a foldable display gets side margins. Activity results are passed
 * on to that tagged fragment, and destroying the activity releases the shared audio player.
 */
package com.fennovo.course.module.plus

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.fennovo.course.audio.AudioPlayerManager
import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R

class PlusActivity : ScCourseBaseActivity() {
    private var fragmentContainer: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0 for both the id and the type.
        val id = intent.getIntExtra("course_id", 0)
        val type = intent.getIntExtra("plus_type", 0)

        setTitleWithBack(intent.getStringExtra("course_name"), true)
        // This must be assigned before updateContainerPadding runs, because the padding calls do
        // nothing while the view is null.
        fragmentContainer = findViewById(R.id.fragment_container)

        // 根据设备类型更新容器padding
        updateContainerPadding()

        // The tag must match the lookup in onActivityResult, or results will not reach this
        // fragment.
        startFragment(PlusFragment.FACTORY.newInstance(id, type), "plus_fragment")
    }

    companion object launcher {
        /**
         * A null context makes this a no-op. The extra keys must match the ones read in onCreate.
         */
        fun start(context: Context?, id: Int, courseName: String, plusType: Int) {
            context?.let {
                val intent = Intent(context, PlusActivity::class.java)
                intent.putExtra("course_id", id)
                intent.putExtra("course_name", courseName)
                intent.putExtra("plus_type", plusType)
                context.startActivity(intent)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Repeats the foldable check so the container padding follows the display after the
        // change.
        updateContainerPadding()
    }

    private fun updateContainerPadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            // 折叠屏：在fragment容器左右各留边距
            val paddingPx = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(paddingPx, 0, paddingPx, 0)
        } else {
            // 普通屏：fragment全屏
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Lets hosted fragments change the title text and its visibility through the same
     * setTitleWithBack used in onCreate.
     */
    fun showTitle(title: String, isShow: Boolean) {
        setTitleWithBack(title, isShow)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放音频播放器资源
        AudioPlayerManager.getInstance().release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a PlusFragment found under "plus_fragment" gets the result; a missing fragment or
        // one of another type leaves it unhandled.
        val fragment = supportFragmentManager.findFragmentByTag("plus_fragment")
        if (fragment is PlusFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
