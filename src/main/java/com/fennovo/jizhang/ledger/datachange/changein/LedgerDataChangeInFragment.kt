/*
 * Shows a four-column grid of categories and uploads the pending account changes once the user
 * picks a target. onActivityCreated copies the fragment arguments into LedgerDataChangeInViewModel
 * and loads a JSON list of AccountChange from LedgerSharePreference, which is then cleared. A grid
 * tap stores the chosen category's fields on the view model. A tap on emptyText shows the loading
 * dialog and calls startUpload. The view model's uploadState strings then drive progress, the
 * success dialog or dismissal on error, and any ConstantMarker event on EventBus finishes the host
 * activity.
 */
package com.fennovo.jizhang.ledger.datachange.changein

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.common.recycleview.OnItemClickListener
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.LedgerDatachangeInFragmentBinding
import com.fennovo.jizhang.db.bean.AccountChange
import com.fennovo.jizhang.db.bean.BookCategoryDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.event.ConstantMarker
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.module.datachange.category.SelectCategoryAdapter
import com.fennovo.jizhang.module.datachange.changein.SkDataChangeInLoadingDialog
import com.fennovo.jizhang.module.datachange.changein.SkDataChangeSuccessDialog
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerDataChangeInFragment : LedgerAppletBaseFragment(), OnItemClickListener {

    /**
     * Set in onCreateView, where the view model is also bound; every later getViewModel() call
     * returns that fragment-scoped instance.
     */
    lateinit var mBinding: LedgerDatachangeInFragmentBinding
    private var categoryAdapter: SelectCategoryAdapter? = null

    /**
     * Created in setupViews; the uploadState observer and the emptyText click handler both use
     * this one dialog.
     */
    private lateinit var mLoadingDialog: SkDataChangeInLoadingDialog

    companion object Factory {
        fun newInstance(
            category_type: String,
            category_id: String,
            scid: String,
            sCategoryName: String
        ): LedgerDataChangeInFragment {
            return LedgerDataChangeInFragment().apply {
                arguments = Bundle().apply {
                    putString(FRAGMENT_ARGS_CATEGORY_TYPE, category_type)
                    putString(FRAGMENT_ARGS_CATEGORY_ID, category_id)
                    putString(FRAGMENT_ARGS_SCID, scid)
                    putString(FRAGMENT_ARGS_NAME, sCategoryName)
                }
            }
        }

        /**
         * These keys also name the activity's Intent extras, so a change here changes both sides.
         */
        const val FRAGMENT_ARGS_CATEGORY_ID = "category_id"
        const val FRAGMENT_ARGS_CATEGORY_TYPE = "category_type"
        const val FRAGMENT_ARGS_SCID = "scid"
        const val FRAGMENT_ARGS_NAME = "sCategoryName"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // EventBus rejects a second register of the same subscriber, so the check lets this
        // callback run again safely; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        setToolbarTitle("选择转入类别", true)
        initViewModel()
        observeStatus()
        setupViews()
        updatePadding()
    }

    /**
     * Foldable state can change with the configuration, so the padding is worked out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 使用 DataBindingUtil 来加载布局并绑定数据
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.ledger_datachange_in_fragment, container, false
        )
        mBinding.setViewModel(
            ViewModelProviders.of(this).get(LedgerDataChangeInViewModel::class.java)
        )
        return mBinding.root
    }

    /**
     * The category type argument goes into targetLedgerId, scid into targetBookId, the category id
     * into currentCid and the name into sourceBookName, each falling back to an empty string.
     */
    private fun initViewModel() {
        mBinding.getViewModel()?.targetLedgerId = arguments?.getString(FRAGMENT_ARGS_CATEGORY_TYPE) ?: ""
        mBinding.getViewModel()?.targetBookId = arguments?.getString(FRAGMENT_ARGS_SCID) ?: ""
        mBinding.getViewModel()?.currentCid = arguments?.getString(FRAGMENT_ARGS_CATEGORY_ID) ?: ""
        mBinding.getViewModel()?.sourceBookName = arguments?.getString(FRAGMENT_ARGS_NAME) ?: ""
        mBinding.getViewModel()?.loadBookCategoryItems()
        val data: String =
            LedgerSharePreference.instance.getDataChangeData()
        val gson = Gson()
        // Nothing stored (already read when the view was made before) leaves the view model's
        // changes as they are.
        val accountChangeList: List<AccountChange> =
            gson.fromJson<List<AccountChange>>(data, object : TypeToken<List<AccountChange>>() {}.type) ?: return
        // Replaces the list instead of appending to it, so a second read cannot double the
        // entries; totalCount becomes the dialog's total when the upload starts.
        mBinding?.getViewModel()?.pendingChanges?.clear()
        mBinding?.getViewModel()?.pendingChanges?.addAll(accountChangeList)
        mBinding?.getViewModel()?.totalCount = accountChangeList.size

        // Empties the stored data so it is read only once; from here on the view model holds the
        // list.
        LedgerSharePreference.instance.setDataChangeData("")
    }

    private fun observeStatus() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view. State strings other
        // than the three below are ignored.
        mBinding.getViewModel()?.uploadState?.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                "update_progress" -> {
                    if (mLoadingDialog != null) {
                        // The dialog is given the view model's remainingCount, or 0 when the view
                        // model is missing.
                        mLoadingDialog?.updateProgress(mBinding.getViewModel()?.remainingCount ?: 0)
                    }
                }

                "upload_success" -> {
                    if (mLoadingDialog != null) {
                        mLoadingDialog?.dismissAllowingStateLoss()
                        // Undoes the keep-screen-on flag that the emptyText click added.
                        requireActivity().window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                    // The success text comes from buildTransferMessage on the view model, or an
                    // empty string without one.
                    val wDialog = SkDataChangeSuccessDialog()
                    wDialog.setTipText(
                        mBinding.getViewModel()?.buildTransferMessage() ?: ""
                    )
                    wDialog.setFromLedger(true)
                    wDialog.show(childFragmentManager, "data_change_success")
                }

                "load_error" -> {
                    // An error only closes the dialog and lets the screen sleep again; no message
                    // is shown here.
                    if (mLoadingDialog != null) {
                        mLoadingDialog?.dismissAllowingStateLoss()
                        requireActivity().window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
            }

        })
    }

    private fun setupViews() {
        // 设置 RecyclerView
        val staggeredLayoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.rvCategory.layoutManager = staggeredLayoutManager

        categoryAdapter = SelectCategoryAdapter(requireContext())
        categoryAdapter?.setOnItemClickListener(this)
        mBinding.rvCategory.adapter = categoryAdapter

        mLoadingDialog = SkDataChangeInLoadingDialog()

        // 设置 emptyText 点击事件
        mBinding.emptyText?.setOnClickListener {
            SoundManager.playSoundIfEnabled(
                0,
                requireContext()
            )
            SoundManager.playSoundIfEnabled(
                4,
                requireContext()
            )

            // The total is set before the dialog is shown.
            mLoadingDialog?.setTotal(mBinding.getViewModel()?.totalCount ?: 0)
            mLoadingDialog?.show(childFragmentManager, "datachange_in_loading")

            // The screen stays on until the success or load_error branch clears this flag.
            requireActivity().window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            //最后再开始上传流程
            mBinding.getViewModel()?.startUpload()
        }
    }

    private fun updatePadding() {
        val paddingDp = 20
        // The 20dp bottom padding is applied in both branches; only the side padding depends on
        // the display.
        val paddingPx = DensityUtils.dp2px(paddingDp)

        if (AppUtils.isFoldableDisplay(requireActivity())) {
            // 获取目标 dimen 的像素值
            val fsPx = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rvCategory.setPadding(fsPx, 0, fsPx, 0)
            mBinding.bottomLayout.setPadding(fsPx, 0, fsPx, paddingPx)
        } else {
            mBinding.rvCategory.setPadding(0, 0, 0, 0)
            mBinding.bottomLayout.setPadding(0, 0, 0, paddingPx)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the register in onActivityCreated, so events reach the fragment until it is
        // destroyed rather than only while its view exists.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any ConstantMarker event finishes the host activity on the main thread, and that finish also
     * resets the adapter's selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConstantMarker) {
        activity?.run {
            finish()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(view: View?, viewType: Int) {
        SoundManager.playSoundIfEnabled(
            5,
            requireContext()
        );
        //显示底部栏
        mBinding.bottomLayout?.visibility = View.VISIBLE
        mBinding.bottomLayoutShadow?.visibility = View.VISIBLE

        SelectCategoryAdapter.selectedPosition = viewType
        // The selection is a single static value, so all cells are rebound to move the highlight.
        categoryAdapter?.notifyDataSetChanged()

        // Reading the item is posted to run after the current pass; sourceBookId and convertParam
        // both get ext_cid as a string, while the name falls back to an empty string and the type
        // to 0.
        mBinding.rvCategory?.post {
            var item: BookCategoryDetail? =
                mBinding.getViewModel()?.items?.get(viewType)
            item?.run {
                mBinding.getViewModel()
                    ?.sourceBookId = (item.category() as Category).ext_cid().toString()
                mBinding.getViewModel()
                    ?.convertParam = (item.category() as Category).ext_cid().toString()
                mBinding.getViewModel()?.targetBookName = (item.category() as Category).category_name() ?: ""
                mBinding.getViewModel()?.bookType = (item.category() as Category).category_type() ?: 0
            }
        }
    }
}
