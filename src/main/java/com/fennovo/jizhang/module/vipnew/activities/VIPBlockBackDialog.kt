/*
 * Shows a dialog with a title, a message and two buttons, and forwards each button tap to its
 * optional listener. The text fields are applied once in onViewCreated, and an empty value keeps
 * the text from the layout. show() and dismissAllowingStateLoss() swallow their exceptions, so a
 * call at an unsuitable lifecycle moment is dropped instead of crashing.
 */
package com.fennovo.jizhang.module.vipnew.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.invoice.helper.R

class VIPBlockBackDialog : BaseDialogFragment() {
    var title = ""
    var desc = ""
    private var payText: String = ""
    private var payLaterText: String = ""
    /**
     * The click handlers only call these listeners and never dismiss the dialog, so any listener
     * that should close it must call dismiss itself; a null listener makes its button do nothing.
     */
    var confirmListener: ConfirmListener? = null
    var laterListener: LaterListener? = null

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (ignore: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.sk_vip_block_back_dialog,
            container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleTextView = view.findViewById<TextView>(R.id.text_title)
        val messageTextView = view.findViewById<TextView>(R.id.text_message)
        val payButton = view.findViewById<TextView>(R.id.button_pay)
        val payLaterButton = view.findViewById<TextView>(R.id.button_pay_later)

        // These fields are read only here, so they must be set before the view is created; an
        // empty string keeps the layout's default text.
        if (title != "") {
            titleTextView.text = title
        }
        if (desc != "") {
            messageTextView.text = desc
        }
        if (payText.isNotEmpty()) {
            payButton.text = payText
        }
        if (payLaterText.isNotEmpty()) {
            payLaterButton.text = payLaterText
        }

        view.findViewById<View>(R.id.button_pay).setOnClickListener {
            confirmListener?.onConfirm()
        }

        view.findViewById<View>(R.id.button_pay_later).setOnClickListener {
            laterListener?.onLater()
        }
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    interface LaterListener {
        fun onLater()
    }

    /**
     * An IllegalStateException, as thrown when the manager's state is already saved, is swallowed,
     * so the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ignore: IllegalStateException) {

        }
    }
}
