/*
 * A booking dialog whose apply button reports to bookListener and whose close button dismisses it.
 * The apply tap does not dismiss the dialog itself, so that is left to the listener.
 */
package com.fennovo.jizhang.module.starclass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fennovo.ad.gm.R
import com.fennovo.common.base.BaseDialogFragment

class StarClassBookingDialog : BaseDialogFragment() {

    /**
     * While this is null, a tap on the apply button has no effect, so assign it before the dialog
     * can be tapped.
     */
    var bookListener : OnBookListener ?= null

    interface OnBookListener{
        fun onBook()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sk_dialog_starclass_booking, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.applyBtn).setOnClickListener {
            bookListener?.onBook()
        }
        view.findViewById<View>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * The factory takes no arguments, so the listener is assigned on the returned instance.
         */
        fun newInstance(): StarClassBookingDialog {
            return StarClassBookingDialog()
        }
    }

}
