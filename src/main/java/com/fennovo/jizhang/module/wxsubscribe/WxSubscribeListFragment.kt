/*
 * Shows the subscription switches in a vertical list and acts on their toggles. The view model is
 * created in onCreateView and the adapter in onViewCreated. Observers are registered in
 * onActivityCreated, after both of these exist. A toggle with an id shows a loading dialog and
 * forwards to the view model's updateSwitch. The selectedIndex observer then dismisses the dialog
 * and redraws the row at that index.
 */
package com.fennovo.jizhang.module.wxsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.SkWxSubscribeListFragmentBinding

class WxSubscribeListFragment : BaseAppJizhangFragment(), WxSubscribeCallback {
    private lateinit var mBinding: SkWxSubscribeListFragmentBinding

    private fun observeViewModel() {
        mBinding.viewModel?.selectedIndex?.observe(this, Observer<Int> {
            dismissLoadingDialog()
            // The bounds check skips the initial -1 and any stale index. For example, with 3 rows,
            // index 3 is ignored.
            if (it >= 0 && it < (mBinding.rvSwitchList.adapter?.itemCount ?: 0)) {
                mBinding.rvSwitchList.adapter?.notifyItemChanged(it)
            }
        })
        // The list is emptied once the observers are attached.
        mBinding.viewModel?.clearItems()
    }

    private fun setupRecyclerView() {
        mBinding.rvSwitchList.layoutManager = LinearLayoutManager(context)
        mBinding.rvSwitchList.adapter = WxSubscribeListAdapter(context, this)
    }

    override fun onSubscribeResult(switchId: Int?, switchValue: Int, pos: Int) {
        // Without an id no request is made. Redrawing the row returns the switch to its bound
        // status.
        if (switchId == null) {
            mBinding.rvSwitchList.adapter?.notifyItemChanged(pos)
        } else {
            // This dialog stays up until selectedIndex emits, and the observer dismisses it there.
            showLoadingDialog(false)
            mBinding.viewModel?.updateSwitch(switchId, switchValue, pos)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = SkWxSubscribeListFragmentBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so it survives configuration changes.
        mBinding.viewModel = ViewModelProviders.of(this).get(WxSubscribeViewModel::class.java)
        mBinding.viewModel?.observeMessage(this, messageObserver)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    companion object {
        fun create(): WxSubscribeListFragment {
            return WxSubscribeListFragment()
        }
    }
}
