/*
 * Shows a filterable list of ledger entries with a summary header, backed by a view model shared
 * with the host activity. Three header controls open one shared select view with member,
 * category-type or sort items, tagged 1, 2 and 3. Picking an item updates the view model's
 * selection and reloads. The select view reports back through SelectListener, and list rows report
 * client clicks through the adapter's listener. EventBus refresh and toggle events also trigger a
 * reload, and side padding adapts to foldable displays.
 */
package com.fennovo.jizhang.ledger.chart

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletLedgerDetailListFragmentBinding
import com.fennovo.jizhang.ledger.detailsmodify.LedgerDetailsModifyActivity
import com.fennovo.jizhang.ledger.event.LedgerRefreshEvent
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.utils.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerDetailListFragment : BaseAppJizhangFragment(),
    LedgerDetailListSelectView.SelectListener,
    LedgerDetailListAdapter.ItemClickListener {

    
    /**
     * Set in onCreateView; every other callback here reads it, so none of them may run before
     * that.
     */
    private lateinit var mBinding: SkAppletLedgerDetailListFragmentBinding
    /**
     * Scoped to the activity, so its selection state and loaded data are shared with other
     * fragments of the same activity.
     */
    private val mViewModel: LedgerDetailListViewModel by activityViewModels()


     /**
     * create instance
     */
    companion object {
        fun create(): LedgerDetailListFragment {
            return LedgerDetailListFragment()
        }
    }

    /**
     * Runs on view creation and on each configuration change, so the padding follows the fold
     * state as it changes.
     */
    private fun updatePadding(){
        val isFold = AppUtils.isFoldableDisplay(requireActivity())
        if (isFold){
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.summaryLayout.setPadding(margin, 0, margin, 0)
            mBinding.rvDetailList.setPadding(margin, 0, margin, 0)
        }else{
            mBinding.summaryLayout.setPadding(0, 0, 0, 0)
            mBinding.rvDetailList.setPadding(0, 0, 0, 0)
        }
    }
    /**
     * Called before every selector toggle and every item pick.
     */
    private fun dismissSelectors(){
        playSoundEffect(0)
        playSoundEffect(4)
    }

    override fun onItemClicked(
        selectItem: LedgerDetailListSelectView.SelectItem,
        selectedType: Int
    ) {
        dismissSelectors()
        // Only an item that is not yet selected changes state; picking the current choice just
        // closes the selector.
        if (selectItem != null && !selectItem.selected){
            // Clears the previous choice of the same type first, so only the new item is marked
            // before it is applied and the data reloaded.
            mViewModel.clearSelection(selectItem.type)
            selectItem.selected = true
            mBinding.selectView.notifyDataChanged()

            mViewModel.applySelection(selectItem)
            mViewModel.load()
        }
        if (mBinding.selectView.isShowing()){
            mBinding.selectView.dismiss()
        }
    }

    /**
     * Resets all three header icons, then highlights the one matching the tag. For example,
     * opening the member list via setItems(memberItems, 1) reports selectedType 1 and selects
     * ivUser. A null or unknown tag leaves all three unselected.
     */
    override fun onVisibilityChanged(visible: Boolean, selectedType: Int?) {
        mBinding.ivUser.isSelected = false
        mBinding.ivType.isSelected = false
        mBinding.ivSort.isSelected = false
        if (!visible){
            return
        }
        if (selectedType == 1){
            mBinding.ivUser.isSelected = visible
        }else if (selectedType == 2){
            mBinding.ivType.isSelected = visible
        }else if (selectedType == 3){
            mBinding.ivSort.isSelected = visible
        }
    }

    override fun onClientIdClick(clientId: String) {
        // Opens the modify screen for the tapped client id.
        LedgerDetailsModifyActivity.startForClient(activity,clientId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        // Posted so the width is read after llUser has been measured. For example, a 300px row
        // leaves tvUser at most 300 minus dp2px(17) pixels wide.
        mBinding.llUser.post(object : Runnable{
            override fun run() {
                //设置成员名称的最大宽度
                mBinding.tvUser.maxWidth = mBinding.llUser.measuredWidth - DensityUtils.dp2px(17)
            }
        })
        // Initial load, once the binding and the view model are ready.
        mViewModel.load()
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the root to the container.
        mBinding = SkAppletLedgerDetailListFragmentBinding.inflate(inflater, container, false);
        // Lets the layout's bindings read the shared view model.
        mBinding.setViewModel(mViewModel)
        return mBinding.root
    }

  
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both subscriptions run on the main thread, so load can be called directly whenever a refresh
     * or option toggle is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: LedgerRefreshEvent) {
        mViewModel.load()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: ToggleOption) {
        mViewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rvDetailList.setLayoutManager(LinearLayoutManager(requireContext()))
        // The adapter reports client clicks back to this fragment through onClientIdClick.
        mBinding.rvDetailList.setAdapter(LedgerDetailListAdapter(requireContext(), this))

        // Registers this fragment as the SelectListener for item picks and visibility changes.
        mBinding.selectView.setListener(this, this.requireActivity());
        //点击成员需要筛选记录
        mBinding.llUser.setOnClickListener(object : View.OnClickListener {
            // Each header control toggles the shared select view. A tap while it is showing closes
            // it; otherwise the view is filled with that control's items and tag.
            override fun onClick(v: View?) {
                dismissSelectors()
                if (mBinding.selectView.isShowing()){
                    mBinding.selectView.dismiss()
                }else{
                    mBinding.selectView.setItems(mViewModel.memberItems, 1)
                }
            }
        })

        //点击收支的时候，需要显示
        mBinding.yearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismissSelectors()
                if (mBinding.selectView.isShowing()){
                    mBinding.selectView.dismiss()
                }else{
                    mBinding.selectView.setItems(mViewModel.categoryTypeItems, 2)
                }
            }
        })

        //点击排序
        mBinding.tabLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismissSelectors()
                if (mBinding.selectView.isShowing()){
                    mBinding.selectView.dismiss()
                }else{
                    mBinding.selectView.setItems(mViewModel.sortItems, 3)
                }
            }
        })

        // Applies the initial padding now that the binding exists.
        updatePadding()
    }
}
