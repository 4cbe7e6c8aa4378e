/*
 * A row view holder that looks up child views by id once and serves later lookups from a cache
 * kept in each holder.
 */
package com.fennovo.course.base

import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * 用于缓存控件
     */
    private val viewCache = SparseArrayCompat<View>()

    /**
     * @param <V> 需要返回的具体 View 根据不同的控件控制该方法的返回值
     * @return 具体的控件
     */
    fun <V : View> getView(id: Int): V {
        // Holders are reused across rows, so each id is searched in the item view only on its
        // first request for this holder.
        var view: View? = viewCache.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            viewCache.put(id, view)
        }
        return view as V
    }

}
