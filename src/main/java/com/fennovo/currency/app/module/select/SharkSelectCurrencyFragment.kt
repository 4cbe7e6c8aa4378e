/*
 * Fragment for picking a currency from an indexed list, with a search mode. onCreateView attaches
 * the view model and itself as presenter, and onViewCreated wires the search field, result list
 * and list adapter. It then sets the incoming currency and asks the view model to load, and the
 * loaded data reaches the views through the binding adapters. Typing runs a search and swaps the
 * list for results, and an empty search restores the list. Choosing an entry sets the activity
 * result and finishes the activity.
 */
package com.fennovo.currency.app.module.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.base.BaseFragment
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.currency.app.R
import com.fennovo.currency.app.data.Currency
import com.fennovo.currency.app.databinding.SkcFragmentSelectBinding
import com.fennovo.currency.app.module.select.search.SearchListener

class SharkSelectCurrencyFragment : BaseFragment(), SearchListener, SelectListener {

    companion object {

        /**
         * The currency may be null. It is stored under "currency", the key read back in
         * onViewCreated and finishWithResult.
         */
        fun newInstance(currency: Currency?): SharkSelectCurrencyFragment {
            val args = Bundle()
            args.putParcelable("currency", currency)

            return SharkSelectCurrencyFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Every edit calls showSearchResults, so the list is hidden while the field changes.
     */
    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            showSearchResults(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    /**
     * These are only valid after onCreateView and onViewCreated, and reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: SkcFragmentSelectBinding
    private lateinit var mAdapter: SelectCurrencyListAdapter

    private fun showCurrencyList() {
        mBinding.searchClickLayout.visibility = View.VISIBLE
        mBinding.searchLayout.visibility = View.GONE
        mBinding.searchResultList.visibility = View.GONE

        mBinding.currencyListView.visibility = View.VISIBLE
    }

    private fun showSearchResults(query: String) {
        // With no view model, no search runs, but the views still switch to results.
        mBinding.viewModel?.search(query)

        mBinding.currencyListView.visibility = View.GONE
        mBinding.searchResultList.visibility = View.VISIBLE

    }

    private fun showSearchLayout() {
        // Clearing the text with the watcher attached would fire afterTextChanged and search the
        // empty query. Removing the watcher first also keeps it from being added twice.
        mBinding.searchEditText.removeTextChangedListener(searchWatcher)
        onSearchOpened()
        mBinding.searchEditText.addTextChangedListener(searchWatcher)

        mBinding.searchClickLayout.visibility = View.GONE
        mBinding.searchLayout.visibility = View.VISIBLE
        KeyboardUtils.showKeyboard(mBinding.searchEditText)
    }

    private fun finishWithResult(selected: CurrencyEntry?) {
        // With a null selection the activity finishes without setting a result.
        if (selected != null) {
            val result = Intent()
                    .putExtra("currency", selected.currency)
                    .putExtra("selected_currency", arguments?.getParcelable<Currency>("currency"))

            activity?.setResult(Activity.RESULT_OK, result)
        }

        activity?.finish()
    }

    override fun onCurrencySelected(selected: CurrencyEntry?) {
        KeyboardUtils.hideKeyboard(mBinding.searchEditText)
        finishWithResult(selected)
    }

    override fun onSearchOpened() {
        mBinding.searchEditText.editableText.clear()
    }

    /**
     * This reopens the search entry with an empty query.
     */
    override fun onSearchClosed() {
        showSearchLayout()
    }

    override fun onSearchEmpty() {
        showCurrencyList()
        KeyboardUtils.hideKeyboard(mBinding.searchEditText)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val localBinding = SkcFragmentSelectBinding.inflate(inflater, container, false).apply {
            // The view model is scoped to this fragment, so it outlives configuration changes of
            // the view.
            viewModel = ViewModelProviders.of(this@SharkSelectCurrencyFragment).get(SelectCurrencyViewModel::class.java)
            presenter = this@SharkSelectCurrencyFragment
        }
        mBinding = localBinding
        return localBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.searchEditText.addTextChangedListener(searchWatcher)

        // The result list reports back through this fragment's SearchListener callbacks.
        mBinding.searchResultList.setup(this)

        mBinding.currencyListView.setLayoutManager(LinearLayoutManager(context))
        mBinding.currencyListView.showAllLetter(false)

        // context!! throws if the fragment is detached.
        val decoration = SelectHorizontalDividerItemDecoration.Builder(context!!)
                .color(ContextCompat.getColor(context!!, R.color.colorDivider))
                .sizeResId(R.dimen.divider_size)
                .build()

        mBinding.currencyListView.recyclerView.addItemDecoration(decoration)

        mBinding.searchResultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any non-idle state, dragging or settling, triggers hideSoftInput.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideSoftInput(context)
                }
            }
        })

        mAdapter = SelectCurrencyListAdapter(LayoutInflater.from(context)).apply {
            setListener(this@SharkSelectCurrencyFragment)
        }

        // The binding adapters cast currencyListView's adapter to SelectCurrencyListAdapter, so it
        // must be set before loaded data reaches them.
        mBinding.currencyListView.setAdapter(mAdapter)

        // The currency is set before loadCurrencies so that bindItems and bindFavItems flag the
        // right entries. A missing argument leaves it null.
        mAdapter.setCurrency(arguments?.getParcelable("currency"))
        mBinding.viewModel?.loadCurrencies()
    }
}
