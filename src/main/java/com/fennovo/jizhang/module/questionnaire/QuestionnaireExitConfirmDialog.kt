/*
 * Asks whether to leave or stay in the questionnaire. A plain Dialog is built from a custom
 * layout, centered and sized to wrap its content, and its two buttons are routed to onClick. Stay
 * calls the listener's onBack and Leave calls onFinish, and both then dismiss the dialog. Without
 * a listener, a click only dismisses. Any IllegalStateException from show is logged and the dialog
 * is not shown.
 */
package com.fennovo.jizhang.module.questionnaire

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennovo.invoice.helper.R
import com.yanzhenjie.sofia.StatusUtils
class QuestionnaireExitConfirmDialog : DialogFragment(), View.OnClickListener {

	private var leaveButton: TextView? = null
	private var stayButton: TextView? = null

	/**
	 * Set through setExitListener before the dialog is clicked.
	 */
	private var exitListener: QuestionnaireListener? = null


	fun setExitListener(listener: QuestionnaireListener?) {
		this.exitListener = listener
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = Dialog(requireContext(), R.style.ProgressHUD)
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog.setContentView(R.layout.ins_dialog_exit_confirm)
		// A tap outside cancels the dialog without going through onClick, so neither listener
		// method is called.
		dialog.setCanceledOnTouchOutside(true)
		val window = dialog.window
		val params = window?.attributes
		// The attributes are edited and then assigned back to the window so the new gravity and
		// size take effect.
		params?.apply {
			gravity = Gravity.CENTER
			width = WindowManager.LayoutParams.WRAP_CONTENT
			height = WindowManager.LayoutParams.WRAP_CONTENT
			window?.attributes = this
		}

		initView(dialog)

		return dialog
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		StatusUtils.setStatusBarDarkFont(activity, true)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	private fun initView(view: Dialog) {
		leaveButton = view.findViewById(R.id.tvLeave)
		stayButton = view.findViewById(R.id.tvStay)

		leaveButton?.setOnClickListener(this)
		stayButton?.setOnClickListener(this)
	}

	override fun onClick(v: View?) {
		// The listener is notified before dismiss, while the dialog is still attached.
		when(v?.id) {
			R.id.tvStay -> {
				exitListener?.onBack()
				dismiss()
			}
			R.id.tvLeave -> {
				exitListener?.onFinish()
				dismiss()
			}
		}
	}

	override fun show(manager: FragmentManager, tag: String?) {
		// FragmentManager throws IllegalStateException when it commits after the state has been
		// saved, so here the dialog is skipped instead of crashing.
		try {
			super.show(manager, tag)
		} catch (e: IllegalStateException) {
			Log.e("Dialog", "QuestionnaireExitConfirmDialog show IllegalStateException !!!")
		}
	}

	companion object {
		fun newInstance(): QuestionnaireExitConfirmDialog {
			return QuestionnaireExitConfirmDialog()
		}
	}
}
