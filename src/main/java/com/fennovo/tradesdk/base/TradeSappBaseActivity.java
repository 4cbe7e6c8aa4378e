/*
 * Base activity for the SDK's titled screens. It finds the title bar views once in onCreate and
 * offers two look presets, a white home style and a default coloured style, that swap icons,
 * backgrounds and status bar text colour. It answers the parent class's menu hooks: about-share
 * and forward send a web link to WeChat through a UMeng ShareAction, and add-to-desk creates a
 * launcher shortcut and may show a follow-up dialog. openMainApp plays two sounds and then either
 * posts a SappEventHolder on EventBus or first shows a popup chosen by the static
 * TradeHomeActivity.functionType. That static value is shared state, and the popups reset it to 0
 * once confirmed.
 */
package com.fennovo.tradesdk.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.orhanobut.hawk.Hawk;
import com.fennovo.common.toast.ToastHelper;
import com.fennovo.common.utils.AppUtils;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.common.utils.ShortcutHelper;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.share.ShareBoards;
import com.fennovo.sapp.common.SappBaseActivityWithTitle;
import com.fennovo.sapp.common.SappShortCutActivity;
import com.fennovo.sapp.event.SappEventHolder;
import com.fennovo.sound.SoundManager;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.dialog.TradeAddToDeskDialog;
import com.fennovo.tradesdk.dialog.TradeShowJzTipDialog;
import com.fennovo.tradesdk.dialog.TradeShowPushTipDialog;
import com.fennovo.tradesdk.module.about.TradeAboutActivity;
import com.fennovo.tradesdk.module.home.TradeHomeActivity;
import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;
import com.fennovo.tradesdk.utils.ShortcutPermissionHelper;
import com.fennovo.tradesdk.utils.TradeManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.sofia.StatusUtils;
import org.greenrobot.eventbus.EventBus;

public class TradeSappBaseActivity extends SappBaseActivityWithTitle {
    /**
     * These title bar views are looked up in onCreate, and every style method dereferences them,
     * so calling one of those methods before onCreate has run throws NullPointerException.
     */
    protected AppBarLayout appBarLayout;
    protected TextView titleView;
    protected LinearLayout menuLayout;
    protected ImageView menuIcon;
    protected FrameLayout menuContainer;
    protected ImageView homeIcon;
    protected FrameLayout homeContainer;
    protected ImageView titleCancelIcon;
    protected Toolbar toolbar;
    /**
     * Set to this in onCreate and used inside the add-to-desk dialog listener for analytics and
     * for opening the permission screen.
     */
    protected Activity activity;

    public TradeSappBaseActivity() {
        new Handler();
    }

    /**
     * Shared by onAboutShare and onForwardClick. It stops with a toast when the WeChat package is
     * not installed. Otherwise it shares the home URL with the title, description and thumbnail
     * held in TradeManager, with the platform fixed to WeChat.
     */
    private void shareToWeixin() {
        if (!AppUtils.isAppInstalled(this, "com.tencent.mm")) {
            ToastHelper.show("请先下载微信");
            return;
        }
        ShareAction shareAction = ShareBoards.createShareAction(TradeSappBaseActivity.this);
        UMWeb umWeb = new UMWeb(TradeManager.homeUrl);
        umWeb.setTitle(TradeManager.tipTitle);
        umWeb.setDescription(TradeManager.tipDescription);
        umWeb.setThumb(new UMImage(TradeSappBaseActivity.this, TradeManager.shareIcon));
        shareAction.withMedia(umWeb);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
        shareAction.share();

    }


