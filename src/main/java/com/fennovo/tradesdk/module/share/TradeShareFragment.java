/*
 * Shows a share text with three buttons. The copy button puts the text on the clipboard and
 * reports the result in a toast. Each of the other two buttons copies the text and then launches
 * another app by its package name. The text arrives through setShareTips before the view exists.
 * It is pushed into the TextView once, and every click reads it back from that view. Each click
 * logs an analytics event before it does anything else.
 */
package com.fennovo.tradesdk.module.share;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.common.toast.ToastHelper;
import com.fennovo.common.utils.AppUtils;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.JiZhangBaseFragment;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.utils.TradeCounter;
import com.fennovo.tradesdk.utils.TradeManager;

@SuppressLint("ValidFragment")
public class TradeShareFragment extends JiZhangBaseFragment implements BaseView, View.OnClickListener{

    /**
     * Clicks copy whatever this view shows at click time, not the shareTips field.
     */
    private TextView shareTipsTv;
    private String shareTips;

    public static TradeShareFragment newInstance() {
        return new TradeShareFragment();
    }

    private void showCopyResult(String msg) {
        ToastHelper.show(msg);
    }

    private void initState() {

    }

    /**
     * Call this before the view is created: initViews reads the field only once, while binding the
     * views.
     */
    public void setShareTips(String shareTips) {
        this.shareTips = shareTips;
    }

    public void initViews(View view) {
        shareTipsTv = (TextView) view.findViewById(R.id.ShareTipsTv);
        shareTipsTv.setText(shareTips);
        view.findViewById(R.id.ShareCopyTv).setOnClickListener(this);
        view.findViewById(R.id.ShareWeixinTv).setOnClickListener(this);
        view.findViewById(R.id.ShareQQTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ShareCopyTv) {
            Analytics.onEventLabel(getContext(), "clickCopyTkl", "点击分享宝贝页复制淘口令");
            TradeCounter.getInstance().resetState();
            // The boolean from copyToClipboard alone decides which of the two toasts appears.
            if (TradeManager.copyToClipboard(getContext2(), shareTipsTv.getText().toString())) {
                showCopyResult("淘口令复制成功");
            } else {
                showCopyResult("淘口令复制失败");
            }
        } else if (id == R.id.ShareWeixinTv) {
            Analytics.onEventLabel(getContext(), "clickShareIcon_TB", "微信");
            // The install check comes first. When the app is missing, nothing is copied and only a
            // toast is shown.
            if (AppUtils.isAppInstalled(getContext(), "com.tencent.mm")) {
                // The copy result is ignored here, and the app is launched whether or not the copy
                // worked.
                TradeManager.copyToClipboard(getContext2(), shareTipsTv.getText().toString());
                AppUtils.launchActivity(getContext(), "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            } else {
                com.fennovo.common.toast.ToastHelper.show("请先下载微信");
            }
        } else if (id == R.id.ShareQQTv) {
            Analytics.onEventLabel(getContext(), "clickShareIcon_TB", "QQ");
            // There is no install check on this branch. Any exception thrown while copying or
            // launching, for instance when no launch intent is found for the package, ends in the
            // catch block, which shows a toast.
            try {
                TradeManager.copyToClipboard(getContext2(), shareTipsTv.getText().toString());
                PackageManager pm = getActivity().getPackageManager();
                Intent launchIntentForPackage = pm.getLaunchIntentForPackage("com.tencent.mobileqq");
                startActivity(launchIntentForPackage);
            } catch (Exception e) {
                e.printStackTrace();
                showToast("请检查是否安装QQ");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_trade_share, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getContext();
        // The views are bound after the superclass setup, so the share text stored earlier is
        // shown as soon as the layout exists.
        initViews(view);

        initState();
    }

    @Override
    public String getResourceString(int resourceId) {
        return getStringOrNull(resourceId);
    }
}
