/*
 * Shows one asset entry's detail list, with paging and actions to edit its amount, delete it or
 * open the full edit screen. The category and sub-entry come in through fragment arguments and are
 * cached on first read; onAttach tags the sub with its category name before onActivityCreated
 * hands both to the view model and starts the first page load. User actions go through the view
 * model, which reports back as typed events through the observer: load-more finished, updated
 * data, messages, or a request to close the host activity. Returning from the edit screen swaps
 * the cached sub, retitles the host and reloads.
 */
package com.fennovo.assets.manager.app.module.detail

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.base.SharkAssetsBaseFragment
import com.fennovo.assets.manager.app.data.bean.DefaultCategory
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub
import com.fennovo.assets.manager.app.databinding.SharkAssetsDetailFragmentBinding
import com.fennovo.assets.manager.app.module.add.SharkAssetsAddActivity
import com.fennovo.assets.manager.app.module.add.SharkAssetsSappAddActivity
import com.fennovo.assets.manager.app.net.data.SharkAssetsPusInfoResp
import com.fennovo.assets.manager.app.widget.DecimalDigitsFilter
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.ptr.loadmore.DefaultLoadMoreHandler
import com.fennovo.ptr.loadmore.LoadMoreContainer
import com.fennovo.ptr.loadmore.PrtClassLoadMoreFooter
import com.fennovo.sapp.event.TypedEvent

class SharkAssetsDetailFragment : SharkAssetsBaseFragment(), DetailActionListener {

    private lateinit var mBinding: SharkAssetsDetailFragmentBinding
    private var category: DefaultCategory? = null
    private var sub: DefaultCategorySub? = null
    /**
     * Reads the argument only while the cached value is null, so a missing argument is looked up
     * again on every call and never cached.
     */
    private fun getCategory(): DefaultCategory? {
        if (category == null) {
            category = arguments?.getParcelable(ARG_CATEGORY)
        }
        return category
    }

    /**
     * After onActivityResult assigns a new sub, this returns that value instead of the original
     * argument.
     */
    private fun getSub(): DefaultCategorySub? {
        if (sub == null) {
            sub = arguments?.getParcelable(ARG_SUB)
        }

        return sub
    }

    /**
     * Dispatches on the event type; unknown types are ignored. Types 2 to 5 all dismiss the
     * loading dialog that saveText or delete showed.
     */
    private val observer = Observer<TypedEvent> {
        when (it?.type) {
            1 -> {
                mBinding.loadMoreContainer.finishLoadMore()
            }
            2 -> {
                // Type 2 carries fresh push info, which is merged into the view model's current
                // sub through newInstance and then reloaded. If there is no current sub, nothing
                // is reloaded.
                val sub = it.data as SharkAssetsPusInfoResp.AssetPushInfo?
                if (sub != null) {
                    val currentSub = mBinding.viewModel?.sub
                    if (currentSub != null) {
                        mBinding.viewModel?.sub = currentSub.newInstance(sub)
                        isHomeEnabled = true
                        loadData()
                    }
                }
                dismissLoadingDialog()
            }
            3 -> {
                val message = it.data as String?
                if (message != null) {
                    activity?.let { ct ->
                        Toast.makeText(ct, message, Toast.LENGTH_SHORT).show()
                    }
                }
                dismissLoadingDialog()
            }

            // Type 4 skips the toast when the message is null or empty, and still closes the host
            // activity.
            4 -> {
                val message = it.data as String?
                if (!message.isNullOrEmpty()) {
                    activity?.let { ct ->
                        Toast.makeText(ct, message, Toast.LENGTH_SHORT).show()
                    }
                }
                dismissLoadingDialog()
                isHomeEnabled = true
                activity?.finish()
            }
            5 -> {
                val message = it.data as String?
                if (message != null) {
                    activity?.let { ct ->
                        Toast.makeText(ct, message, Toast.LENGTH_SHORT).show()
                    }
                }
                dismissLoadingDialog()
            }
        }
    }


