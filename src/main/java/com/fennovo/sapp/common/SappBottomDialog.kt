/*
 * Bottom-sheet menu with forward, add-to-desk, about and cancel actions. newInstance stores the
 * app name in the arguments for the about label. The host sets a Listener and the add-to-desk
 * visibility through chained setters before show, because onViewCreated reads showAddToDesk only
 * once. Each button calls the listener, if there is one, and then dismisses the sheet.
 */
package com.fennovo.sapp.common

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment

class SappBottomDialog : DialogFragment(), View.OnClickListener {

    private lateinit var aboutBtn: TextView
    private lateinit var forward: View
    private lateinit var addToDesk: View
    private lateinit var cancelBtn: View
    /**
     * Both fields are plain properties rather than arguments, so a recreated fragment starts again
     * with no listener and the row shown.
     */
    private var listener: Listener? = null
    private var showAddToDesk = true

    companion object {

        fun newInstance(appName: String): SappBottomDialog {
            val args = Bundle()
            args.putString("appName", appName)
            val fragment = SappBottomDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SK_Sapp_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.shark_sapp_bottom_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        forward = view.findViewById(R.id.forward)
        addToDesk = view.findViewById(R.id.addToDesk)
        aboutBtn = view.findViewById(R.id.aboutBtn)
        cancelBtn = view.findViewById(R.id.cancelBtn)

        forward.setOnClickListener(this)
        addToDesk.setOnClickListener(this)
        aboutBtn.setOnClickListener(this)
        val appName = arguments?.getString("appName")
        // When no name was passed, the about button keeps its text from the layout.
        appName?.apply {
            aboutBtn.text = "关于$this"
        }
        cancelBtn.setOnClickListener(this)

        if (showAddToDesk) {
            addToDesk.visibility = View.VISIBLE
        } else {
            addToDesk.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window exists only once the dialog is built, so it is adjusted here: pinned to the
        // bottom edge at full width and wrap height, with the decor padding cleared so the sheet
        // reaches the screen edges.
        val window = dialog!!.window ?: throw NullPointerException()
        window.setGravity(Gravity.BOTTOM)
        val layoutParams = window.attributes
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.decorView.setPadding(0, 0, 0, 0)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.forward -> {
                listener?.onForwardClick()
                dismiss()
            }
            R.id.addToDesk -> {
                listener?.onAddToDeskClick()
                dismiss()
            }
            R.id.aboutBtn -> {
                listener?.onAboutClick()
                dismiss()
            }
            R.id.cancelBtn -> {
                listener?.onCancelClick()
                dismiss()
            }
        }
    }

    interface Listener {
        fun onForwardClick()
        fun onAddToDeskClick()
        fun onAboutClick()
        fun onCancelClick()
    }

    /**
     * Returns this so that setup calls can be chained, as the title activity does.
     */
    fun setListener(listener : Listener) : SappBottomDialog {
        this.listener = listener
        return this
    }

    fun setShowAddToDesk(isShow : Boolean) : SappBottomDialog {
        showAddToDesk = isShow
        return this
    }
}
