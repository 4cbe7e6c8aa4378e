/*
 * Lists each VIP privilege with its Chinese display name, a one-line description, a large and a
 * small drawable icon, and an onlyVIP flag. The flag matches the descriptions: every entry left at
 * the default true has a description noting that trial members (体验版会员) lack the feature, and every
 * entry set to false has no such note. Keep the two in step when adding or editing an entry, since
 * nothing in the code links the flag to the text. Declaration order sets each entry's ordinal and
 * the order values() returns.
 */
package com.fennovo.jizhang.module.vip.guide

import androidx.annotation.DrawableRes
import com.fennovo.jizhang.R

enum class SharkVipPrivilegeTypeV2(
    var pName: String,
    var desc: String,
    @DrawableRes
    var resIcon: Int,
    @DrawableRes
    var smallResIcon: Int,
    var onlyVIP: Boolean = true
) {
    /**
     * Omits onlyVIP, so it takes the default true; its description ends with the trial-member
     * note.
     */
    NO_AD(
        "去除广告",
        "轻松去除广告（体验版会员无此功能）",
        R.drawable.img_sharkjz_ic_vipdialog_no_ad,
        R.drawable.img_sharkjz_ic_vipdialog_no_ad_small
    ),

    /**
     * The first entry to pass onlyVIP = false, so it is not limited to full VIP. Its description
     * carries no trial-member note.
     */
    GESTURE_PASSWORD(
        "解锁密码",
        "手势密码或指纹解锁，隐私保护更安心",
        R.drawable.img_sharkjz_ic_vipdialog_gesture_password,
        R.drawable.img_sharkjz_ic_vipdialog_gesture_password_small,
        onlyVIP = false
    ),

    /**
     * Default onlyVIP is true here. The Excel export is named only in the description text.
     */
    EXPORT(
        "导出数据",
        "一键导出Excel文件，数据使用更灵活（体验版会员无此功能）",
        R.drawable.img_sharkjz_ic_vipdialog_export,
        R.drawable.img_sharkjz_ic_vipdialog_export_small
    ),
    CATEGORY_BUDGET(
        "分类预算",
        "分类预算管理，消费支出精准掌控",
        R.drawable.img_sharkjz_ic_vipdialog_category_budget,
        R.drawable.img_sharkjz_ic_vipdialog_category_budget_small,
        onlyVIP = false
    ),

    LEDGER(
        "分账本",
        "独立场景，分账本记账，账目更清晰（体验版会员无此功能）",
        R.drawable.img_sharkjz_ic_vipdialog_ledger,
        R.drawable.img_sharkjz_ic_vipdialog_ledger_small
    ),

    MULTI_LEDGER(
        "多人记账",
        "邀请多人共同记账，助力你的非凡业务（体验版会员无此功能）",
        R.drawable.img_sharkjz_ic_vipdialog_multi_ledger,
        R.drawable.img_sharkjz_ic_vipdialog_multi_ledger_small
    ),

    FAMILY_BILL(
        "家庭账单",
        "分别记账，主账本账单共享，快捷管理家庭收支（体验版会员无此功能）",
        R.drawable.img_sharkjz_ic_vipdialog_family_bill,
        R.drawable.img_sharkjz_ic_vipdialog_family_bill_small
    ),

    /**
     * Flagged false; the configurable month start day appears only in the description.
     */
    MONTHLY(
        "自定义周期",
        "灵活设置每月开始日期，记账周期自己定",
        R.drawable.img_sharkjz_ic_vipdialog_monthly,
        R.drawable.img_sharkjz_ic_vipdialog_monthly_small,
        onlyVIP = false
    ),

    CAL(
        "记账日历",
        "日历视图，查看、补记超方便",
        R.drawable.img_sharkjz_ic_vipdialog_cal,
        R.drawable.img_sharkjz_ic_vipdialog_cal_small,
        onlyVIP = false
    ),

    CAL_DATA(
        "每日收支",
        "突出展示超支日期，每日收支了如指掌",
        R.drawable.img_sharkjz_ic_vipdialog_cal_data,
        R.drawable.img_sharkjz_ic_vipdialog_cal_data_small,
        onlyVIP = false
    ),

    TIME_TALLY(
        "定时记账",
        "周期性消费定时自动记账，房贷、车贷等支出无需月月记",
        R.drawable.img_sharkjz_ic_vipdialog_time_tally,
        R.drawable.img_sharkjz_ic_vipdialog_time_tally_small,
        onlyVIP = false
    ),

    ACCOUNT_TEMPLATE(
        "模板记账",
        "使用模板，一键记账，比快还快（体验版会员无此功能）",
        R.drawable.img_sharkjz_ic_vipdialog_account_template,
        R.drawable.img_sharkjz_ic_vipdialog_account_template_small
    ),

    SEARCH(
        "搜索功能",
        "回顾消费、查找记录，按需搜索，极致快捷体验",
        R.drawable.img_sharkjz_ic_vipdialog_search,
        R.drawable.img_sharkjz_ic_vipdialog_search_small,
        onlyVIP = false
    ),

    SEARCH_FILTER(
        "高级筛选",
        "分类筛选、按需汇总，直观回顾消费（体验版会员无此功能）",
        R.drawable.img_sharkjz_ic_vipdialog_search_filter,
        R.drawable.img_sharkjz_ic_vipdialog_search_filter_small
    ),

    PIE(
        "饼图分析",
        "按类别显示消费比例，财务细节一目了然",
        R.drawable.img_sharkjz_ic_vipdialog_pie,
        R.drawable.img_sharkjz_ic_vipdialog_pie_small,
        onlyVIP = false
    ),


    /**
     * The limits of 50 custom categories and more than 200 icons exist only in the description
     * string. This enum enforces neither number.
     */
    CATEGORY_LIMIT(
        "自定义类别",
        "可添加高达50个自定义类别，超200个图标可选",
        R.drawable.img_sharkjz_ic_vipdialog_category_limit,
        R.drawable.img_sharkjz_ic_vipdialog_category_limit_small,
        onlyVIP = false
    ),

    /**
     * The 30-day recovery window and the exclusion of data whose category was deleted are stated
     * only in text. No value here holds either rule.
     */
    RECOVERY(
        "数据恢复",
        "可恢复近30天删除的记账数据（注：不可恢复类别已被删除的数据）",
        R.drawable.img_sharkjz_ic_vipdialog_recovery,
        R.drawable.img_sharkjz_ic_vipdialog_recovery_small,
        onlyVIP = false
    ),

    ACCOUNT_TAG(
        "记账标签",
        "按标签查看账目汇总，轻松掌握消费情况",
        R.drawable.img_sharkjz_ic_vipdialog_account_tag,
        R.drawable.img_sharkjz_ic_vipdialog_account_tag_small,
        onlyVIP = false
    ),

    REMARK_IMG(
        "图片备注",
        "记账时添加图片，消费内容精细掌控（体验版会员无此功能）",
        R.drawable.img_sharkjz_ic_vipdialog_remark_img,
        R.drawable.img_sharkjz_ic_vipdialog_remark_img_small
    ),

    /**
     * The trial-member note shares one pair of parentheses with another remark. So this
     * description does not end with the exact suffix the other onlyVIP entries use.
     */
    ASSETS(
        "收支账户",
        "主账本记账时可选收支账户（该功能非自动记账，体验版会员无此功能）",
        R.drawable.img_sharkjz_ic_vipdialog_assets,
        R.drawable.img_sharkjz_ic_vipdialog_assets_small
    ),


    /**
     * The account cap of 200 lives only in the description; no field in the enum holds it.
     */
    ASSETS_COUNT(
        "资产扩容",
        "资产账户上限扩容至200，满足更多需要（体验版会员无此功能）",
        R.drawable.img_sharkjz_ic_vipdialog_assets_count,
        R.drawable.img_sharkjz_ic_vipdialog_assets_count_small
    ),

    /**
     * Flagged false, so no trial-member note follows the description.
     */
    ASSETS_TRANSFER(
        "转账",
        "支持记录账户间的转账操作",
        R.drawable.img_sharkjz_ic_vipdialog_assets_transfer,
        R.drawable.img_sharkjz_ic_vipdialog_assets_transfer_small,
        onlyVIP = false
    ),

    THEME(
        "个性装扮",
        "畅享数十套个性主题，软件风格私人订制",
        R.drawable.img_sharkjz_ic_vipdialog_new_theme,
        R.drawable.img_sharkjz_ic_vipdialog_new_theme_small,
        onlyVIP = false
    ),

    HIDE_TOTAL_ACCOUNT(
        "隐藏总金额",
        "支持隐藏首页总金额，贴心保护隐私",
        R.drawable.img_sharkjz_ic_vipdialog_hide_total_account,
        R.drawable.img_sharkjz_ic_vipdialog_hide_total_account_small,
        onlyVIP = false
    ),

    DATA_CHANGE(
        "数据迁移",
        "批量选中数据，一键迁移分类（体验版会员无此功能）",
        R.drawable.img_sharkjz_ic_vipdialog_data_change,
        R.drawable.img_sharkjz_ic_vipdialog_data_change_small
    ),

    ADD_ACCOUNT(
        "默认记收入",
        "默认记收入或支出，灵活设置",
        R.drawable.img_sharkjz_ic_vipdialog_add_account,
        R.drawable.img_sharkjz_ic_vipdialog_add_account_small,
        onlyVIP = false
    ),

    DOUBLE_MARK(
        "双倍积分",
        "VIP用户参与积分任务，均可获得双倍积分奖励（体验版会员无此功能）",
        R.drawable.img_sharkjz_ic_vipdialog_double_mark,
        R.drawable.img_sharkjz_ic_vipdialog_double_mark_small
    ),

    /**
     * The once-a-month, zero-point exchange is described only in text. The enum carries no count
     * or cost field.
     */
    SIGN_IN_CARD(
        "0积分补卡",
        "0积分兑换补卡道具（1次/月），及时补卡不遗憾（体验版会员无此功能）",
        R.drawable.img_sharkjz_ic_vipdialog_sign_in_card,
        R.drawable.img_sharkjz_ic_vipdialog_sign_in_card_small
    ),

    /**
     * The last entry, written with no trailing semicolon. Adding a method or companion object to
     * the enum body would need a semicolon after this entry.
     */
    VIP_TIP(
        "尊贵标识",
        "专属尊贵身份标识，彰显独特个性",
        R.drawable.img_sharkjz_ic_vipdialog_vip_tip,
        R.drawable.img_sharkjz_ic_vipdialog_vip_tip_small,
        onlyVIP = false
    )
}
