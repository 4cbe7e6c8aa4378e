/*
 * Shows a success message after a data change-in and reports the user's acknowledgement through
 * EventBus. The caller sets fromLedger and tipText before the view is created, because
 * onViewCreated copies tipText into the title once. The dialog cannot be closed by touching
 * outside it or by the back key, so tapping the message or the icon is the only way to respond.
 * Those taps only post events and do not call dismiss here. The window spans the full width with
 * 40dp side padding, widened on foldable displays and recomputed on every configuration change.
 */
package com.fennovo.jizhang.module.datachange.changein

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkDatachangeInSuccessDialogBinding
import com.fennovo.jizhang.event.BoolPair
import com.fennovo.jizhang.event.ConstantMarker
import com.fennovo.jizhang.event.SimpleMarker
import com.fennovo.jizhang.ledger.event.LedgerRefreshEvent
import com.fennovo.jizhang.ledger.event.ToggleOption
import org.greenrobot.eventbus.EventBus

class SkDataChangeSuccessDialog : BaseDialogFragment() {

    private lateinit var mBinding: SkDatachangeInSuccessDialogBinding
    private var fromLedger = false
    private var tipText = ""

    /**
     * ConstantMarker is posted on every tap; fromLedger then decides whether ToggleOption and
     * LedgerRefreshEvent or BoolPair and SimpleMarker follow it.
     */
    private fun postDismissEvents() {
        EventBus.getDefault().post(ConstantMarker())
        if (fromLedger) {
            EventBus.getDefault().post(ToggleOption())
            EventBus.getDefault().post(LedgerRefreshEvent())
        } else {
            EventBus.getDefault().post(BoolPair())
            EventBus.getDefault().post(SimpleMarker())
        }
    }

    /**
     * If dpToPx(40) returns 80 and the fold margin is 24px, each side gets 104px of padding on a
     * foldable display and 80px otherwise.
     */
    private fun updateWindowPadding() {
        val window = dialog?.window
        val padding = DensityUtils.dpToPx(40)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val foldMargin =
                resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            window!!.decorView.setPadding(padding + foldMargin, 0, padding + foldMargin, 0)
        } else {
            window!!.decorView.setPadding(padding, 0, padding, 0)
        }
    }

    /**
     * Neither field is saved to a bundle, so a recreated dialog falls back to false and an empty
     * tip.
     */
    fun setFromLedger(isFromLedger: Boolean) {
        this.fromLedger = isFromLedger
    }

    /**
     * It must be called before onViewCreated; a later call does not change the shown title.
     */
    fun setTipText(text: String) {
        this.tipText = text
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window!!
        window.setGravity(Gravity.CENTER)
        // MATCH_PARENT width plus the decor padding set below leaves equal margins on both sides
        // of the content.
        val windowParams = window.attributes
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = windowParams
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val padding = DensityUtils.dpToPx(40)
        window.decorView.setPadding(padding, 0, padding, 0)
        // On foldable displays this replaces the padding set just above with the wider value.
        updateWindowPadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A fold or rotation can change the foldable check, so the padding is computed again.
        updateWindowPadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit, so any access before this line throws.
        mBinding = SkDatachangeInSuccessDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener)
        mBinding.titleText.setText(tipText)
        mBinding.messageText.setOnClickListener {
            postDismissEvents()
        }
        mBinding.iconView.setOnClickListener {
            postDismissEvents()
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
        }
    }

    // Swallows the back key so the dialog stays open
    private object BackKeyListener : DialogInterface.OnKeyListener {
        /**
         * Both the down and up events of the back key are consumed; other keys return false and
         * keep their default handling.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
