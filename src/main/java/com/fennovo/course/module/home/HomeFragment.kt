/*
 * Hosts the home screen: a header course image above a pull-to-refresh course list, all bound to a
 * HomeViewModel built by HomeViewModelFactory. The layout must be inflated in onCreateView before
 * onViewCreated wires the list, the refresh listener and the header click through mBinding. The
 * view model's refresh-event strings are observed and turned into refresh-layout calls. EventBus
 * registration runs from onAttach to onDestroy, and while registered, BaseUtils or FlagHolder
 * events ask the list to refresh. Course and header clicks open the buy, course or plus screens
 * unless the base fragment reports the course activity as not ready.
 */
package com.fennovo.course.module.home

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.course.base.ScCourseBaseFragment
import com.fennovo.course.base.util.BaseUtils
import com.fennovo.course.base.viewModels
import com.fennovo.course.data.bean.CourseBean
import com.fennovo.course.module.course.CourseActivity
import com.fennovo.course.module.coursebuy.CourseBuyActivity
import com.fennovo.course.module.coursebuy.FlagHolder
import com.fennovo.course.module.plus.PlusActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkCourseHomeFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : ScCourseBaseFragment<HomeViewModel>(), HomeCallback {
    companion object HomeFragmentFactory {
        fun newInstance() = HomeFragment()
    }

    override val viewModel: HomeViewModel by viewModels {
        HomeViewModelFactory.from(this)
    }

    /**
     * Assigned in onCreateView. Every other use of this field relies on that having run first.
     */
    lateinit var mBinding: SkCourseHomeFragmentBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setMenuBackgroundWhite()
        // Shows cached rows at once when they exist, and otherwise fetches them with the loading
        // indicator.
        viewModel.loadCachedOrFetch()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Padding is recomputed here so that folding or unfolding the device while the screen is
        // shown updates the margins.
        updateFoldPadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SkCourseHomeFragmentBinding.inflate(inflater, container, false);
        mBinding.setViewModel(viewModel)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseUtils) {
        // Any BaseUtils event, whatever its contents, only triggers an automatic refresh of the
        // list.
        mBinding.courseListRefreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlagHolder) {
        mBinding.courseListRefreshLayout.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoadErrorView(mBinding.sharkCommonLoadErrorView)
        bindLoadingIndicator(mBinding.avLoading)
        updateFoldPadding()
        mBinding.HomeCourseRlv.layoutManager = LinearLayoutManager(context)
        mBinding.HomeCourseRlv.adapter = HomeAdapter(context, this)
        // A pull-to-refresh reloads with showLoad false, so the refresh layout's own spinner is
        // the only loading feedback.
        mBinding.courseListRefreshLayout.setOnRefreshListener { viewModel.loadHomeData(false) }
        mBinding.headerImage.setOnClickListener {
            // When the course activity is not ready, the click only refreshes that state and does
            // nothing else.
            if (isNotCourseActivityReady()) {
                refreshActivityState()
                return@setOnClickListener
            }
            // Only an is_buy of exactly "0" opens the buy screen. Any other value, or no selected
            // course at all, falls to the else branch.
            if (viewModel.getSelectedCourse().get()?.is_buy == "0") {
                CourseBuyActivity.start(
                    context,
                    viewModel.getSelectedCourse().get()!!.course_id,
                    "小白理财训练营"
                )
            } else {
                // Inside the try block, a missing selected course makes `!!` throw. A course_id
                // such as "abc" makes toInt throw. Both are swallowed, while "12" becomes 12 and
                // opens the course screen.
                try {
                    val course_id =
                        viewModel.getSelectedCourse().get()!!.course_id.toInt()
                    CourseActivity.start(
                        context,
                        course_id,
                        viewModel.getSelectedCourse().get()!!.course_name
                    )
                } catch (e: Exception) {
                    // an unparsable course id leaves the click without effect
                }
            }
        }

        val refreshEvent = mBinding.viewModel?.getRefreshEvent()
        // Uses the view lifecycle so that observation stops with the view. Strings other than the
        // two handled ones are ignored.
        refreshEvent?.observe(viewLifecycleOwner, Observer<String> { it ->
            when (it) {
                "finishRefresh" -> mBinding.courseListRefreshLayout.finishRefresh()
                "autoRefresh" -> mBinding.courseListRefreshLayout.autoRefresh()
            }
        })
    }

    /**
     * Both branches set padding, so going back to a non-foldable display clears any earlier fold
     * margin.
     */
    private fun updateFoldPadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val horizontalMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.contentContainer.setPadding(horizontalMargin, 0, horizontalMargin, 0)
        } else {
            mBinding.contentContainer.setPadding(0, 0, 0, 0)
        }
    }

    override fun onCourseClick(item: CourseBean) {
        if (isNotCourseActivityReady()) {
            refreshActivityState()
            return
        }
        // course_id is converted with toInt outside any try block here, unlike in the header
        // click.
        PlusActivity.start(
            context,
            item.course_id.toInt(),
            item.course_name,
            item.plus_type,
        )
    }

    override fun onRetry() {
        // Hides the error view first, then reloads with the loading indicator shown.
        hideLoadError()
        viewModel.loadHomeData(true)
    }

}
