/*
 * Runs a search screen over family records. Each text change in the search box is sent to a view
 * model that lives in the host activity's store, and a selector panel sets sort, category, keyword
 * and date filters before the same text is searched again. Search criteria can also arrive over
 * EventBus on the main thread. These can preset a label and switch the screen into a titled mode
 * without a search bar. The binding is created in onCreateView, and every later callback uses it;
 * EventBus registration starts in onActivityCreated and ends in onDestroy.
 */
package com.fennovo.jizhang.family.search

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.jizhang.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.DatePickerDialog
import com.fennovo.jizhang.databinding.SkAppletFamilySearchFragmentBinding
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment
import com.fennovo.jizhang.family.detailmodify.FamilyDetailsModifyActivity
import com.fennovo.jizhang.module.search.SearchCriteria
import com.fennovo.jizhang.module.search.SearchListener
import com.fennovo.jizhang.module.search.SkSearchAdapter
import com.fennovo.jizhang.module.search.SkSearchResult
import com.fennovo.jizhang.module.search.SkSearchSelectorLayout
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.behavior.KeyboardTriggerBehavior
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Handles list callbacks as a SearchListener and filter-panel callbacks as the selector's
 * Listener, so both routes end in the same view model.
 */
class FamilySearchFragment : FamilyAppletBaseFragment(), SearchListener, SkSearchSelectorLayout.Listener {
    /**
     * Assigned only in onCreateView; any earlier access throws because the property is lateinit.
     */
    private lateinit var mBinding: SkAppletFamilySearchFragmentBinding
    private lateinit var mAdapter: SkSearchAdapter
    // The view model is shared with the hosting activity
    private val viewModelLazy = createViewModelLazy(FamilySearchViewModel::class, {
        requireActivity().viewModelStore
    }, factoryProducer = {
        requireActivity().defaultViewModelProviderFactory
    })
    /**
     * The first read needs the fragment attached, because the lazy producers call requireActivity.
     */
    private val searchViewModel: FamilySearchViewModel
        get() = viewModelLazy.value

    @SuppressLint("SetTextI18n")
    private fun refreshSearchUi() {
        // A non-empty label or filter-only mode hides the search bar and titles the toolbar with
        // the main category plus a tag. With isFilterOnly true, the tag is "#无标签" whatever the
        // label holds.
        if (searchViewModel.label.isNotEmpty() || searchViewModel.isFilterOnly) {
            mBinding.flSearchBar.visibility = View.GONE
            if (searchViewModel.label.isNotEmpty() || searchViewModel.isFilterOnly) {
                val label = if (searchViewModel.isFilterOnly) {
                    "#无标签"
                } else {
                    searchViewModel.label
                }
                setToolbarTitle("${searchViewModel.categoryTypeMain}${label}", true)
            } else {
                setToolbarTitle("搜索", true)
            }
        } else {
            setToolbarTitle("搜索", true)
            mBinding.flSearchBar.visibility = View.VISIBLE
            // Only in plain mode does date sorting decide whether the filter entry is visible and
            // which hint the box shows.
            if (searchViewModel.isSortByDate) {
                mBinding.llFilter.visibility = View.VISIBLE
                mBinding.etSearchContent.hint = getString(R.string.sk_search_sort_by_date)
            } else {
                mBinding.llFilter.visibility = View.GONE
                mBinding.etSearchContent.hint = getString(R.string.sk_search_title)
            }
        }
    }

