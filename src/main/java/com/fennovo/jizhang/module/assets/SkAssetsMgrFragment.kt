/*
 * Shows the user's accounts in a list whose items can be reordered by dragging, backed by a view
 * model shared across the host activity. The binding is inflated in onCreateView and the drag
 * manager is wired in onViewCreated. onActivityCreated then subscribes to EventBus, observes the
 * view model's states and starts loading, so the adapter exists before the first refresh arrives.
 * Adapter callbacks send moves back to the view model. The no-network flag and hasChanges decide
 * how back navigation ends.
 */
package com.fennovo.jizhang.module.assets

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.assets.AssetsAppletHomeActivity
import com.fennovo.jizhang.assets.AssetsSharePreference
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAssetsManagerFragmentBinding
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.event.IntValue
import com.fennovo.jizhang.module.net.NetWorkWarningActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账户管理 Fragment。
 */
class SkAssetsMgrFragment : BaseAppJizhangFragment(), AssetsActionListener {

    /**
     * Scoped to the host activity, so every fragment of that activity sees the same loaded items
     * and change state.
     */
    private val viewModel: SkAssetsMgrViewModel by activityViewModels()
    private lateinit var binding: SkAssetsManagerFragmentBinding
    private lateinit var adapter: SkAssetsMgrAdapter
    private lateinit var dragDropManager: RecyclerViewDragDropManager
    /**
     * Set when another screen is opened from here; onResume consumes it to reload the list once on
     * return.
     */
    private var reloadOnResume = false
    /**
     * Mirrors whether the no-network banner is showing; handleBackPressed reads it.
     */
    private var noNetwork = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvAssets.layoutManager = LinearLayoutManager(requireContext())

        adapter = SkAssetsMgrAdapter(requireContext(), this)
        updateListPadding()

        // 拖拽支持
        dragDropManager = RecyclerViewDragDropManager()
        // Drag starts only on long press, not on a plain touch move, so ordinary scrolling does
        // not pick up items.
        dragDropManager.setInitiateOnMove(false)
        dragDropManager.setInitiateOnLongPress(true)
        dragDropManager.setOnItemDragEventListener(adapter)
        // The RecyclerView must get the wrapped adapter, not the raw one, and the manager is
        // attached only after adapter and animator are set.
        binding.rvAssets.adapter = dragDropManager.createWrappedAdapter(adapter)
        binding.rvAssets.itemAnimator = DraggableItemAnimator()
        dragDropManager.attachRecyclerView(binding.rvAssets)

        // 网络检测
        refreshNoNetBanner()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with unregister in onDestroy, so events can still arrive between onDestroyView
        // and onDestroy while the binding still points at the old view.
        EventBus.getDefault().register(this)

        // 读取 daId
        AssetsSharePreference.instance.getDaId()

        // 观察刷新状态
        viewModel.refreshState.observe(viewLifecycleOwner, Observer<String> {
            // Only the value "success" updates the list; any other value is ignored. The section
            // index is set before the data so rebinding uses it.
            if ("success" == it) {
                adapter.setUpCount(viewModel.findSectionIndex())
                adapter.setData(viewModel.items)
            }
        })

        // 观察同步状态
        viewModel.syncState.observe(viewLifecycleOwner, Observer<String> {
            // Any emission, whatever its value, closes the dialog and the activity; this ends the
            // save path that handleBackPressed opens when there are changes.
            dismissLoadingDialog()
            activity?.finish()
        })

        viewModel.loadAssets()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SkAssetsManagerFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.callback = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            // Cleared before loading so each return from the opened screen reloads exactly once.
            reloadOnResume = false
            viewModel.loadAssets()
        }
    }

    /**
     * AssetsActionListener 回调
     */
    override fun onAssetsTypeChanged(position: Int, assetsId: Int?) {
        // A null id means nothing is moved.
        assetsId?.let {
            viewModel.moveToUp(it, position, adapter)
        }
    }

    override fun onAssetsDismissed() {
        val intent = Intent(activity, AssetsAppletHomeActivity::class.java)
        intent.putExtra("toMain", false)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
        reloadOnResume = true
    }

    override fun onAssetsEdited(position: Int, assets: Assets?) {
        // A null asset is ignored; otherwise its aid is moved down at the given position.
        assets?.let { viewModel.moveToDown(it.aid, position, adapter) }
    }

    override fun onAssetsSaved(position: Int, assets: Assets?) {
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        updateListPadding()
    }

    private fun updateListPadding() {
        // Foldable displays get side padding. Other displays reset to zero, so a configuration
        // change undoes earlier padding.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.rvAssets.setPadding(margin, 0, margin, 0)
        } else {
            binding.rvAssets.setPadding(0, 0, 0, 0)
        }
    }

    private fun refreshNoNetBanner() {
        binding.llNoNet.setOnClickListener {
            NetWorkWarningActivity.start(activity, SkinManager.getEffectiveSkinId())
        }
        // Checked once here; afterwards only IntValue events re-run the check.
        if (NetworkUtils.isNetworkUnavailable(requireContext())) {
            binding.llNoNet.visibility = View.VISIBLE
            noNetwork = true
        } else {
            binding.llNoNet.visibility = View.GONE
            noNetwork = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IntValue) {
        // Every IntValue event triggers a re-check, whatever its value.
        if (NetworkUtils.isNetworkUnavailable(requireContext())) {
            binding.llNoNet.visibility = View.VISIBLE
            noNetwork = true
        } else {
            binding.llNoNet.visibility = View.GONE
            noNetwork = false
        }
    }

    /**
     * 返回处理。断网时提示并关闭页面，未改动时直接关闭页面。
     */
    fun handleBackPressed() {
        if (noNetwork) {
            // Offline, the page closes without checking hasChanges.
            viewModel.showMessage("网络已断开，无法调整账户设置")
            activity?.finish()
        } else if (viewModel.hasChanges()) {
            // The page stays open here; the syncState observer finishes the activity once it
            // emits.
            showLoadingDialog2(false)
        } else {
            activity?.finish()
        }
    }

    companion object {
        fun newInstance() = SkAssetsMgrFragment()
    }
}
