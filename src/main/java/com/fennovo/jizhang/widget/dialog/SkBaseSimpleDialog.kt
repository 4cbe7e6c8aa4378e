package com.fennovo.jizhang.widget.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.fennovo.jizhang.R

/**
 * Base of the simple dialogs: the subclass names the layout, theme, gravity, size and animation,
 * and finds its views in initView once the dialog is built.
 * A subclass that returns no layout inflates its own view in onCreateView; it then calls
 * applyWindowParams again in onActivityCreated, after the view is attached.
 */
abstract class SkBaseSimpleDialog : DialogFragment() {

    open fun getLayoutResId(): Int? = null

    open fun getThemeResId(): Int = R.style.SK_Base_Dialog

    open fun getGravity(): Int = Gravity.CENTER

    open fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getAnimationsResId(): Int? = null

    open fun isCanceledOnTouchOutside(): Boolean = false

    abstract fun initView(dialog: Dialog)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), getThemeResId())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        getLayoutResId()?.let { dialog.setContentView(it) }
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        applyWindowParams(dialog)
        initView(dialog)
        return dialog
    }

    fun applyWindowParams(dialog: Dialog) {
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, 0)
        window.setGravity(getGravity())
        window.setLayout(getWidth(), getHeight())
        getAnimationsResId()?.let { window.setWindowAnimations(it) }
    }
}
