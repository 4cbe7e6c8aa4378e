/*
 * Shows the user's bought courses in a pull-to-refresh list backed by BoughtViewModel. The view
 * model fills its items and posts plain string states to refreshState and emptyState. This
 * fragment observes those states to stop the refresh spinner, toggle load-more and show or hide
 * the empty view. Loading starts from the cache in onActivityCreated, and pull-to-refresh, retry
 * and two EventBus events call back into the view model. The fragment is the HomeCallback that
 * rows use for course clicks, and it stays registered on EventBus from onAttach until onDestroy.
 */
package com.fennovo.course.module.bought

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.course.base.ScCourseBaseFragment
import com.fennovo.course.base.viewModels
import com.fennovo.course.base.util.BaseUtils
import com.fennovo.course.data.bean.CourseBean
import com.fennovo.course.module.course.CourseActivity
import com.fennovo.course.module.coursebuy.FlagHolder
import com.fennovo.course.module.home.HomeCallback
import com.fennovo.course.module.plus.PlusActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkCourseBoughtFragmentBinding
import com.fennovo.starclass.module.myclass.MyClassSappActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BoughtFragment : ScCourseBaseFragment<BoughtViewModel>(), HomeCallback {
    /**
     * The factory needs the fragment attached to an activity, because it reads the Application
     * from there.
     */
    override val viewModel: BoughtViewModel by viewModels {
        BoughtViewModelFactory.forFragment(this)
    }
    lateinit var binding: SkCourseBoughtFragmentBinding
    /**
     * Hides the error view, then reloads through the cache. A cached list shows at once and
     * triggers an auto refresh, while an empty cache loads with the loading indicator.
     */
    override fun onRetry() {
        hideLoadError()
        viewModel.loadFromCache()
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle("已购")
        setMenuBackgroundWhite()
        // The first load runs here, after onViewCreated has attached the state observers, so their
        // first posted values are not missed.
        viewModel.loadFromCache()
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unregister in onDestroy, so events keep arriving while the view is
        // destroyed and recreated.
        EventBus.getDefault().register(this)
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SkCourseBoughtFragmentBinding.inflate(inflater, container, false)
        binding!!.setViewModel(viewModel)
        return binding!!.getRoot()
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both event types trigger the same silent reload on the main thread, without the loading
     * indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseUtils) {
        viewModel.loadBoughtCourses(false, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlagHolder) {
        viewModel.loadBoughtCourses(false, false)
    }

    /**
     * On a foldable, the fold margin pads both sides of the root, and the bottom text adds it to
     * its own 17 dp inset. With a 40 px margin and dp2px(17) at 51 px, the text starts at 91 px.
     * Otherwise the root has no padding and the text starts at 51 px.
     */
    private fun updatePadding() {
        val padding = DensityUtils.dp2px(17)
        val paddingBoth = DensityUtils.dp2px(6)
        if (AppUtils.isFoldableDisplay(getActivity())) {
            val margin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.rootLayout.setPadding(margin, 0, margin, 0)
            binding.bottomTv.setPadding(margin + padding, paddingBoth, 0, paddingBoth)
        } else {
            binding.rootLayout.setPadding(0, 0, 0, 0)
            binding.bottomTv.setPadding(padding, paddingBoth, 0, paddingBoth)
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Error and loading views are bound before any load runs, so the view model's show and
        // hide calls have views to act on.
        bindLoadErrorView(binding!!.sharkCommonLoadErrorView)
        bindLoadingIndicator(binding!!.avLoading)
        updatePadding()
        binding!!.boughtRlv.setLayoutManager(LinearLayoutManager(context))
        binding!!.boughtRlv.setAdapter(BoughtAdapter(context, this))
        // Pull to refresh reloads the list without the loading indicator
        binding!!.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
             override fun onRefresh(it: RefreshLayout) {
                viewModel.loadBoughtCourses(false, false)
            }
        })
        // "autoRefresh" starts the refresh layout, which fires the listener above and so reloads.
        // Both finish states close refresh and load-more and differ only in whether load-more
        // stays enabled. Any other string is ignored.
        binding.viewModel?.refreshState?.observe(viewLifecycleOwner, object : Observer<String?> {
             override fun onChanged(s: String?) {
                when (s) {
                    "autoRefresh" -> binding.refreshLayout.autoRefresh()
                    "finishRefreshshowMore" -> {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        binding.refreshLayout.setEnableLoadMore(true)
                    }

                    "finishRefreshhideMore" -> {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                }
            }
        })
        // Only the two exact strings change visibility, so a null or unknown value leaves the
        // empty view as it was.
        binding.viewModel?.emptyState?.observe(viewLifecycleOwner, object : Observer<String?> {
             override fun onChanged(s: String?) {
                when (s) {
                    "showEmpty" -> binding.boughtEmptyRl.setVisibility(View.VISIBLE)
                    "hideEmpty" -> binding.boughtEmptyRl.setVisibility(View.GONE)
                }
            }
        })
        // The view is looked up by id on the fragment's view rather than through the binding.
        // getContext()!! assumes the fragment is still attached when the click arrives.
        requireView().findViewById<TextView>(R.id.BoughtBottomTv).setOnClickListener(object : View.OnClickListener {
             override fun onClick(v: View) {
                MyClassSappActivity.start(getContext()!!)
            }
        })
    }

    /**
     * Called from a list row through the binding. Both branches call toInt(), so course_id must be
     * a decimal integer string.
     */
    override fun onCourseClick(bean: CourseBean) {
        val course_id = bean.course_id
        // Only course id "1" opens CourseActivity, and every other id opens PlusActivity with the
        // course's plus_type.
        if (course_id == "1") {
            CourseActivity.start(getContext(), course_id.toInt(), bean.course_name)
        } else {
           PlusActivity.start(getContext(), course_id.toInt(), bean.course_name, bean.plus_type)
        }
    }

    companion object {
        fun newInstance(): BoughtFragment {
            return BoughtFragment()
        }
    }
}
