/*
 * Full-screen bottom dialog that asks for a code and, when DataExporter.checkPassword accepts it,
 * exports data from the host activity. Its view comes from a binding inflated in onCreateView
 * rather than from a layout id. Window parameters are applied once the activity is created.
 * onViewCreated sets the input limit, ties the send button's enabled state to the text, opens the
 * keyboard after a delay and wires both buttons.
 */
package com.fennovo.jizhang.module.about

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.utils.KeyboardUtils
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.databinding.SkSendLogDialogBinding
import com.fennovo.jizhang.utils.DataExporter
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class SkSendLogDialog : SkBaseSimpleDialog() {

    private lateinit var mBinding: SkSendLogDialogBinding

    override fun getLayoutResId(): Int? {
        // Null because onCreateView supplies the view through the binding instead.
        return null
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getAnimationsResId(): Int? {
        return 2131886475
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView(dialog: Dialog) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the dialog is null here, window parameters are not applied.
        dialog?.let {
            applyWindowParams(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        SkSendLogDialogBinding.inflate(inflater, container, false).also {
            this.mBinding = it
        }
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutParams = mBinding.buttonBar.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the button bar down by a quarter of the screen height, for example 600 px on a
        // 2400 px screen.
        layoutParams.topMargin = DensityUtils.getScreenHeight() / 4;
        mBinding.buttonBar.layoutParams = layoutParams

        // Sending stays disabled until a code is entered
        mBinding.sendView.isEnabled = false
        // Caps input at 20 characters.
        mBinding.contentEdit.filters = arrayOf(InputFilter.LengthFilter(20))
        mBinding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Whitespace-only input keeps Send disabled: for example, "   " trims to empty.
                mBinding.sendView.isEnabled = editable?.trim()?.isNotEmpty() == true
            }
        })
        // Requests the keyboard 200 ms later rather than immediately, after the view has been set
        // up.
        mBinding.buttonBar.postDelayed({
            KeyboardUtils.showKeyboard(mBinding.contentEdit)
        }, 200)

        mBinding.cancelView.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding.sendView.setOnClickListener {
            // The untrimmed text is checked. On a wrong code the dialog stays open and shows an
            // error toast so the user can retry.
            val text = mBinding.contentEdit.text.toString()
            val checkPassword = DataExporter.checkPassword(text)
            if (checkPassword) {
                val requireActivity = requireActivity()
                DataExporter.exportData(requireActivity)
                dismissAllowingStateLoss()
            } else {
                ToastHelper.show("编码有误，请重新输入")
            }
        }
    }

}
