/*
 * Supplies a VipActivityRollView with its item layout, a disabled purchase-text flag and ten
 * rolling entries, each made from fixed text plus timeText and an avatar drawable. The overrides
 * are hooks that VipActivityRollView calls. timeText and itemLayout are read only when those hooks
 * run, so reset() is the way to apply changes to entries that are already built.
 */
package com.fennovo.jizhang.module.vipnew.activities

import android.content.Context
import android.util.AttributeSet
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.vip.activity.VipActivityRollView

class VIPActivityRollView(context: Context?, attrs: AttributeSet?) :
    VipActivityRollView(context, attrs) {
    /**
     * Appended to the end of every entry's text in populateList; because it is read only at
     * population time, assigning it later has no effect until the list is rebuilt.
     */
    var timeText = "年卡VIP"
    /**
     * Returned unchanged by getItemLayoutResId.
     */
    var itemLayout = R.layout.sk_vip_activity_roll_item_layout_black

    override fun getItemLayoutResId(): Int {
        return itemLayout
    }

    /**
     * Drops the built entries and builds them again, so a changed timeText or itemLayout shows.
     */
    fun reset() {
        removeAllViews()
        start()
    }

    override fun isPurchaseTextEnabled(): Boolean {
        return false
    }

    override fun populateList() {
        // Replaces the list instead of adding to the old one, so each reset() yields exactly ten
        // entries rather than a growing list.
        list = mutableListOf()
        list.add(RollItem("细*昨 刚刚购买了$timeText", R.drawable.sk_vip_activity_avatar_1))
        list.add(RollItem("流*阻 刚刚购买了$timeText", R.drawable.sk_vip_activity_avatar_2))
        list.add(RollItem("土**踪 刚刚购买了$timeText", R.drawable.sk_vip_activity_avatar_3))
        list.add(RollItem("尘**自 刚刚购买了$timeText", R.drawable.sk_vip_activity_avatar_4))
        list.add(RollItem("二****子 刚刚购买了$timeText", R.drawable.sk_vip_activity_avatar_5))
        list.add(RollItem("分****缀 刚刚购买了$timeText", R.drawable.sk_vip_activity_avatar_6))
        list.add(RollItem("色***坠 刚刚购买了$timeText", R.drawable.sk_vip_activity_avatar_7))
        list.add(RollItem("碎***转 刚刚购买了$timeText", R.drawable.sk_vip_activity_avatar_8))
        list.add(RollItem("萍**住 刚刚购买了$timeText", R.drawable.sk_vip_activity_avatar_9))
        list.add(RollItem("池**主 刚刚购买了$timeText", R.drawable.sk_vip_activity_avatar_0))
    }
}
