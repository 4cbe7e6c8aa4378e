/*
 * Shows a list for choosing an item of one category type (by default "expenses"), hands the choice
 * to LedgerDataChangeSelectViewModel, and opens LedgerDataChangeOutActivity when the view model's
 * navigation value becomes "jump_next". onCreateView builds the binding and gets the
 * fragment-scoped view model. onViewCreated then attaches the list adapter with this fragment as
 * the click listener. onActivityCreated comes last, loading the category type and starting to
 * observe navigation, so both of those steps rely on mBinding already being set. Any
 * ConstantMarker event on the bus closes the host activity.
 */
package com.fennovo.jizhang.ledger.datachange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.LedgerDatachangeSelectFragmentBinding
import com.fennovo.jizhang.event.ConstantMarker
import com.fennovo.jizhang.ledger.datachange.changeout.LedgerDataChangeOutActivity
import com.fennovo.jizhang.module.datachange.changeselect.SkDataChangeSelectAdapter
import com.fennovo.jizhang.net.resp.ChangeSelectBean
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerDataChangeSelectFragment : BaseAppJizhangFragment(), SkDataChangeSelectAdapter.OnItemClickListener {

    /**
     * Replaced from the arguments in loadCategoryType, so that item clicks and the next screen use
     * the same type that was loaded.
     */
    private var categoryType: String = "expenses"
    lateinit var mBinding: LedgerDatachangeSelectFragmentBinding

    companion object {
        fun newInstance(categoryType: String): LedgerDataChangeSelectFragment {
            val args = Bundle()
            args.putString("category_type", categoryType)
            val fragment = LedgerDataChangeSelectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment stays registered from here until onDestroy, even while its view is gone.
        // The check avoids a second registration when onActivityCreated runs again for a new view,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        loadCategoryType()
        observeNavigation()
    }

    private fun loadCategoryType() {
        // Falls back to "expenses" both when the key is missing and when the fragment has no
        // arguments at all.
        categoryType = arguments?.getString("category_type", "expenses") ?: "expenses"
        mBinding.viewModel?.load(categoryType)
    }

    private fun observeNavigation() {
        val navigateLiveData = mBinding.viewModel?.navigateLiveData
        // A value already held when the view attaches was handled by an earlier view.
        var skipHeldValue = navigateLiveData?.value != null
        // LiveData hands its current value to a new observer at once. For example, when the view
        // is rebuilt while "jump_next" is still held, that first call only clears the flag, and
        // only a later "jump_next" opens the next screen.
        navigateLiveData?.observe(viewLifecycleOwner, Observer {
            if (skipHeldValue) {
                skipHeldValue = false
                return@Observer
            }
            when (it) {
                "jump_next" -> {
                    // Passes empty strings when the view model or its fields are null.
                    LedgerDataChangeOutActivity.start(activity, mBinding.viewModel?.selectedCid ?: "", categoryType, mBinding.viewModel?.targetCategoryName ?: "")
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.mBinding = DataBindingUtil.inflate<LedgerDatachangeSelectFragmentBinding>(
            inflater, R.layout.ledger_datachange_select_fragment, container, false
        ).apply {
            // Scoped to the fragment, so the view model and its held navigation value outlive the
            // view.
            viewModel = ViewModelProviders.of(
                this@LedgerDataChangeSelectFragment
            ).get(LedgerDataChangeSelectViewModel::class.java)
        }
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onActivityCreated rather than with the view's lifetime.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConstantMarker) {
        // Reacts to every ConstantMarker event without looking at its content.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rvDetailList.layoutManager = LinearLayoutManager(context)
        mBinding.rvDetailList.adapter = SkDataChangeSelectAdapter(context, this)
    }

    override fun onItemClick(bean: ChangeSelectBean?) {
        SoundManager.playSoundIfEnabled(0, requireContext())
        SoundManager.playSoundIfEnabled(4, requireContext())
        // Passes the category type loaded from the arguments along with the clicked item, which
        // may be null.
        mBinding.viewModel?.selectCategory(bean, categoryType)
    }
}
