/*
 * Shows search results for asset records and turns each row action into a call. Copy opens
 * AddAccountActivity in edit mode, edit opens AssetsDetailsModifyActivity by client id, and
 * selection deletes the record through the ViewModel. Any change to the search field reruns
 * mViewModel.search with the field's current text. EventBus delivers filter changes
 * (SearchCriteria) and refresh requests (SimpleMarker) on the main thread. onViewCreated attaches
 * the text watcher before onActivityCreated fills the field with the activity's label, so that
 * fill runs the first search. The subscription is registered in onActivityCreated and removed in
 * onDestroy.
 */
package com.fennovo.jizhang.assets.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.jizhang.assets.AssetsAppletBaseFragment
import com.fennovo.jizhang.assets.detailmodify.AssetsDetailsModifyActivity
import com.fennovo.jizhang.databinding.SkAppletAssetsSearchFragmentBinding
import com.fennovo.jizhang.event.SimpleMarker
import com.fennovo.jizhang.module.addaccount.AddAccountActivity
import com.fennovo.jizhang.module.search.SearchCriteria
import com.fennovo.jizhang.module.search.SearchListener
import com.fennovo.jizhang.module.search.SkSearchAdapter
import com.fennovo.jizhang.module.search.SkSearchResult
import com.fennovo.jizhang.module.search.SkSearchSelectorLayout
import com.fennovo.jizhang.module.search.SkSearchViewModel
import com.fennovo.jizhang.utils.DateUtils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssetsAppletSearchFragment : AssetsAppletBaseFragment(), SearchListener,
    SkSearchSelectorLayout.Listener {

    companion object Factory {
        fun newInstance() = AssetsAppletSearchFragment()
    }

    private lateinit var mBinding: SkAppletAssetsSearchFragmentBinding
    private lateinit var mAdapter: SkSearchAdapter

    /**
     * This is the instance owned by the host activity, already holding the trimmed label from the
     * launching intent.
     */
    private val mViewModel: SkSearchViewModel by activityViewModels()

    override fun onPickDate(dateType: Boolean, currentDate: String) {}

    override fun onClearClick() {
        // Setting empty text fires the text watcher, so the search reruns with an empty string.
        mBinding.etSearchContent.setText("")
    }

    override fun onCancelClick() {

    }

    override fun onConfirm(
        type: String,
        cateTypeMain: String,
        dateType: String,
        dateStart: String,
        dateEnd: String
    ) {

    }

    override fun onRecordCopy(item: SkSearchResult.Detail?, position: Int) {
        // A null row is ignored, as in onRecordEdit and onRecordSelected.
        item?.let {
            AddAccountActivity.startForEdit(
                activity,
                it.toAccountDetail(),
                it.toCategory(),
                it.getRemarkImage().hasImage()
            )
        }
    }

    override fun onHideStart() {

    }

    override fun onRecordEdit(item: SkSearchResult.Detail?, position: Int) {
        item?.let {
            AssetsDetailsModifyActivity.start(activity, it.getClientId())
        }
    }

    override fun onRecordSelected(item: SkSearchResult.Detail?, position: Int) {
        item?.let {
            mViewModel.deleteDetail(it)
        }
    }

    override fun onShowStart() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The check prevents registering twice if onActivityCreated runs again for the same
        // instance, because EventBus rejects a duplicate registration with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The watcher from onViewCreated is already attached, so this setText starts the initial
        // search.
        mBinding.etSearchContent.setText(mViewModel.label)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mBinding is lateinit and is used in onViewCreated and onActivityCreated, so it must be
        // assigned here first.
        mBinding = SkAppletAssetsSearchFragmentBinding.inflate(inflater, container, false)
        mBinding.setViewModel(mViewModel)
        mBinding.setPresenter(this)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun syncSearchText() {
        // The raw field text is passed untrimmed, unlike the labels stored from the intent and
        // from SearchCriteria.
        mViewModel.search(mBinding.etSearchContent.text.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(searchCriteria: SearchCriteria) {
        mViewModel.isFilterOnly = searchCriteria.isSortByDate
        mViewModel.cid = searchCriteria.cid
        mViewModel.categoryTypeMain = searchCriteria.categoryName
        mViewModel.categoryType = searchCriteria.categoryTypeMain
        // An empty date string sets the stored bound to null instead of parsing it.
        if (searchCriteria.startDate.isNotEmpty()) {
            mViewModel.startDate = DateUtils2.parseIsoDate(searchCriteria.startDate)
        } else {
            mViewModel.startDate = null
        }
        if (searchCriteria.endDate.isNotEmpty()) {
            mViewModel.endDate = DateUtils2.parseIsoDate(searchCriteria.endDate)
        } else {
            mViewModel.endDate = null
        }
        // The swap runs only after both bounds are assigned, so it compares the final pair.
        mViewModel.swapDatesIfReversed()
        val label = searchCriteria.label.trim()
        // A blank label leaves both the stored label and the field text unchanged, so a
        // filter-only event keeps the current query.
        if (label.isNotEmpty()) {
            mViewModel.label = label
            mBinding.etSearchContent.setText(label)
            // Move the cursor to the end once the new text is in place
            mBinding.etSearchContent.postDelayed({
                mBinding.etSearchContent.setSelection(mBinding.etSearchContent.length())
            }, 100)
        }

        updateToolbarTitle()
    }

    @SuppressLint("SetTextI18n")
    private fun updateToolbarTitle() {
        // The search bar is hidden on every call, even when the title is left unchanged.
        mBinding.llSearchBar.visibility = View.GONE
        // The title changes only when a label exists or filter-only mode is on; otherwise the
        // existing toolbar title stays.
        if (mViewModel.label.length > 0 || mViewModel.isFilterOnly) {
            val label = mViewModel.label
            if (label.length <= 0 && !mViewModel.isFilterOnly) {
                setToolbarTitle("搜索", true)
            } else {
                // The title is categoryTypeMain followed by either the label or the fixed no-label
                // suffix. For example, "A" with label "b" gives "Ab", and in filter-only mode "A"
                // gives "A#无标签" whatever the label is.
                setToolbarTitle(
                    "${mViewModel.categoryTypeMain}${
                        if (mViewModel.isFilterOnly) "#无标签" else label
                    }",
                    true
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(simpleMarker: SimpleMarker) {
        // Reruns the search with whatever text is currently in the field.
        syncSearchText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // At this point the title reflects only the label seeded by the activity; filter state
        // arrives later through onMessageEvent.
        updateToolbarTitle()
        mBinding.selectorLayout.listener = this

        mAdapter = SkSearchAdapter(requireContext(), this)
        mBinding.rvSearchResult.layoutManager = LinearLayoutManager(context)
        // With no item animator, row changes redraw immediately without animation.
        mBinding.rvSearchResult.itemAnimator = null
        mBinding.rvSearchResult.adapter = mAdapter
        mBinding.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The search runs on every edit, including the text cleared by onClearClick.
                if (null != s) {
                    syncSearchText()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }
}
