/*
 * Supplies theme items to a list: createHolder builds each ThemeViewHolder through its companion
 * factory and hands it the adapter's listener, and the holder's click handler reports the clicked
 * position and bound bean back through that listener. bind stores the bean in the data binding,
 * loads its preview image when one is set, and gives only the theme with id 0 a background
 * drawable.
 */
package com.fennovo.jizhang.module.skin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkThemeGridViewItemBinding

/**
 * 主题选择列表适配器
 */
class ThemeAdapter(
    context: Context,
    private val listener: ThemeChangeListener?
) : BaseRecycleViewAdapter<ThemeBean>(context) {
    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<ThemeBean> {
        // Every holder gets the same listener, so a click on any row reaches the one
        // ThemeChangeListener passed to the adapter.
        return ThemeViewHolder.create(mInflater, parent, listener)
    }

    /**
     * 列表 Item 的 ViewHolder
     */
    class ThemeViewHolder(
        val binding: SkThemeGridViewItemBinding,
        val listener: ThemeChangeListener?
    ) : BaseRecycleViewHolder<ThemeBean>(binding.root) {

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup?, listener: ThemeChangeListener?): ThemeViewHolder {
                // Passing false means the parent only supplies layout params; the RecyclerView
                // attaches the row view itself.
                val binding = SkThemeGridViewItemBinding.inflate(inflater, parent, false)
                return ThemeViewHolder(binding, listener)
            }
        }

        init {
            // layoutPosition and binding.item are read when the click happens, so a recycled
            // holder reports its current row and bean; with a null listener clicks do nothing.
            itemView.setOnClickListener { listener?.onThemeChanged(layoutPosition, binding.item) }
        }

        override fun bind(t: ThemeBean?) {
            binding.item = t
            // 设置预览图片
            t?.imgResId?.let {
                binding.draweeView.setActualImageResource(it)
            }
            // 设置默认主题
            if (t?.id == 0) {
                binding.draweeView.setBackgroundResource(R.drawable.sk_bg_theme_default_info)
            } else {
                binding.draweeView.background = null
            }
        }
    }
}
