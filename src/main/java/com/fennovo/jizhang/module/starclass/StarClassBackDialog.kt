/*
 * A two-button dialog whose title, description and both button labels come from public properties,
 * with each tap forwarded to an optional listener. The properties are read once in onViewCreated,
 * so they must be set before the view is created, and an empty string keeps the layout's own text.
 * Neither click handler calls dismiss, so closing the dialog after a tap is left to the listener
 * or the base class.
 */
package com.fennovo.jizhang.module.starclass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.ad.gm.R

class StarClassBackDialog : BaseDialogFragment() {

    /**
     * Changing these after the view exists does not update the text already shown.
     */
    var title: String = ""
    var desc: String = ""
    var payText: String = ""
    var payLaterText: String = ""

    /**
     * When a listener is null, its button still accepts taps but nothing happens.
     */
    var payListener: OnPayListener? = null
    var payLaterListener: OnPayLaterListener? = null

    interface OnPayListener {
        fun onPay()
    }

    interface OnPayLaterListener {
        fun onPayLater()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sk_dialog_starclass_back, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        val tvPayAndStudy = view.findViewById<TextView>(R.id.tv_pay_and_study)
        val tvPayLater = view.findViewById<TextView>(R.id.tv_pay_later)

        // Empty texts keep the layout's defaults
        if (title != "") {
            tvTitle.text = title
        }
        if (desc != "") {
            tvDesc.text = desc
        }
        if (payText.isNotEmpty()) {
            tvPayAndStudy.text = payText
        }
        if (payLaterText.isNotEmpty()) {
            tvPayLater.text = payLaterText
        }
        view.findViewById<View>(R.id.tv_pay_and_study).setOnClickListener {
            payListener?.onPay()
        }
        view.findViewById<View>(R.id.tv_pay_later).setOnClickListener {
            payLaterListener?.onPayLater()
        }

    }

}
