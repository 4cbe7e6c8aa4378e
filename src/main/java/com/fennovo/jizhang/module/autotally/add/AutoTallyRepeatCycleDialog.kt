/*
 * Bottom-aligned dialog offering repeat-cycle choices. onViewCreated routes each option's click to
 * onClick, which maps the view id to one listener callback and then always dismisses. The listener
 * is supplied through newInstance and may be null; then a choice only closes the dialog.
 */
package com.fennovo.jizhang.module.autotally.add

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.invoice.helper.R

class AutoTallyRepeatCycleDialog : BaseDialogFragment(), View.OnClickListener {
    companion object Factory {
        /**
         * The listener is set before the instance is returned, so it is in place when the dialog
         * first shows.
         */
        fun newInstance(listener: RepeatCycleListener?) : AutoTallyRepeatCycleDialog{
            val dialog = AutoTallyRepeatCycleDialog()
            dialog.setRepeatCycleListener(listener)
            return dialog
        }
    }

    /**
     * Each callback answers one option view, and onCancel answers the cancel button.
     */
    interface RepeatCycleListener {
        fun onSelectFirst()
        fun onSelectCustom()
        fun onSelectSecond()
        fun onSelectThird()
        fun onSelectNever()
        fun onSelectFourth()
        fun onCancel()
    }

    private var listener: RepeatCycleListener? = null

    fun setRepeatCycleListener(listener: RepeatCycleListener?) {
        this.listener = listener
    }

    /**
     * An id that matches no branch still falls through to dismiss.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.never -> {
                listener?.onSelectNever()
            }
            R.id.second -> {
                listener?.onSelectSecond()
            }
            R.id.third -> {
                listener?.onSelectThird()
            }
            R.id.fourth -> {
                listener?.onSelectFourth()
            }
            R.id.first -> {
                listener?.onSelectFirst()
            }
            com.kwad.sdk.R.id.custom -> {
                listener?.onSelectCustom()
            }
            R.id.cancelBtn -> {
                listener?.onCancel()
            }
        }
        // Dismissal follows every click, so callbacks run while the dialog is still showing.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gravity is set in onCreate, so it is in place before onCreateView runs.
        gravity = Gravity.BOTTOM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131493568, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup is null-safe, so an option missing from the layout just gets no listener.
        view.findViewById<View>(R.id.never)?.setOnClickListener(this)
        view.findViewById<View>(R.id.second)?.setOnClickListener(this)
        view.findViewById<View>(R.id.third)?.setOnClickListener(this)
        view.findViewById<View>(R.id.fourth)?.setOnClickListener(this)
        view.findViewById<View>(R.id.first)?.setOnClickListener(this)
        view.findViewById<View>(com.kwad.sdk.R.id.custom)?.setOnClickListener(this)
        view.findViewById<View>(R.id.cancelBtn)?.setOnClickListener(this)
    }
}
