package com.fennovo.jizhang.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennovo.ad.interstitial.SharkInterstitialAdConfig;
import com.fennovo.ad.interstitial.SharkInterstitialAdMgr;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.ad.SplashAdFragment;
import com.fennovo.jizhang.base.BaseFragmentActivity;
import com.fennovo.jizhang.common.route.RouteBuilder;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.common.user.UserPlaceholder;
import com.fennovo.jizhang.common.user.UserStub;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.download.DownloadNotification;
import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.config2.MessagePreferences;
import com.fennovo.jizhang.event.BaseState;
import com.fennovo.jizhang.event.BoolPair;
import com.fennovo.jizhang.event.EmptyMarker;
import com.fennovo.jizhang.event.FlagHolder;
import com.fennovo.jizhang.event.IntValue;
import com.fennovo.jizhang.event.SimpleMarker;
import com.fennovo.jizhang.event.TypeHolder;
import com.fennovo.jizhang.ledger.event.IntHolder;
import com.fennovo.jizhang.ledger.toggle.LedgerToggleView;
import com.fennovo.jizhang.ledger.toggle.LedgerToggleViewModel;
import com.fennovo.jizhang.module.addaccount.AddAccountActivity;
import com.fennovo.jizhang.module.appwidget.WidgetHelper;
import com.fennovo.jizhang.module.budget.viewmodel.BudgetDetailViewModel;
import com.fennovo.jizhang.module.chart.ChartFragment;
import com.fennovo.jizhang.module.detail.DetailFragment;
import com.fennovo.jizhang.module.discover.SkDiscoverFragment;
import com.fennovo.jizhang.module.lock.LockUtil;
import com.fennovo.jizhang.module.me.mine2.MineFragment;
import com.fennovo.jizhang.module.notice.notice2.NoticeManager;
import com.fennovo.jizhang.module.notification.QuickEntryNotifier;
import com.fennovo.jizhang.module.praise.PraiseManager;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.skin.SkinThemeState;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.BadgeBean;
import com.fennovo.jizhang.net.resp.VIPActiveBean;
import com.fennovo.jizhang.sync2.SyncController;
import com.fennovo.jizhang.utils.AppForegroundWatcher;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.sapp.event.ActivityResultEvent;

import androidx.lifecycle.ViewModelProviders;

import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;

import timber.log.Timber;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: four tabs (detail, chart, find, mine) under SharkMainBottomLayout with the centre
 * add button, the ledger switcher, the chart shade mask, the hot-start splash ad, and the
 * config-driven refresh of public and private data (see InterfaceConfigManager).
 * Tab tags, also used by routes and widgets: "detail" (or "main"), "chart", "find", "mine".
 */
public class MainActivity extends BaseFragmentActivity implements BadgeView {

    private static final String TAB_DETAIL = "detail";
    private static final String TAB_CHART = "chart";
    private static final String TAB_FIND = "find";
    private static final String TAB_MINE = "mine";

