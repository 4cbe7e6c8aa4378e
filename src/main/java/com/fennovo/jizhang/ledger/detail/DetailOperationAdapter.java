/*
 * Supplies the detail operation bar with a fixed set of entries. The constructor turns parallel
 * static arrays of icon resources, selected-icon resources and labels into Item objects once, and
 * the layout then reads them back through getCount and getItem.
 */
package com.fennovo.jizhang.ledger.detail;

import com.fennovo.jizhang.module.detail.DetailOperationLayout;

import java.util.ArrayList;

public final class DetailOperationAdapter implements DetailOperationLayout.DataProvider {
    private static final int[] iconResIds = {
            2131233056,
            2131233058,
            2131233066,
            2131233060,
            2131233068,
    };
    private static final int[] selectedIconResIds = {
            2131233055,
            2131233057,
            2131233065,
            2131233059,
            2131233067,
    };

    private static final String[] labels = {"账单", "预算", "搜索", "日历", "设置", };
    private ArrayList<DetailOperationLayout.Item> items;
    private int count;

    public DetailOperationAdapter() {
        items = new ArrayList<>();
        // Entries are built only for indexes present in both iconResIds and labels, so with five
        // of each, count is 5.
        count = Math.min(iconResIds.length, labels.length);

        for (int i = 0; i < count; i++) {
            items.add(new DetailOperationLayout.Item(iconResIds[i],
                    selectedIconResIds[i], labels[i], ""));
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DetailOperationLayout.Item getItem(int i) {
        // An out-of-range index such as -1 or 5 yields null instead of throwing.
        if (i < 0 || i >= getCount()) {
            return null;
        }
        return items.get(i);
    }
}
