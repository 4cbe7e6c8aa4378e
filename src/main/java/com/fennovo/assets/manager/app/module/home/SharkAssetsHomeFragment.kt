/*
 * Shows the asset home list in a pull-to-refresh RecyclerView backed by SharkAssetsHomeViewModel,
 * and routes taps on categories and sub-categories to add, list, detail or login screens. Loads go
 * through loadPage and are started by activity creation, pull-to-refresh, a HomeDefaults EventBus
 * post, and a one-shot refresh on resume or visibility while isHomeEnabled is set. The view model
 * answers through its events LiveData, which EventObserver turns into stopping the spinner,
 * toasts, reloads or a delayed scroll to a sub-category. Each navigation branch opens the Sapp
 * screen when AppConfigStore.isConfigured is true and the plain screen otherwise.
 */
package com.fennovo.assets.manager.app.module.home

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.base.SharkAssetsBaseFragment
import com.fennovo.assets.manager.app.data.bean.AssetsTotal
import com.fennovo.assets.manager.app.data.bean.DefaultCategory
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub
import com.fennovo.assets.manager.app.databinding.SharkAssetsHomeFragmentBinding
import com.fennovo.assets.manager.app.module.add.SharkAssetsAddActivity
import com.fennovo.assets.manager.app.module.add.SharkAssetsSappAddActivity
import com.fennovo.assets.manager.app.module.detail.SharkAssetsDetailActivity
import com.fennovo.assets.manager.app.module.detail.SharkAssetsSappDetailActivity
import com.fennovo.assets.manager.app.module.praise.PraiseManager
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.sapp.event.TypedEvent
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import `in`.srain.cube.views.ptr.PtrFrameLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements HomeCategoryListener so the list adapter can call back into onRefresh,
 * onSubCategorySelected and delete.
 */