    /**
     * Runs after onCreateView has bound the view model, so mBinding and its viewModel exist here.
     * The analytics label joins category name and sub name with an underscore, for example
     * "Cash_Wallet".
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.viewModel?.category = getCategory()
        Analytics.onEventLabel(
            context,
            "查看资产详情页",
            "${getCategory()?.getCateName()}_${getSub()?.name}"
        )
        // The observer is registered before applySubArg so the events from the first load are
        // delivered.
        mBinding.viewModel?.events?.observe(this, observer)
        applySubArg()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches REQUEST_CODE, the code onSubCategoryClick uses when it launches the edit
        // screen.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<SharkAssetsPusInfoResp.AssetPushInfo>("info")?.let { newInfo ->
                sub = getSub()?.newInstance(newInfo)
                // Sapp builds host SharkAssetsSappDetailActivity and other builds host
                // SharkAssetsDetailActivity. If the cast fails, the title is not changed.
                if (AppConfigStore.isSapp()) {
                    (activity as? SharkAssetsSappDetailActivity)?.getTitleView()?.text =
                        sub?.showName()
                } else {
                    (activity as? SharkAssetsDetailActivity)
                        ?.setTitleText(sub?.showName())
                }
                applySubArg()
            }

        }

    }

    /**
     * Pushes the current cached sub into the view model and restarts from the first page. This is
     * used both on first show and after an edit returns.
     */
    private fun applySubArg() {
        mBinding.viewModel?.sub = getSub()
        loadData()
    }

    /**
     * Changes the sub object held by the arguments in place, so every later getSub call sees the
     * category name.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        getSub()?.categoryName = getCategory()?.getCateName()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SharkAssetsDetailFragmentBinding.inflate(inflater, container, false)
        mBinding.setActionHandler(this)
        mBinding.viewModel =
            ViewModelProviders.of(this).get(SharkAssetsDetailViewModel::class.java)

        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any soft keyboard left open by the update dialog when the fragment is destroyed.
        hideSoftInput(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * The footer is both the visible footer and the load-more UI handler. Scrolling to it triggers
     * loadMore, and event type 1 ends that state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val footerView = PrtClassLoadMoreFooter(context)
        mBinding.loadMoreContainer.footerView = footerView
        mBinding.loadMoreContainer.setLoadMoreUIHandler(footerView)
        mBinding.loadMoreContainer.setPrtLoadMoreHandler(object : DefaultLoadMoreHandler() {
            override fun onLoadMore(container: LoadMoreContainer) {
                loadMore()
            }

            override fun checkCanDoLoadMore(
                frame: LoadMoreContainer?,
                content: View?,
                footer: View?
            ): Boolean {
                return super.checkCanDoLoadMore(frame, content, footer)
            }
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = SharkAssetsDetailListAdapter(context)
        // The adapter calls back into update, delete and onSubCategoryClick through the
        // DetailActionListener this fragment implements.
        adapter.setListener(this)
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Does nothing when the view model or its sub is null.
     */
    private fun loadData() {
        val current = mBinding.viewModel?.sub ?: return
        mBinding.viewModel?.loadFirstPage(current)
    }

    fun loadMore() {
        mBinding.viewModel?.loadMore()
    }

