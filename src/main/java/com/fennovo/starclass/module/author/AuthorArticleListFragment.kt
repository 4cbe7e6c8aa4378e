/*
 * Shows the author's article list. onCreateView inflates the binding and attaches an
 * AuthorArticleListViewModel, onViewCreated gives the RecyclerView a vertical linear layout and an
 * article adapter, and onActivityCreated loads articles. Every later callback uses binding, so it
 * relies on onCreateView having run first.
 */
package com.fennovo.starclass.module.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.base.BaseFragment
import com.fennovo.starclass.databinding.ScFragmentAuthorArticleListBinding

class AuthorArticleListFragment : BaseFragment() {

    lateinit var binding: ScFragmentAuthorArticleListBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A view model kept across recreation already holds its articles.
        if (binding.viewModel?.items?.isEmpty() == true) binding.viewModel?.loadArticles()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScFragmentAuthorArticleListBinding.inflate(inflater, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // configuration changes.
        binding.viewModel = ViewModelProviders.of(this).get(
            AuthorArticleListViewModel::class.java
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
        // getContext()!! throws if the fragment is not attached; here it is attached because the
        // view has just been created.
        binding.recyclerView.setAdapter(AuthorArticleListAdapter(getContext()!!))
    }
}
