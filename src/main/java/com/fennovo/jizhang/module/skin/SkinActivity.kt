/*
 * Shows a two-column grid of skins loaded through SkinViewModel, switching between the loading
 * indicator, the error view and the scrolling content according to the view model's result string.
 * A tap on preview or exchange remembers the item and opens SkinPreviewActivity. When a
 * SkinThemeState event for that item's prop_id arrives over EventBus, the grid selection moves to
 * it, and a non-dark fixed theme also restyles the toolbar and status bar. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy, reloads skins on every onStart, and
 * finishes on a ReferInfo event whose refer is "skin_settings".
 */
package com.fennovo.jizhang.module.skin

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkSkinActivityBinding
import com.fennovo.jizhang.module.reward.event.ReferInfo
import com.fennovo.jizhang.net.resp.NetRespSkin
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.recyclerviewflexibledivider.GridItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkinActivity : BaseSubToolbarActivity(), SkinListViewHolder.OnItemClickListener {
    private lateinit var mBinding: SkSkinActivityBinding
    /**
     * The item last opened from the grid. Only the next theme event with its prop_id updates the
     * selection; after that match the field is cleared, so later events are ignored until another
     * tap.
     */
    private var selectedItem: NetRespSkin.SkinItem? = null

    companion object {

        fun start(context: Context?) {
            if (context != null) {
                val intent = Intent(context, SkinActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Called from onStart, so the list is fetched again each time the activity returns to the
     * foreground, such as after coming back from the preview screen.
     */
    private fun loadSkins() {
        val viewModel = mBinding.viewModel
        viewModel?.loadSkins()
    }

    private fun observeLoadState() {
        val viewModel = mBinding.viewModel
        // The observer is tied to this activity's lifecycle, so updates stop after it is
        // destroyed. A null value, or any string other than "success" or "fail", leaves the views
        // as they are.
        viewModel?.result?.observe(this, Observer { data ->
            if (data != null) {
                when (data) {
                    "success" -> {
                        // A repeated success can arrive after the indicator is already hidden, so
                        // it is only hidden while still visible.
                        if (mBinding.avLoading.visibility == View.VISIBLE) {
                            mBinding.avLoading.smoothToHide()
                        }
                        mBinding.loadErrorView.visibility = View.GONE
                        mBinding.nestedScrollView.visibility = View.VISIBLE
                    }

                    "fail" -> {
                        mBinding.avLoading.smoothToHide()
                        mBinding.loadErrorView.visibility = View.VISIBLE
                        mBinding.nestedScrollView.visibility = View.GONE
                    }
                }
            }
        })
    }

    private fun initRecyclerView() {
        mBinding.skinGridView.layoutManager = GridLayoutManager(this, 2)
        val builder = GridItemDecoration.Builder(this)
        builder.setSpacing(resources.getDimensionPixelSize(R.dimen.sk_skin_item_margin))
        mBinding.skinGridView.addItemDecoration(builder.build())
        val adapter = SkinListAdapter(this)
        adapter.setClickListener(this)
        mBinding.skinGridView.adapter = adapter
        mBinding.skinGridView.isNestedScrollingEnabled = false
    }

    /**
     * The bottom padding is always dp2px(0). On a foldable display the side margin comes from a
     * dimension resource, and otherwise the side padding is zero.
     */
    private fun updatePadding() {
        val padding = DensityUtils.dp2px(0)
        if (AppUtils.isFoldableDisplay(this)) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.nestedScrollView.setPadding(margin, 0, margin, padding)
        } else {
            mBinding.nestedScrollView.setPadding(0, 0, 0, padding)
        }
    }

    override fun onItemPreview(view: View, item: NetRespSkin.SkinItem?) {
        item?.let {
            selectedItem = it
            SkinPreviewActivity.start(this, it)
        }
    }

    /**
     * Behaves like preview, but first logs an analytics event.
     */
    override fun onItemExchange(view: View, item: NetRespSkin.SkinItem?) {
        item?.let {
            EventTracker.logEventWithLabel(this, "SkinSet", "点击去兑换")
            selectedItem = it
            SkinPreviewActivity.start(this, it)
        }
    }

    /**
     * Re-evaluates the foldable padding, since a configuration change can alter the display state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscriber methods below receive events on the main thread from this point until
        // onDestroy.
        EventBus.getDefault().register(this)
        // Runs before the layout is inflated by setContentView.
        SkinManager.applyCurrentSkin(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_skin_activity)
        setTitle2("个性化皮肤")
        // ViewModelProviders scopes the view model to this activity, so the same instance is
        // returned after a configuration change.
        mBinding.setViewModel(ViewModelProviders.of(this).get(SkinViewModel::class.java))
        initRecyclerView()
        // The observer is attached after the grid is set up and before the first load in onStart.
        observeLoadState()
        updatePadding()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ReferInfo) {
        if ("skin_settings" == event.refer) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SkinThemeState) {
        val item = selectedItem
        // Example: after tapping the item with prop_id 7, an event with theme id 7 updates the
        // selection, while an event with id 9 is ignored and the remembered item is kept.
        if (item != null && item.prop_id == event.getThemeId()) {
            // The cast relies on initRecyclerView having installed a SkinListAdapter.
            val adapter = mBinding.skinGridView.adapter as SkinListAdapter
            adapter.updateSelection(item)
            selectedItem = null
            // Only a light, fixed theme restyles the bars and title here; dark or non-fixed themes
            // change just the grid selection.
            if (!event.isDark() && event.isFixed()) {
                SkinManager.applySkin(this)
                val color = ContextCompat.getColor(this, R.color.colorPrimary)
                supportActionBar?.setHomeAsUpIndicator(2131233033)
                supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
                titleView?.setTextColor(Color.parseColor("#343233"))
                com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(this, color)
                com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(this, true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        loadSkins()
    }
}
