/*
 * A RecyclerView adapter that inflates one fixed layout for every row over the list it is given
 * and leaves row filling to subclasses through bindItem. onBindViewHolder calls bindItem and then
 * attaches a click handler that forwards the bound position to the listener set through
 * setOnItemClickListener.
 */
package com.fennovo.course.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>(private val context: Context, private val layoutId: Int, val datas: List<T>) :
        RecyclerView.Adapter<BaseHolder>() {
    abstract fun bindItem(holder: BaseHolder, position: Int)

    override fun getItemCount(): Int {
        // The count reads the list passed at construction. If that list changes, the rows only
        // update once the caller notifies the adapter.
        return datas.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        bindItem(holder, position)
        // The click reports the position captured at bind time. Clicks made before
        // setOnItemClickListener is called are ignored.
        holder.itemView.setOnClickListener {
            if (::mClickListener.isInitialized) mClickListener.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val inflater = LayoutInflater.from(context)
        // With false, the RecyclerView adds the row itself while the parent still supplies the
        // layout params.
        val view = inflater.inflate(layoutId, parent, false)
        return BaseHolder(view)
    }

    /**
     * Setting a listener again replaces the earlier one. Rows that are already bound call the new
     * listener, because their click handler reads this field at click time.
     */
    private lateinit var mClickListener: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