    /**
     * Builds the amount dialog. For categories where isMinus is true, the title and hint are
     * switched to debt wording.
     */
    override fun update(sub: DefaultCategorySub?) {
        val dialogView = View.inflate(context, R.layout.shark_assets_update_dialog, null)
        val textView = dialogView.findViewById<TextView>(R.id.tv_title)
        val updateEditText = dialogView.findViewById<EditText>(R.id.updateText)
        if (getCategory()?.isMinus() == true) {
            textView.text = "更新欠款"
            updateEditText.hint = "请输入欠款"
        }
        updateEditText.filters = arrayOf(DecimalDigitsFilter(9, 2))
        // Kept outside the builder so the editor action listener below can dismiss the same
        // dialog. If context is null, no dialog is built and it stays null.
        var dialog: AlertDialog? = null;
        context?.let {
            dialog = AlertDialog.Builder(it)
                .setView(dialogView)
                .setPositiveButton("确定") { dialogInterface: DialogInterface, i: Int ->
                    if (!saveText(updateEditText, sub)) {

                    }
                }
                .setNegativeButton("取消") { dialogInterface: DialogInterface, i: Int ->
                    KeyboardUtils.hideSoftInput(updateEditText)
                    dialogInterface.dismiss()
                }
                .show()
        }
        // Pressing Done on the keyboard saves just like the positive button, and this listener
        // dismisses the dialog by hand first.
        updateEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dialog?.dismiss()
                    saveText(updateEditText, sub)
                    return true
                }
                return false
            }
        })
        // Posted so the keyboard is requested after the edit text is attached and laid out inside
        // the shown dialog.
        updateEditText.post(object : Runnable {
            override fun run() {
                KeyboardUtils.showSoftInput(updateEditText)
            }
        })
    }

    // Returns true when there was nothing to save.
    private fun saveText(updateEditText: EditText, sub: DefaultCategorySub?): Boolean {
        KeyboardUtils.hideSoftInput(updateEditText)
        // Surrounding spaces are removed, so input "  12.5 " is saved as "12.5" and input "   "
        // counts as empty.
        val value = updateEditText.text.toString().trim()
        if (TextUtils.isEmpty(value)) {
            return true
        }
        if (sub == null) {
            return true
        }
        // The view model's sub is replaced by a copy carrying the new value before update runs.
        // Result events later replace it again.
        mBinding.viewModel?.sub = sub.newInstance(value)
        val current = mBinding.viewModel?.sub
        if (current != null) {
            // The loading dialog stays up until the observer gets event type 2, 3, 4 or 5.
            showLoadingDialog()
            mBinding.viewModel?.update(current)
        }
        return false
    }

    /**
     * Asks for confirmation first. Confirming with a null sub does nothing, and the view model is
     * asked to delete only for a non-null sub.
     */
    override fun delete(sub: DefaultCategorySub?) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage("确定删除该资产?")
                .setPositiveButton("确定") { dialogInterface: DialogInterface, i: Int ->
                    if (sub == null) {
                        return@setPositiveButton
                    }
                    showLoadingDialog()
                    Analytics.onEventLabel(
                        context,
                        "资产管家_更新金额",
                        "${getCategory()?.getCateName()}_${sub.name}"
                    )
                    mBinding.viewModel?.delete(sub)
                }
                .setNegativeButton("取消", DismissClickListener)
                .show()
        }
    }

    /**
     * Opens the edit screen with REQUEST_CODE so its result comes back through onActivityResult.
     * Nothing happens without both a category and a sub.
     */
    override fun onSubCategoryClick(sub: DefaultCategorySub?) {
        val category = getCategory()
        if (category == null || sub == null) {
            return
        }
        if (AppConfigStore.isSapp()) {
            SharkAssetsSappAddActivity.launchEditDefault(
                this,
                REQUEST_CODE,
                category,
                sub
            )
        } else {
            SharkAssetsAddActivity.startAddDetailUpdate(
                this,
                REQUEST_CODE,
                category,
                sub
            )
        }
    }

    companion object {
        private const val ARG_CATEGORY: String = "defaultCategory"
        private const val ARG_SUB: String = "defaultCategorySub"
        private const val REQUEST_CODE: Int = 100

        /**
         * Stores both values as parcelable arguments under ARG_CATEGORY and ARG_SUB. getCategory
         * and getSub read them back under the same keys.
         */
        fun newInstance(
            category: DefaultCategory?,
            sub: DefaultCategorySub?
        ): SharkAssetsDetailFragment {
            val args = Bundle()
            args.putParcelable(ARG_CATEGORY, category)
            args.putParcelable(ARG_SUB, sub)
            val fragment = SharkAssetsDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * A stateless listener shared by negative buttons that only dismisses the dialog it was clicked
 * in.
 */
private object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

}
