/*
 * Dialog with one text body, one action button and an optional close icon. Callers configure it
 * through the chained setters before it is shown. initView looks up the views and wires clicks,
 * and onActivityCreated copies the stored text into them and then fires the show callback. onClick
 * runs the matching callback and then dismisses, allowing state loss so the dismissal does not
 * throw after state has been saved.
 */
package com.fennovo.jizhang.module.vipnew.experience

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.HighLightTextView
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class SkSingleBtnContentDialog : SkBaseSimpleDialog(), View.OnClickListener {

    private var contentView: HighLightTextView? = null
    private var buttonView: TextView? = null
    private var iv_normal: ImageView? = null

    private var doAction: (() -> Unit)? = null
    private var doClose: (() -> Unit)? = null
    private var showCallback: (() -> Unit)? = null
    private var content: CharSequence? = null
    private var buttonText: CharSequence? = null
    private var contentHighlight: CharSequence? = null
    private var showClose: Boolean = true

    override fun getLayoutResId(): Int? {
        return 2131494030
    }

    fun setCallbacks(
        doAction: (() -> Unit)?,
        doClose: (() -> Unit)?,
        showCallback: (() -> Unit)?
    ): SkSingleBtnContentDialog {
        this.doAction = doAction
        this.doClose = doClose
        this.showCallback = showCallback
        return this
    }

    fun setContentAndButton(
        content: CharSequence? = null,
        button: String? = null,
        showClose: Boolean = true,
    ): SkSingleBtnContentDialog {
        this.content = content
        this.buttonText = button
        this.showClose = showClose
        return this
    }

    fun setHighlightText(highlight: CharSequence?): SkSingleBtnContentDialog {
        this.contentHighlight = highlight
        return this
    }

    override fun initView(dialog: Dialog) {
        contentView = dialog.findViewById(R.id.tv_content)
        buttonView = dialog.findViewById(R.id.tv_button)
        buttonView?.setOnClickListener(this)
        iv_normal = dialog.findViewById(R.id.iv_normal)
        iv_normal?.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Highlighting needs both strings non-empty. With only content, plain text is set. With
        // empty content, the text view keeps whatever the layout supplies. dpToPx(31) is passed as
        // the highlight call's third argument.
        if (contentHighlight?.isNotEmpty() == true && content?.isNotEmpty() == true) {
            contentView?.highlight(
                content.toString(),
                contentHighlight.toString(),
                DensityUtils.dpToPx(31)
            )
        } else if (content?.isNotEmpty() == true) {
            contentView?.text = content
        }
        // A null or empty label keeps the layout's default button text.
        if (buttonText?.isNotEmpty() == true) {
            buttonView?.text = buttonText
        }
        iv_normal?.visibility = if (showClose) View.VISIBLE else View.GONE
        // Runs after the views are filled, so the callback fires with the dialog's final content
        // in place.
        showCallback?.invoke()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Ids other than the button and the close icon do nothing. Each recognised click invokes
        // its callback before dismissing, and a null callback just dismisses.
        if (id == R.id.tv_button) {
            doAction?.invoke()
            dismissAllowingStateLoss()
        } else if (id == R.id.iv_normal) {
            doClose?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
