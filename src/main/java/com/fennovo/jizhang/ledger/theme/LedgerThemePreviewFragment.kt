/*
 * Previews one ledger theme and applies it on request. The theme comes from a view model shared at
 * activity scope; nothing here assigns it, so it must already be set when the view is built.
 * onActivityCreated paints the swatches and add button from that theme, wires the action button to
 * saveTheme, and observes resultLiveData to finish the activity with RESULT_OK after a successful
 * save. Padding is recomputed on creation and on each configuration change.
 */
package com.fennovo.jizhang.ledger.theme

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.fennovo.common.toast.ToastHelper
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletLedgerThemePreviewFragmentBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus

class LedgerThemePreviewFragment : LedgerAppletBaseFragment() {

    /**
     * Activity-scoped, so this instance and its theme are shared with the host activity and any
     * sibling fragments.
     */
    private val mViewModel: LedgerThemePreviewViewModel by activityViewModels()
    private lateinit var mBinding: SkAppletLedgerThemePreviewFragmentBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(mViewModel.theme?.name ?: "预览", true)
        // Each emission ends one save attempt: the dialog closes and the button is re-enabled
        // whatever the outcome, so a failed save can be retried; only true plays the sounds, posts
        // the event, toasts and finishes with RESULT_OK.
        mViewModel.resultLiveData.observe(viewLifecycleOwner, Observer {
            dismissLoadingDialog()
            mBinding.tvAction.isEnabled = true
            if (it) {
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                EventBus.getDefault().post(FilterOption.createType3())
                ToastHelper.show("主题设置成功")
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        })
        mBinding.tvAction.isEnabled = true
        mBinding.tvAction.setOnClickListener {
            // Stays disabled until the observer hears back, so repeated taps cannot start
            // overlapping saves.
            mBinding.tvAction.isEnabled = false
            mViewModel.theme?.id?.let {
                showLoadingDialog()
                mViewModel.saveTheme(it)
            }
        }
        // Theme id 0 gets the primary colour as swatch5's background; the image set below still
        // draws over it when imgResId is present.
        if (mViewModel.theme?.id == 0) {
            mBinding.swatch5.setBackgroundColor(
                ContextCompat.getColor(
                    AccountApp.getApp().applicationContext,
                    R.color.colorPrimary
                )
            )
        }
        mViewModel.theme?.imgResId?.run { mBinding.swatch5.setActualImageResource(this) }
        mBinding.swatch4.setActualImageResource(R.drawable.sk_ic_folder_full)
        mViewModel.theme?.run {
            // Only white-top-style themes tint the folder icon; others keep its own colours.
            if (this.topIsWhiteStyle) {
                mBinding.swatch4.setColorFilter(Color.WHITE)
            }
        }
        mBinding.swatch3.setActualImageResource(R.drawable.sk_ic_pie_chart)
        mBinding.swatch1.setActualImageResource(R.drawable.sk_ic_file)
        mViewModel.theme?.iconFillColor?.let { mBinding.swatch1.setColorFilter(it) }
        mBinding.swatch2.setActualImageResource(R.drawable.sk_ic_file_check)
        mViewModel.theme?.btnBgColor?.let { color ->
            val drawable = ContextCompat.getDrawable(AccountApp.getApp().applicationContext, R.drawable.sk_ic_ellipse)
            // SRC_ATOP keeps the ellipse's shape and alpha but replaces its colour; the add glyph
            // below is tinted the same way and drawn on top as the image.
            drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            mBinding.ivAddIcon.background = drawable
        }
        mViewModel.theme?.btnContentColor?.let { color ->
            val drawable = ContextCompat.getDrawable(AccountApp.getApp().applicationContext, R.drawable.sk_ic_add)
            drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            mBinding.ivAddIcon.setImageDrawable(drawable)
        }
        updatePadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-run here because folding or unfolding can change what isFoldableDisplay reports.
        updatePadding()
    }

    // Foldable displays get horizontal margins around the preview
    private fun updatePadding() {
        // Bottom padding is always zero pixels; only the horizontal padding varies.
        val vPadding = DensityUtils.toPx(0)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val hPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.previewLayout.setPadding(hPadding, 0, hPadding, vPadding)
        } else {
            mBinding.previewLayout.setPadding(0, 0, 0, vPadding)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = SkAppletLedgerThemePreviewFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments; the previewed theme comes from the shared view model.
         */
        fun newInstance() = LedgerThemePreviewFragment()
    }

}