    /**
     * The 30dp bottom padding keeps the last row clear of the screen edge. A foldable display also
     * gets equal side margins, and onConfigurationChanged reruns this so the padding follows fold
     * changes.
     */
    private fun updateListPadding() {
        val bottom = DensityUtils.dpToPx(30)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(com.fennovo.invoice.helper.R.dimen.sk_fold_margin)
            mBinding.rvSearchResult.setPadding(padding, 0, padding, bottom)
        } else {
            mBinding.rvSearchResult.setPadding(0, 0, 0, bottom)
        }
    }

    /**
     * Called by the text watcher and after a filter confirm, so new filters are applied to
     * whatever text is already typed.
     */
    private fun submitSearchText() {
        searchViewModel.search(mBinding.etSearchContent.text.toString())
    }

    /**
     * The picker opens on the view model's current filter date. A picked date goes only to the
     * selector layout as an ISO string, and the view model changes only when the selector later
     * calls onConfirm.
     */
    private fun showDatePicker(isStart: Boolean) {
        val datePicker = DatePickerDialog()
        datePicker.soundEnabled = false
        datePicker.hideYear = false
        datePicker.title = "${if (isStart) "开始" else "结束"}时间"
        datePicker.selectedDate = searchViewModel.getFilterDate(isStart)
        datePicker.show(childFragmentManager, "date_pick")
        datePicker.onDateSelectListener = (object : DatePickerDialog.OnDateSelectListener {
            override fun onDateSelected(date: Date) {
                playSound(0)
                playSound(4)
                mBinding.selectorLayout.updateDate(isStart, DateUtils2.formatIsoDate(date))
                datePicker.dismiss()
            }

            override fun onCancelClick() {
                playSound(0)
                playSound(4)
                datePicker.dismiss()
            }
        })
    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(mBinding.etSearchContent)
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(mBinding.etSearchContent)
    }

    /**
     * Setting empty text fires the text watcher, which submits an empty search and hides the clear
     * icon.
     */
    override fun onClearClick() {
        mBinding.etSearchContent.setText("")
        showKeyboard()
    }

    override fun onRecordCopy(detail: SkSearchResult.Detail?, position: Int) {}

    /**
     * Unselects the filter icon and removes the cover over the search bar when the panel starts to
     * hide.
     */
    override fun onHideStart() {
        playSound(0)
        playSound(4)
        mBinding.ivFilterIcon.isSelected = false
        mBinding.vSearchBarCover.visibility = View.GONE
    }

    override fun onRecordSelected(detail: SkSearchResult.Detail?, position: Int) {}

    /**
     * While the panel shows, the cover sits over the search bar; tapping it hides the panel.
     */
    override fun onShowStart() {
        playSound(0)
        playSound(4)
        mBinding.ivFilterIcon.isSelected = true
        mBinding.vSearchBarCover.visibility = View.VISIBLE
    }

    /**
     * The isRegistered guard matters because EventBus throws when the same subscriber registers
     * twice. A closed keyboard clears the box's focus.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val keyboardTriggerBehavior = KeyboardTriggerBehavior(mBinding.rootLayout)
        keyboardTriggerBehavior.observe(viewLifecycleOwner, Observer {
            timber.log.Timber.tag("search").d("FamilySearch KeyboardTriggerBehavior Observer ${it.name}")
            if (it == KeyboardTriggerBehavior.Status.CLOSED) {
                mBinding.etSearchContent.clearFocus()
            }
        })
        // Setting the label fires the text watcher, so a preset label is searched at once.
        mBinding.etSearchContent.setText(searchViewModel.label)
        // After 200ms the caret moves to the end. The keyboard opens only for an empty box outside
        // filter-only mode.
        mBinding.etSearchContent.postDelayed(object : Runnable {
            override fun run() {
                val length = mBinding.etSearchContent.length()
                mBinding.etSearchContent.setSelection(length)
                if (length == 0 && !searchViewModel.isFilterOnly) {
                    showKeyboard()
                }
            }
        }, 200)
    }

    override fun onCancelClick() {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateListPadding()
    }

    /**
     * Passing the view model and this fragment to the binding lets layout expressions read state
     * and call back into the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = SkAppletFamilySearchFragmentBinding.inflate(inflater, container, false)
        mBinding.setViewModel(searchViewModel)
        mBinding.setPresenter(this)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchCriteria) {
        // Trimming means a blank label such as "  " leaves the view model's label untouched, but
        // the UI is still refreshed.
        val label = event.label.trim()
        if (label.isNotEmpty()) {
            searchViewModel.label = label
            // setText starts a search through the watcher, and the caret is moved to the end 100ms
            // later.
            mBinding.etSearchContent.setText(label)
            mBinding.etSearchContent.postDelayed({
                mBinding.etSearchContent.setSelection(mBinding.etSearchContent.length())
            }, 100)
        }
        refreshSearchUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshSearchUi()
        mBinding.selectorLayout.listener = this
        val context = requireContext()
        // The fragment is the adapter's listener, so row edits arrive in onRecordEdit.
        mAdapter = SkSearchAdapter(context, this, false)
        mBinding.rvSearchResult.layoutManager = LinearLayoutManager(context)
        mBinding.rvSearchResult.itemAnimator = null
        mBinding.rvSearchResult.adapter = mAdapter
        // Registered after refreshSearchUi, so the mode is already set before any text event.
        mBinding.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Any non-null text is submitted, even empty text. The clear icon appears only for
            // non-blank text, so "  " is searched but shows no clear icon.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    submitSearchText()
                }
                mBinding.ivClear.visibility = if (s?.trim()?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
        })
        // Only plain search mode, where the keyboard can be open, hides it when the list is
        // touched.
        if (!searchViewModel.isFilterOnly && searchViewModel.label.isEmpty()) {
            mBinding.rvSearchResult.touchDownCallback = {
                hideKeyboard()
            }
        }
        // Tapping the filter entry closes an open panel. Otherwise it seeds the panel from the
        // view model's current sort, category, keyword and date strings.
        mBinding.llFilter.setOnClickListener {
            mBinding.vSearchBarCover.visibility = View.GONE
            hideKeyboard()
            if (mBinding.selectorLayout.isShowing()) {
                mBinding.selectorLayout.hide()
            } else {
                mBinding.selectorLayout.setFilters(
                    searchViewModel.sortType,
                    searchViewModel.categoryType,
                    searchViewModel.keyword,
                    searchViewModel.filterStartDateString,
                    searchViewModel.filterEndDateString
                )
            }
        }
        mBinding.vSearchBarCover.setOnClickListener {
            mBinding.vSearchBarCover.visibility = View.GONE
            if (mBinding.selectorLayout.isShowing()) {
                mBinding.selectorLayout.hide()
            }
        }
        updateListPadding()
    }

    /**
     * The dateType argument is stored as the view model's keyword. An empty date string becomes
     * null, which leaves that end of the range open.
     */
    override fun onConfirm(type: String, cateTypeMain: String, dateType: String, dateStart: String, dateEnd: String) {
        searchViewModel.sortType = type
        searchViewModel.categoryType = cateTypeMain
        searchViewModel.keyword = dateType
        searchViewModel.startDate = if (dateStart.isEmpty()) null else DateUtils2.parseIsoDate(dateStart)
        searchViewModel.endDate = if (dateEnd.isEmpty()) null else DateUtils2.parseIsoDate(dateEnd)
        // Runs only after both dates are assigned, so it compares the final pair.
        searchViewModel.swapDatesIfReversed()
        // The highlight shows whenever the chosen filters differ from the defaults.
        mBinding.vFilterSelectedBg.visibility = if (searchViewModel.isDefaultFilter) View.GONE else View.VISIBLE
        // The search is submitted 200ms later instead of immediately.
        mBinding.llFilter.postDelayed(object : Runnable {
            override fun run() {
                submitSearchText()
            }
        }, 200)
    }

    override fun onRecordEdit(detail: SkSearchResult.Detail?, position: Int) {
        // A null row does nothing. Otherwise the row is converted to an account detail and
        // category for the edit screen.
        if (detail == null) return
        playSound(0)
        playSound(4)
        FamilyDetailsModifyActivity.Launcher.start(requireActivity(), detail.toAccountDetail(), detail.toCategory())
    }

    /**
     * currentDate is ignored; the picker reads its starting date from the view model instead.
     */
    override fun onPickDate(isStart: Boolean, currentDate: String) {
        showDatePicker(isStart)
    }

    companion object {
        /**
         * Takes no arguments, because all state comes from the shared view model and EventBus
         * events.
         */
        fun newInstance() = FamilySearchFragment()
    }
}
