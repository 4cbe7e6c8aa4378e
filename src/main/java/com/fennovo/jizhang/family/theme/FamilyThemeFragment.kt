/*
 * Shows the available themes as a two-column grid and opens a preview for the one tapped.
 * onCreateView inflates the binding and hands it the ThemeViewModel. onViewCreated sets up the
 * grid and its spacing. onActivityCreated attaches a ThemeAdapter, seeds the selection from the
 * stored family theme and asks the view model to reset its themes. The fragment receives taps as
 * the adapter's ThemeChangeListener, and it recomputes padding on configuration changes so
 * foldable screens get wider side margins.
 */
package com.fennovo.jizhang.family.theme

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletFamilyThemeFragmentBinding
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.module.skin.ThemeAdapter
import com.fennovo.jizhang.module.skin.ThemeBean
import com.fennovo.jizhang.module.skin.ThemeChangeListener
import com.fennovo.jizhang.module.skin.ThemeViewModel
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.recyclerviewflexibledivider.GridItemDecoration
import com.fennovo.sound.SoundManager

/**
 * 主题配置页面
 */
class FamilyThemeFragment : FamilyAppletBaseFragment(), ThemeChangeListener {

    /**
     * Assigned in onCreateView; any access before that throws because it is lateinit.
     */
    private lateinit var mBinding: SkAppletFamilyThemeFragmentBinding
    private val mViewModel by viewModels<ThemeViewModel>()
    private var selectedTheme: ThemeBean? = null

    companion object {
        fun newInstance(): FamilyThemeFragment {
            val fragment = FamilyThemeFragment()
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle("个性装扮", true)
        val adapter = ThemeAdapter(requireContext(), this)
        mBinding.rvThemeList.setAdapter(adapter)
        // This goes through the binding's viewModel, which is mViewModel assigned in onCreateView;
        // the safe calls skip both steps if it is null. The stored theme id is set before
        // resetThemes runs.
        mBinding.viewModel?.selectedId = FamilyManager.getTheme()
        mBinding.viewModel?.resetThemes()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = SkAppletFamilyThemeFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A tap does not save anything; it plays both sounds (each only if enabled), keeps the theme
     * and opens the preview, where saving happens.
     */
    override fun onThemeChanged(position: Int, theme: ThemeBean?) {
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        selectedTheme = theme
        FamilyThemePreviewActivity.start(activity, theme)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Two spans give two themes per row; the divider size set below comes from a dimension
        // resource.
        mBinding.rvThemeList.layoutManager = GridLayoutManager(requireContext(), 2)
        val builder = GridItemDecoration.Builder(requireContext())
        builder.setDividerSize(resources.getDimensionPixelSize(2131165919))
        mBinding.rvThemeList.addItemDecoration(builder.build())
        updatePadding()
    }

    /**
     * The top padding is always 0 and the bottom padding is 15 dp. The sides get the fold margin
     * dimension on foldable displays and 15 dp otherwise, so a regular phone gets (15 dp, 0, 15
     * dp, 15 dp) in pixels.
     */
    private fun updatePadding() {
        val defaultMargin = DensityUtils.dpToPx(15)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val foldMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rootLayout.setPadding(
                foldMargin,
                0,
                foldMargin,
                defaultMargin
            )
        } else {
            mBinding.rootLayout.setPadding(
                defaultMargin, 0, defaultMargin, defaultMargin
            )
        }
    }
}
