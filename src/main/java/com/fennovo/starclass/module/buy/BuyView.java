/*
 * Contract a purchase screen implements for view binding, loading feedback and buy clicks.
 */
package com.fennovo.starclass.module.buy;

import android.view.View;

public interface BuyView {
    void bindView(View view);
    void showLoading();
    void onBuyClick();
}
