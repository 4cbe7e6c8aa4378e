/*
 * Shows the user's personal tab, with entries for their questions and orders, backed by a
 * MineViewModel bound into the layout. Data reloads through refreshData on every onStart and on
 * retry. It also reloads whenever a BaseUtils or BaseConstants object is posted on EventBus while
 * the fragment is registered, between attach and destroy. Horizontal padding is reapplied on each
 * configuration change so that foldable displays get side margins.
 */
package com.fennovo.course.module.mine

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fennovo.course.base.ScCourseBaseFragment
import com.fennovo.course.base.util.BaseConstants
import com.fennovo.course.base.util.BaseUtils
import com.fennovo.course.base.viewModels
import com.fennovo.course.module.myorder.MyOrderActivity
import com.fennovo.course.module.myquestion.MyQuestionActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.ScCourseMineFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : ScCourseBaseFragment<MineViewModel>() {

    lateinit var mBinding: ScCourseMineFragmentBinding

    /**
     * The factory reads the fragment's activity, so the view model must first be touched after
     * attach, as onCreateView does.
     */
    override val viewModel: MineViewModel by viewModels<MineViewModel> { MineViewModelFactory.createFor(this) }

    private fun loadData() {
        viewModel.refreshData()
    }

    override fun onRetry() {
        loadData()
    }

    /**
     * Resets the padding to zero on other displays, so a margin from an earlier fold state does
     * not stay.
     */
    private fun applyFoldMargin() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val foldMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rootLayout.setPadding(foldMargin, 0, foldMargin, 0)
        } else {
            mBinding.rootLayout.setPadding(0, 0, 0, 0)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle("我的")
        setMenuBackgroundWhite()
        // Each entry opens its screen only when isCourseActivityReady holds; otherwise it calls
        // refreshActivityState instead.
        requireView().findViewById<FrameLayout>(R.id.MineQuestionFl).setOnClickListener {
            if (isCourseActivityReady()) {
                MyQuestionActivity.start(context)
            } else {
                refreshActivityState()
            }
        }
        requireView().findViewById<FrameLayout>(R.id.MineOrderFl).setOnClickListener {
            if (isCourseActivityReady()) {
                MyOrderActivity.start(context)
            } else {
                refreshActivityState()
            }
        }
        applyFoldMargin()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregister in onDestroy. EventBus delivers to the onMessageEvent methods
        // according to their parameter type.
        EventBus.getDefault().register(this)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyFoldMargin()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created here, before onActivityCreated looks up views in it and sets its
        // padding.
        mBinding = ScCourseMineFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so loadData is called there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseUtils) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseConstants) {
        loadData()
    }

    override fun onStart() {
        super.onStart()
        loadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isReady()
        }
    }

    companion object {

        fun create(): MineFragment {
            return MineFragment()
        }

    }

}
