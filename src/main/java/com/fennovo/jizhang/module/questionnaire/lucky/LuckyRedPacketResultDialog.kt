/*
 * A non-cancelable dialog fragment that shows a red-packet win description. newInstance puts the
 * text into the arguments. onViewCreated finds the text view and wires both buttons, and
 * onActivityCreated, which runs later, reads the argument and fills the view. Closing only
 * dismisses the dialog, while opening first calls claimListener. That listener is a plain field
 * that callers must assign after newInstance, and it is not saved in the arguments.
 */
package com.fennovo.jizhang.module.questionnaire.lucky

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennovo.ad.gm.R
import com.fennovo.common.base.BaseDialogFragment

class LuckyRedPacketResultDialog : BaseDialogFragment() {

    companion object Factory {
        // 中奖展示
        fun newInstance(desc: String?): LuckyRedPacketResultDialog {
            val dialog = LuckyRedPacketResultDialog()
            val bundle = Bundle()
            bundle.putString("desc", desc)
            dialog.arguments = bundle
            // Back presses and outside touches cannot dismiss the dialog; only the two buttons
            // can.
            dialog.isCancelable = false
            return dialog
        }
    }

    private var descView: TextView? = null
    var claimListener: ClaimListener? = null
    private var description: String? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The key must match the one written in newInstance.
        description = arguments?.getString("desc")
        descView?.setText(description)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_luck_result_red_packet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        descView = view.findViewById<TextView>(R.id.desc)
        view.findViewById<View>(R.id.closeBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismissAllowingStateLoss()
            }
        })
        view.findViewById<View>(R.id.openBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The listener is read once into a local so the null check and the call see the
                // same value. If no listener is set, the dialog just closes.
                val claimListener = claimListener
                claimListener?.onClaim()
                // Allowing state loss lets the dismissal go through even after the host has saved
                // its state.
                dismissAllowingStateLoss()
            }
        })
    }

    interface ClaimListener {
        fun onClaim()
    }
}
