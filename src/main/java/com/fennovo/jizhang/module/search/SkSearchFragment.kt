/*
 * Runs record searches: each edit of the search box, whether typed or set from code, sends the
 * trimmed text to an activity-scoped view model, and a filter selector writes its confirmed sort,
 * category, keyword and date range into that view model before searching again. The header has two
 * modes, a toolbar with category and label when a label is set or the screen is filter-only, and a
 * filter bar otherwise. EventBus events either rerun the search or replace the criteria;
 * registration in onActivityCreated is paired with unregistration in onDestroy. List callbacks
 * copy, edit or delete records.
 */
package com.fennovo.jizhang.module.search

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.DatePickerDialog
import com.fennovo.jizhang.databinding.SkSearchFragmentBinding
import com.fennovo.jizhang.event.SimpleMarker
import com.fennovo.jizhang.module.addaccount.AddAccountActivity
import com.fennovo.jizhang.module.detail.DetailModifyActivity
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.behavior.KeyboardTriggerBehavior
import logging.core.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class SkSearchFragment : BaseAppJizhangFragment(), SearchListener, SkSearchSelectorLayout.Listener {

    companion object {
        fun newInstance(): SkSearchFragment {
            return SkSearchFragment()
        }
    }

    /**
     * Scoped to the host activity, so criteria written here are shared with anything else in that
     * activity using the same view model.
     */
    private val viewModel: SkSearchViewModel by activityViewModels()

    private lateinit var binding: SkSearchFragmentBinding
    private lateinit var adapter: SkSearchAdapter
    /**
     * Search text this fragment has already sent to analytics; compared in the touch callback and
     * in onDestroy so the same content is not logged twice.
     */
    private var lastSearchContent = ""

    @SuppressLint("SetTextI18n")
    private fun updateToolbar() {
        // Toolbar mode needs an AppCompatActivity to install the toolbar as its action bar; a
        // label or the filter-only flag means the criteria are fixed, so the free filter bar is
        // hidden.
        if (activity is AppCompatActivity && (viewModel.label.isNotEmpty() || viewModel.isFilterOnly)) {
            setHasOptionsMenu(true)
            binding.toolbar.isVisible = true
            binding.filterLayout.isVisible = false
            binding.toolbar.title = ""
            // Category name followed by the label, or by the fixed "#无标签" suffix when the screen
            // is filter-only.
            binding.headerText.text = "${viewModel.categoryTypeMain}${if (viewModel.isFilterOnly) "#无标签" else viewModel.label}"
            (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        else {
            binding.toolbar.isVisible = false
            binding.filterLayout.isVisible = true
            // The history button and the date-specific hint appear only when sorting by date.
            if (viewModel.isSortByDate) {
                binding.historyLayout.isVisible = true
                binding.searchEditText.hint = getString(R.string.sk_search_keyword_hint_date)
            }
            else {
                binding.historyLayout.isVisible = false
                binding.searchEditText.hint = getString(R.string.sk_search_keyword_hint)
            }
        }
    }

    private fun updatePadding() {
        // On foldable displays side margins come from a dimension; this is rerun from
        // onConfigurationChanged because the display can change while the fragment lives.
        val bottom = DensityUtils.dpToPx(30)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.recyclerView.setPadding(margin, 0, margin, bottom)
        }
        else {
            binding.recyclerView.setPadding(0, 0, 0, bottom)
        }
    }

    private fun performSearch() {
        // Trimmed, so "abc " and "abc" give the same query; an empty string is still passed on.
        viewModel.search(binding.searchEditText.text.toString().trim())
    }

    private fun showDatePicker(isStart: Boolean) {
        val datePicker = DatePickerDialog().apply {
            soundEnabled = false
            hideYear = false
            title = "${if (isStart) "开始" else "结束"}时间"
            // The picker opens on the view model's current start or end bound.
            selectedDate = viewModel.getFilterDate(isStart)
            onDateSelectListener = object : DatePickerDialog.OnDateSelectListener {
                override fun onCancelClick() {
                    // Each tap-like action in this fragment issues feedback 0 then 4; record
                    // deletion uses 0 then 2 instead.
                    this@SkSearchFragment.performFeedback(0)
                    this@SkSearchFragment.performFeedback(4)
                    dismiss()
                }

                override fun onDateSelected(date: Date) {
                    this@SkSearchFragment.performFeedback(0)
                    this@SkSearchFragment.performFeedback(4)
                    // The picked date goes only to the selector as an ISO string; the view model
                    // changes when the selector later calls onConfirm.
                    binding.selectorLayout.updateDate(isStart, DateUtils2.formatIsoDate(date))
                    dismiss()
                }

            }
        }
        datePicker.show(childFragmentManager, "date_pick")
        performFeedback(0)
        performFeedback(4)
    }

    private fun hideKeyboard() {
        KeyboardUtils.hide(binding.searchEditText)
    }

    private fun showKeyboard() {
        KeyboardUtils.show(binding.searchEditText)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered here but unregistered in onDestroy, not onDestroyView; moving one side
        // requires moving the other.
        EventBus.getDefault().register(this)
        KeyboardTriggerBehavior(binding.containerLayout).observe(viewLifecycleOwner, Observer {
            Logger.tag("search").log("SkSearch KeyboardTriggerBehavior Observer ${it.name}")
            // Drops focus from the search box once the keyboard closes.
            if (it == KeyboardTriggerBehavior.Status.CLOSED) {
                binding.searchEditText.clearFocus()
            }
        })
        // The text watcher from onViewCreated is already attached, so prefilling the label also
        // runs the first search.
        binding.searchEditText.setText(viewModel.label)
        // After 200 ms the cursor moves to the end; the keyboard opens only for an empty box
        // outside filter-only mode.
        binding.searchEditText.postDelayed({
            binding.searchEditText.setSelection(binding.searchEditText.length())
            if (binding.searchEditText.text.isEmpty() && !viewModel.isFilterOnly) {
                showKeyboard()
            }
        }, 200)
    }

    override fun onClearClick() {
        // Clearing the text fires the watcher, so an empty-string search runs.
        binding.searchEditText.setText("")
        showKeyboard()
    }

    override fun onCancelClick() {
        performFeedback(0)
        performFeedback(4)
        activity?.finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SkSearchFragmentBinding.inflate(inflater, container, false).apply {
            setViewModel(this@SkSearchFragment.viewModel)
            setListener(this@SkSearchFragment)
        }
        return binding.root
    }

    override fun onRecordCopy(detail: SkSearchResult.Detail?, position: Int) {
        if (detail != null) {
            performFeedback(0)
            performFeedback(4)
            // Opens the add-account editor prefilled with this record and its category; the last
            // argument reports whether the remark has an image.
            AddAccountActivity.startForEdit(activity, detail.toAccountDetail(), detail.toCategory(), detail.getRemarkImage().hasImage())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Only for free-text search: logs the final content unless the touch callback already
        // logged that same string.
        if (!viewModel.isFilterOnly && viewModel.label.isEmpty() && viewModel.lastSearchContent.isNotEmpty() && viewModel.lastSearchContent != lastSearchContent) {
            EventTracker.logEventValue("search_content", viewModel.lastSearchContent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SimpleMarker) {
        performSearch()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchCriteria) {
        // Copies the event into the view model: isFilterOnly comes from isSortByDate,
        // categoryTypeMain from categoryName, and categoryType from categoryTypeMain.
        viewModel.isFilterOnly = event.isSortByDate
        viewModel.cid = event.cid
        viewModel.categoryTypeMain = event.categoryName
        viewModel.categoryType = event.categoryTypeMain
        // An empty string clears the bound; anything else is parsed as an ISO date.
        if (event.startDate.isNotEmpty()) {
            viewModel.startDate = DateUtils2.parseIsoDate(event.startDate)
        }
        else {
            viewModel.startDate = null
        }
        if (event.endDate.isNotEmpty()) {
            viewModel.endDate = DateUtils2.parseIsoDate(event.endDate)
        }
        else {
            viewModel.endDate = null
        }
        // Called only after both bounds are assigned so it sees the final pair.
        viewModel.swapDatesIfReversed()
        // A blank label leaves the existing label and text alone; a non-empty one also sets the
        // box, which triggers a search.
        event.label.trim().let {
            if (it.isNotEmpty()) {
                viewModel.label = it
                binding.searchEditText.setText(it)
                binding.searchEditText.postDelayed({
                    binding.searchEditText.setSelection(binding.searchEditText.length())
                }, 200)
            }
        }
        // Runs after the label and filter-only flag may have changed, so the header mode matches
        // them.
        updateToolbar()
        // In fixed-criteria modes, touching the list no longer hides the keyboard or logs search
        // content.
        if (viewModel.isFilterOnly || viewModel.label.isNotEmpty()) {
            binding.recyclerView.touchDownCallback = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow exists only in toolbar mode, where setDisplayHomeAsUpEnabled was
            // called.
            android.R.id.home -> {
                activity?.onBackPressed()
                performFeedback(0)
                performFeedback(4)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRecordEdit(detail: SkSearchResult.Detail?, position: Int) {
        if (detail != null) {
            performFeedback(0)
            performFeedback(4)
            DetailModifyActivity.start(activity, detail.toAccountDetail(), detail.toCategory())
        }
    }

    override fun onRecordSelected(detail: SkSearchResult.Detail?, position: Int) {
        if (detail != null) {
            // Selecting a record deletes it through the view model with no confirmation step here.
            viewModel.deleteDetail(detail)
            performFeedback(0)
            performFeedback(2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbar()
        updatePadding()
        binding.selectorLayout.listener = this
        adapter = SkSearchAdapter(requireContext(), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every change, programmatic setText included, searches again; the back button shows
            // only when the trimmed text is non-empty, so "  " hides it.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    performSearch()
                }
                binding.backButton.visibility = if (s?.trim().isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        // The touch callback exists only for free-text search, the same condition onDestroy checks
        // before logging.
        if (!viewModel.isFilterOnly && viewModel.label.isEmpty()) {
            binding.recyclerView.touchDownCallback = {
                hideKeyboard()
                if (viewModel.lastSearchContent.isNotEmpty() && viewModel.lastSearchContent != lastSearchContent) {
                    lastSearchContent = viewModel.lastSearchContent
                    EventTracker.logEventValue("search_content", lastSearchContent)
                }
            }
        }
        // Toggles the selector; when opening, it is seeded with the view model's current filters,
        // and onShowStart shows the bottom divider again.
        binding.historyLayout.setOnClickListener {
            binding.dividerBottom.isVisible = false
            hideKeyboard()
            when (binding.selectorLayout.isShowing()) {
                true -> {
                    binding.selectorLayout.hide()
                }
                else -> {
                    binding.selectorLayout.setFilters(
                            viewModel.sortType,
                            viewModel.categoryType,
                            viewModel.keyword,
                            viewModel.filterStartDateString,
                            viewModel.filterEndDateString
                    )
                }
            }
        }
        // The bottom divider works as a tap-outside area that closes an open selector.
        binding.dividerBottom.setOnClickListener {
            binding.dividerBottom.isVisible = false
            if (binding.selectorLayout.isShowing()) {
                binding.selectorLayout.hide()
            }
        }
    }

    override fun onConfirm(type: String, cateTypeMain: String, date: String, dateStart: String, dateEnd: String) {
        viewModel.sortType = type
        viewModel.categoryType = cateTypeMain
        // The keyword field takes the value passed as date.
        viewModel.keyword = date
        viewModel.startDate = if (dateStart.isEmpty()) null else DateUtils2.parseIsoDate(dateStart)
        viewModel.endDate = if (dateEnd.isEmpty()) null else DateUtils2.parseIsoDate(dateEnd)
        viewModel.swapDatesIfReversed()
        // The top divider marks that a non-default filter is active.
        binding.dividerTop.isVisible = !viewModel.isDefaultFilter
        // The search waits 200 ms after the filters are stored.
        binding.historyLayout.postDelayed({
            performSearch()
        }, 200)
    }

    override fun onShowStart() {
        performFeedback(0)
        performFeedback(4)
        binding.searchButton.isSelected = true
        binding.dividerBottom.isVisible = true
    }

    override fun onHideStart() {
        performFeedback(0)
        performFeedback(4)
        binding.searchButton.isSelected = false
        binding.dividerBottom.isVisible = false
    }

    /**
     * The picker's initial date is read from the view model, not from currentDate.
     */
    override fun onPickDate(isStart: Boolean, currentDate: String) {
        showDatePicker(isStart)
    }
}
