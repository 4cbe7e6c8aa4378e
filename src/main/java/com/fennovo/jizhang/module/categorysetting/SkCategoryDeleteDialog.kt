/*
 * Bottom-anchored dialog that asks whether to delete a category. It shows a tip text set by the
 * caller and reports the choice through DeleteDialogListener. The caller sets the tip and the
 * listener before showing. The tip is copied into the view only in onViewCreated, so a later
 * setTip call does not change a view that already exists. Side padding depends on whether the
 * activity is on a foldable display, and it is recomputed when the view is created and on each
 * configuration change.
 */
package com.fennovo.jizhang.module.categorysetting

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkCategoryDeleteDialogBinding

class SkCategoryDeleteDialog: BaseDialogFragment() {

    interface DeleteDialogListener {
        fun onKeep()
        fun onDelete()
    }

    private lateinit var binding: SkCategoryDeleteDialogBinding

    private var tip: String = ""

    /**
     * This may be null; without a listener the buttons still dismiss the dialog.
     */
    var listener: DeleteDialogListener? = null

    fun setTip(tip: String) {
        this.tip = tip
    }

    private fun updateDialogPadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            // 折叠屏展开状态，设置左右边距
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.rootLayout.setPadding(padding, 0, padding, 0)
        } else {
            // 取消内边距
            binding.rootLayout.setPadding(0, 0, 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 重新更新 Dialog 的内边距
        updateDialogPadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gravity = Gravity.BOTTOM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SkCategoryDeleteDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.deleteTipTv.text = tip
        // Confirm reports onDelete, tapping the title reports onKeep, and cancel reports nothing.
        // All three dismiss with state loss allowed, so a tap after the state is saved does not
        // throw.
        binding.confirmButton.setOnClickListener {
            listener?.onDelete()
            dismissAllowingStateLoss()
        }
        binding.titleText.setOnClickListener {
            listener?.onKeep()
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Padding needs the binding, so it is first applied here; later changes arrive through
        // onConfigurationChanged.
        updateDialogPadding()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The caller gets no signal that the dialog was skipped, so neither listener callback
            // fires in that case.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // state already saved, the dialog is simply not shown
        }
    }
}
