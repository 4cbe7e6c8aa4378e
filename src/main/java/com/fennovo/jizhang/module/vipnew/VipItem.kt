/*
 * Models the entries of the VIP page list. A VipItem pairs an integer type with an untyped
 * payload, and the nested classes are those payloads: badges, privilege, price, review and FAQ
 * sections, plus promo and offer settings. The companion builds the fixed sections with their
 * Chinese text and trimmed privilege lists. Price sections and options hold mutable selection
 * state that callers change with setSelected.
 */
package com.fennovo.jizhang.module.vipnew

import android.graphics.Color
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.vip.VipPrice
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2

/**
 * 列表项，type 区分展示类型
 */
class VipItem(val type: Int = 0, val data: Any? = null) {

    class VipBadge constructor(
        val text: String,
        countStr: String,
        val type: Int,
        val highlighted: Boolean
    ) {
        /**
         * Types 0, 1 and 2 get the bronze, gold and ad-free icons, and any other type falls back
         * to bronze.
         */
        fun getIconRes(): Int {
            return when (type) {
                0 -> R.drawable.ic_vip_badge_bronze
                1 -> R.drawable.ic_vip_badge_gold
                2 -> R.drawable.ic_vip_badge_ad_free
                else -> R.drawable.ic_vip_badge_bronze
            }
        }

        fun isPremium(): Boolean = type == 1

        fun isStandard(): Boolean = type == 0

        /**
         * Only type 0 gets the light text color. Every other type, unknown ones included, gets the
         * dark one.
         */
        fun getTextColor(): Int {
            return when (isStandard()) {
                true -> Color.parseColor("#F5CDA8")
                false -> Color.parseColor("#0D0E10")
            }
        }

        /**
         * Types 0 and 1 share the same VIP label, so standard and premium badges show identical
         * text. Unknown types get no label text.
         */
        fun getLabel(): String {
            return when (type) {
                0, 1 -> "VIP会员"
                2 -> "免广告会员"
                else -> ""
            }
        }

        fun isHighlighted(): Boolean = highlighted
    }

    class PrivilegeSection(
        val title: String,
        val items: ArrayList<SharkVipPrivilegeTypeV2>,
        val isShowAll: Boolean = false,
        val isShowMore: Boolean = true
    )

    class PriceSection(
        val items: ArrayList<PriceOption>,
        val recommended: Boolean = false,
        private var selected: Boolean = false
    ) {
        fun isSelected(): Boolean = selected

        fun isRecommended(): Boolean = recommended

        /**
         * Selection is stored per instance and nothing here clears other sections, so a caller
         * wanting a single selection must reset the rest itself.
         */
        fun setSelected(selected: Boolean) {
            this.selected = selected
        }
    }

    class PriceOption constructor(
        val index: Int,
        val price: VipPrice,
        private var selected: Boolean = false,
        private val discounted: Boolean = false,
        private val recommended: Boolean = false
    ) {
        fun isSelected(): Boolean = selected

        fun isRecommended(): Boolean = recommended

        fun isDiscounted(): Boolean = discounted

        fun setSelected(selected: Boolean) {
            this.selected = selected
        }
    }

    class ReviewSection constructor(
        val title: String,
        val subTitle: String,
        val items: ArrayList<Review>,
    )

    class Review(val name: String, val content: String)

    class FaqSection(
        val title: String,
        val questions: ArrayList<String>,
        val expanded: Boolean = true
    )

    class Promo(
        val title: String?,
        val subtitle: String?,
        val count: Int?,
        val ratio: Float?
    )

    /**
     * type and enabled are private and are read only through getOfferType and isEnabled. limit
     * defaults to -1, while discount defaults to null.
     */
    class OfferConfig(
        private val type: Int,
        val limit: Int? = -1,
        private val enabled: Boolean = false,
        val discount: Int? = null
    ) {
        fun getOfferType(): Int = type
        fun isEnabled(): Boolean = enabled
    }

    companion object Factory2 {
        /**
         * Returns the bare section with expanded left at its default of true.
         */
        fun createFaqSection(): FaqSection {
            return FaqSection(
                "常见问题",
                arrayListOf(
                    "如何确认我开通了VIP权益？",
                    "VIP会员的有效期如何查看?",
                    "购买了VIP会员后所有功能都是免费的吗？",
                )
            )
        }

        /**
         * Wraps its FAQ section in a VipItem of type 5, unlike createFaqSection, which returns the
         * bare section.
         */
        fun createTrialGuide() = VipItem(
            5,
            FaqSection(
                "常见问题",
                arrayListOf(
                    "如何获得体验版会员？",
                    "体验版会员和正式版会员权益区别？",
                    "体验版会员有有效期吗？",
                )
            )
        )

        fun createPrivilegeGuide(full: Boolean): VipItem {
            val items = arrayListOf<SharkVipPrivilegeTypeV2>()
            val all = SharkVipPrivilegeTypeV2.values()
            // 体验版只展示非 VIP 专属的权益
            val display = all.filter { !it.onlyVIP }
            // Without full, at most the first 10 entries are kept. For example, with 14 eligible
            // privileges the list shows 10, while the title built from display.size still says 14.
            val count = if (full) display.size else 10
            display.forEachIndexed { index, item ->
                if (index < count) {
                    items.add(item)
                }
            }
            val section =
                PrivilegeSection("${display.size}项体验版VIP权益", items, full)
            // The full flag becomes isShowAll, and isShowMore keeps its default of true.
            return VipItem(2, section)
        }

        fun createPrivilegeSection(
            title: String,
            full: Boolean = false,
            showMore: Boolean = true
        ): PrivilegeSection {
            val items = arrayListOf<SharkVipPrivilegeTypeV2>()
            // Unlike createPrivilegeGuide, this keeps VIP-only privileges too. It takes the first
            // 10 in declaration order unless full is set, and keeps all of them when fewer than 10
            // exist.
            val size = if (full) SharkVipPrivilegeTypeV2.values().size else 10
            SharkVipPrivilegeTypeV2.values().forEachIndexed { index, item ->
                if (index < size) {
                    items.add(item)
                }
            }
            return PrivilegeSection(title, items, full, showMore)
        }

        fun createReviews(): ReviewSection {
            // Builds a fixed section with a title, a count subtitle and three hard-coded reviews.
            return ReviewSection("用户评价", "(140万+)", arrayListOf<Review>().apply {
                add(
                    Review(
                        "林**风",
                        "简单好用不麻烦。支持设置预算，可以自定义记账类别，有饼图分析，还能导出数据，重要的是没广告，用起来太方便了！"
                    )
                )
                add(Review("白**云", "界面干净利落，数据分析到位，一目了然，每一笔钱都花的明明白白，好评。"))
                add(Review("青**山", "功能丰富，可以满足各种各样的个性化需求，会一直用下去的。"))
            })
        }
    }
}
