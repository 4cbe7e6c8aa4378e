/*
 * Detail screen contract that adds buy and share click handlers to the sub-view callbacks.
 */
package com.fennovo.starclass.module.detail;

import android.view.View;

import com.fennovo.starclass.module.detail.subview.DetailSubView;

public interface DetailView extends DetailSubView {
    void onBuyButtonClick(View view);
    void onShareClick(View view);
}
