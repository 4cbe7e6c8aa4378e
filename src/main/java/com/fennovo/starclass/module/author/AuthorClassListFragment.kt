/*
 * Shows the author's course list. onCreateView inflates the binding and attaches an
 * AuthorClassListViewModel, onViewCreated sets a vertical linear layout and a course adapter on
 * the RecyclerView, and onActivityCreated fills the list. binding is lateinit, so every callback
 * relies on onCreateView having set it first.
 */
package com.fennovo.starclass.module.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.base.BaseFragment
import com.fennovo.starclass.databinding.ScFragmentAuthorClassListBinding

class AuthorClassListFragment : BaseFragment() {
    private lateinit var binding: ScFragmentAuthorClassListBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A view model kept across recreation already holds its classes.
        if (binding.viewModel?.items?.isEmpty() == true) binding.viewModel?.loadClasses()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScFragmentAuthorClassListBinding.inflate(inflater, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so its items outlive
        // configuration changes.
        binding.viewModel = ViewModelProviders.of(this).get(
            AuthorClassListViewModel::class.java
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both context!! calls throw if the fragment is detached; after onCreateView it is
        // attached, so they get a context.
        binding.recyclerView.layoutManager = LinearLayoutManager(this.context!!)
        binding.recyclerView.adapter = AuthorClassListAdapter(context!!)
    }

}
