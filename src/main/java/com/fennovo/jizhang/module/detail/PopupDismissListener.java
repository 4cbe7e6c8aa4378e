/*
 * Clears the selected state of the view a popup menu was anchored to once that menu is dismissed,
 * so the highlight does not outlast the menu.
 */
package com.fennovo.jizhang.module.detail;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

class PopupDismissListener implements PopupMenu.OnDismissListener {

    final View anchorView;

    PopupDismissListener(AccountDetailAdapter.DayTotalViewHolder holder, View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        anchorView.setSelected(false);
    }
}
