/*
 * Shows two switches, one for sound effects and one for touch vibration, and writes each change to
 * SoundManager or TouchVibrator. onCreateView makes the view binding. onActivityCreated then wires
 * the switches and sets the padding, so both steps rely on that binding already existing.
 * onConfigurationChanged recomputes the padding whenever the configuration changes.
 */
package com.fennovo.jizhang.module.sound

import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkSoundManagerFragmentBinding
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager

class SoundManagerFragment : BaseAppJizhangFragment() {
    /**
     * Assigned in onCreateView; any read before that throws, because a lateinit property is
     * uninitialized until then.
     */
    private lateinit var mBinding: SkSoundManagerFragmentBinding

    private fun bindSwitches() {
        // Each switch is set from the stored state before its listener is attached, so this first
        // assignment plays no feedback and writes nothing.
        mBinding.soundSwitch.isChecked = SoundManager.isEnabled()
        mBinding.soundSwitch.setOnCheckedChangeListener { _, isChecked ->
            playSoundEffect(AudioManager.FX_KEY_CLICK)
            TouchVibrator.vibrate()
            mBinding.soundSwitch.isChecked = isChecked
            if (isChecked) {
                // context is null while the fragment is detached; it is passed on unchanged.
                SoundManager.setEnabled(true, context)
            } else {
                SoundManager.setEnabled(false, context)
            }
        }

        mBinding.vibrateSwitch.isChecked = TouchVibrator.isEnabled()
        mBinding.vibrateSwitch.setOnCheckedChangeListener { _, isChecked ->
            playSoundEffect(AudioManager.FX_KEY_CLICK)
            // Feedback fires before the new state is stored, and TouchVibrator checks its flag at
            // call time. Turning vibration on therefore gives no pulse on that tap, while turning
            // it off still pulses once.
            TouchVibrator.vibrate()
            mBinding.vibrateSwitch.isChecked = isChecked
            if (isChecked) {
                // A null context still updates TouchVibrator's in-memory flag but skips saving it.
                TouchVibrator.setEnabled(true, context)
            } else {
                TouchVibrator.setEnabled(false, context)
            }
        }
    }

    private fun updatePadding() {
        // Top padding equals the status bar height so the content sits below it. Foldable displays
        // also get equal left and right margins from sk_fold_margin, and the bottom padding stays
        // zero.
        val statusBarHeight = DensityUtils.getStatusBarHeight(requireContext())
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rootLayout.setPadding(margin, statusBarHeight, margin, 0)
        } else {
            mBinding.rootLayout.setPadding(0, statusBarHeight, 0, 0)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindSwitches()
        updatePadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputed so the padding follows what the foldable check and the status bar height
        // report for the new configuration.
        updatePadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = SkSoundManagerFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        fun create(): SoundManagerFragment {
            return SoundManagerFragment()
        }
    }
}
