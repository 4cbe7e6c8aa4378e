/*
 * A non-cancelable dialog fragment that shows a prize image and name, with an optional tip line.
 * newInstance packs the URL, the name and the showDesc flag into the arguments. onViewCreated
 * finds the views and wires the buttons, and onActivityCreated then reads the arguments and fills
 * those views, so the views must already exist when it runs. Both buttons only dismiss the dialog.
 * No listener is exposed, so callers learn nothing about which button was pressed.
 */
package com.fennovo.jizhang.module.questionnaire.lucky

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.ad.gm.R
import com.fennovo.common.base.BaseDialogFragment

class LuckyResultDialog : BaseDialogFragment() {

    companion object Factory {
        fun newInstance(imgUrl: String?, name: String?, showDesc: Boolean): LuckyResultDialog {
            val dialog = LuckyResultDialog()
            val bundle = Bundle()
            bundle.putString("imgUrl", imgUrl)
            bundle.putString("name", name)
            bundle.putBoolean("showDesc", showDesc)
            dialog.arguments = bundle
            // Back presses and outside touches are ignored, so only the two buttons close the
            // dialog.
            dialog.isCancelable = false
            return dialog
        }
    }

    private var nameView: TextView? = null
    private var imageView: SimpleDraweeView? = null
    private var descView: TextView? = null
    private var name: String? = null
    private var imgUrl: String? = null
    private var showDesc = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        name = arguments?.getString("name")
        imgUrl = arguments?.getString("imgUrl")
        // Falls back to false when there are no arguments; getBoolean also returns false when the
        // key is missing.
        showDesc = arguments?.getBoolean("showDesc") ?: false

        nameView?.setText(name)
        imageView?.setImageURI(imgUrl)
        // GONE also removes the tip's space from the layout.
        descView?.visibility = if (showDesc) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_luck_result, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The prize name goes into the view with id desc, and the tip view is the one with id tip.
        nameView = view.findViewById<TextView>(R.id.desc)
        imageView = view.findViewById<SimpleDraweeView>(R.id.draweeView)
        descView = view.findViewById<TextView>(R.id.tip)

        view.findViewById<View>(R.id.closeBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismissAllowingStateLoss()
            }
        })

        view.findViewById<View>(R.id.openBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The open button behaves exactly like close here.
                dismissAllowingStateLoss()
            }
        })
    }
}
