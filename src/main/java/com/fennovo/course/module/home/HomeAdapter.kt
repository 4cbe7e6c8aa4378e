/*
 * Builds the rows of the home course list, each row using a data-binding layout that is handed the
 * course and the fragment's callback. createHolder inflates the layout and wires the callback. The
 * holder's bind then sets the description text from the login state and whether the course was
 * bought.
 */
package com.fennovo.course.module.home

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.CourseBean
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkHomeListSubItemBinding

/**
 * clickEnabled is cleared in init and cleared again in every createHolder, so each holder is
 * created with it false.
 */
class HomeAdapter(context: Context?, private val listener: HomeCallback) : BaseRecycleViewAdapter<CourseBean>() {
    private val inflater = LayoutInflater.from(context)

    init {
        clickEnabled = false
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<CourseBean> {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = SkHomeListSubItemBinding.inflate(inflater, parent, false)
        binding.setListener(listener)
        clickEnabled = false
        return BoughtListViewHolder(binding)
    }

    class BoughtListViewHolder(private val binding: SkHomeListSubItemBinding) : BaseRecycleViewHolder<CourseBean>(binding.root) {
        /**
         * The description has three cases. When logged in and bought, it shows a fixed label, the
         * disabled colour, 13sp and a regular typeface. When logged in and not bought, it shows
         * the sale price, the price colour, 15sp and bold. When logged out, it sets only the text,
         * to the original price.
         */
        override fun bind(data: CourseBean) {
            binding.course = data
            val tvDesc = binding.tvDesc
            if (UserSession.isLoggedIn()) {
                // The `!!` cannot fail here, because course was assigned the non-null data just
                // above.
                if (binding.course!!.isBoughtBuy()) {
                    tvDesc.text = "已购买"
                    tvDesc.setTextColor(ContextCompat.getColor(context, R.color.sk_text_disable));
                    tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                    tvDesc.typeface = Typeface.DEFAULT
                } else {
                    tvDesc.text = binding.course!!.formatSalePrice()
                    tvDesc.setTextColor(ContextCompat.getColor(context, R.color.home_price_text_color));
                    tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    tvDesc.typeface = Typeface.DEFAULT_BOLD
                }
            } else {
                tvDesc.text = binding.course!!.formatOriginPrice()
            }
        }
    }

}
