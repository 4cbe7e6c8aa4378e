/*
 * Pairs one list row's payload, which may be null for header rows, with an int type that
 * ChartData2.getItemType returns.
 */
package com.fennovo.jizhang.module.chart;

public final class ChartListItem {

    private int type;
    private Object item;

    public ChartListItem(Object item, int type) {
        this.item = item;
        this.type = type;
    }

    public final Object getItem() {
        return item;
    }

    public final int getType() {
        return type;
    }
}
