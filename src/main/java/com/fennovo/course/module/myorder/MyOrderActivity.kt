/*
 * Hosts the order list screen. onCreate sets a back-enabled title, stores the fragment container
 * view, pads it, then starts MyOrderFragment inside it. updatePadding reads containerView and runs
 * again after each configuration change, so containerView must be assigned before the first
 * updatePadding call.
 */
package com.fennovo.course.module.myorder

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R

class MyOrderActivity : ScCourseBaseActivity() {

    private var containerView: View? = null

    override fun layoutRes(): Int {
        return R.layout.sk_course_sapp_base_activity
    }

    /**
     * When AppUtils.isFoldableDisplay reports true, the left and right padding are both set to
     * sk_fold_margin; otherwise all padding is reset to zero, which also clears a margin left from
     * an earlier pass.
     */
    private fun updatePadding() {
        val container = containerView
        if (AppUtils.isFoldableDisplay(this)) {
            val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            container?.setPadding(dimensionPixelSize,0,dimensionPixelSize,0)
        } else {
            container?.setPadding(0,0,0,0)
        }
    }

    /**
     * The padding rule is run again after every configuration change this activity receives.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleWithBack("我的订单", true)
        containerView =  findViewById(R.id.fragment_container)
        updatePadding()
        startFragment(MyOrderFragment.newInstance())
    }

    /**
     * Passing a null context launches nothing, because of the safe call.
     */
    companion object Launcher {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, MyOrderActivity::class.java))
        }
    }

}
