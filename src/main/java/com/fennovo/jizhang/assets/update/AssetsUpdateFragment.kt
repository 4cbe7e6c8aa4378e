/*
 * Hosts the balance-adjustment screen. It binds a layout to an activity-scoped
 * AssetsUpdateViewModel, enables confirm only for non-empty input, and parses the typed amount in
 * onBack. A valid amount goes to saveAmount, and the host AssetsUpdateActivity's sheet is then
 * hidden. refreshState runs in onActivityCreated, before the delayed sheet expansion.
 */
package com.fennovo.jizhang.assets.update

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.fennovo.assets.manager.app.widget.DecimalDigitsFilter
import com.fennovo.common.base.BaseFragment
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.assets.AssetTypeHelper
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletAssetsUpdateFragmentBinding
import com.fennovo.sound.SoundManager

class AssetsUpdateFragment :BaseFragment(),AssetsUpdateView {

    companion object {
        fun newInstance(): AssetsUpdateFragment {
            return AssetsUpdateFragment()
        }
    }

    private lateinit var mBinding: SkAppletAssetsUpdateFragmentBinding
   /**
    * Shared with the host activity and any other fragment that uses activityViewModels, so this
    * fragment does not own it.
    */
   private val mViewModel by activityViewModels<AssetsUpdateViewModel>()

    /**
     * Runs on view creation and on each configuration change, so the button row's padding follows
     * the current fold state; the else branch clears padding left from an earlier state.
     */
    private fun applyFoldPadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val dp = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.buttonRow.setPadding(dp, 0, dp, 0)
        } else {
            mBinding.buttonRow.setPadding(0, 0, 0, 0)
        }
    }

    fun focusAmountInput() {
        // Posted to the field's queue so focus and the keyboard request run after pending layout
        // work.
        mBinding.etAmount.post {
            mBinding.etAmount.requestFocus()
            KeyboardUtils.showKeyboard(mBinding.etAmount)
        }
    }


    override fun onUpdateSuccess() {
        SoundManager.playSoundIfEnabled(0, requireContext())
        SoundManager.playSoundIfEnabled(4, requireContext())
        // Clearing the text fires the watcher, which disables confirm and shows the hint again.
        mBinding.etAmount.setText("")
    }

    override fun onUpdateFailed() {
        SoundManager.playSoundIfEnabled(0, requireContext())
        SoundManager.playSoundIfEnabled(4, requireContext())


        KeyboardUtils.hideKeyboard(mBinding.etAmount)

        // Only an AssetsUpdateActivity host has a sheet to hide here.
        val host = activity
        if (host is AssetsUpdateActivity) {
            host.hideSheet()
        }
    }

    /**
     * 调整当前余额
     */
    override fun onBack() {
        val v = mBinding.etAmount.text.trim().toString()
        if (v.isNotEmpty()) {
            if (v.length == 1 && v.startsWith(".")) {
                // 不处理
            } else {
                var times: Double? = null
                var amount = v
                if (amount.startsWith(".")) {
                    amount = "0$amount"
                }
                // 将 "," 视为小数点
                if (amount.contains(",")) {
                    amount = amount.replace(",", ".")
                }
                try {
                    times = amount.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (times != null) {
                    // 将差值记录到账户流水里面
                    mViewModel.saveAmount(times)
                    KeyboardUtils.hideKeyboard(mBinding.etAmount)

                    // The label joins the type name and the bank name with "_". getAssets() may be
                    // null, so the helpers get nullable ids.
                    EventTracker.logEventWithLabel(context, "资产管家_更新金额", "${AssetTypeHelper.INSTANCE.typeName(mViewModel.getAssets()?.pid,mViewModel.getAssets()?.cid)}_${AssetTypeHelper.INSTANCE.bankName(mViewModel.getAssets()?.cid)}")

                    // Reuses the sounds, keyboard hide and sheet hide, which closes the screen
                    // after a save.
                    this.onUpdateFailed()
                }
            }
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // saveAmount compares against the original amount this call records.
        mViewModel.refreshState()
        // After 100 ms the sheet expands and the cursor moves to the end of any prefilled text.
        mBinding.rootFrame.postDelayed(
            {
                val host = activity
                if (host is AssetsUpdateActivity) {
                    host.expandSheet()
                }
                if (!mBinding.etAmount.text.isNullOrEmpty()) {
                    mBinding.etAmount.setSelection(mBinding.etAmount.text.length)
                }
            },
            100
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyFoldPadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every other method reads mBinding, so none may run before this lateinit assignment.
        mBinding = SkAppletAssetsUpdateFragmentBinding.inflate(inflater, container, false);
        mBinding.setViewModel(mViewModel)
        mBinding.setHandler(this)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvConfirm.isEnabled = false
        mBinding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                if (mBinding.etAmount.text.trim().isNotEmpty()) {
                    mBinding.tvHint.visibility = View.GONE
                    mBinding.tvConfirm.isEnabled = true
                    mBinding.ivClear.visibility = View.VISIBLE
                } else {

                    mBinding.tvHint.visibility = View.VISIBLE
                    mBinding.tvConfirm.isEnabled = false
                    mBinding.ivClear.visibility = View.GONE
                }
            }
        })
        // Assigning the array replaces any filters set in the layout.
        mBinding.etAmount.filters =
            arrayOf(DecimalDigitsFilter(9, 2))

        applyFoldPadding()
    }
}
