/*
 * Hosts the order confirmation screen for the CoursePlusBean passed in the launching intent. The
 * screen is shown as a fragment built from that bean inside the base layout's fragment container.
 * On foldable displays the container gets side padding, and this is reapplied on every
 * configuration change. Launcher starts the screen for a result, and permission results are handed
 * on to the fragment.
 */
package com.fennovo.course.module.orderconfirm

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.course.data.bean.CoursePlusBean
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R

class SkOrderConfirmActivity : ScCourseBaseActivity() {

    /**
     * Assigned in onCreate, so a permission result arriving before then would throw on this
     * lateinit access.
     */
    lateinit var orderConfirmFragment: SkOrderConfirmFragment
    private var fragmentContainer: View? = null

    override fun layoutRes(): Int {
        return R.layout.sk_course_sapp_base_activity
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleWithBack("确认订单", true)

        // Must be looked up before updatePadding runs, or the safe calls there would leave the
        // padding unchanged.
        fragmentContainer = findViewById(R.id.fragment_container)
        updatePadding()

        // The cast throws if the extra is missing or is another type, so callers must launch
        // through Launcher.start.
        val coursePlusBean = intent.getSerializableExtra("course_plus_bean") as CoursePlusBean
        orderConfirmFragment = SkOrderConfirmFragment.newInstance(coursePlusBean)
        startFragment(orderConfirmFragment)
    }

    private fun updatePadding() {
        // Equal left and right padding from sk_fold_margin on foldables, and zero otherwise.
        if (AppUtils.isFoldableDisplay(this)) {
            val folderPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(folderPadding, 0, folderPadding, 0)
        } else {
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }

    companion object Launcher {
        /**
         * A null activity means nothing is started; the result comes back to that activity with
         * the given requestCode.
         */
        fun start(activity: Activity?, coursePlusBean: CoursePlusBean, requestCode: Int) {
            activity?.let {
                val intent = Intent(activity, SkOrderConfirmActivity::class.java)
                intent.putExtra("course_plus_bean", coursePlusBean)
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The fragment gets the same permission callback directly from here.
        orderConfirmFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
