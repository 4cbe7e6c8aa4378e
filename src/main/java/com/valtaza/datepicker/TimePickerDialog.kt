/*
 * Bottom-anchored dialog fragment for picking a time inside a range. Callers set the title and the
 * min and max bounds through chained setters before showing it. onViewCreated binds the title
 * view, the picker and the two buttons, and onActivityCreated later pushes the stored values into
 * them and sizes the window. Confirming passes the picker's time to the listener and dismisses,
 * while cancelling only dismisses.
 */
package com.valtaza.datepicker

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.fennovo.jizhang.widget.TimePickerView

import org.joda.time.DateTime

class TimePickerDialog : DialogFragment() {
    private var gravity = Gravity.BOTTOM

    private var listener: OnTimeSelectedListener? = null
    private var width = WindowManager.LayoutParams.MATCH_PARENT
    private var height = WindowManager.LayoutParams.WRAP_CONTENT
    private var title = "选择时间"
    /**
     * The min, max and initial selection all default to the instant the fragment object is
     * created. currentTime has no setter, so the picker always opens at that instant.
     */
    private var minTime: DateTime = DateTime()
    private var maxTime: DateTime = DateTime()
    private var currentTime: DateTime = DateTime()
    private lateinit var pickDialogTitleTextView: TextView
    private lateinit var timePicker: TimePickerView

    fun setOnTimeSelectedListener(listener: OnTimeSelectedListener?) {
        this.listener = listener
    }

    /**
     * These setters only store values and return this for chaining. The values reach the picker
     * only when onActivityCreated runs, so calls made after that point have no visible effect.
     */
    fun setMaxTime(dateTime: DateTime): TimePickerDialog {
        this.maxTime = dateTime
        return this
    }

    fun setMinTime(dateTime: DateTime): TimePickerDialog {
        this.minTime = dateTime
        return this
    }

    fun setTitle(text: String): TimePickerDialog {
        this.title = text
        return this
    }

    /**
     * This runs after onViewCreated, so both lateinit views are already assigned here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        pickDialogTitleTextView.text = title
        timePicker.setMinDate(minTime)
        timePicker.setMaxDate(maxTime)
        timePicker.initPicker()
        timePicker.setSelectedDate(currentTime)
        // This throws when the fragment has no dialog window, as when it is added as a plain
        // fragment with showsDialog off.
        val window = dialog?.window ?: throw NullPointerException()
        window.setGravity(gravity)
        // Sets the window to full width and wrap-content height, written back by reassigning
        // attributes. Zero decor padding lets the content reach the screen edges.
        val wl = window.attributes
        wl.width = width
        wl.height = height
        window.attributes = wl
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.decorView.setPadding(0, 0, 0, 0)
    }

    /**
     * The style is set here because setStyle only takes effect when called before the dialog is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // app's own dialog theme
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            2131886325
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.date_picker_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! operators throw if the inflated layout lacks these ids.
        pickDialogTitleTextView = view.findViewById(R.id.pickDialogTitle)!!
        timePicker = view.findViewById(R.id.timePickerView)!!
        // The listener is read when the button is clicked, so one set after showing still gets the
        // result. With no listener, confirming just dismisses.
        view.findViewById<View>(R.id.finish).setOnClickListener {
            listener?.onTimeSelected(timePicker.getTime())
            dismiss()
        }
        view.findViewById<View>(R.id.cancel).setOnClickListener { dismiss() }
    }

    interface OnTimeSelectedListener {
        fun onTimeSelected(time: DateTime)
    }
}
