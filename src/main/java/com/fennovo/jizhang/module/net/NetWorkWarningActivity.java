/*
 * A web-view screen that shows a bundled network-warning page in the chosen skin. start passes the
 * skin id and a flag to hide the right navigation item; onCreate applies that skin before the base
 * class builds its views, then onCreateContent loads the local asset page.
 */
package com.fennovo.jizhang.module.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.webview.BaseWebViewActivity;
import com.fennovo.jizhang.module.skin.SkinManager;

public class NetWorkWarningActivity extends BaseWebViewActivity {
    public static void start(Context context, int skinId) {
        Intent intent = new Intent(context, NetWorkWarningActivity.class);
        intent.putExtra("hideNavRightItem", 1);
        intent.putExtra("theme_id", skinId);
        context.startActivity(intent);
    }

    @Override
    protected void shareContent(Activity activity, String url, String snsKey, int shareScene) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A missing theme_id extra falls back to the current effective skin.
        int themeId = getIntent().getIntExtra("theme_id", SkinManager.INSTANCE.getEffectiveSkinId());
        // This must come before super.onCreate, since a theme only affects views inflated after it
        // is applied.
        SkinManager.INSTANCE.applySkinTheme(themeId, this, null);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
        webView.loadUrl("file:///android_asset/network_warning.htm");
    }
}
