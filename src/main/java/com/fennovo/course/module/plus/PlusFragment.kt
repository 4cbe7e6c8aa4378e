/*
 * Shows a course page as swipeable tabs (a web introduction plus an optional catalog list) with
 * pull-to-refresh and a bottom purchase bar, all driven by PlusViewModel. newInstance stores the
 * course id and plus_type as arguments; onViewCreated copies them into the view model and builds
 * the tabs, then onActivityCreated starts the first load and wires the bottom bar. String states
 * posted by the view model (listState, refreshState, isBuyLive) switch the visibility of the
 * content, the refresh spinner and the buy controls. Buying first checks WeChat binding and then
 * opens order confirmation, whose OK result reloads the course; EventBus messages also reload it.
 */
package com.fennovo.course.module.plus

import analytics.EventReporter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.common.utils.Utils
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.base.activityViewModels
import com.fennovo.course.module.content.SkBanbanInfoActivity
import com.fennovo.course.module.course.CourseConstants
import com.fennovo.course.module.exercises.ExerciseFlag
import com.fennovo.course.module.orderconfirm.SkOrderConfirmActivity
import com.fennovo.course.pay.AliPayResultHandler
import com.fennovo.jizhang.common.login.WechatLoginHelper
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkCoursePlusFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlusFragment : SkCourseBaseFragment<PlusViewModel>() {

    lateinit var binding: SkCoursePlusFragmentBinding
    /**
     * Only assigned when mode is 1, so every read of it below is guarded by a mode check to avoid
     * an uninitialised lateinit access.
     */
    lateinit var plusListFragment: PlusListFragment
    override val viewModel: PlusViewModel by activityViewModels { PlusViewModelFactory.fromFragment(this) }

    init {
        // Creates an AliPayResultHandler bound to the application context each time a fragment
        // instance is constructed.
        AliPayResultHandler(Utils.getApp())
    }

    /**
     * Repeats the initial load sequence from onActivityCreated: hide the content, then refresh
     * with the same arguments.
     */
    override fun onRetry() {
        hideLoadError()
        viewModel.listState.postValue("hidelist")
        viewModel.refreshCourse(true, false, 0)
    }

    fun setupViews() {
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()

        titles.add("课程介绍")
        titles.add("课程目录")

        fragments.add(PlusWebviewFragment.create())
        // mode comes from the plus_type argument set in onViewCreated; 1 adds the expanded
        // catalog, 2 the unexpanded one, and any other value (including the default 0) leaves only
        // the web tab.
        when (viewModel.mode.get()) {
            1 -> {//展开
                plusListFragment = PlusListFragment.newInstance()
                fragments.add(plusListFragment)
            }
            2 -> {//未展开
                fragments.add(PlusListUnexpandedFragment.newInstance())
            }
            else -> {//不展示课程列表
            }
        }

        // Sized from titles, so with two titles both pages stay alive while the other one is
        // shown.
        binding.homeViewPager.offscreenPageLimit = titles.size

        binding.homeViewPager.adapter = PlusAdapter(childFragmentManager, fragments, titles)

        /*自定义TabLayout*/
        postTabSetup(binding.tabLayout, 200)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            // Custom tab views are inflated lazily on first use; selected tabs get bold black 15sp
            // text and unselected ones regular gray 15sp text, so both states keep the same size.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if(tab.customView == null){
                    tab.setCustomView(R.layout.sk_plus_tab_text)
                }
                var customView = tab.customView
                val textView = customView!!.findViewById<View>(android.R.id.text1) as TextView
                textView.setTextColor(resources.getColor(R.color.sk_text_black))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                textView.typeface = Typeface.DEFAULT_BOLD
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if(tab.customView == null){
                    tab.setCustomView(R.layout.sk_plus_tab_text)
                }
                var customView = tab.customView
                val textView = customView!!.findViewById<View>(android.R.id.text1) as TextView
                textView.setTextColor(resources.getColor(R.color.sk_plus_tab_text_gray))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                textView.typeface = Typeface.DEFAULT
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        binding.tabLayout.setupWithViewPager(binding.homeViewPager)


        // A manual pull-to-refresh reloads without the loading flag used by the initial load; the
        // spinner stops when refreshState posts "finishRefresh".
        binding.courseListRefresh.setOnRefreshListener {
            viewModel.refreshCourse(false, false, 0)
        }

        viewModel.refreshState
            ?.observe(this, Observer { t ->
                when (t) {
                    "finishRefresh" -> binding.courseListRefresh.finishRefresh()
                }
            })

        // "showlist" reveals the content and, when hosted in PlusActivity, sets its title from
        // courseName (empty string if unset); "hidelist" hides the content, as posted before each
        // full reload.
        viewModel.listState
            ?.observe(this, Observer { t ->
                when (t) {
                    "showlist" -> {
                        binding.contentLayout.visibility = View.VISIBLE
                        if (activity is PlusActivity) {//更新顶部标题
                            (activity as PlusActivity).showTitle(viewModel.courseName.get() ?: "", true)
                        }
                    }
                    "hidelist" -> binding.contentLayout.visibility = View.GONE
                }
            })

        binding.bbText.setOnClickListener {
            // Falls back to 0 when the fragment has no course_id argument.
            var courseId = arguments?.getInt("course_id") ?: 0
            var courseName = viewModel.courseName.get()!!
            EventReporter.logKeyValueWithMap("clickBuyBtn_jjy", courseName)
            //click event.

            when (getUserInfo().isWxBind()) {
                true -> {
                    // A status of "0" means the purchase condition is not met, so the
                    // server-provided buy_desc is shown instead of proceeding.
                    if (binding.viewModel?.plusData?.get()!!.status == "0") {//同一个购买条件没满足
                        showToast(binding.viewModel?.plusData?.get()!!.buy_desc)
                    } else {
                        EventReporter.logKeyValueWithMap("goToPay_kksj", "点击去支付_选择开课时间弹框")
                        var coursePlusBean = binding.viewModel?.plusData?.get()!!
                        // Clears any previously chosen start time and id before handing the bean
                        // to order confirmation, so a stale selection is not carried over.
                        coursePlusBean.course_select_time = ""
                        coursePlusBean.course_select_id = ""

                        var courseId = arguments?.getInt("course_id") ?: 0
                        coursePlusBean.course_id = courseId
                        // Request code 100 is matched in onActivityResult to reload the course
                        // after a successful payment.
                        SkOrderConfirmActivity.start(activity, coursePlusBean, 100)
                    }
                }
                else -> {

                    // Without a WeChat binding, the user is asked to bind; confirming starts the
                    // WeChat login and cancelling just closes the dialog via the shared listener.
                    activity?.let {
                        AlertDialog.Builder(it).setMessage("请先绑定微信").setPositiveButton("确定") { dialog, which ->
                            dialog.dismiss()
                            requestLogin()
                        }.setNegativeButton("取消", DismissClickListener.instance).show()
                    }

                }
            }


        }

    }


    fun postTabSetup(tabLayout: TabLayout, intervalInMillis: Int) {

        tabLayout.post(PlusTabSetupRunnable(tabLayout))
    }

    private fun requestLogin() {
        // The login callback's info map is passed with the current user id to bindWeChat, which
        // performs the actual binding.
        WechatLoginHelper.wechatLogin(activity, object : WechatLoginHelper.WechatLoginCallback {
            override fun onInfoReceived(loginMap: MutableMap<String, String>) {
                viewModel.bindWeChat(getUserId(), loginMap)
            }
        })
    }

    fun setupBottomBar() {//底部购买栏
        // isBuyLive "0" (not bought) shows the buy layout and returns to the first tab; "1"
        // (bought) jumps to the catalog tab and hides the buy layout; other values change nothing.
        binding?.viewModel?.isBuyLive?.observe(this, androidx.lifecycle.Observer {
            when (it) {
                "0" -> {//未购买
                    // The 50dp bottom padding keeps the pager content clear of the bottom bar
                    // whenever that bar is visible.
                    binding.homeViewPager.setPadding(0, 0, 0, DensityUtils.dip2px(50))
                    binding.bottomBarLayout.visibility = View.VISIBLE
                    binding.buyLayout.visibility = View.VISIBLE
                    binding.buyCommitText.visibility = View.GONE

                    binding.homeViewPager.currentItem = 0

                }
                "1" -> {//已购买
                    var coursePlusBean = binding?.viewModel?.plusData?.get()!!
                    var mode = coursePlusBean.banban_status//0单课  1班班

                    binding.homeViewPager.currentItem = 1//选择购买后切换到第二个tab课程目录页面

                    // banban_status 0 is a single course, so the bar is removed entirely; any
                    // other value keeps the bar to show the class-entry button.
                    when (mode) {
                        0 -> {
                            binding.homeViewPager.setPadding(0, 0, 0, 0)
                            binding.bottomBarLayout.visibility = View.GONE
                        }
                        else -> {
                            binding.homeViewPager.setPadding(0, 0, 0, DensityUtils.dip2px(50))
                            binding.bottomBarLayout.visibility = View.VISIBLE
                            binding.buyCommitText.visibility = View.VISIBLE
                        }

                    }


                    binding.buyLayout.visibility = View.GONE
                }
                else -> {
                }

            }
        })

        binding.buyCommitText.setOnClickListener {
            var coursePlusBean = viewModel.plusData.get()!!
            // is_end "0" means the course is still running, so the class info screen opens;
            // otherwise a course-ended toast is shown.
            if (coursePlusBean.is_end == "0") {
                SkBanbanInfoActivity.start(activity, viewModel.courseIdInt, viewModel.courseName.get() ?: "", false)
            } else {
                showToast("课程已结束")
            }
        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated has stored curCourseId and mode, so the first load uses this
        // fragment's arguments.
        viewModel.listState.postValue("hidelist")
        viewModel.refreshCourse(true, false, 0)
        setupBottomBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result from the order confirmation started with request code 100
        // triggers a refresh.
        if (Activity.RESULT_OK == resultCode && requestCode == 100) {//成功支付
            viewModel.refreshCourse(false, false, 0)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unregister in onDestroy so the subscriber methods below receive events
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SkCoursePlusFragmentBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: CourseConstants) {

        // Reloads only when the course is already bought; for mode 1 the catalog's current group
        // count is passed as the position, otherwise -1.
        if (viewModel.buyStatus.get() == "1") {
            //收到消息后，更新课程详情数据

            var currentPosition = -1
            if (viewModel.mode.get() == 1){
                currentPosition = plusListFragment.groupCount
            }
            viewModel.refreshCourse(true, true, currentPosition)

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(exerciseFlag: ExerciseFlag) {
        // Same reload as above but unconditional, regardless of the buy status.
        var currentPosition = -1
        if (viewModel.mode.get() == 1) {
            currentPosition = plusListFragment.groupCount
        }
        viewModel.refreshCourse(true, true, currentPosition)
    }

    override fun onPause() {
        super.onPause()
        // Shows the WeChat login helper's loading indicator while paused, and onResume dismisses
        // it again.
        WechatLoginHelper.showLoading(context)
    }

    override fun onResume() {
        super.onResume()
        WechatLoginHelper.dismissLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoadErrorView(binding.errorView)
        bindLoadingIndicator(binding.loadingIndicator)
        // Missing arguments default to 0, giving course id "0" and a mode with no catalog tab.
        viewModel.curCourseId.set((arguments?.getInt("course_id") ?: 0).toString())
        viewModel.mode.set(arguments?.getInt("plus_type") ?: 0)
        setupViews()
    }

    // 伴生对象
    companion object FACTORY {

        /**
         * Stores the course id and plus type under the keys read back in onViewCreated and in the
         * buy click handler.
         */
        fun newInstance(courseId: Int, plusType: Int): PlusFragment {
            val args = Bundle()
            args.putInt("course_id", courseId)
            args.putInt("plus_type", plusType)
            val fragment = PlusFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
