/*
 * Shows the theme list in a two-column grid and handles selection through a preview screen.
 * onCreateView inflates the binding and attaches the view model, onViewCreated sets up the grid,
 * spacing and padding, and onActivityCreated attaches ThemeAdapter with this fragment as listener,
 * gives the view model the current skin id and resets its themes. A click stores the position and
 * bean and opens ThemePreviewActivity with request code 100. When that returns RESULT_OK,
 * selectTheme yields an index and only the affected rows are redrawn.
 */
package com.fennovo.jizhang.module.skin

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkThemeFragmentBinding
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.recyclerviewflexibledivider.GridItemDecoration

/**
 * 主题选择列表
 */
open class ThemeFragment : BaseAppJizhangFragment(), ThemeChangeListener {

    /**
     * lateinit: set in onCreateView and read by all later callbacks, so none may run first.
     */
    private lateinit var mBinding: SkThemeFragmentBinding

    // 当前选中的主题信息
    private var selectedBean: ThemeBean? = null
    /**
     * -1 means no row has been clicked yet; onActivityResult then skips redrawing a previous row.
     */
    private var selectedPosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = SkThemeFragmentBinding.inflate(inflater, container, false)
        // obtainViewModel is open, so a subclass can return a different ThemeViewModel instance.
        mBinding.viewModel = obtainViewModel()

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 2 is the span count, giving two columns.
        mBinding.rvThemeList.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.rvThemeList.addItemDecoration(
            GridItemDecoration.Builder(requireContext()).apply {
                setDividerSize(resources.getDimensionPixelSize(R.dimen.dp_15))
            }.build()
        )
        // Padding is set here and again in onConfigurationChanged, so it follows changes between
        // folded and unfolded displays.
        updatePadding()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.rvThemeList.adapter = ThemeAdapter(requireContext(), this)
        // Both view-model calls are skipped when the binding has no view model.
        mBinding.viewModel?.let {
            it.selectedId = themeType
        }
        mBinding.viewModel?.let {
            it.resetThemes()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code openPreview passes, so results from other requests and cancelled
        // previews are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            selectedBean?.let {
                val index = mBinding.viewModel?.selectTheme(it)
                // Rows are redrawn only when selectTheme returns a non-negative index different
                // from selectedPosition: selectedPosition 2 and index 5 redraw rows 2 and 5, while
                // index 2, a negative index or no view model redraw nothing.
                if (index != null && index >= 0 && index != selectedPosition) {
                    if (selectedPosition >= 0) {
                        mBinding.rvThemeList.adapter?.notifyItemChanged(selectedPosition)
                    }
                    mBinding.rvThemeList.adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    private fun updatePadding() {
        // The bottom padding is always 15dp; only the side padding switches to sk_fold_margin on a
        // foldable display.
        val padding = DensityUtils.dpToPx(15)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.container.setPadding(margin, 0, margin, padding)
        } else {
            mBinding.container.setPadding(padding, 0, padding, padding)
        }
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so it lasts across
     * configuration changes while the fragment exists.
     */
    open fun obtainViewModel(): ThemeViewModel = ViewModelProviders.of(this).get(ThemeViewModel::class.java)

    override fun onThemeChanged(position: Int, bean: ThemeBean?) {
        performClickFeedback(0)
        performClickFeedback(4)
        // Stored so onActivityResult can act on the clicked theme after the preview screen
        // returns.
        selectedPosition = position
        selectedBean = bean
        openPreview(position, bean)
    }

    /**
     * 打开预览界面
     */
    open fun openPreview(position: Int, bean: ThemeBean?) {
        // With a null bean, name.toString() logs the text "null".
        EventTracker.logEventValue("clickPersonalizedDressPic", bean?.name.toString())
        // The request code 100 must match the check in onActivityResult.
        ThemePreviewActivity.start(this, bean, 100)
    }

    /**
     * 获取当前主题 ID
     */
    open val themeType: Int
        get() = SkinManager.loadSkinId()

    companion object {
        fun newInstance(): ThemeFragment {
            return ThemeFragment()
        }
    }
}
