/*
 * Hosts the home screen's section list and turns taps in it into navigation. onCreateView inflates
 * the binding and attaches a HomeActivityViewModel, onViewCreated sets up the RecyclerView with a
 * HomeListAdapter and a divider, and onActivityCreated loads sections only when the model's list
 * is still empty. The fragment registers itself as the adapter's HomeCallback, so the section
 * holders call back here. Each navigation method opens the Sapp activity when
 * SharkStarClassConfig.isSappEnabled() returns true, and the plain activity otherwise.
 */
package com.fennovo.starclass.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.starclass.R
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.databinding.ScFragmentHomeBinding
import com.fennovo.starclass.module.detail.DetailClassActivity
import com.fennovo.starclass.module.detail.DetailClassSappActivity
import com.fennovo.starclass.module.free.FreeClassActivity
import com.fennovo.starclass.module.free.FreeClassItem
import com.fennovo.starclass.module.free.FreeClassSappActivity
import com.fennovo.starclass.module.master.MasterClassActivity
import com.fennovo.starclass.module.master.MasterClassItem
import com.fennovo.starclass.module.master.MasterClassSappActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class HomeActivityFragment : Fragment(), HomeCallback {
    /**
     * Assigned in onCreateView, so only lifecycle methods that run after it, such as onViewCreated
     * and onActivityCreated, may read it.
     */
    lateinit private var mBinding: ScFragmentHomeBinding

    /**
     * A null item opens nothing; otherwise the item's id is the only thing passed to the detail
     * screen.
     */
    override fun onMasterData(item: MasterClassItem?) {
        item?.let {
            if (SharkStarClassConfig.isSappEnabled()) {
                DetailClassSappActivity.start(context!!, item.getId())
            } else {
                DetailClassActivity.start(context!!, item.getId())
            }
        }
    }

    /**
     * Opens the master class list screen with no arguments.
     */
    override fun onHomeCleared() {
        if (SharkStarClassConfig.isSappEnabled()) {
            MasterClassSappActivity.start(context!!)
        } else {
            MasterClassActivity.start(context!!)
        }
    }

    /**
     * Opens the free class list screen with no arguments.
     */
    override fun onHomeRefreshed() {
        if (SharkStarClassConfig.isSappEnabled()) {
            FreeClassSappActivity.start(context!!)
        } else {
            FreeClassActivity.start(context!!)
        }
    }

    override fun onFreeData(item: FreeClassItem) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView has set mBinding and its viewModel.
        // A view model kept across recreation already holds its sections.
        if (mBinding.viewModel?.getItems()?.isEmpty() == true) mBinding.viewModel?.loadSections()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = ScFragmentHomeBinding.inflate(inflater, container, false)
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance and
        // its sections survive configuration changes.
        mBinding.viewModel = ViewModelProviders.of(this).get(HomeActivityViewModel::class.java)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = HomeListAdapter(context!!)
        // The adapter hands the listener to each holder as it creates it, so the listener is set
        // before the adapter is attached and before any row exists.
        adapter.setListener(this)
        mBinding.recyclerView.adapter = adapter

        // showLastDivider also draws a divider below the final section, not only between sections.
        val dividerItemDecoration = HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context!!, R.color.sc_view_bg_color))
                .sizeResId(R.dimen.sc_item_divider_size)
                .showLastDivider()
                .build()

        mBinding.recyclerView.addItemDecoration(dividerItemDecoration)
    }
}
