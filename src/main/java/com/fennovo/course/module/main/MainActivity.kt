/*
 * Hosts the app's three bottom tabs (home, bought and mine), swapping fragments through a
 * FragmentHelper whose FragmentProvider builds each one from a topic string. The navigation layout
 * calls shouldSelect on each tab click. onCreate shows home first, then marks the tab that matches
 * the helper's current topic. The helper's state goes through the instance-state bundle, and the
 * companion start adds extras that make a fresh launch open a course screen straight away.
 */
package com.fennovo.course.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.fennovo.common.utils.FragmentHelper
import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.course.module.bought.BoughtFragment
import com.fennovo.course.module.course.CourseActivity
import com.fennovo.course.module.home.HomeFragment
import com.fennovo.course.module.mine.MineFragment
import com.fennovo.course.widgets.NavigationLayout
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkCourseMainActivityBinding
import com.yanzhenjie.sofia.StatusUtils
class MainActivity : ScCourseBaseActivity(), NavigationLayout.OnNavigationTabClickListener {

    /**
     * Both are set in onCreate, and the tab listener and state callbacks use them afterward, so
     * those must not run earlier.
     */
    lateinit var mBinding: SkCourseMainActivityBinding
    lateinit var fragmentHelper: FragmentHelper

    private fun initTabs() {

    }


    /**
     * Passes 0 as the enter animation, so only this screen animates as it closes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.sapp_bottom_to_top_out)
    }

    /**
     * The topic strings here must match those in FragmentProvider.createFragment. The bought tab
     * is gated: when the user is not logged in, it opens login, returns false and keeps the
     * current fragment.
     */
    override fun shouldSelect(view: View?): Boolean {
        when (view?.id) {

            R.id.homeTab -> {
                fragmentHelper.showFragment("home", supportFragmentManager)
                return true
            }

            R.id.boughtTab -> {
                if (isNotLoggedIn()) {
                    gotoLogin()
                    return false
                }
                fragmentHelper.showFragment("bought", supportFragmentManager)
                return true
            }

            R.id.mineTab -> {
                fragmentHelper.showFragment("mine", supportFragmentManager)
                return true
            }

            else -> {
                return false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setFullToStatusBar(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_course_main_activity)
        fragmentHelper = FragmentHelper(FragmentProvider())
        fragmentHelper.showFragment("home", supportFragmentManager)
        mBinding.navigationLayout.setOnNavigationTabClickListener(this)
        mBinding.navigationLayout.setSelectedView(when(fragmentHelper.currentTopic) {
            "bought" -> R.id.boughtTab
            "mine" -> R.id.mineTab
            else -> R.id.homeTab
        })
        initTabs()
        // Checked only on a fresh launch, so recreation does not reopen the course. For example,
        // start(ctx, 42, "Math") leads here to CourseActivity.start(this, 42, "Math"). A missing
        // id falls back to 1 and a missing name to an empty string.
        if (savedInstanceState == null && intent.getStringExtra("next_page") == "course") {
            CourseActivity.start(this, intent.getIntExtra("course_id", 1), intent.getStringExtra("course_name") ?: "")
        }
    }

    /**
     * Android calls this after onStart, so it runs after onCreate has already shown home and
     * picked a tab.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        fragmentHelper.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragmentHelper.saveState(outState)
    }

    class FragmentProvider : FragmentHelper.FragmentHelperCallback {
        override fun getFragmentContainerId(): Int {
            return R.id.fragment_container
        }

        /**
         * Returns null for any topic other than the three names used by this activity.
         */
        override fun createFragment(topic: String?): Fragment? {
            return when(topic) {
                "mine" -> MineFragment.create()
                "home" -> HomeFragment.newInstance()
                "bought" -> BoughtFragment.newInstance()
                else -> null
            }
        }
    }

    companion object {
        fun start(context: Context, courseId: Int, courseName: String) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                putExtra("next_page", "course")
                putExtra("course_id", courseId)
                putExtra("course_name", courseName)
            })
        }
    }

}
