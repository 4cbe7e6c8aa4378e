/*
 * A bottom list dialog that uses a rounded-corner layout and adds thin dividers between rows.
 * onCreateView inflates this class's own layout without calling the parent's. onViewCreated first
 * runs the parent setup, then finds the list by id and adds a 0.3 dp divider colored from
 * resources.
 */
package com.fennovo.course.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.common.widget.SharkBottomListDialog
import com.fennovo.starclass.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * 圆角Dialog
 */
class SharkBottomRoundListDialog<T> : SharkBottomListDialog<T>() {
    private var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sk_bottom_round_list_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no view with this id, recyclerView stays null and no divider is added.
        recyclerView = view.findViewById(R.id.dialogListContainer)
        recyclerView?.let {
            // Each context!! throws if the fragment is not attached to a context when this runs.
            val builder = HorizontalDividerItemDecoration.Builder(context!!).color(ContextCompat.getColor(context!!, R.color.sk_driver_line_color)).size(DensityUtils.dp2px(context!!, 0.3f))
            it.addItemDecoration(builder.build())
        }
    }


}
