/*
 * Shows the template list and acts as the listener for both the adapter and the data-bound layout.
 * onCreateView wires the binding, onViewCreated installs the recycler and margins, and
 * onActivityCreated registers on EventBus, observes removedIndex and triggers the first refresh. A
 * delete passes through a confirmation dialog, a loading dialog and the view model, then returns
 * through removedIndex, which removes the row and closes the loading dialog. TemplateHelper events
 * from EventBus reload remote templates until onDestroy unregisters.
 */
package com.fennovo.jizhang.module.template

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAccountTemplateListFragmentBinding
import com.fennovo.jizhang.module.appwidget.SkTemplateWidgetHelpActivity
import com.fennovo.jizhang.module.template.add.TemplateAddActivity
import com.fennovo.jizhang.module.template.add.TemplateModifyActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkAccountTemplateListFragment : BaseAppJizhangFragment(), AccountTemplateListener {
    private lateinit var mBinding: SkAccountTemplateListFragmentBinding
    private val mViewModel: SkAccountTemplateListViewModel by viewModels()

    companion object {
        fun newInstance(): SkAccountTemplateListFragment {
            return SkAccountTemplateListFragment()
        }
    }

    /**
     * With 6 dp as 18 px and an sk_fold_margin of 40 px, a foldable gets recycler side padding of
     * 40 px and container margins of 58 px. Otherwise the margins are 18 px with no side padding.
     * The 54 dp bottom padding applies in both cases.
     */
    private fun updateLayoutMargins() {
        val layoutParams = mBinding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams
        val horizontalMargin = DensityUtils.dp2px(6)
        val bottomPadding = DensityUtils.dp2px(54)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val paddingsPx = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.templateRecycler.setPadding(paddingsPx, 0, paddingsPx, bottomPadding)
            layoutParams.setMargins(horizontalMargin + paddingsPx, 0, paddingsPx + horizontalMargin, 0)
        } else {
            mBinding.templateRecycler.setPadding(0, 0, 0, bottomPadding)
            layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0)
        }
    }

    // region EventBus
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        // A negative index removes no row, but the loading dialog is dismissed either way, so the
        // dialog opened for a delete always closes once a value arrives.
        mViewModel.removedIndex.observe(viewLifecycleOwner, Observer {
            if (it >= 0) {
                this.playSoundEffect(2)
                mBinding.templateRecycler.adapter?.notifyItemRemoved(it)
            }
            this.dismissLoadingDialog()
        })
        mViewModel.refresh()
        mViewModel.updateCacheFlag()
        EventTracker.logEventValue("Template_List", "曝光")
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this)
    }
    // endregion

    // region frame
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = SkAccountTemplateListFragmentBinding.inflate(inflater, container, false)
        // Gives the layout's bindings access to the view model and to this fragment's listener
        // methods.
        mBinding.setViewModel(mViewModel)
        mBinding.setPresenter(this@SkAccountTemplateListFragment)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.templateRecycler.layoutManager = LinearLayoutManager(requireContext())
        mBinding.templateRecycler.adapter = SkAccountTemplateListAdapter(requireContext(), this)
        updateLayoutMargins()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the foldable check and margins when the configuration changes without the
        // view being recreated.
        updateLayoutMargins()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    // endregion

    override fun onLoadComplete() {
        mViewModel.clearCache()
    }

    override fun onLoadStart() {
        this.playSoundEffect(0)
        this.playSoundEffect(4)
        // Opens the widget help screen and logs whether the user is VIP.
        SkTemplateWidgetHelpActivity.start(activity)
        EventTracker.logEventValue("Template_List", "添加模板按钮点击_" + if (UserManager.isVip()) "VIP" else "非VIP")
    }

    // region Adapter Listener

    override fun onAddClicked() {
        this.playSoundEffect(0)
        this.playSoundEffect(4)
        // The cap is five templates. At five or more the limit dialog shows. At four the add
        // screen opens.
        if (mViewModel.items.size >= 5) {
            AlertDialog.Builder(requireContext())
                .setMessage("模板数量已达上限，请删除后添加")
                .setPositiveButton("我知道了") { _, _ ->

                }
                .show()
        } else {
            TemplateAddActivity.start(activity)
        }
    }

    override fun onItemClicked(item: SkAccountTemplateListItem?, position: Int) {
        this.playSoundEffect(0)
        this.playSoundEffect(4)
        // The item is passed through as is, even when null.
        TemplateModifyActivity.launcher.start(requireActivity(), item)
    }

    override fun onItemDeleted(item: SkAccountTemplateListItem?, position: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage("历史记账数据不会被删除。确定删除模板？")
            .setPositiveButton("删除") { _, _ ->
                item?.id?.let {
                    this.showLoadingDialog2(false)
                    mViewModel.deleteTemplate(it)
                }
            }
            .setNegativeButton("取消") {_, _ ->

            }
            .show()
    }
    // endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TemplateHelper) {
        // Any TemplateHelper event, delivered on the main thread, triggers a remote reload.
        mViewModel.loadRemoteTemplates()
    }
}
