/*
 * Data-binding adapters for the "items" attribute that hand a list to the adapter already set on a
 * RecyclerView, one for message rows and one for tag rows.
 */
package com.fennovo.jizhang.module.smartmessage

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.dbsub.SmartMessage
import com.fennovo.jizhang.module.smartmessage.adapter.SmartMessageAdapter
import com.fennovo.jizhang.module.smartmessage.adapter.SmartMessageTagAdapter
import com.fennovo.jizhang.module.smartmessage.tag.SmartMessageTag

object SmartMessageBinding {

    /**
     * The cast needs a SmartMessageAdapter set before binding runs; a null list reaches setItems
     * unchanged.
     */
    @BindingAdapter("items")
    @JvmStatic
    fun bindItems(recyclerView: RecyclerView,items:List<SmartMessage>?){
        (recyclerView.adapter as SmartMessageAdapter).setItems(items)
    }

    @BindingAdapter("items")
    @JvmStatic
    fun bindTagItems(recyclerView: RecyclerView,items:List<SmartMessageTag>?){
        (recyclerView.adapter as SmartMessageTagAdapter).setItems(items)
    }
}
