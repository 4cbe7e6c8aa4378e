/*
 * Callbacks a detail screen provides: back, cancel, delete, edit and save actions, showing one
 * AssetsHistory.AssetsAccount, and a loading indicator.
 */
package com.fennovo.jizhang.assets.detail;

import com.fennovo.jizhang.db.bean.AssetsHistory;

public interface AssetDetailView {

    void onBack();

    void onCancel();

    void onDelete2();

    void onEditClick();

    void onSave();

    void showAccount(AssetsHistory.AssetsAccount account);

    void showLoading();

    void hideLoading();
}
