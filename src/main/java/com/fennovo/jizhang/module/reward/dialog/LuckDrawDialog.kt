/*
 * Shows the result of a lucky draw in a centered, transparent dialog and reports the user's choice
 * to a LuckDrawDialogListener. The expected order is: newInstance packs the DrawResultItem and a
 * dialog type into arguments, setListener attaches the callback, then show. onCreateDialog
 * inflates the layout, and initView looks up the views and wires clicks. onActivityCreated runs
 * afterwards and calls showResult, which fills the views from the arguments. Each click reports to
 * the listener and then dismisses.
 */
package com.fennovo.jizhang.module.reward.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.reward.bean.DrawResultItem
import com.yanzhenjie.sofia.StatusUtils
class LuckDrawDialog : DialogFragment(), View.OnClickListener {
    /**
     * Set only in showResult; reading it before onActivityCreated throws.
     */
    private lateinit var resultItem: DrawResultItem
    private var titleView: TextView? = null
    private var prizeDescView: TextView? = null
    private var detailView: TextView? = null
    private var claimButton: TextView? = null
    private var imageView: SimpleDraweeView? = null
    private var actionLayout: LinearLayout? = null
    private var actionText: TextView? = null
    private var secondaryText: TextView? = null
    private var closeButton: ImageView? = null
    /**
     * Held only in this field, not in the arguments. If the fragment is recreated it is null, and
     * clicks then only dismiss.
     */
    private var listener: LuckDrawDialogListener? = null

    /**
     * Reads the arguments again on each call, so the shown result always matches what newInstance
     * stored.
     */
    private fun showResult() {
        resultItem = requireArguments().getSerializable("itemResult") as DrawResultItem
        val dialogType = requireArguments().getInt("dlg_type")
        // Hidden by default. Only type 0 shows it. With a type other than 0 or 1, the action text
        // keeps its layout value.
        secondaryText!!.visibility = View.GONE
        // Type 0 labels the action "再来一次" and shows the secondary text. Type 1 labels it "我知道了".
        if (dialogType == 0) {
            actionText!!.text = "再来一次"
            secondaryText!!.visibility = View.VISIBLE
        } else if (dialogType == 1) {
            actionText!!.text = "我知道了"
        }
        titleView?.text = resultItem.desc
        prizeDescView?.text = resultItem.prize_desc
        detailView?.text = resultItem.detail_desc
        imageView?.let {
            it.controller = Fresco
                .newDraweeControllerBuilder()
                .apply {
                    setAutoPlayAnimations(true)
                }
                .setUri(resultItem.img)
                .build()
        }
        // Status is compared as the string "1". Any other value, including an empty one, hides the
        // prize description and the claim button.
        if (resultItem.status == "1") {
            prizeDescView?.visibility = View.VISIBLE
            claimButton?.visibility = View.VISIBLE
        } else {
            prizeDescView?.visibility = View.GONE
            claimButton?.visibility = View.GONE
        }
    }

    private fun initView(view: Dialog) {
        titleView = view.findViewById(R.id.tv_title)
        prizeDescView = view.findViewById(R.id.tv_prize_desc)
        detailView = view.findViewById(R.id.tv_content)
        claimButton = view.findViewById(R.id.tv_claim_reward)
        imageView = view.findViewById(R.id.img)
        actionLayout = view.findViewById(R.id.action_layout)
        actionText = view.findViewById(R.id.tv_action)
        secondaryText = view.findViewById(R.id.action_secondary)
        closeButton = view.findViewById(R.id.iv_close)
        // All three clickable views route to onClick, which dispatches on the view id.
        closeButton?.setOnClickListener(this)
        actionLayout?.setOnClickListener(this)
        claimButton?.setOnClickListener(this)
    }

    fun setListener(listener: LuckDrawDialogListener) {
        this.listener = listener
    }

    /**
     * Runs after onCreateDialog, so the views found in initView are ready when showResult uses the
     * non-null assertions.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(activity, true)
        showResult()
    }

    override fun onClick(v: View?) {
        // Each branch calls the listener first and then dismisses. Tapping outside also dismisses,
        // because of setCanceledOnTouchOutside(true), but calls no listener method.
        when (v?.id) {
            R.id.iv_close -> {
                listener?.onClose()
                dismiss()
            }

            R.id.action_layout -> {
                listener?.onConfirm3()
                dismiss()
            }

            R.id.tv_claim_reward -> {
                // The claim button is reported through onError with an empty string.
                listener?.onError("")
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog rather than inflating a fragment view, so the views are looked up
        // on the dialog itself.
        val dialog = Dialog(requireActivity(), R.style.alert_dialog_transparent_bg)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dlg_luck_draw)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        if (window != null) {
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = WindowManager.LayoutParams.WRAP_CONTENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
        }
        initView(dialog)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from showing, such as showing after state has been saved, is caught and
        // only logged, so the dialog simply does not appear.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            Log.e("Dialog", "BudgetTipsDialog show IllegalStateException !!!")
        }

    }

    companion object Factory {
        /**
         * The draw result must be Serializable to go into the Bundle. drawResultType selects the
         * button layout described in showResult.
         */
        fun newInstance(
            drawResultItem: DrawResultItem,
            drawResultType: Int
        ): LuckDrawDialog {
            val dialog = LuckDrawDialog()
            val args = Bundle()
            args.putSerializable("itemResult", drawResultItem)
            args.putInt("dlg_type", drawResultType)
            dialog.arguments = args
            return dialog
        }
    }
}
