/*
 * Shows the account records of a single category as a paged list, with the category's type, id,
 * name, list positions and custom flag taken from the fragment arguments. The view model does the
 * loading: `onStart` asks it for the first query and each load-more gesture asks for the next
 * page. Its status strings then tell the fragment whether to replace or append the adapter's items
 * and whether to show the empty hint. Tapping the summary text asks for confirmation, posts a
 * `CategoryRecord` event on the default EventBus and finishes the hosting activity. The list's
 * side padding is recomputed when the view is created and on every configuration change.
 */
package com.fennovo.jizhang.ledger.categorysetting

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.LedgerFragmentCategoryAccountDetailBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.event.CategoryRecord
import com.fennovo.jizhang.module.detail.AccountDetailAdapter
import org.greenrobot.eventbus.EventBus

class LedgerCategoryAccountDetailFragment : LedgerAppletBaseFragment() {

    companion object {
        /**
         * The argument keys written here must match the getters below. `from_pos` and `to_pos` are
         * only read back when building the `CategoryRecord` event.
         */
        fun newInstance(category_type: String, category_id: String, category_name: String,
                        fromPos: Int, toPos: Int, custom: Boolean): LedgerCategoryAccountDetailFragment {
            val fragment = LedgerCategoryAccountDetailFragment()
            val arg = Bundle()
            arg.putString("category_type", category_type)
            arg.putString("category_id", category_id)
            arg.putString("category_name", category_name)
            arg.putInt("from_pos", fromPos)
            arg.putInt("to_pos", toPos)
            arg.putBoolean("custom", custom)
            fragment.arguments = arg
            return fragment
        }

    }

    private val mViewModel: LedgerCategoryAccountDetailViewModel by viewModels()
    private var adapter: AccountDetailAdapter? = null
    private var emptyView: View? = null
    lateinit var mBinding: LedgerFragmentCategoryAccountDetailBinding

    /**
     * Each getter reads the arguments again on every access. Missing arguments give "", 0 or
     * false, and an empty `categoryId` turns `queryData` and `reloadData` into no-ops.
     */
    private val categoryId: String
        get() = arguments?.getString("category_id") ?: ""
    private val categoryName: String
        get() = arguments?.getString("category_name") ?: ""
    private val categoryType: String
        get() = arguments?.getString("category_type") ?: ""
    private val isCustom: Boolean
        get() = arguments?.getBoolean("custom") ?: false

    private val fromPos: Int
        get() = arguments?.getInt("from_pos") ?: 0

    private val toPos: Int
        get() = arguments?.getInt("to_pos") ?: 0

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.ledger_fragment_category_account_detail, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Because the query starts in `onStart`, it reruns every time the fragment becomes visible
     * again, not just once per view.
     */
    override fun onStart() {
        super.onStart()
        queryData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        initAdapter()
        updatePadding()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(categoryName, true)
        // The observer is bound to `viewLifecycleOwner`, so it detaches when the view is
        // destroyed. This runs after `onViewCreated`, so `mBinding` and `adapter` are already set
        // when updates arrive.
        observeUpdates()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    private fun observeUpdates() {
        mViewModel.statusLiveData.observe(viewLifecycleOwner, Observer {
            // Append branch: a page with items is added to the end of the list, while an empty
            // page adds nothing and leaves the empty hint as it was. Both branches stop the
            // load-more indicator.
            if (it == "update_views_adddate") {
                mBinding.refreshLayout.finishLoadMore()
                val items = mViewModel.items
                if (items != null && items.size > 0) {
                    adapter!!.addItems(items)
                }
            } else if (it == "update_views_setdate") {
                mBinding.refreshLayout.finishLoadMore()
                val items = mViewModel.items

                if (items == null || items.isEmpty()) {
                    emptyView?.setVisibility(View.VISIBLE)
                } else {
                    emptyView?.setVisibility(View.GONE)
                }

                adapter!!.setItems(mViewModel.items)
            }
        })
    }

    private fun initViews(view: View) {
        emptyView = view.findViewById(R.id.empty_hint)

        mBinding.itemsList.itemAnimator = DefaultItemAnimator()
        mBinding.itemsList.layoutManager = LinearLayoutManager(context)

        // The load-more gesture only requests the next page. The results come back through the
        // status observer.
        mBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            reloadData()
        }

        mBinding.summaryText.setOnClickListener {
            AlertDialog.Builder(requireContext()).setTitle("警告").setMessage("删除后不可恢复，确定删除类别和记账？")
                    .setPositiveButton("确定") { dialog: DialogInterface, which: Int ->
                        EventBus.getDefault().post(CategoryRecord(categoryType, fromPos, toPos, categoryId, isCustom))
                        requireActivity().finish()
                    }
                    .setNegativeButton("取消") { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                    }
                    .show()
        }
    }

    private fun queryData() {
        val categoryId = categoryId
        if (!TextUtils.isEmpty(categoryId)) {
            mViewModel.query(categoryId)
        }
    }

    private fun updatePadding() {
        // On a foldable display both sides get the `sk_fold_margin` inset. Otherwise the padding
        // is reset to zero, which clears an inset left from an earlier configuration.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.itemsList.setPadding(padding, 0, padding, 0)
        } else {
            mBinding.itemsList.setPadding(0, 0, 0, 0)
        }
    }

    fun reloadData() {
        val categoryId = categoryId
        if (!TextUtils.isEmpty(categoryId)) {
            mViewModel.loadNextPage(categoryId)
        }
    }

    /**
     * Must run before any status update arrives, because `observeUpdates` dereferences `adapter`
     * with `!!`.
     */
    fun initAdapter() {
        adapter = AccountDetailAdapter(context)
        adapter!!.setInteractive(false)
        mBinding.itemsList.adapter = adapter
    }
}
