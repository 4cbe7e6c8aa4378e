/*
 * Shows a bottom-anchored dialog listing the start groups of the `CoursePlusBean` passed under the
 * argument key "showDatas", in a two-column grid. The first entry is preselected, and tapping an
 * item moves the selection. Pressing the order button hands the selected position to a
 * `DateSelectListener` and closes the dialog. That listener is found at attach time, from the
 * parent fragment first and then the hosting context. The bean must be put into the arguments
 * before the dialog is shown.
 */
package com.fennovo.course.module.plus

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dveeale.clotheshousekeeper.module.addclothes.SelectDateAdapter
import com.fennovo.course.base.BaseAdapter
import com.fennovo.course.data.bean.CoursePlusBean
import com.fennovo.starclass.R

class PlusSelectDateBottomDialog : DialogFragment(), View.OnClickListener{

    override fun onClick(v: View) {
        when (v.id) {
            R.id.orderBtn -> {

                // If neither the parent fragment nor the context implements the interface,
                // `listener` is null, so the choice is dropped but the dialog still dismisses.
                listener?.onDateSelected(mAdapter.selectedPosition())
                dismiss()
            }

        }
    }


    /**
     * Resolved in `onAttach`.
     */
    private var listener : DateSelectListener? = null
    lateinit var mAdapter: SelectDateAdapter
    lateinit var mItems : CoursePlusBean
    lateinit var mSelectDateRlv: RecyclerView

    /**
     * Receives the adapter position of the chosen start group.
     */
    interface DateSelectListener {
        fun onDateSelected(index: Int)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.SK_Dialog)

    }

    /**
     * Sizes the window once the dialog exists: it sits at the bottom, spans the full width and
     * wraps its height. Zero decor padding lets the content reach the screen edges.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.decorView.setPadding(0, 0, 0, 0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the interface takes precedence over the activity.
        listener = parentFragment as? DateSelectListener ?: context as? DateSelectListener

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sc_plus_selectdate_bottom_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.orderBtn).setOnClickListener(this)
        // Throws if no arguments were set; the "showDatas" value is cast straight to
        // `CoursePlusBean`.
        mItems = arguments!!.getSerializable("showDatas") as CoursePlusBean
        mSelectDateRlv = view.findViewById(R.id.selectDateRlv)

        mSelectDateRlv.layoutManager = GridLayoutManager(context, 2)
        mAdapter = SelectDateAdapter(
            context!!,
            R.layout.sk_select_date_sub_item,
            mItems.start_groups
        )
        mSelectDateRlv.adapter = mAdapter
        // Preselecting 0 means that pressing order without tapping any item reports position 0.
        mAdapter.selectPosition(0)
        mAdapter.setOnItemClickListener(object :BaseAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
               mAdapter.selectPosition(position)
            }

        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
    }
}
