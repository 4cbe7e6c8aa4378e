/*
 * Fills the shared AboutView layout with this module's icon, name, description and category text.
 * It restyles the enter button when TradeManager.isAccompany is set and registers the host
 * activity as the view's listener.
 */
package com.fennovo.tradesdk.module.about;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.sapp.common.AboutView;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.base.TradeSappBaseActivity;
import com.fennovo.tradesdk.utils.TradeManager;

public class TradeAboutFragment extends TradeBaseFragment {

    public static TradeAboutFragment newInstance() {
        return new TradeAboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation is delegated to AboutView; onViewCreated later wraps the returned view with
        // createFromView to set its contents.
        return AboutView.Companion.inflateFragment(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AboutView aboutView = AboutView.Companion.createFromView(view);
        aboutView.setIconResource(TradeManager.aboutIcon);
        aboutView.setAppName("省钱优惠券");
        aboutView.setAboutText("复制淘宝商品标题，搜索商品，领取隐藏优惠券后再下单，更省钱哦~");
        aboutView.setTypeText("生活");
        // Accompany mode swaps the enter button to the primary button drawable with white text;
        // otherwise AboutView keeps its own styling.
        if (TradeManager.isAccompany) {
            aboutView.setEnterBackground(com.fennovo.tradesdk.R.drawable.trade_sapp_primary_btn_bg);
            aboutView.setEnterTextColor(Color.WHITE);
        }
        // Only a TradeSappBaseActivity host is registered as the listener; under any other host no
        // listener is set.
        if (getActivity() instanceof TradeSappBaseActivity) {
            aboutView.setListener((TradeSappBaseActivity) getActivity());
        }
    }
}
