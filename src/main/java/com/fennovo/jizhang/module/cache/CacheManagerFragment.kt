/*
 * Shows the two cache sizes and handles their clear actions, passing the work to
 * CacheManagerViewModel, whose observable fields the data-bound layout reads. onCreateView binds
 * this fragment as cacheListener and the view model as viewModel. onActivityCreated then starts
 * both size calculations and applies the padding. onCacheCleared asks for confirmation before
 * clearing the remark-image cache, while onCacheLoaded clears the temporary cache at once; each
 * logs an event under cookiePage.
 */
package com.fennovo.jizhang.module.cache

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkCacheManagerFragmentBinding
import com.fennovo.jizhang.utils.DensityUtils

class CacheManagerFragment : BaseAppJizhangFragment(), CacheCallback {
    /**
     * Scoped to this fragment, so the sizes and collected paths survive configuration changes that
     * recreate the view.
     */
    private val mViewModel by viewModels<CacheManagerViewModel>()

    private lateinit var mBinding: SkCacheManagerFragmentBinding

    override fun onCacheCleared() {
        EventTracker.logEventValue("cookiePage", "点击清理记账图片")

        context?.let {
            AlertDialog.Builder(it)
                .setMessage("清理后下次查看记账图片需要联网，确定清理吗？")
                .setPositiveButton("确定") { _, _ -> mViewModel.clearAllCache() }
                .setNegativeButton("取消", NoOpClickListener.instance)
                .create()
                .show()
        }
    }

    override fun onCacheLoaded() {

        EventTracker.logEventValue("cookiePage", "点击清理临时缓存")

        mViewModel.clearTempCache()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventTracker.logEventValue("cookiePage", "曝光")

        mViewModel.calculateCacheSize()
        mViewModel.calculateTempCacheSize()
        updatePadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputed here so the side padding follows the new configuration without the view being
        // recreated.
        updatePadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = SkCacheManagerFragmentBinding.inflate(inflater, container, false)
        mBinding.cacheListener = this
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updatePadding() {
        val paddingBottom = DensityUtils.dpToPx(0)
        // On foldable displays both sides get the sk_fold_margin dimension; otherwise there is no
        // side padding. Bottom padding is dpToPx(0) in both branches.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding41dp = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.container.setPadding(padding41dp, 0, padding41dp, paddingBottom)
        } else {
            mBinding.container.setPadding(0, 0, 0, paddingBottom)
        }
    }

    companion object {
        fun newInstance() = CacheManagerFragment()
    }
}