class SharkAssetsHomeFragment : SharkAssetsBaseFragment(),
        HomeCategoryListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SharkAssetsHomeFragmentBinding

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    private val handler = Handler()
    /**
     * A single observer instance for the fragment's lifetime, attached to the view model's events
     * in onActivityCreated.
     */
    private val eventObserver = EventObserver(this)

    /**
     * Does nothing while the binding has no view model; otherwise delegates the tab load to it.
     */
    private fun loadPage(tab: Int) {
        binding.viewModel?.let {
            it.loadHome(tab)
        }
    }

    private fun showPraise() {
        PraiseManager.checkPraise(activity, EmptyPraiseCallback)
    }

    private fun finishRefresh() {
        binding.refreshLayout.refreshComplete()
        binding.avLoadingIndicator.hide()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before activityCreated the refresh is skipped, since onActivityCreated performs the
        // first load itself.
        if (activityCreated && isVisibleToUser) {
            refreshIfNeeded()
        }
    }

    private fun refreshIfNeeded() {
        // isHomeEnabled is a one-shot flag cleared before posting, so a resume and a visibility
        // change arriving together cause one load of homeTab, not two.
        if (isHomeEnabled) {
            isHomeEnabled = false
            // Posting defers the load until the current lifecycle callback has returned.
            handler.post(object : Runnable {
                override fun run() {
                    loadPage(homeTab)
                }
            })
        }
    }

    private fun loadData() {
        // Every reload through here requests tab 0, whatever homeTab holds.
        loadPage(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mBinding = SharkAssetsHomeFragmentBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, and assetsTotal is reset to an empty
        // AssetsTotal so the bound header has a value before the first load returns.
        val viewModel = ViewModelProviders.of(this).get(SharkAssetsHomeViewModel::class.java)
        viewModel.assetsTotal.set(AssetsTotal())
        mBinding.viewModel = viewModel
        binding = mBinding
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The indicator stays visible until finishRefresh runs on a type 3 event.
        binding.avLoadingIndicator.show()
        binding.refreshLayout.setPtrHandler(object : `in`.srain.cube.views.ptr.PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                loadData()
            }
        })
        // Keys the pull header's last-update time to this fragment.
        binding.refreshLayout.setLastUpdateTimeRelateObject(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = SharkAssetsHomeListAdapter(requireContext()).apply {
            setListener(this@SharkAssetsHomeFragment)
        }
        binding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context!!, R.color.shark_assets_item_divider_color))
                .sizeResId(R.dimen.shark_assets_item_divider_size)
                .showLastDivider()
                .build())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering the same subscriber twice makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AppConfigStore.showFirstDialog(context!!)
        // The loading flag starts true whenever the app is not yet configured.
        binding.viewModel?.loading?.set(!AppConfigStore.isConfigured)
        binding.viewModel?.events?.observe(this, eventObserver)
        loadData()
    }

    override fun onResume() {
        super.onResume()
        refreshIfNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeDefaults) {
        // Delivered on the main thread; any HomeDefaults post reloads tab 0.
        loadData()
    }

    override fun onRefresh() {
        // Logged-out users are sent to login instead of the asset list.
        if (UserSession.isLoggedIn()) {
            if (AppConfigStore.isConfigured) {
                SharkAssetsSappAddActivity.launchAssetList(this)
            } else {
                SharkAssetsAddActivity.startAddList(this)
            }
        } else {
            UserSession.startLogin(activity)
        }
    }

    override fun onSubCategorySelected(category: DefaultCategory?, subCategory: DefaultCategorySub?) {
        // Login is forced only when both unconfigured and logged out; a configured app proceeds
        // without a session.
        if (!AppConfigStore.isConfigured && !UserSession.isLoggedIn()) {
            UserSession.startLogin(activity)
        } else {
            // The sub-category's is_default() picks the action; a null subCategory yields null
            // here and falls to the else branch.
            when (subCategory?.is_default()) {
                0 -> {
                    val cateName = category?.getCateName()
                    val name = subCategory?.name
                    // Logs the category and sub-category names joined by an underscore, e.g.
                    // "Bank_Savings", before opening the detail screen.
                    Analytics.onEventLabel(
                            context,
                            "明细详情页点击编辑",
                            "${cateName}_${name}"
                    )
                    if (AppConfigStore.isConfigured) {
                        // category!! requires a category in this branch.
                        SharkAssetsSappDetailActivity.start(context, category!!, subCategory)
                    } else {
                        SharkAssetsDetailActivity.launch(context, category!!, subCategory)
                    }
                }
                2 -> {
                    if (AppConfigStore.isConfigured) {
                        // A missing category id becomes 0 and a missing name an empty string, so
                        // the list screen always gets values.
                        val cid = category!!.category_id ?: 0
                        val cateName = category.getCateName() ?: ""
                        SharkAssetsSappAddActivity.launchCategoryList(this, cid, cateName)
                    } else {
                        SharkAssetsAddActivity.startAddListByCid(this, category!!.category_id
                                ?: 0, category.getCateName() ?: "")
                    }
                }
                1 -> {
                    // Opens the add form prefilled with the sub-category's id, name, parent name
                    // and the category's params, each of which may be null.
                    val cid = subCategory?.category_id
                    val cateName = category?.getCateName()
                    val name = subCategory?.name
                    val parent = subCategory?.use_category_name
                    if (AppConfigStore.isConfigured) {
                        SharkAssetsSappAddActivity.launchAddDetail(this, cid, cateName, name, parent, category?.params)
                    } else {
                        SharkAssetsAddActivity.startAddDetail(this, cid, cateName, name, parent, category?.params)
                    }
                }
                else -> {
                    if (AppConfigStore.isConfigured) {
                        // Both arguments must be non-null here; the !! casts throw otherwise.
                        SharkAssetsSappDetailActivity.start(context, category!!, subCategory!!)
                    } else {
                        SharkAssetsDetailActivity.launch(context, category!!, subCategory!!)
                    }
                }
            }
        }
    }

    /**
     * Returns false when detached or logged out (starting login), otherwise shows a delete popup
     * anchored on the view and returns true.
     */
    override fun delete(view: View, categorySub: DefaultCategorySub): Boolean {
        if (context == null) return false
        if (!UserSession.isLoggedIn()) {
            UserSession.startLogin(activity)
            return false
        }
        val popupMenu = PopupMenu(context!!, view)
        popupMenu.inflate(R.menu.shark_assets_category_delete_menu)
        popupMenu.setOnDismissListener(object : PopupMenu.OnDismissListener {
            override fun onDismiss(menu: PopupMenu?) {
                // Clears the highlight set when the popup was shown.
                view.isSelected = false
            }
        })
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.category_delete -> {
                        // Sub-categories with no amount are deleted at once; others need
                        // confirmation in a dialog first.
                        if (categorySub.isNotHaveAmount()) {
                            binding.viewModel?.delete(categorySub)
                        } else {
                            context?.let {
                                AlertDialog
                                        .Builder(it)
                                        .setMessage("确定删除该资产?")
                                        .setPositiveButton("确认") { dialog, _ ->
                                            binding.viewModel?.delete(categorySub)
                                            dialog.dismiss()
                                        }
                                        .setNegativeButton("取消") { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .show()
                            }
                        }
                    }
                }
                // Every menu click is reported as handled, including ids other than
                // category_delete.
                return true
            }
        })
        popupMenu.show()
        // Marks the anchor selected while the popup is open; the dismiss listener undoes it.
        view.isSelected = true
        return true
    }

    /**
     * A nested class holding the fragment explicitly, so it can reach the fragment's private
     * members. Event types: 3 stops the refresh, 1 shows an optional message then reloads, 2 only
     * shows a message, 4 runs the praise check and schedules a scroll; other types are ignored.
     */
    class EventObserver(private val fragment: SharkAssetsHomeFragment) : Observer<TypedEvent> {
        override fun onChanged(event: TypedEvent) {
            when (event?.type) {
                3 -> fragment.finishRefresh()
                1 -> {
                    (event).data?.let {
                        // The payload for type 1 is expected to be a String; another type fails
                        // the cast.
                        val message = it as String
                        // An empty message skips the toast, but the reload below still runs.
                        if (TextUtils.isEmpty(message).not()) {
                            fragment.activity?.let { activity ->
                                Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    fragment.loadData()
                }
                2 -> event.data?.let {
                    fragment.activity?.let { activity ->
                        Toast.makeText(activity, it as String, Toast.LENGTH_SHORT).show()
                    }
                }
                4 -> {
                    fragment.showPraise()
                    event.data?.let {
                        // Type 4 carries an Int that is passed on as the home value for the
                        // position lookup.
                        val position = it as Int
                        val adapter = fragment.binding.recyclerView.adapter as SharkAssetsHomeListAdapter
                        // The scroll runs 300 ms after the event.
                        fragment.binding.recyclerView.postDelayed(ScrollRunnable(adapter, position, this), 300)
                    }
                }
            }
        }

        /**
         * Finds the sub-category position from the home value and the fragment's homeTitle, then
         * scrolls the list to it.
         */
        private class ScrollRunnable(
                private val adapter: SharkAssetsHomeListAdapter,
                private val home: Int,
                private val observer: EventObserver
        ) : Runnable {

            override fun run() {
                val position = adapter.findSubCategoryPosition(home, observer.fragment.homeTitle ?: "")
                // homeTab and homeTitle are reset before the not-found check, so the request is
                // consumed even when nothing matches.
                observer.fragment.homeTab = 0
                observer.fragment.homeTitle = ""
                // position[0] is the adapter position, and -1 means no match.
                if (position[0] == -1) return
                val layoutManager = observer.fragment.binding.recyclerView.layoutManager as LinearLayoutManager
                // position[1] counts item heights to shift by; e.g. [5, 2] with a 48 px item
                // height scrolls to item 5 with offset -96, placing its top 96 px above the list's
                // top edge.
                layoutManager.scrollToPositionWithOffset(position[0], -position[1] * observer.fragment.resources.getDimensionPixelOffset(R.dimen.shark_assets_item_height))
            }

        }
    }

    /**
     * Praise callback whose completion does nothing.
     */
    private object EmptyPraiseCallback : PraiseManager.Callback2 {
        override fun onDone() {}
    }

}
