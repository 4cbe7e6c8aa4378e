/*
 * Builds and keeps the settings screen's row list and refreshes single rows in place. `buildItems`
 * clears `items` and refills it as groups of rows. `createEmptyItem` rows separate the groups, and
 * `createSpacerItem` rows sit between entries. The `isHide` flag drops several entries and swaps
 * the last group. The `update*` methods find one row by name or `layoutType`, change or replace
 * it, and post its index through `selectedIndex`. Those methods only find their row after
 * `buildItems` has filled the list.
 */
package com.fennovo.jizhang.module.setting

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.module.notification.QuickEntryNotifier
import com.fennovo.jizhang.module.detail.QuickEditPrefs
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils

class SettingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Bound list of every row on the screen; it is fully rebuilt by `buildItems`, and single rows
     * are replaced by the `update*` methods.
     */
    val items = ObservableArrayList<SettingItem>()

    /**
     * This is a getter rather than an initializer because `selectedIndex` is declared below it; an
     * initializer here would read the field before it is set and hold null despite the non-null
     * type.
     */
    val selectedIndexLiveData: MutableLiveData<Int>
        get() = selectedIndex
    /**
     * Carries the list index of the row just changed; `postValue` lets the update methods call it
     * from any thread.
     */
    private val selectedIndex = MutableLiveData<Int>()


    /**
     * Rows are appended strictly in display order, so the position of each add is its position on
     * screen. With `isHide` true, these rows are left out: tag settings, default type, chart
     * settings, the hide-total toggle, data recovery, data migration, the ledger shortcut, the
     * widget, the template entry and the notification entry. The system group is replaced by a
     * single advanced-settings row.
     */
    fun buildItems(isHide:Boolean = false) {
        // Clearing first makes repeated calls rebuild the list rather than append a second copy.
        items.clear()


        //第一个大组
        items.add(SettingItem.createEmptyItem())

        items.add(SettingItem.createItem(R.drawable.ic_account_setting, R.drawable.ic_account_setting, "账号设置"))

        items.add(SettingItem.createEmptyItem())

        //第二个大组
        items.add(SettingItem.createNamedItem("功能设置"))
        items.add(SettingItem.createItem(R.drawable.ic_category_setting, R.drawable.ic_category_setting, "类别设置"))
        items.add(SettingItem.createSpacerItem())
        if(!isHide) {
            items.add(SettingItem.createItem(R.drawable.ic_tag_setting, R.drawable.ic_tag_setting, "标签设置"))
            items.add(SettingItem.createSpacerItem())
        }
        // `createEntry` takes a subtitle in addition to the title, unlike `createItem`.
        items.add(SettingItem.createEntry(R.drawable.ic_third_account, R.drawable.ic_third_account, "收支账户", "开启后，主账本记账时可选收支账户"))
        items.add(SettingItem.createSpacerItem())

        items.add(SettingItem.createItem(R.drawable.ic_calendar_setting, R.drawable.ic_calendar_setting, "日历设置"))

        items.add(SettingItem.createSpacerItem())
        items.add(SettingItem.createItem(R.drawable.ic_start_of_month_setting, R.drawable.ic_start_of_month_setting, "每月开始于"))
        items.add(SettingItem.createSpacerItem())


        if(!isHide){
            // The text is "收入" only when the user is logged in and the stored add type equals
            // "income". A logged-out user, or any other stored value, gets "支出".
            val addTypeText =if (UserManager.isLoggedIn() && SharkPreferences.instance.settingAddType=="income"){
                "收入"
            }else{
                "支出"
            }
            // `updateDefaultTypeItem` later finds this row by `layoutType` 2 together with this
            // exact name, so both must stay in step with that lookup.
            items.add(SettingItem(R.drawable.ic_default_category, R.drawable.ic_default_category, "默认记账类型", layoutType = 2, endItemText = addTypeText))
            items.add(SettingItem.createSpacerItem())
        }
        if(!isHide){
            items.add(SettingItem.createItem(R.drawable.ic_chart_setting, R.drawable.ic_chart_setting, "图表页设置"))
            items.add(SettingItem.createSpacerItem())
        }
        items.add(SettingItem.createItem(R.drawable.ic_remove_ad, R.drawable.ic_remove_ad, "去除广告"))


        items.add(SettingItem.createEmptyItem())



        items.add(SettingItem.createNamedItem("个性化设置"))
        items.add(SettingItem.createItem(R.drawable.ic_voice_setting, R.drawable.ic_voice_setting, "声音与触感"))
        items.add(SettingItem.createSpacerItem())
        items.add(SettingItem.createItem(R.drawable.ic_personal_setting, R.drawable.ic_personal_setting, "个性装扮"))
        items.add(SettingItem.createSpacerItem())
        // The `selectable` flag comes from `AppUtils.shouldShowRedDot()` when the list is built;
        // it is not refreshed until the next rebuild.
        items.add(SettingItem.createItem(R.drawable.ic_text_alert, R.drawable.ic_text_alert, "定时提醒", selectable = AppUtils.shouldShowRedDot()))
        items.add(SettingItem.createSpacerItem())
        items.add(SettingToggleItem(R.drawable.ic_personal_recomend, R.drawable.ic_personal_recomend,
            "个性化推荐", "开启后将在购物返现频道推荐你感兴趣的商品",
            QuickEditPrefs.isTradeLike()))
        items.add(SettingItem.createEmptyItem())



        //第4个大组
        items.add(SettingItem.createNamedItem("数据安全"))
        items.add(SettingItem.createItem(R.drawable.ic_export_data, R.drawable.ic_export_data, "导出数据"))
        items.add(SettingItem.createSpacerItem())
        items.add(SettingItem.createItem(R.drawable.ic_password, R.drawable.ic_password, "解锁密码"))
        // The spacer sits inside this branch, so a hidden build ends the group right after the
        // password row with no trailing spacer.
        if(!isHide) {
            items.add(SettingItem.createSpacerItem())
            // The toggle shows on only for a logged-in VIP, and then it is the inverse of whether
            // the account total is shown for that user id. Any other user sees it off.
            val isOpen = if (UserManager.isVip() && UserManager.isLoggedIn()) {
                !QuickEditPrefs.isAccountShown(UserManager.getUserId())
            } else {
                false
            }
            items.add(SettingToggleItem(R.drawable.ic_hide_sum, R.drawable.ic_hide_sum,
                "隐藏总金额", "开启后，默认隐藏首页总收支金额", isOpen ))
            items.add(SettingItem.createSpacerItem())
            items.add(SettingItem.createEntry(R.drawable.ic_data_recover, R.drawable.ic_data_recover, "数据恢复", "可恢复近30天删除的记账数据"))
            items.add(SettingItem.createSpacerItem())
            items.add(SettingItem.createEntry(R.drawable.ic_data_migration, R.drawable.ic_data_migration, "数据迁移", "支持类别下数据批量迁移"))
        }


        //第5个大组
        items.add(SettingItem.createEmptyItem())
        items.add(SettingItem.createNamedItem("快捷使用"))
        items.add(SettingItem.createItem(R.drawable.ic_schedule, R.drawable.ic_schedule, "定时记账"))

        if(!isHide) {
            items.add(SettingItem.createSpacerItem())
            items.add(SettingItem.createEntry(R.drawable.ic_shortcut_charge, R.drawable.ic_shortcut_charge, "分账本快捷入口", "开启后，可在首页顶部快速切换账本"))
        }


        items.add(SettingItem.createSpacerItem())
        items.add(SettingToggleItem(R.drawable.ic_quick_edit, R.drawable.ic_quick_edit,
            "快捷编辑", "开启后，可在首页快捷修改记账明细",
            QuickEditPrefs.isQuickEdit()))


        if(!isHide) {
            items.add(SettingItem.createSpacerItem())
            items.add(SettingItem.createItem(R.drawable.ic_desktop_widget, R.drawable.ic_desktop_widget, "桌面小部件"))
            items.add(SettingItem.createSpacerItem())
            items.add(SettingItem.createEntry(R.drawable.ic_layout_setting, R.drawable.ic_layout_setting,
                getString(R.string.sk_setting_item_template_name), getString(R.string.sk_setting_item_template_desc)))
            items.add(SettingItem.createSpacerItem())
            items.add(SettingToggleItem(R.drawable.ic_quick_entry, R.drawable.ic_quick_entry,
                "通知栏快捷入口", "", QuickEntryNotifier.isQuickEntryEnabled(getApplication())))
        }

        items.add(SettingItem.createEmptyItem())


        // The two branches give the last group different titles and contents: one
        // advanced-settings row, or three system rows.
        if(isHide){
            items.add(SettingItem.createNamedItem("高级设置"))
            items.add(SettingItem.createItem(R.drawable.ic_advice_setting, R.drawable.ic_advice_setting, "高级设置"))
        }else{
            items.add(SettingItem.createNamedItem("系统设置"))
            items.add(SettingItem.createItem(R.drawable.ic_device_permission, R.drawable.ic_device_permission, "系统权限"))
            items.add(SettingItem.createSpacerItem())
            items.add(SettingItem.createItem(R.drawable.ic_clean_cache, R.drawable.ic_clean_cache, "清除缓存"))
            items.add(SettingItem.createSpacerItem())
            items.add(SettingItem.createItem(R.drawable.ic_invite_user, R.drawable.ic_invite_user, "邀请好友"))
        }



       // Three empty rows end the list, after the empty row already added at the end of the
       // previous group.
       items.add(SettingItem.createEmptyItem())
        items.add(SettingItem.createEmptyItem())
        items.add(SettingItem.createEmptyItem())
    }
    /**
     * Runs `updateFamilyItem` once `FamilyManager` finishes fetching details. Nothing happens
     * before that callback.
     */
    fun observeFamilyChange() {
        FamilyManager.fetchFamilyDetails {
            updateFamilyItem()
        }
    }

    /**
     * Logged-out users return early, so the row keeps whatever text it had. Otherwise the end text
     * becomes the start day plus "日", for example day 5 gives "5日".
     */
    fun updateMonthStartItem() {
        if(!UserManager.isLoggedIn()){
            return
        }
        val index = items.indexOfFirst { it.itemName == "每月开始于" }
        if (index >= 0) {
            // Only a field of the existing row changes here, so the `ObservableArrayList` itself
            // sends no change event; the posted index is the only signal sent.
            items[index].endItemText = "${ReportPeriod.getStartDay()}日"
        }
        selectedIndex.postValue(index)
    }
    /**
     * The row is rebuilt with the same rule as `buildItems`, so a change to the stored add type
     * shows up without rebuilding the whole list.
     */
    fun updateDefaultTypeItem() {
        val index = items.indexOfFirst {
            it.layoutType == 2 && it.itemName == "默认记账类型"
        }
        if (index >= 0) {
            val addTypeText =if (UserManager.isLoggedIn() && SharkPreferences.instance.settingAddType=="income"){
                "收入"
            }else{
                "支出"
            }
            val updatedItem = SettingItem(R.drawable.ic_default_category, R.drawable.ic_default_category, "默认记账类型", layoutType = 2, endItemText = addTypeText)
            // Assigning through the index makes the observable list report a change at that
            // position, as well as the posted index.
            items[index] = updatedItem
            selectedIndex.postValue(index)
        }
    }

    /**
     * Acts only when some row has `layoutType` 18. If none does, the list is unchanged and no
     * index is posted.
     */
    fun updateFamilyItem() {
        val index = items.indexOfFirst {
            it.layoutType == 18
        }
        if (index >= 0) {
            // The new row takes both header values from `FamilyManager` at call time, so it
            // reflects the details just fetched by `observeFamilyChange`.
            val updatedItem = SettingPayloadItem.createMemberItem(
                R.drawable.ic_family,
                R.drawable.ic_family_new,
                "家庭账单",
                "添加成员",
                FamilyManager.getInviterHeader(),
                FamilyManager.getInviteeHeader()
            )
            items[index] = updatedItem
            selectedIndex.postValue(index)
        }
    }
}