    private ConnectivityManager.NetworkCallback networkCallback;
    BudgetDetailViewModel budgetDetailViewModel;
    LedgerToggleViewModel ledgerToggleViewModel;
    com.liulishuo.filedownloader.BaseDownloadTask pendingInstallTask;
    // 广告服务
    private SharkInterstitialAdMgr interstitialAdMgr;
    private long adRequestTime;
    SharkMainBottomLayout bottomLayout;
    MainLayout mainLayout;
    View contentView;
    View overlayView;
    ViewGroup adContainer;
    TextView adTextView;
    LedgerToggleView ledgerToggleView;
    /** The presenter of this screen (badges, reports, invite and VIP prompts). */
    MainPresenter recordFragment;
    private long backgroundTime;
    boolean initialized = false;
    /**
     * Built on the thread that constructs the activity, so the runnables posted to it, like the
     * delayed postLayoutRequest, run on the main thread.
     */
    Handler handler = new Handler();
    private boolean firstLaunch = true;
    private int currentTab = -1;
    private boolean adLoaded = false;
    private boolean requestingNoticeData = false;
    private boolean requestingConfigData = false;
    private boolean requestedVipData = false;
    boolean needsRefresh = false;
    boolean splashShown = false;
    boolean permissionAsked = false;
    private boolean isFinishAll = false;
    /**
     * Never reassigned, so every download task built from it shares one list.
     */
    private final FileDownloadNotificationHelper<DownloadNotification> callbackList = new FileDownloadNotificationHelper<>();
    boolean adShowing = false;
    private boolean requestedNoticeData = false;
    /**
     * The time stored when the app goes to the background decides which refreshes run when it
     * comes back.
     */
    private AppForegroundWatcher.ForegroundListener foregroundListener = new AppForegroundWatcher.ForegroundListener() {
        @Override
        public void onBackground() {
            Timber.tag("kai_foreground").d("main onBecameBackground");
            // elapsedRealtime keeps counting in deep sleep and is not moved by clock changes, so
            // the measured time away stays correct.
            MainActivity.setBackgroundTime(MainActivity.this, SystemClock.elapsedRealtime());
        }

        // 回到前台：按在后台停留的时长决定是否重新请求数据
        @Override
        public void onForeground() {
            Timber.tag("kai_foreground").d("main onBecameForeground");
            // A stored time of 0 or less skips every check below. Being away at least 300000 ms (5
            // minutes) while logged in calls loadPrivateDataOf with "1".
            if (MainActivity.backgroundTimeOf(MainActivity.this) > 0L
                    && SystemClock.elapsedRealtime() - MainActivity.backgroundTimeOf(MainActivity.this) >= 300000L
                    && UserManager.isLoggedIn()) {
                MainActivity.loadPrivateDataOf(MainActivity.this, "1");
            }
            // Being away 30 minutes (1800000 ms) runs the larger refresh. The 5-minute check also
            // passes then, so 31 minutes away runs both.
            if (MainActivity.backgroundTimeOf(MainActivity.this) > 0L
                    && SystemClock.elapsedRealtime() - MainActivity.backgroundTimeOf(MainActivity.this) >= 1800000L) {
                boolean result = MainActivity.showSplashAdOf(MainActivity.this, false);
                MainActivity activity = MainActivity.this;
                // The result is kept in needsRefresh and also picks one of the two branches below.
                activity.needsRefresh = result;
                activity.handler.removeCallbacks(() -> MainActivity.postLayoutRequest(activity));
                MainActivity activity1 = MainActivity.this;
                // Runs postLayoutRequest 200 ms later through the handler, not inline.
                activity1.handler.postDelayed(() -> MainActivity.postLayoutRequest(activity1), 200L);
                // The branches are exclusive: false calls loadPublicDataOf and then showPopupsOf with
                // null; true calls setNeedsRefresh with true.
                if (!result) {
                    MainActivity.loadPublicDataOf(MainActivity.this, false);
                    MainActivity.showPopupsOf(MainActivity.this, null);
                }
                if (result) {
                    MainActivity.setNeedsRefresh(MainActivity.this, true);
                }
                // Runs on both branches, so recordFragment must already be set. Reports the day's
                // records if not yet done today.
                MainActivity.this.recordFragment.initViews();
            }
            if (MainActivity.backgroundTimeOf(MainActivity.this) > 0L) {
                // Passes whole seconds away, truncated: 90500 ms gives 90.
                MainActivity.logTimeAway(MainActivity.this,
                        (SystemClock.elapsedRealtime() - MainActivity.backgroundTimeOf(MainActivity.this)) / 1000L);
            }
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the main screen with a route (e.g. shark://jizhang/main?tag=chart or /tally). */
    public static void startWithData(Context context, Uri uri) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static void startWithTab(Context context, String tag) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    /** Back to the detail tab, which shows the record (the list reloads from the database). */
    public static void startWithDetail(Context context, AccountDetail detail, Category category) {
        startWithTab(context, TAB_DETAIL);
    }

    /** After a new record: back to the detail tab. */
    public static void startWithNewDetail(Context context, AccountDetail detail, Category category) {
        startWithTab(context, TAB_DETAIL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_main_activity);
        mainLayout = findViewById(R.id.activityRoot);
        contentView = findViewById(R.id.fragment_container);
        bottomLayout = findViewById(R.id.bottomLayout);
        overlayView = findViewById(R.id.maskView);
        adContainer = findViewById(R.id.adContainer);
        adTextView = findViewById(R.id.adTextView);
        ledgerToggleView = findViewById(R.id.ledgerToggleView);

        recordFragment = new MainPresenter(this);
        budgetDetailViewModel = ViewModelProviders.of(this).get(BudgetDetailViewModel.class);
        ledgerToggleViewModel = ViewModelProviders.of(this).get(LedgerToggleViewModel.class);
        ledgerToggleView.setViewModel(ledgerToggleViewModel);

        bottomLayout.setOnBottomTabSelectedListener(this::onTabSelected);
        bottomLayout.attachClick(findViewById(R.id.tv_add));
        overlayView.setOnClickListener(v -> hideShadeMask());

        String tag = currentFragmentTag != null ? currentFragmentTag : tagOf(getIntent());
        currentFragmentTag = null;
        selectTab(tag == null ? TAB_DETAIL : tag);
        openRoute(getIntent().getData());

        EventBus.getDefault().register(this);
        AppForegroundWatcher.getInstance().addListener(foregroundListener);
        networkCallback = new NetworkStateCallback(this);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.registerDefaultNetworkCallback(networkCallback);

        // The quick-entry notification is on unless turned off in the settings.
        if (QuickEntryNotifier.isQuickEntryEnabled(this)) {
            QuickEntryNotifier.showQuickEntry(this);
        }
        loadPublicData(false);
        loadPrivateData("0");
        recordFragment.initViews();
        recordFragment.showLoading();
        AccountApp.from(this).getDetailRepository().countDetails().subscribe(new MainStartObserver(this));
        initialized = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String tag = tagOf(intent);
        if (tag != null) {
            selectTab(tag);
        }
        openRoute(intent.getData());
    }

    @Override
    protected void onStart() {
        super.onStart();
        new RefreshMainOnStart(this).invoke();
    }

    @Override
    protected void onResume() {
        super.onResume();
        new RefreshMainOnResume(this).invoke();
        // The base class leaves the lock to this screen, which checks it once no ad is over it.
        if (!adShowing) {
            LockUtil.checkLock(this);
        }
        SkinManager.INSTANCE.applySkin(this);
        updateMineBadge();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppForegroundWatcher.getInstance().removeListener(foregroundListener);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.unregisterNetworkCallback(networkCallback);
        handler.removeCallbacksAndMessages(null);
        if (interstitialAdMgr != null) {
            interstitialAdMgr.destroy();
        }
        recordFragment.release(this);
    }

    /** Main is the place login returns to, so a login result here does not open it again. */
    @Override
    protected boolean isResultFinishAllowed() {
        return false;
    }

    @Override
    protected int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    protected Fragment createFragment(String tag) {
        switch (tag) {
            case TAB_CHART:
                return ChartFragment.newInstance();
            case TAB_FIND:
                return SkDiscoverFragment.Companion.create();
            case TAB_MINE:
                return new MineFragment();
            default:
                return DetailFragment.Companion.newInstance();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment detail = getSupportFragmentManager().findFragmentByTag(TAB_DETAIL);
        if (detail instanceof DetailFragment) {
            ((DetailFragment) detail).onMainActivityResult(requestCode, resultCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 300: install permission asked for a finished APK download (ApkInstallDownloader).
        if (requestCode == 300 && pendingInstallTask != null) {
            if (getPackageManager().canRequestPackageInstalls()) {
                AppUtils.installApk(this, pendingInstallTask.getFilename(), pendingInstallTask.getPath());
            }
            pendingInstallTask = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (ledgerToggleView.isShowing()) {
            ledgerToggleView.dismiss();
            return;
        }
        if (overlayView.getVisibility() == View.VISIBLE) {
            hideShadeMask();
            return;
        }
        super.onBackPressed();
    }

    // ---- tabs ----

    private static String tagOf(Intent intent) {
        if (intent == null) {
            return null;
        }
        String tag = intent.getStringExtra("tag");
        Uri uri = intent.getData();
        if (tag == null && uri != null && uri.getPath() != null && uri.getPath().startsWith("/main")) {
            tag = uri.getQueryParameter("tag");
            if (tag == null && !"main".equals(uri.getLastPathSegment())) {
                tag = uri.getLastPathSegment();
            }
        }
        return tag;
    }

    /**
     * Routes other than /main open their screen through the app's VIEW action; the widgets' own
     * routes (a template, a ledger book, the family bill) go to the widget helpers that serve them.
     */
    private void openRoute(Uri uri) {
        if (uri == null) {
            return;
        }
        WidgetHelper.INSTANCE.logWidgetClick(uri);
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (path.startsWith("/main")) {
            return;
        }
        if ("/template".equals(path)) {
            WidgetHelper.INSTANCE.routeUri(uri, this);
        } else if ("/ledger".equals(path)) {
            com.fennovo.jizhang.ledger.appwidget.WidgetHelper.INSTANCE.handleDeepLink(uri, this);
        } else if ("/family".equals(path)) {
            com.fennovo.jizhang.common.widget2.WidgetHelper.INSTANCE.openFamilyBills(this);
        } else {
            RouteBuilder.startUri(this, uri.toString());
        }
    }

    private void onTabSelected(int id) {
        if (id == R.id.tv_add) {
            AddAccountActivity.startWithCateType(this);
            overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out);
        } else if (id == R.id.tvRecord) {
            showTab(TAB_CHART);
        } else if (id == R.id.tvFind) {
            showTab(TAB_FIND);
        } else if (id == R.id.tvMine) {
            showTab(TAB_MINE);
        } else {
            showTab(TAB_DETAIL);
        }
    }

    /** Shows the tab of tag ("main" is the detail tab) and moves the bottom highlight to it. */
    public void selectTab(String tag) {
        switch (tag) {
            case TAB_CHART:
                bottomLayout.selectRecord();
                break;
            case TAB_FIND:
                bottomLayout.selectFind();
                break;
            case TAB_MINE:
                bottomLayout.selectMine();
                break;
            default:
                tag = TAB_DETAIL;
                bottomLayout.selectHome();
        }
        showTab(tag);
    }

    private void showTab(String tag) {
        hideShadeMask();
        switchFragment(tag);
        SkinManager.INSTANCE.applySkin(this);
    }

    /** Tag of the tab shown: "detail", "chart", "find" or "mine". */
    public String getCurrentPage() {
        return currentFragmentTag;
    }

    // ---- what the tabs ask of the main screen ----

    /** Toggles the ledger switcher, offset px below the status bar. */
    public void showLedgerSwitcher(int offset) {
        if (ledgerToggleView.isShowing()) {
            ledgerToggleView.dismiss();
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ledgerToggleView.getLayoutParams();
        lp.topMargin = offset + DensityUtils.getStatusBarHeight(this);
        ledgerToggleView.setLayoutParams(lp);
        ledgerToggleView.show(0, this);
    }

    /** The quick-edit panel of the detail tab hides the bottom bar while it is open. */
    public void hideTabBar() {
        bottomLayout.setVisibility(View.GONE);
    }

    public boolean isQuickEditShowing() {
        return bottomLayout.getVisibility() != View.VISIBLE;
    }

    /** After the quick-edit panel closed: bottom bar and status bar back. */
    public void restoreStatusBar() {
        bottomLayout.setVisibility(View.VISIBLE);
        SkinManager.INSTANCE.applySkin(this);
    }

    /** Dims the screen below the chart's selector, offset px from the top. */
    public void showShadeMask(int offset) {
        overlayView.getLayoutParams().height = mainLayout.getHeight() - offset - DensityUtils.getStatusBarHeight(this);
        overlayView.requestLayout();
        overlayView.animate().alpha(1f).setDuration(150).setListener(new OverlayShowListener(this));
    }

    public void hideShadeMask() {
        if (overlayView.getVisibility() != View.VISIBLE) {
            return;
        }
        Fragment current = getCurrentFragment();
        if (current instanceof ChartFragment) {
            ((ChartFragment) current).dismissShade();
        }
        overlayView.animate().alpha(0f).setDuration(150).setListener(new OverlayHideListener(this));
    }

    // ---- splash ad and popups ----

    /** Hot start: the splash ad over the main screen, unless the user is ad-free. */
    private boolean showSplashAd(boolean fromMain) {
        if (UserManager.isAdFree() || isFinishing() || adContainer == null) {
            return false;
        }
        splashShown = true;
        adShowing = true;
        adContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.adContainer, new SplashAdFragment().setFromMain(fromMain))
                .commitAllowingStateLoss();
        return true;
    }

    /** Called by SplashAdFragment when the ad is gone; the refresh it held back runs now. */
    public void onSplashAdClosed(boolean fromMain) {
        splashShown = false;
        adShowing = false;
        adContainer.setVisibility(View.GONE);
        restoreStatusBar();
        LockUtil.checkLock(this);
        if (needsRefresh) {
            needsRefresh = false;
            loadPublicData(false);
            showPopups(null);
        }
    }

    /** The VIP campaign popup, once no ad is over the screen; without one, the rating prompt. */
    private void showPopups(String from) {
        if (adShowing || isFinishing()) {
            return;
        }
        if (!VipActiveManager.INSTANCE.tryShowActivePopup(getSupportFragmentManager(), recordFragment.getVipActive())
                && !showInterstitialAd()) {
            PraiseManager.checkPraise(this, () -> Timber.tag("Praise").d("no rating prompt"));
        }
    }

    /**
     * The interstitial of the user's ad config (ia_info: pid, at_type, ad_cp), while today's shows
     * are fewer than ad_cp; InterstitialAdListener follows it.
     */
    private boolean showInterstitialAd() {
        String info = AdConfigHelper.instance.getAvailableAdConfig();
        String pid = AdConfigHelper.instance.parseAdPid(info);
        String type = AdConfigHelper.instance.parseAdType(info);
        if (pid == null || type == null || UserManager.isAdFree()) {
            return false;
        }
        if (interstitialAdMgr != null) {
            interstitialAdMgr.destroy();
        }
        interstitialAdMgr = new SharkInterstitialAdMgr(new SharkInterstitialAdConfig(pid, type, 0, 0,
                SharkInterstitialAdConfig.VERTICAL, true, UserManager.getUserId(), false));
        adRequestTime = SystemClock.elapsedRealtime();
        interstitialAdMgr.show(this, new InterstitialAdListener(this, type));
        return true;
    }

    private Unit onVipActive(VIPActiveBean bean) {
        recordFragment.showVipActive(bean);
        showPopups("vip");
        return Unit.INSTANCE;
    }

    // ---- data loads (see InterfaceConfigManager) ----

    /**
     * Public config: on success or failure the public interfaces are checked; within 5 minutes of
     * the last pull the cached guide, notice bar and bottom slot are served.
     */
    private boolean loadPublicData(boolean force) {
        boolean valid = InterfaceConfigManager.INSTANCE.isPublicConfigValid();
        if (force || !valid) {
            InterfaceConfigManager.INSTANCE.loadPublicConfig(new PublicConfigSuccessCallback(this),
                    new PublicConfigInvalidCallback(this), new GuideCacheLoader(this));
        } else {
            loadPublicInterfaces(false);
        }
        return valid;
    }

    /** Notice bar, VIP campaigns' config and guide; force requests them whatever the config says. */
    private void loadPublicInterfaces(boolean force) {
        NoticeManager.getInstance().fetchNotice(false);
        if (force || InterfaceConfigManager.INSTANCE.checkPublicChanged("7")) {
            recordFragment.showVipDialog();
        }
        if (force || InterfaceConfigManager.INSTANCE.checkPublicChanged("5")) {
            new ConverRequestCallback(this).invoke();
        } else {
            new GuideCacheRefresh(this).invoke();
        }
    }

    /** The guide (conver/) has no client in this tree; nothing is loaded for it. */
    private void loadGuide(boolean fromCache) {
        Timber.tag("IcManager").d("guide " + (fromCache ? "cache" : "request"));
    }

    /** Private config, then each private interface that changed; from tags the request. */
    private void loadPrivateData(String from) {
        if (!UserManager.isLoggedIn()) {
            return;
        }
        InterfaceConfigManager.INSTANCE.loadPrivateConfig(() -> loadPrivateInterfaces(from),
                () -> loadPrivateInterfaces(from), this::onVipActive);
    }

    private Unit loadPrivateInterfaces(String from) {
        InterfaceConfigManager configManager = InterfaceConfigManager.INSTANCE;
        configManager.loadPrivateInterface("1006", new UserInfoRequestCallback(this, from), new RouteCallback(this, from));
        configManager.loadPrivateInterface("1001", new StartDateRequestCallback(this), new RecordVisibilityOffCallback(this));
        configManager.loadPrivateInterface("1002", new BudgetReckonRequestCallback(this), new BudgetReckonNoopCallback(this));
        configManager.loadPrivateInterface("1009", new AssetSortRequestCallback(this), new AssetSortNoopCallback(this));
        configManager.loadPrivateInterface("1011", new RecordStatisRequestCallback(this), new RecordStatisNoopCallback(this));
        configManager.loadPrivateInterface("1012", new VipGrantRequestCallback(this), new VipGrantNoopCallback(this));
        configManager.loadPrivateInterface("1013", new ActiveDaysRequestCallback(this), new ActiveDaysNoopCallback(this));
        SyncController.syncIfNeeded(this);
        return Unit.INSTANCE;
    }

    /** Community counts and reward tips; BaseState tells when they are stored. */
    private void refreshMain() {
        recordFragment.showFindBadge();
        recordFragment.hideFindBadge();
    }

    private void updateMineBadge() {
        MessagePreferences prefs = MessagePreferences.Companion.getInstance();
        bottomLayout.setMineBadge(UserManager.isLoggedIn()
                && (prefs.isRewardTipsShown() || prefs.getUnreadNoticeCount() > 0), null);
    }

    // ---- BadgeView ----

    @Override
    public void showLoading() {
        showLoadingDialog(true);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /** New badges earned: a dot on the mine tab. */
    @Override
    public void showBadgeInfo(BadgeBean badgeBean) {
        if (badgeBean != null) {
            bottomLayout.setMineBadge(true, null);
        }
    }

    // ---- events ----

    /** Records pushed or pulled: the record count decides the feed-ad state again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagHolder event) {
        recordFragment.showLoading();
    }

    /** Login. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserPlaceholder event) {
        loadPrivateData("2");
        new RefreshMainCallback(this).invoke();
        updateMineBadge();
    }

    /** Logout. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserStub event) {
        updateMineBadge();
    }

    /** Community counts or reward tips stored. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseState event) {
        updateMineBadge();
    }

    /** Network type changed: the no-network notice comes or goes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValue event) {
        NoticeManager.getInstance().postNotice(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BoolPair event) {
        recordFragment.showLoading();
    }

    /** Month start day changed: it is uploaded. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyMarker event) {
        recordFragment.showMessage("push");
    }

    /** A record was added, changed or deleted. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SimpleMarker event) {
        recordFragment.showLoading();
    }

    /** A screen asks for the private data again ("4" after data recovery, "5" from the profile). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TypeHolder event) {
        loadPrivateData(event.getType());
    }

    /** Another ledger was picked in the switcher. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntHolder event) {
        if (ledgerToggleView.isShowing()) {
            ledgerToggleView.dismiss();
        }
    }

    /** Theme changed: the screen is built again with it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SkinThemeState event) {
        recreate();
    }

    /** Login result forwarded by an applet screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityResultEvent event) {
        if (event.getResultCode() == RESULT_OK) {
            UserManager.handleLoginResult(event.getData(), this, false);
        }
    }

    // ---- accessors used by the helper classes of this package ----

    static void refreshMainOf(MainActivity activity) {
        activity.refreshMain();
    }

    static void updateMineBadgeOf(MainActivity activity, String from) {
        activity.updateMineBadge();
    }

    static long backgroundTimeOf(MainActivity activity) {
        return activity.backgroundTime;
    }

    static long setBackgroundTime(MainActivity activity, long time) {
        activity.backgroundTime = time;
        return time;
    }

    static void loadPrivateDataOf(MainActivity activity, String from) {
        activity.loadPrivateData(from);
    }

    static boolean showSplashAdOf(MainActivity activity, boolean fromMain) {
        return activity.showSplashAd(fromMain);
    }

    static boolean loadPublicDataOf(MainActivity activity, boolean force) {
        return activity.loadPublicData(force);
    }

    static void showPopupsOf(MainActivity activity, String from) {
        activity.showPopups(from);
    }

    /** The splash ad is up: the refresh waits for onSplashAdClosed. */
    static boolean setNeedsRefresh(MainActivity activity, boolean pending) {
        activity.needsRefresh = pending;
        return pending;
    }

    static void logTimeAway(MainActivity activity, long seconds) {
        Timber.tag("kai_foreground").d("main back after " + seconds + " s");
    }

    static void postLayoutRequest(MainActivity activity) {
        activity.mainLayout.post(new LayoutRequestRunnable(activity));
    }

    static void loadPublicInterfacesOf(MainActivity activity, boolean force) {
        activity.loadPublicInterfaces(force);
    }

    static void loadGuideOf(MainActivity activity, boolean fromCache) {
        activity.loadGuide(fromCache);
    }

    static long adRequestTimeOf(MainActivity activity) {
        return activity.adRequestTime;
    }

    /** An interstitial ad closed. */
    static boolean setAdClosed(MainActivity activity, boolean closed) {
        activity.adShowing = !closed;
        return activity.adShowing;
    }
}
