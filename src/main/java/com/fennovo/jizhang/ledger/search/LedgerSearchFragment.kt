/*
 * Runs a ledger search screen: text typed in the search box and choices made in the filter panel
 * are pushed into an activity-scoped view model, and a search reruns on each text change, on
 * filter confirmation and on SearchRefreshEvent or ToggleOption events. A SearchCriteria event
 * presets the view model (category, dates, label, filter-only mode), and the toolbar then switches
 * between a free-search layout and a fixed title. The result adapter calls back here to edit, copy
 * or delete a record; copy and delete are refused when the current role id is 4. The filter panel
 * reports show, hide, date picks and confirmation through its listener. EventBus registration is
 * done in onActivityCreated and undone only in onDestroy.
 */
package com.fennovo.jizhang.ledger.search

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.jizhang.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.widget.DatePickerDialog
import com.fennovo.jizhang.databinding.SkAppletLedgerSearchFragmentBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.addaccount.LedgerAddAccountActivity
import com.fennovo.jizhang.ledger.detailsmodify.LedgerDetailsModifyActivity
import com.fennovo.jizhang.ledger.event.SearchRefreshEvent
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.module.search.SearchCriteria
import com.fennovo.jizhang.module.search.SearchListener
import com.fennovo.jizhang.module.search.SkSearchAdapter
import com.fennovo.jizhang.module.search.SkSearchResult
import com.fennovo.jizhang.module.search.SkSearchSelectorLayout
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.behavior.KeyboardTriggerBehavior
import timber.log.Timber
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the SearchListener for the result adapter and as the listener for the filter selector
 * panel, so both route their callbacks into this fragment.
 */
class LedgerSearchFragment : LedgerAppletBaseFragment(), SearchListener, SkSearchSelectorLayout.Listener{
    companion object{
        fun newInstance():LedgerSearchFragment{
            return LedgerSearchFragment()
        }
    }

    private lateinit var mAdapter: SkSearchAdapter

