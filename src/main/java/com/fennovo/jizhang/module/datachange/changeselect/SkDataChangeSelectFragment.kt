/*
 * Shows the list for one category type and passes taps to SkDataChangeSelectViewModel.
 * onCreateView builds the binding and a fragment-scoped view model. onViewCreated then attaches
 * the list adapter with this fragment as the click listener, and onActivityCreated loads the
 * category type and starts watching navigation. When the view model emits "jump_next",
 * SkDataChangeOutActivity opens with the view model's category id and name. Any ConstantMarker
 * posted on EventBus closes the host activity.
 */
package com.fennovo.jizhang.module.datachange.changeselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.SkDatachangeSelectFragmentBinding
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.event.ConstantMarker
import com.fennovo.jizhang.module.datachange.changeout.SkDataChangeOutActivity
import com.fennovo.jizhang.net.resp.ChangeSelectBean
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkDataChangeSelectFragment : BaseAppJizhangFragment(), SkDataChangeSelectAdapter.OnItemClickListener {

    private var categoryType: String = "expenses"

    lateinit var mBinding: SkDatachangeSelectFragmentBinding

    /**
     * A missing key and missing arguments both fall back to "expenses", so load always receives a
     * non-null type.
     */
    private fun initCategoryType() {
        categoryType = arguments?.getString(ARG_CATEGORY_TYPE, "expenses") ?: "expenses"
        mBinding.viewModel?.load(categoryType)
    }

    private fun observeNavigation() {
        val navigateEvent = mBinding.viewModel?.navigateEvent
        // A value already held when the view attaches was handled by an earlier view.
        var skipHeldValue = navigateEvent?.value != null
        // LiveData hands a new observer its current value right after observe. When skipHeldValue
        // starts true, that first delivery is dropped and only later values act. Values other than
        // "jump_next" are ignored.
        navigateEvent?.observe(viewLifecycleOwner, Observer {
            if (skipHeldValue) {
                skipHeldValue = false
                return@Observer
            }
            when (it) {
                // 跳转到转出页面
                "jump_next" -> SkDataChangeOutActivity.start(activity,
                        mBinding.viewModel?.categoryId ?: "", categoryType, mBinding.viewModel?.categoryName ?: "")
            }
        })
    }

    override fun onItemClick(bean: ChangeSelectBean?) {
        SoundManager.playSoundIfEnabled(0, requireContext())
        SoundManager.playSoundIfEnabled(4, requireContext())
        // The page's category type is passed along with the tapped bean, which may be null.
        mBinding.viewModel?.checkTransferTarget(bean, categoryType)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so this check guards a repeated
        // onActivityCreated on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        EventTracker.logEventValue("DataTransfer_cateOut", "曝光")
        initCategoryType()
        observeNavigation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sk_datachange_select_fragment, container, false)
        mBinding.viewModel = ViewModelProviders.of(this).get(SkDataChangeSelectViewModel::class.java)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in onActivityCreated. The subscription therefore
        // outlives the view and ends only when the fragment itself is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on the main thread for every posted ConstantMarker, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConstantMarker) {
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rvDetailList.layoutManager = LinearLayoutManager(context)
        mBinding.rvDetailList.adapter = SkDataChangeSelectAdapter(context, this)
    }

    companion object {

        private const val ARG_CATEGORY_TYPE = "category_type"

        /**
         * The type travels in the arguments, so a fragment recreated by the system reads the same
         * value in initCategoryType.
         */
        fun newInstance(categoryType: String): SkDataChangeSelectFragment {
            val fragment = SkDataChangeSelectFragment()
            val bundle = Bundle()
            bundle.putString(ARG_CATEGORY_TYPE, categoryType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
