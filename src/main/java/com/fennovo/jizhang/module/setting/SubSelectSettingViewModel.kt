/*
 * Holds the observable rows for the default-entry setting: an expense switch, an income switch and
 * a text hint. At most one switch is checked, based on the stored preference. selectItem moves the
 * check between switches and saves the new choice.
 */
package com.fennovo.jizhang.module.setting

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.module.user.UserManager

class SubSelectSettingViewModel(application: Application) : BaseViewModel(application) {

    val items = ObservableArrayList<SettingItem2>()

    /**
     * Only forwarded in the SettingOption event; it does not change which rows load.
     */
    var type: Int = 1

    private fun loadItems() {
        // Clearing first makes repeated refresh calls rebuild the list instead of appending
        // duplicates.
        items.clear()
        // Non-VIP users always see expenses selected, whatever value is stored.
        val settingAddType = if (UserManager.isVip()) {
            SharkPreferences.instance.settingAddType
        } else {
            "expenses"
        }

        items.add(
            SettingItem2.createSwitch(
                "支出",
                "expenses",
                settingAddType == "expenses"
            )
        )

        items.add(
            SettingItem2.createSwitch(
                "收入",
                "income",
                settingAddType == "income"
            )
        )
        items.add(SettingItem2.createText("可设置记账时默认选中收入或支出"))
    }

    fun refresh() {
        // Both branches call loadItems, so the value of type has no effect here.
        if (type == 1) {
            loadItems()
        } else {
            loadItems()
        }
    }

    /**
     * Finds the first checked switch row and unchecks it, then checks the new item and stores its
     * type. Example: with expenses at index 0 checked, selecting income returns 0.
     */
    fun selectItem(newSelectItem: SettingItem2.SwitchContent): Int {
        var index = -1
        items.forEachIndexed { i, item ->
            if (index < 0) {
                if (1 == item.type) {
                    // Type-1 rows are the only ones whose data is cast to SettingItem2.SwitchContent.
                    val data = item.data as SettingItem2.SwitchContent
                    if (data.checked) {
                        index = i
                    }
                }
            }
        }
        if (index >= 0) {
            (items[index].data as SettingItem2.SwitchContent).checked = false
        }
        newSelectItem.checked = true
        // Saving here means the next loadItems for a VIP user restores this choice.
        SharkPreferences.instance.settingAddType = newSelectItem.type

        return index
    }
}
