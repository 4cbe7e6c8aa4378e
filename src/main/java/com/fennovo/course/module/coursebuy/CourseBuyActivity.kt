/*
 * Hosts the course purchase fragment under a toolbar titled with the course title from the intent.
 * The fragment gets the courseId, courseTitle and fromDialog extras. On foldable displays the
 * container gets side padding. The padding is applied at the end of onCreate and again after every
 * configuration change, so it follows the current display.
 */
package com.fennovo.course.module.coursebuy

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.fennovo.course.base.SkCourseBaseActivity
import com.fennovo.course.base.setupToolbar
import com.fennovo.starclass.R

class CourseBuyActivity : SkCourseBaseActivity() {

    private var fragmentContainer: View? = null
    
    /**
     * Foldable displays get sk_fold_margin on the left and right only; other displays get zero
     * padding on all sides.
     */
    private fun updateContainerPadding() {
        // 检查是否是折叠屏并应用相应的padding
        if (com.fennovo.jizhang.common.utils.AppUtils.isFoldableDisplay(this)) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(padding, 0, padding, 0)
        } else {
            // 非折叠屏不留边距
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }
    
    /**
     * Runs only if the activity handles configuration changes itself; if it is recreated instead,
     * onCreate applies the padding.
     */
    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        updateContainerPadding()
    }

    companion object {
        /**
         * @param courseTitle 课程名称
         */
        fun start(context: Context?, courseId: String?, courseTitle: String?) {
            // A null context does nothing. The intent targets CourseBuySappActivity and carries no
            // fromDialog extra, so that extra is read as false.
            context?.let {
                val intent = Intent(it, CourseBuySappActivity::class.java)
                intent.putExtra("courseId", courseId)
                intent.putExtra("courseTitle", courseTitle)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sk_course_buy_activity)
        val courseTitle = intent.getStringExtra("courseTitle")
        setupToolbar(courseTitle ?: "", true)

        // 找到Fragment容器
        fragmentContainer = findViewById(R.id.fragment_container)
        
        // After recreation the restored fragment is kept.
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
            
        // 初始化padding
        updateContainerPadding()
    }
}