    /**
     * eventLabel is logged when the dialog appears and clickEventLabel only when the commit button
     * is tapped, so openMainApp reuses one dialog for two cases with separate statistics. On
     * commit, functionType is reset to 0 before the event is posted, so the next openMainApp call
     * skips the popup. Any other button only dismisses the dialog, leaving functionType as it was,
     * so the popup comes back on the next call.
     */
    private void showCouponEntryPopup(String eventLabel, final String clickEventLabel) {  //显示优惠券入口弹框
        Analytics.onEventLabel(this, "couponEntryPopup_SQ", eventLabel);
        TradeShowPushTipDialog.newInstance().showPush(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == R.id.JzTipDlgCommitTv) {
                    Analytics.onEventLabel(TradeSappBaseActivity.this.getApplication(), "couponEntryPopup_SQ", clickEventLabel);

                    TradeHomeActivity.functionType = 0;
                    EventBus.getDefault().post(new SappEventHolder());
                }
                dialog.dismiss();
            }
        });
    }

    //显示提醒入口弹框
    private void showRemindEntryPopup() {
        // Same flow as the coupon popup but with a different dialog and fixed labels. Only the
        // commit button clears functionType and posts the event.
        Analytics.onEventLabel(this, "remindEntryPop", "曝光");
        TradeShowJzTipDialog.newInstance().showTip(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == R.id.JzTipDlgCommitTv) {
                    Analytics.onEventLabel(TradeSappBaseActivity.this.getApplication(), "remindEntryPop", "点击我知道了");
                    TradeHomeActivity.functionType = 0;
                    EventBus.getDefault().post(new SappEventHolder());
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Home screen look: white title and icons on the bg_home_top drawable, transparent menu and
     * home containers, a white back arrow and light status bar text.
     */
    public void applyHomeTopStyle() {
        titleView.setTextColor(Color.WHITE);
        appBarLayout.setBackgroundResource(R.drawable.bg_home_top);
        // mutate() gives this view its own drawable state, so setting alpha to 0 does not also
        // hide other views that share the same background resource. The menu layout must have a
        // background here, or this line throws.
        menuLayout.getBackground().mutate().setAlpha(0);
        menuIcon.setImageResource(R.drawable.sapp_title_menu_white);
        homeIcon.setImageResource(R.drawable.sapp_title_home_white);
        menuContainer.setBackgroundResource(R.drawable.sapp_menu_left_bg_tran);
        homeContainer.setBackgroundResource(R.drawable.sapp_menu_right_bg_tran);
        tintBackIcon();
        StatusUtils.setStatusBarDarkFont(this, false);
    }

    /**
     * The height is fixed at 85dp whatever the argument, and only the top padding varies. For
     * example, with topPaddingDp = 25 the toolbar keeps 60dp below the padding for its content.
     */
    public void setToolbarTopPadding(int topPaddingDp) {
        toolbar.getLayoutParams().height = DensityUtils.dp2px(85);
        toolbar.setPadding(0, DensityUtils.dp2px(topPaddingDp), 0, 0);
    }

    public void setStatusBarColor(int bgColor) {
        StatusUtils.setStatusBarColor(this, bgColor);
    }

    public void setDefaultStatusBar() {
        setStatusBarStyle(ContextCompat.getColor(this, R.color.default_status_bar_color));
    }

    /**
     * Always asks for dark status bar text. The background colour is applied only on API 22 and
     * below, so on newer systems the colour set earlier stays.
     */
    public void setStatusBarStyle(int bgColor) {
        StatusUtils.setStatusBarDarkFont(this, true);
        if (Build.VERSION.SDK_INT <= 22) {
            StatusUtils.setStatusBarColor(this, bgColor);
        }
    }


    /**
     * Tints the AppCompat back arrow white and installs it as the up indicator when an action bar
     * exists. If anything fails on the way, the arrow that was already shown stays.
     */
    protected void tintBackIcon() {
        try {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
            if (drawable != null) {
                drawable.setColorFilter(ContextCompat.getColor(this, R.color.trade_white_color), PorterDuff.Mode.SRC_ATOP);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setHomeAsUpIndicator(drawable);
                }
            }
        } catch (Exception ex) {
            // 忽略异常
        }
    }

    /**
     * Restores the coloured title bar and dark icons. It does not reset the menu layout's
     * background alpha or the back arrow tint, so after applyHomeTopStyle those stay as that
     * method left them.
     */
    public void applyDefaultStyle() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.trade_jizhang_top_bg));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.trade_home_text_color));
        appBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.trade_jizhang_top_bg));
        menuIcon.setImageResource(R.drawable.sapp_title_menu);
        homeIcon.setImageResource(R.drawable.sapp_title_home);
        menuContainer.setBackgroundResource(R.drawable.sapp_menu_left_bg);
        homeContainer.setBackgroundResource(R.drawable.sapp_menu_right_bg);
    }

    /**
     * Forces fontScale back to 1 on every lookup, so the system font size setting does not enlarge
     * text in these screens. updateConfiguration runs only when the scale differs: a device set to
     * 1.3 is rewritten once, and later calls find 1 and skip the update.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public int getIconRes() {
        return TradeManager.aboutIcon;
    }

    /**
     * This label is also used as the shortcut name in onAddToDeskClick.
     */
    @Override
    public String getAppName() {
        return "省钱优惠券";
    }

    @Override
    public int layoutRes() {
        return R.layout.trade_sapp_base_activity_with_title;
    }

    /**
     * Drives buildActivityBundle, so the shortcut records TradeHomeActivity's class name.
     */
    @Override
    public Class<?> getActivityClass() {
        return TradeHomeActivity.class;
    }

    @Override
    public void onAboutClick() {
        Analytics.onEventLabel(this, "clickAbout", "省钱优惠券");
        TradeAboutActivity.launch(getApplicationContext());
    }

    @Override
    public void onAboutShare() {
        shareToWeixin();
    }

    /**
     * Creates the launcher shortcut and shows the toast right away, without waiting for any
     * result. The dialog follows unless the stored flag isNoRemind is true. A missing key counts
     * as false, so the dialog shows by default.
     */
    @Override
    public void onAddToDeskClick() {
        Analytics.onEventLabel(this, "clickAddDesktop", "省钱优惠券");
        ShortcutHelper.addShortcut(this, SappShortCutActivity.class, buildActivityBundle(), getAppName(), TradeManager.deskIcon);
        ToastHelper.show("已添加");
        // Read before the dialog is built; it is passed to the dialog and also decides what the
        // set-up button does.
        boolean isAccompany = ShortcutPermissionHelper.hasPermissionSetting();

        if (!Hawk.get("isNoRemind", false)) {
            TradeAddToDeskDialog.newInstance().showAddToDesk(getSupportFragmentManager(), isAccompany, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // When a permission settings screen is available, this button opens it.
                    // Otherwise it opens the tutorial page in a web view, the same as the link
                    // does, and the two analytics labels tell the paths apart.
                    if (which == R.id.gotoSetTv) {
                        if (isAccompany) {
                            Analytics.onEventLabel(activity, "clickSetUpBtn", "省钱优惠券");
                            ShortcutPermissionHelper.openPermissionSetting(activity);
                        } else {
                            Analytics.onEventLabel(activity, "clickKnowMore", "按钮_省钱优惠券");
                            TradeWebViewActivity.launch(getBaseContext(), TradeManager.articleUrl, "添加到桌面教程");
                        }
                    } else if (which == R.id.gotoWebll) {
                        Analytics.onEventLabel(activity, "clickKnowMore", "链接_省钱优惠券");
                        TradeWebViewActivity.launch(getBaseContext(), TradeManager.articleUrl, "添加到桌面教程");
                    } else if (which == R.id.cancelBtn) {
                        Analytics.onEventLabel(activity, "clickBackBtn", "省钱优惠券");
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * The status bar is set twice: first to the top background colour, then through
     * setDefaultStatusBar. On API 22 and below that second call replaces the colour with the
     * default one, and it always asks for dark text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(ContextCompat.getColor(this, R.color.trade_top_bg));
        setDefaultStatusBar();

        // The view lookups follow super.onCreate, so the inherited setup has already run. The
        // style methods and the dialog listener depend on these fields.
        activity = this;
        appBarLayout = findViewById(R.id.appBarLayout);
        titleView = findViewById(R.id.sappTitle);
        menuLayout = findViewById(R.id.sappMenuLayout);
        menuIcon = findViewById(R.id.sappMenuIcon);
        menuContainer = findViewById(R.id.sappMenu);
        homeIcon = findViewById(R.id.sappHomeIcon);
        homeContainer = findViewById(R.id.sappHome);
        titleCancelIcon = findViewById(R.id.sappTitleCancelBtn);
        toolbar = findViewById(R.id.toolbar);

        applyWhiteBackground();

        // Set after applyWhiteBackground so that the title bar ends up with the top background
        // colour.
        appBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.trade_top_bg));

    }

    @Override
    public void onForwardClick() {
        Analytics.onEventLabel(this, "clickTransmit", "省钱优惠券");
        shareToWeixin();
    }

    @Override
    public void onSappHome() {
    }

    /**
     * Extras for the shortcut created in onAddToDeskClick. It holds one string, activityName,
     * which is the fully qualified name of getActivityClass().
     */
    public Bundle buildActivityBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("activityName", getActivityClass().getName());
        return bundle;
    }

    /**
     * Both sounds play before the branch. functionType picks the path: 1 shows the remind popup, 2
     * and 3 show the coupon popup with their own analytics labels, and any other value posts
     * SappEventHolder at once. For example, starting from 2, the first call shows a popup, and
     * once it is confirmed later calls post directly.
     */
    @Override
    public void openMainApp() {
        Analytics.onEventLabel(this, "clickCircle", "省钱优惠券");
        SoundManager.playSoundIfEnabled(0, this);
        SoundManager.playSoundIfEnabled(4, this);

        if (TradeHomeActivity.functionType == 1) {
            showRemindEntryPopup();
        } else if (TradeHomeActivity.functionType == 2) {
            showCouponEntryPopup("曝光_外卖push", "点击我知道了_外卖push");
        } else if (TradeHomeActivity.functionType == 3) {
            showCouponEntryPopup("曝光_超级省钱VIP", "点击我知道了_超级省钱VIP");
        } else {
            EventBus.getDefault().post(new SappEventHolder());
        }
    }




}
