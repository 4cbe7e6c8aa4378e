/*
 * Hosts the questionnaire flow, switching between its start, questionnaire and class-convention
 * fragments over one activity-scoped SkQuestionnaireViewModel. Unless launched with fix_to set to
 * class, it starts a questionnaire load and shows the start fragment when the ViewModel posts
 * load_success. With fix_to set to class, it clears the load flags and opens the class fragment
 * directly. Back presses, the toolbar home button and openMainApp are first offered to the
 * fragment tagged sk_course_q, which can consume them with an exit confirmation.
 */
package com.fennovo.course.module.questionnaire

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.course.widgets.LoadErrorView
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkQuestionnaireActivityBinding

/**
 * 入营问卷主 Activity（ScCourseBaseActivity）。
 *
 * 管理三个 Fragment：
 *   [SkQuestionnaireStartFragment]  — 开始页
 *   [SkQuestionnaireFragment]       — 问卷填写页
 *   [SkQuestionnaireClassFragment]  — 班级信息页
 */
class SkQuestionnaireActivity : ScCourseBaseActivity() {

    private lateinit var mBinding: SkQuestionnaireActivityBinding
    private var fragmentContainer: View? = null
    private var courseId = 0

    override fun layoutRes() = R.layout.sk_questionnaire_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the view already placed as the first child of android.R.id.content rather than
        // inflating a new one.
        mBinding = DataBindingUtil.bind<SkQuestionnaireActivityBinding>(
            (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)!!)!!
        // Activity scope lets SkQuestionnaireClassFragment obtain this same ViewModel instance
        // through ViewModelProviders.of(activity).
        mBinding.viewModel = ViewModelProviders.of(this)
            .get(SkQuestionnaireViewModel::class.java)

        setTitleWithBack("入营问卷", true)
        fragmentContainer = findViewById(R.id.fragment_container)
        // Must run after fragmentContainer is assigned, otherwise the padding call is skipped on
        // null.
        updateFoldPadding()
        // A missing extra yields course 0, which is passed on to the class fragment.
        courseId =  intent.getIntExtra("course_id", 0)
        // fix_to=class 时跳过数据加载，直接展示班级 Fragment
        val fixTo = intent.getStringExtra("fix_to") ?: ""
        if (fixTo == "class") {
            resetLoadStates()
        } else {
            loadQuestionnaire()
        }
    }

    /**
     * 订阅 [SkQuestionnaireViewModel.loadEvent] 并在成功时展示开始 Fragment。
     */
    private fun loadQuestionnaire() {
        // Retry reloads through the ViewModel only; the observer registered below stays attached
        // and reacts to the retried load.
        mBinding.errorView.setRetryListener(
            object : LoadErrorView.RetryListener {
                override fun onRetry() {
                    mBinding.viewModel?.loadQuestionnaire()
                }
            }
        )
        observeLoadState()
       mBinding.viewModel?.loadQuestionnaire()
    }

    private fun observeLoadState() {
        mBinding.viewModel?.loadEvent?.observe(this, Observer { event ->
            if (event == "load_success") {
               showStartFragment()
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-runs the foldable check so the padding follows folding or unfolding.
        updateFoldPadding()
    }

    /**
     * 折叠屏时为 fragment 容器设置水平内边距，否则清除内边距。
     *
     * 通过 [AppUtils.isFoldableDisplay] 检测，配置变化时也会重新调用。
     */
    private fun updateFoldPadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            fragmentContainer?.setPadding(margin, 0, margin, 0)
        } else {
            fragmentContainer?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * 重置加载状态后展示班级 Fragment。
     */
    private fun resetLoadStates() {
        // Clears both flags without issuing a load, since this path never calls loadQuestionnaire.
        mBinding.viewModel?.loadFailed?.set(false)
        mBinding.viewModel?.loading?.set(false)
        showClassFragment()
    }

    /** 展示开始页 Fragment。 */
    private fun showStartFragment() {
        addFragment(SkQuestionnaireStartFragment.newInstance(), "sk_course_q_start")
    }

    /** 展示问卷填写 Fragment。 */
    fun showQuestionnaireFragment() {
        // The tag sk_course_q must match the lookup in tryHandleBack, or back interception stops
        // working.
        startFragment(SkQuestionnaireFragment.newInstance(), "sk_course_q")
    }

    /** 展示班级信息 Fragment。 */
    fun showClassFragment() {
        setTitleWithBack("班级公约", true)
        startFragment(SkQuestionnaireClassFragment.newInstance(courseId), "sk_course_class")
    }

    /**
     * 尝试由 [SkQuestionnaireFragment] 处理返回。
     * @return 事件已被消费时返回 true
     */
    private fun tryHandleBack(fromDialogOrAppOpen: Boolean): Boolean {
        // Consumed only when a fragment tagged sk_course_q exists, is a SkQuestionnaireFragment,
        // and showExitConfirm returns true; otherwise callers fall back to default handling.
        val questionFragment = supportFragmentManager
            .findFragmentByTag("sk_course_q")
        return questionFragment is SkQuestionnaireFragment
                && questionFragment.showExitConfirm(fromDialogOrAppOpen)
    }

    /** 直接执行父类的 [openMainApp]，不经过问卷 Fragment 拦截。 */
    fun superHandleBack() {
        // Calls the base implementation directly, skipping this class's openMainApp override so
        // the questionnaire fragment is not asked again.
        super.openMainApp()
    }

    override fun onBackPressedSupport() {
        if (!tryHandleBack(false)) {
            super.onBackPressedSupport()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button gets the same interception as a back press and is always
        // reported as handled.
        if (item.itemId == android.R.id.home) {
            if (!tryHandleBack(false)) {
                onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** 先交由问卷 Fragment 拦截，未拦截时执行默认行为。 */
    override fun openMainApp() {
        // Passes true, unlike the back paths, so the fragment can tell this route apart.
        if (!tryHandleBack(true)) {
            super.openMainApp()
        }
    }

    companion object {

        /**
         * Does nothing when activity is null; without fix_to, the started activity loads the
         * questionnaire first.
         */
        fun  launch(activity : Activity?, courseId: Int) {
            activity?.apply {
                val intent = Intent(activity, SkQuestionnaireActivity::class.java)
                intent.putExtra("course_id", courseId)
                startActivity(intent)
            }

        }

        /**
         * 跳转入营问卷页面，直接展示班级 Fragment。
         */
        fun  launchForClass(activity : Activity?, courseId: Int) {
            activity?.apply {
                val intent = Intent(activity, SkQuestionnaireActivity::class.java)
                intent.putExtra("course_id", courseId)
                // Makes onCreate skip the load and open the class fragment.
                intent.putExtra("fix_to", "class")
                startActivity(intent)
            }

        }
    }
}
