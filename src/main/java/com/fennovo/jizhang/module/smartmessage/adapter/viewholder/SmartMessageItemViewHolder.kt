/*
 * Renders the generic left-side message row, whose layout depends on style_type. It shows a
 * waiting GIF, a text with an optional action button, a text with a free-text button label, or a
 * text with an image. bind hides every optional view first and then shows only those the style
 * needs, so recycled rows do not carry old visibility. The click handlers are set once in init and
 * read the bound item and layoutPosition at click time, so they follow whatever message the holder
 * currently shows.
 */
package com.fennovo.jizhang.module.smartmessage.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSmartMessageItemBinding
import com.fennovo.jizhang.dbsub.SmartMessage
import com.fennovo.jizhang.module.smartmessage.SmartMessageListener

class SmartMessageItemViewHolder constructor(
    val dataBinding: SkSmartMessageItemBinding,
    val listener: SmartMessageListener?): BaseRecycleViewHolder<SmartMessage>(dataBinding.root) {

    init {
        dataBinding.llAction.setOnClickListener {
            // A missing item or jump_type sends 0.
            listener?.onMessageCountChanged(layoutPosition, (dataBinding.item?.jump_type ?: 0))
        }
        dataBinding.flImage.setOnClickListener {
            listener?.onMessageViewCreated(layoutPosition, dataBinding.item?.extra, dataBinding.flImage)
        }
    }

    /**
     * Picks a fixed label by msg_type. Types 2, 5 and 6 also show the action area; any other type
     * gets an empty label, and the area stays hidden from hideOptionalViews.
     */
    private fun bindAction(item: SmartMessage) {
        when (item.msg_type) {
            2 -> {
                dataBinding.llAction.visibility = View.VISIBLE
                dataBinding.tvAction.text = "记录资产"
            }
            5 -> {
                dataBinding.llAction.visibility = View.VISIBLE
                dataBinding.tvAction.text = "查看账单"
            }
            6 -> {
                dataBinding.llAction.visibility = View.VISIBLE
                dataBinding.tvAction.text = "设置预算"
            }
            else -> {
                dataBinding.tvAction.text = ""
            }
        }
    }

    private fun hideOptionalViews() {
        dataBinding.tvMsg.visibility = View.GONE
        dataBinding.llAction.visibility = View.GONE
        dataBinding.flImage.visibility = View.GONE
        dataBinding.flWaiting.visibility = View.GONE
    }

    override fun bind(item: SmartMessage?) {
        dataBinding.item = item
        dataBinding.tvTime.visibility = if (item?.hasDisplayTime() == true) View.VISIBLE else View.GONE
        dataBinding.vTopSpace.visibility = if (layoutPosition == 0) View.VISIBLE else View.GONE

        item ?: return
        // Must run before the style switch, since each branch only turns views on.
        hideOptionalViews()
        when (item.style_type) {
            -1 -> { //等待动画
                dataBinding.flWaiting.visibility = View.VISIBLE
                // Glide loads the drawable as an animated GIF whose request is tied to this item
                // view.
                val request = Glide.with(itemView).asGif()
                request.load(R.drawable.bg_smart_balance_icon)
                request.into(dataBinding.ivWaiting)
            }
            0 -> { //动作类
                dataBinding.tvMsg.visibility = View.VISIBLE
                bindAction(item)
            }
            1 -> { //文字内容类
                dataBinding.tvMsg.visibility = View.VISIBLE
                dataBinding.llAction.visibility = View.VISIBLE
                // Style 1 shows the action area with extra as its label instead of a fixed one.
                dataBinding.tvAction.text = item.extra
            }
            2 -> { //视图类
                dataBinding.tvMsg.visibility = View.VISIBLE
                dataBinding.flImage.visibility = View.VISIBLE
                // For this style, extra is the image URI, and the click handler in init passes the
                // same extra on to the listener.
                dataBinding.avatarImage.setImageURI(item.extra)
            }
            else -> {}
        }
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: SmartMessageListener?)
                : SmartMessageItemViewHolder {
            val viewBinding = SkSmartMessageItemBinding.inflate(layoutInflater, parent, false)
            return SmartMessageItemViewHolder(viewBinding, listener)
        }
    }
}
