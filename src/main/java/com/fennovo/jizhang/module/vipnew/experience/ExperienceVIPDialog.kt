/*
 * A dialog for the experience VIP flow with a close button, a confirm button and an optional check
 * toggle. Callers chain the setters, which store callbacks and options and return the dialog.
 * initView finds the views and attaches the click listeners. onActivityCreated then applies the
 * stored text and visibility and calls onShown. On confirm, the callback receives true only if the
 * check view is visible and selected.
 */
package com.fennovo.jizhang.module.vipnew.experience

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.widget.dialog.SkBaseSimpleDialog

class ExperienceVIPDialog : SkBaseSimpleDialog(), View.OnClickListener {
    /**
     * The Boolean is the state of the check toggle when confirm is pressed; it is always false
     * when the toggle is hidden.
     */
    private var onConfirm:((Boolean)->Unit)? = null
    private var onCancel: (() -> Unit)? = null
    private var title: String? = null
    private var message: String? = null
    private var subtitle:String? = null
    /**
     * Set from setOptions' showCancel argument; it controls whether the subtitle is visible.
     */
    private var showSubtitle = true
    /**
     * Set from showVideoIcon; when true, rl_container is shown in place of ll_container.
     */
    private var useAltLayout = false
    /**
     * Set from showNoMoreHint; it controls whether the check toggle is visible.
     */
    private var showOptionCheck = false


    private var onShown: (() -> Unit)? = null

    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var confirmView: TextView? = null
    private var primaryView: View? = null
    private var secondaryView: View? = null
    private var checkView: View? = null


    fun setOnConfirm(c:((Boolean)->Unit)?): ExperienceVIPDialog {
        this.onConfirm = c
        return this
    }

    fun setOnCancel(e: (() -> Unit)?): ExperienceVIPDialog {
        this.onCancel = e
        return this
    }

    /**
     * A null flag falls back to its default through the elvis operator, so passing null is the
     * same as leaving the argument out.
     */
    fun setOptions(
        title: String? = null, message: String? = null, subtitle: String?=null,
        showCancel:Boolean? = true, showVideoIcon:Boolean? = false, showNoMoreHint:Boolean? = false): ExperienceVIPDialog {
        this.title = title
        this.message = message
        this.subtitle = subtitle
        this.showSubtitle = showCancel ?: true
        this.useAltLayout = showVideoIcon ?: false
        this.showOptionCheck = showNoMoreHint ?: false
        return this
    }

    fun setOnShown(d :(()-> Unit)?) : ExperienceVIPDialog {
        this.onShown = d
        return this
    }

    override fun getLayoutResId(): Int? {
        return R.layout.exp_vip_dialog
    }

    override fun initView(dialog: Dialog) {
        val bottomBgView = dialog.findViewById<View>(R.id.wave_background)
        // The wave_background view always gets a new WaveDrawable, whatever options were set.
        bottomBgView.background = WaveDrawable()

        titleView = dialog.findViewById(R.id.tv_title)
        confirmView = dialog.findViewById(R.id.tv_confirm)
        subtitleView = dialog.findViewById(R.id.tv_subtitle)

        primaryView = dialog.findViewById(R.id.ll_container)
        secondaryView = dialog.findViewById(R.id.rl_container)
        checkView = dialog.findViewById(R.id.view_select)
        confirmView?.setOnClickListener(this)
        checkView?.setOnClickListener(this)
        dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null or empty text leaves the text that comes from the layout.
        if (!title.isNullOrEmpty()){titleView?.text = title}
        if (!message.isNullOrEmpty()){confirmView?.text = message}
        if (!subtitle.isNullOrEmpty()){subtitleView?.text = subtitle}
        subtitleView?.visibility = if (showSubtitle) View.VISIBLE else View.GONE
        // Exactly one of the two containers is visible at a time.
        if (useAltLayout){
            primaryView?.visibility = View.GONE
            secondaryView?.visibility = View.VISIBLE
        } else {
            primaryView?.visibility = View.VISIBLE
            secondaryView?.visibility = View.GONE
        }
        checkView?.visibility = if (showOptionCheck) View.VISIBLE else View.GONE

        // Called last, once text and visibility have been applied.
        onShown?.invoke()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_close ->{
                dismissAllowingStateLoss()
                onCancel?.invoke()
            }

            R.id.tv_confirm -> {
                // Both buttons dismiss the dialog before calling their callback.
                dismissAllowingStateLoss()
                if (checkView?.visibility == View.VISIBLE && checkView?.isSelected == true){
                    onConfirm?.invoke(true)
                }else{
                    onConfirm?.invoke(false)
                }
            }
            R.id.view_select -> {
                checkView?.apply {
                    // The selected state of the view is the only record of the toggle; confirm
                    // reads it directly.
                    isSelected = !isSelected
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
