/*
 * Supplies pages and tabs to an IndicatorViewPager from a fixed list of privilege types. Each page
 * shows a type's name, description and icon, and each tab shows its name. A passed-in convertView
 * is reused and otherwise a new view is inflated. indexOf lets a caller turn a type into a
 * starting position.
 */
package com.fennovo.jizhang.module.vipnew.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.shizhefei.view.indicator.IndicatorViewPager

class SharkVIPGuideAdapter(
    val context: Context?,
    private val items: List<SharkVipPrivilegeTypeV2>
) : IndicatorViewPager.IndicatorViewPagerAdapter() {
    override fun getCount(): Int = items.size

    override fun getViewForPage(position: Int, convertView: View?, container: ViewGroup): View {
        val vipType = items[position]
        val pageView = convertView ?: View.inflate(context, R.layout.sk_vip_guide_item, null)

        pageView.findViewById<TextView>(R.id.privilegeTitle).text = vipType.pName
        pageView.findViewById<TextView>(R.id.tv_desc)?.text = vipType.desc
        pageView.findViewById<ImageView>(R.id.iv_image)?.setImageResource(vipType.resIcon)

        return pageView
    }

    override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup): View? {
        val view = convertView ?: View.inflate(context, R.layout.sk_mine_tab, null)
        val textView = view?.findViewById<TextView>(R.id.tv_title)
        textView?.text = items[position].pName
        // The bottom padding is set to a fixed value rather than added, so reusing a tab view does
        // not make it grow.
        textView?.setPadding(0, 0, 0, DensityUtils.dp2px(5))
        return view
    }

    // Falls back to the first page when the type is not in the list.
    fun indexOf(type: SharkVipPrivilegeTypeV2?): Int {
        // Enum entries are compared by equality, so null or a type missing from the list matches
        // nothing. With items [A, B, C], indexOf(C) gives 2 and indexOf(null) gives 0.
        val position = items.indexOfFirst {
            it == type
        }
        return if (position >= 0) position else 0
    }
}
