/*
 * Builds the flat list of rows for the advanced settings screen and keeps the default entry-type
 * row matched to the stored preference. refreshItems rebuilds the whole observable list from
 * login, VIP and preference state, so bound views see one clear followed by many adds.
 * updateDefaultCategoryItem later replaces just that one row and posts its index through the
 * LiveData from getCategoryIndex, so the screen can redraw only that position. refreshItems must
 * run first, or there is no row for the update to find.
 */
package com.fennovo.jizhang.module.setting

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.module.detail.QuickEditPrefs
import com.fennovo.jizhang.module.notification.QuickEntryNotifier
import com.fennovo.jizhang.module.user.UserManager

/**
 * 高级设置页ViewModel
 */
class AdvancedSettingViewModel(application: Application) : BaseViewModel(application) {
    
    /**
     * Data-binding observers see each clear, add and set on this list, and the order of entries is
     * the order of rows on screen.
     */
    val items = ObservableArrayList<SettingItem>()
    
    // 用于通知默认记账类型项的索引
    private val _categoryIndex = MutableLiveData<Int>()
    
    fun refreshItems() {
        // Clearing first makes repeated calls rebuild the list rather than append a second copy of
        // every row.
        items.clear()
        
        // 顶部空白
        items.add(SettingItem.createEmptyItem())
        items.add(SettingItem.createEmptyItem())
        
        // 高级记账功能
        items.add(SettingItem.createNamedItem("高级记账功能"))
        items.add(SettingItem.createItem(2131233327, 2131233327, "标签设置"))
        items.add(SettingItem.createSpacerItem())
        
        // 默认记账类型
        val categoryName = if (UserManager.isLoggedIn() && SharkPreferences.getInstance().settingAddType == "income") {
            "收入"
        } else {
            "支出"
        }
        // Shows "收入" only when a user is logged in and the stored add type is "income"; every
        // other case, including logged out, shows "支出". Layout type 2 and this exact name are what
        // updateDefaultCategoryItem searches for, so a change to either here must be made there
        // too.
        items.add(SettingItem(2131233322, 2131233322, "默认记账类型",
            layoutType = 2, endItemText = categoryName))
        items.add(SettingItem.createSpacerItem())
        
        // 图表页设置
        items.add(SettingItem.createItem(2131233324, 2131233324, "图表页设置"))
        items.add(SettingItem.createSpacerItem())
        
        // 隐藏总金额
        items.add(SettingToggleItem(2131232308, 2131232308, "隐藏总金额",
            "开启后，默认隐藏首页总收支金额", 
            (UserManager.isVip() && UserManager.isLoggedIn()).let { enabled ->
                if (enabled) !QuickEditPrefs.isAccountShown(UserManager.getCurrentBookId()) else false
            }
        ))
        items.add(SettingItem.createEmptyItem())
        
        // 数据维护
        items.add(SettingItem.createNamedItem("数据维护"))
        items.add(SettingItem.createEntry(2131232334, 2131232334,
            "数据恢复", "可恢复近30天删除的记账数据"))
        items.add(SettingItem.createSpacerItem())
        items.add(SettingItem.createEntry(2131232331, 2131232331,
            "数据迁移", "支持类别下数据批量迁移"))
        items.add(SettingItem.createEmptyItem())
        
        // 快捷记账
        items.add(SettingItem.createNamedItem("快捷记账"))
        items.add(SettingItem.createItem(2131232296, 2131232296, "桌面小部件"))
        items.add(SettingItem.createSpacerItem())
        // R.string.sk_setting_item_template_name / R.string.sk_setting_item_template_desc
        items.add(SettingItem.createEntry(2131232292, 2131232292,
            getString(R.string.sk_setting_item_template_name), getString(R.string.sk_setting_item_template_desc)))
        items.add(SettingItem.createSpacerItem())
        items.add(SettingItem.createEntry(2131232333, 2131232333,
            "分账本快捷入口", "开启后，可在首页顶部快速切换账本"))
        items.add(SettingItem.createSpacerItem())
        // The checked state is read from the notifier on each rebuild, so the switch follows the
        // current notification setting.
        items.add(SettingToggleItem(2131232324, 2131232324,
            "通知栏快捷入口", checked = QuickEntryNotifier.isQuickEntryEnabled(getApplication())))
        items.add(SettingItem.createEmptyItem())
        
        // 系统设置
        items.add(SettingItem.createNamedItem("系统设置"))
        items.add(SettingItem.createItem(2131232297, 2131232297, "系统权限"))
        items.add(SettingItem.createSpacerItem())
        items.add(SettingItem.createItem(2131232300, 2131232300, "清除缓存"))
        items.add(SettingItem.createEmptyItem())
        items.add(SettingItem.createEmptyItem())
        items.add(SettingItem.createEmptyItem())
    }
    
    /**
     * 更新默认记账类型项
     */
    fun updateDefaultCategoryItem() {
        // Matching on both layout type and name singles out this row even though other rows could
        // use layout type 2; if refreshItems has not run, the index is -1 and nothing changes.
        val index = items.indexOfFirst { it.layoutType == 2 && it.itemName == "默认记账类型" }
        if (index >= 0) {
            val categoryName = if (UserManager.isLoggedIn() && SharkPreferences.getInstance().settingAddType == "income") {
                "收入"
            } else {
                "支出"
            }
            // Setting a new item at the index, rather than changing the old one, makes the
            // observable list report a change at that position.
            items[index] = SettingItem(2131233322, 2131233322, "默认记账类型",
                layoutType = 2, endItemText = categoryName)
            // postValue can be called off the main thread. With the list from refreshItems, two
            // empty rows, a header, the tag row and a spacer come first, so the posted index is 5.
            _categoryIndex.postValue(index)
        }
    }
    
    /**
     * Returns the mutable LiveData itself, so callers can also write values to it.
     */
    fun getCategoryIndex(): MutableLiveData<Int> {
        return _categoryIndex
    }
}
