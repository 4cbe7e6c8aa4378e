/*
 * Shows a confirmation dialog with an optional title, an optional description and two buttons that
 * forward clicks to caller-supplied listeners. The fields must be set before the view is created,
 * because they are read once in onViewCreated. They live only on this instance, not in the
 * fragment arguments. showDialog and the companion dismiss share the "back_dialog" tag, so the
 * dialog can be closed later without keeping a reference.
 */
package com.fennovo.course.module.coursebuy

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.starclass.R

class CourseBuyBackDialog : BaseDialogFragment() {

    var title: String = ""
    var description: String = ""
    var payListener: PayListener? = null
    var payLaterListener: PayLaterListener? = null

    fun showDialog(supportFragmentManager: FragmentManager) {
        show(supportFragmentManager, "back_dialog")
    }

    companion object {
        fun dismiss(supportFragmentManager: FragmentManager) {
            // Finds the dialog by the tag used in showDialog; if none is shown, nothing happens.
            val fragment = supportFragmentManager.findFragmentByTag("back_dialog") as CourseBuyBackDialog?
            fragment?.dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sk_course_buy_back_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleTV = view.findViewById<TextView>(R.id.dialogTitle)
        val descTV = view.findViewById<TextView>(R.id.dialogDesc)
        // An empty title or description leaves the text set in the layout.
        if (title != "") {
            titleTV.text = title
        }
        if (description != "") {
            descTV.text = description
        }
        // Neither button dismisses the dialog; the listeners must close it, for example through
        // the companion dismiss.
        view.findViewById<View>(R.id.payBtn).setOnClickListener {
            payListener?.onPay()
        }
        view.findViewById<View>(R.id.payLater).setOnClickListener {
            payLaterListener?.onPayLater()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    interface PayListener {
        fun onPay()
    }

    interface PayLaterListener {
        fun onPayLater()
    }
}
