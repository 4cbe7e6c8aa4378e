/*
 * Callbacks a settings screen raises for template selection, a single switch toggle and per-item
 * switch changes.
 */
package com.fennovo.jizhang.ledger.setting;

import android.widget.CompoundButton;

public interface SettingActionListener {
    void onSelectTemplate(LedgerSettingItem ledgerSettingItem);

    void onSwitchChanged(boolean isChecked);

    void onItemCheckedChanged(SwitchSettingItem item, CompoundButton buttonView, boolean isChecked);

}