    /**
     * Scoped to the host activity, so values set before this view exists, such as label or
     * isFilterOnly, are already present when onViewCreated and onActivityCreated read them.
     */
    private val mViewModel by activityViewModels<LedgerSearchViewModel>()
    /**
     * Assigned in onCreateView; every later use assumes the view has been created.
     */
    private lateinit var mBinding:SkAppletLedgerSearchFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SkAppletLedgerSearchFragmentBinding.inflate(inflater,container,false)
        mBinding.viewModel = mViewModel
        mBinding.presenter = this
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Event delivery starts only once the view exists and continues until onDestroy, not
        // onDestroyView.
        EventBus.getDefault().register(this)
        val behavior = KeyboardTriggerBehavior(mBinding.rootLayout)
        // Bound to the view lifecycle; when the keyboard closes, focus is dropped from the search
        // box.
        behavior.observe(viewLifecycleOwner, Observer {
            Timber.tag("search").d("LedgerSearch KeyboardTriggerBehavior Observer "+it.name)
            if (it == KeyboardTriggerBehavior.Status.CLOSED){
                mBinding.etSearchContent.clearFocus()
            }
        })
        // The text watcher is already attached in onViewCreated, so this setText fires
        // afterTextChanged and runs the first search with the stored label.
        mBinding.etSearchContent.setText(mViewModel.label)
        // Delayed by 200 ms to move the cursor to the end; the keyboard opens only for a plain
        // search, e.g. an empty label with isFilterOnly false.
        mBinding.etSearchContent.postDelayed(object : Runnable{
            override fun run() {
                val length = mBinding.etSearchContent.length()
                mBinding.etSearchContent.setSelection(length)
                if (length == 0 && !mViewModel.isFilterOnly){
                    showKeyboard()
                }
            }
        },200)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both refresh and toggle events rerun the search with whatever text is currently in the box.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchRefreshEvent) {
        performSearch()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ToggleOption) {
        performSearch()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchCriteria) {
        mViewModel.isFilterOnly = event.isSortByDate
        mViewModel.cid = event.cid
        mViewModel.categoryTypeMain = event.categoryName
        mViewModel.categoryType = event.categoryTypeMain
        // An empty date string clears that bound to null instead of parsing it.
        if (event.startDate.isNotEmpty()){
            mViewModel.startDate = DateUtils2.parseIsoDate(event.startDate)
        } else {
            mViewModel.startDate = null
        }
        if (event.endDate.isNotEmpty()){
            mViewModel.endDate = DateUtils2.parseIsoDate(event.endDate)
        } else {
            mViewModel.endDate = null
        }
        // Called only after both bounds are assigned, so it checks the new pair.
        mViewModel.swapDatesIfReversed()
        // A blank or whitespace-only label leaves the previous label and box text unchanged; a
        // non-empty one fires the text watcher and so triggers a search.
        val label = event.label.trim()
        if (label.isNotEmpty()){
            mViewModel.label = label
            mBinding.etSearchContent.setText(label)
            // Cursor placement is delayed by 100 ms so it happens after the new text is set.
            mBinding.etSearchContent.postDelayed(object : Runnable{
                override fun run() {
                    mBinding.etSearchContent.setSelection(mBinding.etSearchContent.length())
                }
            },100L)
        }
        refreshToolbar()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshToolbar(){
        // Label or filter-only mode hides the search bar and builds the title by plain
        // concatenation, e.g. category "Food" and label "lunch" give "Foodlunch", while
        // filter-only appends "#无标签".
        if(mViewModel.label.isNotEmpty() || mViewModel.isFilterOnly){
            mBinding.flSearchBar.visibility = View.GONE
            setToolbarTitle("${mViewModel.categoryTypeMain}${if (mViewModel.isFilterOnly) "#无标签" else mViewModel.label }",true)
        } else {
            setToolbarTitle("搜索",true)
            mBinding.flSearchBar.visibility = View.VISIBLE
            // In plain search mode the filter row and the second hint appear only when
            // isSortByDate is set.
            if (mViewModel.isSortByDate){
                mBinding.llFilter.visibility = View.VISIBLE
                mBinding.etSearchContent.hint = getString(R.string.sk_search_search_tip_2)
            } else {
                mBinding.llFilter.visibility = View.GONE
                mBinding.etSearchContent.hint = getString(R.string.sk_search_search_tip)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshToolbar()

        mBinding.selectorLayout.listener = this

        val context = requireContext()
        // Passes this fragment as the listener for the edit, copy and delete callbacks.
        mAdapter = SkSearchAdapter(context,this)
        mBinding.rvSearchResult.layoutManager = LinearLayoutManager(getContext())
        mBinding.rvSearchResult.itemAnimator = null
        mBinding.rvSearchResult.adapter = mAdapter

        mBinding.etSearchContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing the box, reruns the search.
                if (s != null) performSearch()
                // The clear icon is hidden when the trimmed text is empty, e.g. "  " hides it.
                mBinding.ivClear.visibility = if (s?.trim()?.isEmpty() ?: true) View.GONE else View.VISIBLE
            }

        })
        // Touching the list hides the keyboard only in plain search mode, where the keyboard is
        // opened automatically.
        if (!mViewModel.isFilterOnly && mViewModel.label.isEmpty()){
            mBinding.rvSearchResult.touchDownCallback = {
                hideKeyboard()
            }
        }

        // Tapping the row hides the panel if it is showing; otherwise it hands the panel the view
        // model's current filter values.
        mBinding.llFilter.setOnClickListener {
            mBinding.vSearchBarCover.visibility = View.GONE
            hideKeyboard()
            if(mBinding.selectorLayout.isShowing()){
                mBinding.selectorLayout.hide()
            } else {
                mBinding.selectorLayout.setFilters(mViewModel.sortType,mViewModel.categoryType,mViewModel.keyword,mViewModel.filterStartDateString,mViewModel.filterEndDateString)
            }
        }
        // The cover sits over the search bar while the panel is open; tapping it closes the panel.
        mBinding.vSearchBarCover.setOnClickListener {
            mBinding.vSearchBarCover.visibility = View.GONE
            if(mBinding.selectorLayout.isShowing()){
                mBinding.selectorLayout.hide()
            }
        }
        updatePadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    /**
     * Runs from onViewCreated and on configuration changes; the 30 dp bottom padding is always
     * applied, and side padding is added only on fold screens.
     */
    private fun updatePadding(){
        val paddingBottom = DensityUtils.dp2px(30)
        if (AppUtils.isFoldScreen(requireActivity())){
           val paddingSide = resources.getDimensionPixelSize(com.fennovo.invoice.helper.R.dimen.sk_fold_margin)
           mBinding.rvSearchResult.setPadding(paddingSide,0,paddingSide,paddingBottom)
        } else {
           mBinding.rvSearchResult.setPadding(0,0,0,paddingBottom)
        }
    }

    private fun performSearch(){
        // The search term is read from the box, not from mViewModel.label.
        mViewModel.search(mBinding.etSearchContent.text.toString())
    }

    /**
     * The picked date goes back to the selector panel in ISO form, not to the view model, which
     * changes only when the panel is confirmed.
     */
    private fun showDatePicker(datePickStart:Boolean){
        val datePicker = DatePickerDialog()
        datePicker.showTime = false
        datePicker.showClear = false
        datePicker.setTitleText("${if (datePickStart) "开始" else "结束"}时间")
        // Shows the start or end filter date held in the view model, depending on datePickStart.
        datePicker.selectedDate = mViewModel.getFilterDate(datePickStart)
        datePicker.listener = object : DatePickerDialog.OnDateSelectListener{
            override fun onDateSelected(date: Date) {
                playSound(0)
                playSound(4)
                mBinding.selectorLayout.updateDate(datePickStart,DateUtils2.formatIsoDate(date))
                datePicker.dismiss()
            }
            override fun onCancelClick() {
                playSound(0)
                playSound(4)
                datePicker.dismiss()
            }
        }
        datePicker.show(childFragmentManager,"date_pick")
        playSound(0)
        playSound(4)
    }

    private fun hideKeyboard() {
        KeyboardUtils.hide(mBinding.etSearchContent)
    }

    private fun showKeyboard() {
        KeyboardUtils.show(mBinding.etSearchContent)
    }

    override fun onHideStart() {
        playSound(0)
        playSound(4)
        mBinding.ivFilterIcon.isSelected = false
        mBinding.vSearchBarCover.visibility = View.GONE
    }

    override fun onShowStart() {
        playSound(0)
        playSound(4)
        mBinding.ivFilterIcon.isSelected = true
        mBinding.vSearchBarCover.visibility = View.VISIBLE
    }

    override fun onRecordEdit(detail: SkSearchResult.Detail?, position: Int) {
        // A null detail is ignored; editing has no role check, unlike copy and delete.
        if (detail == null) return
        playSound(0)
        playSound(4)
        LedgerDetailsModifyActivity.startForDetail(activity,detail.toAccountDetail(),detail.toCategory())
    }

    override fun onRecordCopy(detail: SkSearchResult.Detail?, position: Int) {
        // role 4 may not modify records
        if (LedgerBookManager.instance.getCurrentRoleId() == 4) {
            mViewModel.showMessage("你没有修改此条记账的权限")
            return
        }
        if (detail == null) return
        playSound(0)
        playSound(4)
        LedgerAddAccountActivity.start(activity,detail.toAccountDetail(),detail.toCategory(),detail.getRemarkImage().hasImage())
    }

    override fun onRecordSelected(detail: SkSearchResult.Detail?, position: Int) {
        // role 4 may not delete records
        if (LedgerBookManager.instance.getCurrentRoleId() == 4) {
            mViewModel.showMessage("你没有删除此条记账的权限")
            return
        }
        if (detail == null) return
        playSound(0)
        playSound(2)
        // Deletion goes straight to the view model once the role and null checks pass.
        mViewModel.deleteDetail(detail)
    }

    override fun onClearClick() {
        // Clearing the text fires the watcher, so a search with an empty string runs before the
        // keyboard opens.
        mBinding.etSearchContent.setText("")
        showKeyboard()
    }

    override fun onConfirm(
        type: String,
        cateTypeMain: String,
        dateType: String,
        dateStart: String,
        dateEnd: String
    ) {
        // The panel's type, category and dateType values are stored as sortType, categoryType and
        // keyword.
        mViewModel.sortType = type
        mViewModel.categoryType = cateTypeMain
        mViewModel.keyword = dateType
        // An empty date string clears that bound; both bounds are set before swapDatesIfReversed
        // checks their order.
        mViewModel.startDate = if (dateStart.isEmpty()) null else DateUtils2.parseIsoDate(dateStart)
        mViewModel.endDate = if (dateEnd.isEmpty()) null else DateUtils2.parseIsoDate(dateEnd)
        mViewModel.swapDatesIfReversed()
        // The marker behind the filter row shows only while the filters differ from the defaults.
        mBinding.vFilterSelectedBg.visibility = if (mViewModel.isDefaultFilter) View.GONE else View.VISIBLE
        // The search is delayed by 200 ms instead of running immediately.
        mBinding.llFilter.postDelayed(object : Runnable{
            override fun run() {
                performSearch()
            }
        },200)
    }

    /**
     * Cancelling in the panel keeps the view model filters as they were.
     */
    override fun onCancelClick() {
    }

    override fun onPickDate(datePickStart: Boolean, currentDate: String) {
        // currentDate is not used; the picker takes its initial date from the view model.
        showDatePicker(datePickStart)
    }

}
