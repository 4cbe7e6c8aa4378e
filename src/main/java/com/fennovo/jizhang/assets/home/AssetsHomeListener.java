/*
 * Asset home callbacks: add, click on a CategoryAssets item, and a long click that also receives
 * the View and returns a boolean.
 */
package com.fennovo.jizhang.assets.home;

import android.view.View;

public interface AssetsHomeListener {

    void onAddAssets();

    void onItemClick(AssetsHomeItem.CategoryAssets categoryAssets);

    boolean onItemLongClick(AssetsHomeItem.CategoryAssets categoryAssets, View view);
}
