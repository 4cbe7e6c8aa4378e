package com.fennovo.jizhang.module.setting

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.module.user.UserManager

class SubSelectSettingViewModel(application: Application) : BaseViewModel(application) {

    val items = ObservableArrayList<SubSelectItem>()

    var type: Int = 1

    /**
     * Rebuilds two switch rows and a tip. Without VIP, "expenses" is always checked whatever the
     * stored preference says.
     */
    private fun loadItems() {
        items.clear()
        val settingAddType = if (UserManager.isVip()) {
            SharkPreferences.instance.settingAddType
        } else {
            "expenses"
        }

        items.add(
            SubSelectItem.createSwitchItem(
                "支出",
                "expenses",
                settingAddType == "expenses"
            )
        )

        items.add(
            SubSelectItem.createSwitchItem(
                "收入",
                "income",
                settingAddType == "income"
            )
        )
        items.add(SubSelectItem.createTipItem("可设置记账时默认选中收入或支出"))
    }

    fun refresh() {
        if (type == 1) {
            loadItems()
        } else {
            loadItems()
        }
    }

    /**
     * Unchecks the first checked type-1 row, checks the new item and stores its type. Returns the
     * old row's index, or -1 if none was checked.
     */
    fun selectItem(newSelectItem: SubSelectItem.Normal): Int {
        var index = -1
        items.forEachIndexed { i, item ->
            if (index < 0) {
                if (1 == item.type) {
                    // Type-1 rows are the only ones whose data is cast to SubSelectItem.Normal.
                    val data = item.data as SubSelectItem.Normal
                    if (data.isChecked) {
                        index = i
                    }
                }
            }
        }
        if (index >= 0) {
            (items[index].data as SubSelectItem.Normal).isChecked = false
        }
        newSelectItem.isChecked = true
        SharkPreferences.instance.settingAddType = newSelectItem.type

        return index
    }
}
