/*
 * Shows the free class list in a recycler view. onCreateView inflates the binding and attaches a
 * view model scoped to this fragment. onViewCreated installs a linear layout manager and a
 * FreeClassItemListAdapter. onActivityCreated then fills the view model if it is empty, and the
 * layout's freeClassItems attribute hands the list to the adapter.
 */
package com.fennovo.starclass.module.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.starclass.databinding.ScFragmentFreeClassBinding

/**
 * class FreeClassActivityFragment
 *
 */
class FreeClassActivityFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ScFragmentFreeClassBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = ScFragmentFreeClassBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the same instance, with its items, comes back after a
        // configuration change.
        mBinding.viewModel = ViewModelProviders.of(this).get(FreeClassActivityViewModel::class.java)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so the adapter already exists when the freeClassItems
        // binding adapter casts it.
        // A view model kept across recreation already holds its items.
        if (mBinding.viewModel?.items?.isEmpty() == true) mBinding.viewModel?.loadItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LinearLayoutManager defaults to a vertical list.
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // context!! throws if the fragment is detached; during onViewCreated it is attached.
        mBinding.recyclerView.adapter =
            FreeClassItemListAdapter(context!!)
    }
}
