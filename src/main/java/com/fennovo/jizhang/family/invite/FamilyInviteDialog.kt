/*
 * Shows a centred, wrap-content invite dialog with a title, an action button and a close icon.
 * Callers chain create() with withTitleAndButton before show. onCreateDialog inflates the layout
 * and runs initView to look up the views and wire the clicks. onActivityCreated then copies the
 * stored strings into those views, so the views already exist at that step. show catches an
 * IllegalStateException and only logs it.
 */
package com.fennovo.jizhang.family.invite

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fennovo.common.utils.AppUtils
import com.fennovo.jizhang.R

class FamilyInviteDialog : DialogFragment() {

    companion object Factory {
        fun create(): FamilyInviteDialog {
            return FamilyInviteDialog()
        }
    }

    /**
     * A null or empty title or buttonText leaves the layout's own text in place.
     */
    private var title: String? = null
    private var buttonText: String? = null

    /**
     * The button opens a fixed external app when it is installed and dismisses the dialog in
     * either case; the close icon only dismisses.
     */
    private fun initView(view: Dialog) {
        wechatButton = view.findViewById(R.id.wx_button)
        wechatButton?.setOnClickListener {
            // When that package is not installed the click only closes the dialog.
            if (AppUtils.isAppInstalled(activity, "com.tencent.mm")) {
                AppUtils.launchApp(activity, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            }
            dismissAllowingStateLoss()
        }
        titleView = view.findViewById(R.id.tv_title)
        view.findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns this so it chains after create(). It must run before onActivityCreated, or the text
     * is never applied.
     */
    fun withTitleAndButton(title: String, btn: String): FamilyInviteDialog {
        this.title = title
        this.buttonText = btn
        return this
    }

    private var wechatButton: TextView? = null
    private var titleView: TextView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!title.isNullOrEmpty()) {
            titleView?.setText(title)
        }
        if (!buttonText.isNullOrEmpty()) {
            wechatButton?.setText(buttonText)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireActivity throws if the fragment is not attached.
        val dialog = Dialog(requireActivity(), R.style.BillDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) //设置没有标题
        dialog.setContentView(R.layout.dialog_family_invite) //设置dialog布局

        // 通过Window设置宽度
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = lp
        }
        // Runs after setContentView so that findViewById can find the layout's views.
        initView(dialog)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // An IllegalStateException, such as one from showing after the host saved its state,
            // is logged and the dialog is simply not shown.
            super.show(manager, tag)
        } catch (exception: IllegalStateException) {
            Log.e("Dialog", "FamilyInviteDialog show IllegalStateException !!!")
        }
    }

}
