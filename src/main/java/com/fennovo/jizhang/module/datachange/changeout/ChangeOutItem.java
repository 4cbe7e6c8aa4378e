/*
 * Holds one account detail for a list row, with its row position and three flags (expanded,
 * visible, checked) that the setters change in place. The detail and the position stay fixed after
 * construction.
 */
package com.fennovo.jizhang.module.datachange.changeout;

import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;

public final class ChangeOutItem {

    private AccountDetailAndTotalByDay detail;
    private boolean expanded;
    private boolean visible;
    private boolean checked;
    private int position;

    /**
     * The second argument sets expanded, the third sets visible and the fourth sets checked. So
     * (d, true, false, true, 3) gives an expanded, hidden, checked item at position 3.
     */
    public ChangeOutItem(AccountDetailAndTotalByDay detailModel, boolean showCheckbox, boolean checked, boolean isChecked, int position) {
        this.detail = detailModel;
        this.expanded = showCheckbox;
        this.visible = checked;
        this.checked = isChecked;
        this.position = position;
    }

    public final AccountDetailAndTotalByDay getDetail() {
        return detail;
    }

    public final int getPosition() {
        return position;
    }

    public final boolean isChecked() {
        return checked;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final void setExpanded(boolean expand) {
        this.expanded = expand;
    }

    public final void setVisible(boolean visiable) {
        this.visible = visiable;
    }
}
