/*
 * Shared base for the year bill card holders. It supplies the title tag with its title-click
 * report, file-path icon loading, and the data-position tag that each card holder sets on bind.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import android.net.Uri
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener

abstract class YearBillItemBaseViewHolder<T>(view: View, val listener: YearBillListener?) :
    BaseRecycleViewHolder<T>(view) {

    fun bindTitle(tag: String) {
        itemView.setTag(R.id.tag_year_bill_data_title, tag)
        itemView.findViewById<View>(R.id.title_text)?.setOnClickListener {
            // layoutPosition is read when the click happens, not when the listener is set.
            listener?.onYearSelected(layoutPosition)
        }
    }

    fun loadImage(iconView: SimpleDraweeView?, iconUrl: String?) {
        // A null or empty path leaves the drawee showing its previous image.
        if (!iconUrl.isNullOrEmpty()) {
            iconView?.setImageURI(Uri.Builder().scheme("file").path(iconUrl).build(), null)
        }
    }

    fun setPositionTag(dataPosition: Int) {
        itemView.setTag(R.id.tag_year_bill_data_position, dataPosition)
    }
}
