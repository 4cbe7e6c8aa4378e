/*
 * Shows the themes in a two-column grid and lets the user pick one through a preview screen. A tap
 * records its position and bean, then opens the preview for a result with request code 100. When
 * the preview returns RESULT_OK, the recorded bean goes to the view model's selectTheme, and only
 * the affected grid cells are redrawn. The binding is created in onCreateView, laid out in
 * onViewCreated, and filled in onActivityCreated, which gives the view model the book's current
 * theme id before resetting the themes. Content padding is recomputed on each configuration
 * change.
 */
package com.fennovo.jizhang.ledger.theme

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletLedgerThemeFragmentBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.module.skin.ThemeAdapter
import com.fennovo.jizhang.module.skin.ThemeBean
import com.fennovo.jizhang.module.skin.ThemeChangeListener
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.recyclerviewflexibledivider.GridItemDecoration
import com.fennovo.sound.SoundManager

class LedgerThemeFragment : LedgerAppletBaseFragment(), ThemeChangeListener {

    /**
     * Grid position of the last tapped theme, -1 until a tap; it is compared with the index that
     * selectTheme returns.
     */
    private var position = -1
    private var selectedTheme: ThemeBean? = null

    private lateinit var mBinding: SkAppletLedgerThemeFragmentBinding
    private val mViewModel: LedgerThemeViewModel by viewModels()

    companion object {

        fun create(): LedgerThemeFragment {
            return LedgerThemeFragment()
        }
    }

    override fun onThemeChanged(newPosition: Int, theme: ThemeBean?) {
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        this.position = newPosition
        this.selectedTheme = theme
        // Request code 100 must match the check in onActivityResult, or the result is ignored.
        LedgerThemePreviewActivity.start(this, theme, 100)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setToolbarTitle("个性装扮", true)

        mBinding.rvThemeList.adapter = ThemeAdapter(requireContext(), this)

        mBinding.viewModel?.selectedId = LedgerBookManager.instance.getThemeId()

        mBinding.viewModel?.resetThemes()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {

            // A new fragment instance has no recorded tap, so a returning result selects nothing.
            val selected = selectedTheme ?: return
            val selectIndex = mBinding.viewModel?.selectTheme(selected)

            // Nothing is redrawn when selectTheme gives null, a negative index, or the tapped
            // position; for example, tapped 3 and returned 3 means no change.
            if (selectIndex == null || selectIndex < 0 || selectIndex == position) {
                return
            }
            // Only the two changed cells are rebound; a negative position is not a grid cell, so
            // it is skipped.
            if (position >= 0) {
                mBinding.rvThemeList.adapter?.notifyItemChanged(position)
            }
            mBinding.rvThemeList.adapter?.notifyItemChanged(selectIndex)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = SkAppletLedgerThemeFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rvThemeList.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.rvThemeList.addItemDecoration(GridItemDecoration.Builder(requireContext()).setSpacing(resources.getDimensionPixelSize(R.dimen.sk_dp_8)).build())

        updatePadding()
    }

    private fun updatePadding() {
        val contentMargin = DensityUtils.dp2px(15)
        // Foldable screens take their side padding from sk_fold_margin, other screens use 15dp;
        // the bottom is 15dp and the top 0 in both cases.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val foldMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.contentLayout.setPadding(foldMargin, 0, foldMargin, contentMargin)
        } else {
            mBinding.contentLayout.setPadding(contentMargin, 0, contentMargin, contentMargin)
        }
    }
}
