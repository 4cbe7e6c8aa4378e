/*
 * Feeds the data recovery list by turning each RecoveryItem's position field into a view type and
 * creating the holder for it. Title, recovery, ledger and error holders receive the listener, so
 * their clicks reach RecoveryActionListener. Any other type gets a holder that shows a layout and
 * binds nothing.
 */
package com.fennovo.jizhang.module.datarecovery

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.ledger.datarecovery.LedgerDataRecoveryItemViewHolder
import com.fennovo.jizhang.ledger.net.LedgerRecord
import com.fennovo.jizhang.net.resp.RecoveryBean

class SkDataRecoveryAdapter(context: Context?, private val listener: RecoveryActionListener?)
    : BaseRecycleViewAdapter<RecoveryItem>(context) {

    init {
        // The base click flag is turned off, and holders report clicks through the listener.
        clickEnabled=false
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the value's hash, so equal values share an id, and every item whose value
        // is null gets 0.
        return items[position].value?.hashCode()?.toLong() ?: 0
    }

    private fun getItemAt(position: Int): RecoveryItem {
        return items[position]
    }

    override fun getItemViewType(position: Int): Int {
        // The item's position field is its view type (1 to 4), not its index in the list.
        return getItemAt(position).position
    }

    override fun createHolder(group: ViewGroup?, viewType: Int): BaseRecycleViewHolder<RecoveryItem> {
        return when(viewType){
            // title
            1 ->
                SkDataRecoveryTitleViewHolder.create(inflater, group)

            // recovery item
            2 ->
                SkDataRecoveryItemViewHolder.create(inflater, group, listener)

            // ledger item
            3 ->
                LedgerDataRecoveryItemViewHolder.create(inflater, group, listener) as BaseRecycleViewHolder<RecoveryItem>

            // error
            4 ->
                SkDataRecoveryErrorViewHolder.createViewHolder(inflater, group, listener)

            else ->
                object : BaseRecycleViewHolder<RecoveryItem>(inflater.inflate(2131493850, group, false)) {
                    // This fallback binds no data.
                    override fun bind(item: RecoveryItem?) {
                    }
                }
        }
    }

    /**
     * Callbacks that the row holders raise when a title, type, ledger record or recovery entry is
     * tapped, or when retry is tapped.
     */
    interface RecoveryActionListener {
        fun onTitleClicked(titleType: String)

        /**类型项的点击*/
        fun onTypeSelected(type: String)

        fun onRecordSelected(record: LedgerRecord)

        fun onRecoveryItemSelected(item: RecoveryBean)

        /**刷新点击*/
        fun onRetryClicked()
    }
}
