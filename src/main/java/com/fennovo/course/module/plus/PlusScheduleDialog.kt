/*
 * Builds a centered dialog from its own layout and style and fills its list from the fragment
 * arguments. When its button is tapped, it reports an analytics event and then dismisses itself.
 * onCreateDialog sets the content view before calling initView, because initView looks up the list
 * and the button inside that view.
 */
package com.fennovo.course.module.plus

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventReporter
import com.fennovo.course.data.bean.CourseBuyClassInfo
import com.fennovo.starclass.R
import com.yanzhenjie.sofia.StatusUtils
/**
 * Class schedule popup; it closes only through its button or the back key. It lists the classes
 * of its "classInfo" argument, the list the order confirm screen hands back under that name.
 */
class PlusScheduleDialog : DialogFragment(){
    private var recyclerView: RecyclerView?=null
    /**
     * Read from the arguments on every access, so it is null when there are no arguments or no
     * "classInfo" list, and the adapter is then handed null.
     */
    private val items: ArrayList<CourseBuyClassInfo>? get() = arguments?.getParcelableArrayList("classInfo")
    private fun initView(dialog: Dialog) {
        recyclerView = dialog.findViewById(R.id.rv_info)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@PlusScheduleDialog.context)
        }
        recyclerView?.apply {
            val adapter = PlusScheduleAdapter(this@PlusScheduleDialog.context)
            adapter.setItems(items as List<CourseBuyClassInfo?>?)
            this.adapter = adapter
        }

        dialog.findViewById<TextView>(R.id.tv_btn).setOnClickListener {
            EventReporter.logKeyValueWithMap(
                "distributeClassPopup_jjy",
                "点击我知道了"
            )
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Switches the host activity's status bar to dark font while this dialog is set up.
        StatusUtils.setStatusBarDarkFont(activity,true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.SCDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.sk_course_plus_schedule_dialog)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        if (window != null) {
            val lp = window.attributes
            // Centered and sized to its content, so the layout decides the dialog's width and
            // height.
            lp.gravity = Gravity.CENTER
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        initView(dialog)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing after the host's state has been saved throws IllegalStateException; it is caught
        // and logged, so the dialog simply does not appear.
        try {
            super.show(manager, tag)
        }catch (e :IllegalStateException){
            Log.e("Dialog", "PlusScheduleDialog show IllegalStateException !!!")
        }

    }

}
