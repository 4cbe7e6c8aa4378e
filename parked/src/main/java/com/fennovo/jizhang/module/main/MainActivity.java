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

import com.fennovo.ad.interstitial.SharkInterstitialAdMgr;
import com.fennovo.course.module.coursebuy.FlagHolder;
import com.fennovo.jizhang.base.BaseFragmentActivity;
import com.fennovo.jizhang.common.user.UserPlaceholder;
import com.fennovo.jizhang.common.user.UserStub;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.download.DownloadNotification;
import com.fennovo.jizhang.event.BaseState;
import com.fennovo.jizhang.event.BasePlaceholder;
import com.fennovo.jizhang.event.BaseWrapper;
import com.fennovo.jizhang.event.BoolHolder;
import com.fennovo.jizhang.event.BoolPair;
import com.fennovo.jizhang.event.EmptyLink;
import com.fennovo.jizhang.event.EmptyMarker;
import com.fennovo.jizhang.event.IntValue;
import com.fennovo.jizhang.event.SimpleMarker;
import com.fennovo.jizhang.event.TextHolder;
import com.fennovo.jizhang.event.TypeHolder;
import com.fennovo.jizhang.event.VisibleHolder;
import com.fennovo.jizhang.ledger.event.IntHolder;
import com.fennovo.jizhang.ledger.toggle.LedgerToggleView;
import com.fennovo.jizhang.ledger.toggle.LedgerToggleViewModel;
import com.fennovo.jizhang.module.budget.viewmodel.BudgetDetailViewModel;
import com.fennovo.jizhang.module.skin.SkinThemeState;
import com.fennovo.jizhang.module.smartmessage.option.SmartMessageOption;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.BadgeBean;
import com.fennovo.jizhang.net.resp.VIPActiveBean;
import com.fennovo.jizhang.utils.AppForegroundWatcher;
import com.fennovo.sapp.event.ActivityResultEvent;

import cxapk0.DtcLoader;
import cxapk0.hidden.Hidden0;

import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;

import timber.log.Timber;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen. Almost all of its behaviour is in native methods that the static block registers.
 * The Java side holds the fields, the foreground listener and the EventBus subscriptions.
 */
public class MainActivity extends BaseFragmentActivity implements BadgeView {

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
    RecordFragment recordFragment;
    private long backgroundTime;
    boolean initialized = false;
    /**
     * Built on the thread that constructs the activity, so the runnables posted to it, like the
     * delayed access$7600, run on the main thread.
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
    private AppForegroundWatcher.Listener foregroundListener = new AppForegroundWatcher.Listener() {
        @Override
        public void onBecameBackground() {
            Timber.tag("kai_foreground").d("main onBecameBackground");
            // elapsedRealtime keeps counting in deep sleep and is not moved by clock changes, so
            // the measured time away stays correct.
            MainActivity.access$6900(MainActivity.this, SystemClock.elapsedRealtime());
        }

        // 回到前台：按在后台停留的时长决定是否重新请求数据
        @Override
        public void onBecameForeground() {
            Timber.tag("kai_foreground").d("main onBecameForeground");
            // A stored time of 0 or less skips every check below. Being away at least 300000 ms (5
            // minutes) while logged in calls access$7000 with "1".
            if (MainActivity.access$6700(MainActivity.this) > 0L
                    && SystemClock.elapsedRealtime() - MainActivity.access$6700(MainActivity.this) >= 300000L
                    && UserManager.isLoggedIn()) {
                MainActivity.access$7000(MainActivity.this, "1");
            }
            // Being away 30 minutes (1800000 ms) runs the larger refresh. The 5-minute check also
            // passes then, so 31 minutes away runs both.
            if (MainActivity.access$6700(MainActivity.this) > 0L
                    && SystemClock.elapsedRealtime() - MainActivity.access$6700(MainActivity.this) >= 1800000L) {
                boolean result = MainActivity.access$7100(MainActivity.this, false);
                MainActivity activity = MainActivity.this;
                // The result is kept in needsRefresh and also picks one of the two branches below.
                activity.needsRefresh = result;
                activity.handler.removeCallbacks(() -> MainActivity.access$7600(activity));
                MainActivity activity1 = MainActivity.this;
                // Runs access$7600 200 ms later through the handler, not inline.
                activity1.handler.postDelayed(() -> MainActivity.access$7600(activity1), 200L);
                // The branches are exclusive: false calls access$7200 and then access$7300 with
                // null; true calls access$7400 with true.
                if (!result) {
                    MainActivity.access$7200(MainActivity.this, false);
                    MainActivity.access$7300(MainActivity.this, null);
                }
                if (result) {
                    MainActivity.access$7400(MainActivity.this, true);
                }
                // Runs on both branches, so recordFragment must already be set.
                MainActivity.this.recordFragment.refresh();
            }
            if (MainActivity.access$6700(MainActivity.this) > 0L) {
                // Passes whole seconds away, truncated: 90500 ms gives 90.
                MainActivity.access$7500(MainActivity.this,
                        (SystemClock.elapsedRealtime() - MainActivity.access$6700(MainActivity.this)) / 1000L);
            }
        }
    };

    // 注册本类 native 方法的实现
    static {
        // This must run before any native method below is called, which is why it sits in the
        // static block that runs at class initialization.
        DtcLoader.registerNativesForClass(3, MainActivity.class);
        Hidden0.special_clinit_3_1530(MainActivity.class);
    }

    private native void A2();

    public static native void A4(Context context);

    public static native void B4(Context context, Uri uri);

    private native void C2();

    private native void C4();

    private native void D2();

    private native void D4(String value);

    private native void F2();

    private native void F4();

    private native void G4();

    private native void H4();

    private native int I2();

    private native void K1(long time);

    static native void access$4600();

    private native void K4();

    static native void access$4900(MainActivity activity);

    private native void L4(String value);

    static native void access$6200(MainActivity activity, String from);

    private native void M2();

    private native void M4();

    private native void O4(boolean flag);

    static native long access$6700(MainActivity activity);

    public static native void P3(MainActivity activity);

    static native long access$6900(MainActivity activity, long time);

    private native void Q4();

    static native void access$7000(MainActivity activity, String from);

    private native void R2();

    private native void R4(String value);

    static native boolean access$7100(MainActivity activity, boolean flag);

    private native void S4();

    static native boolean access$7200(MainActivity activity, boolean flag);

    private native void T2();

    private native void T3();

    private native void U2();

    private native void U3();

    private native void U4();

    static native void access$7300(MainActivity activity, String value);

    private native void V2();

    private native void V3(boolean flag);

    private native void W3();

    private native void W4();

    static native boolean access$7400(MainActivity activity, boolean flag);

    private native void X2();

    private native void Y4(boolean flag);

    private native void Z2();

    private native void Z3(String value);

    static native void access$7500(MainActivity activity, long seconds);

    private native void a3();

    private native void a4();

    static native void access$7600(MainActivity activity);

    private native void b4();

    private native void c3();

    private native void c4();

    static native Activity access$7700(MainActivity activity);

    private native void e3();

    private native void e4();

    static native Activity access$7800(MainActivity activity);

    private native boolean f3(Uri uri);

    static native void access$7900(MainActivity activity, boolean flag);

    private native void g4(Intent intent);

    static native void access$8000(MainActivity activity);

    private native void h4(String value);

    static native void access$8100(MainActivity activity, boolean flag);

    private native boolean i3();

    private native void i4();

    static native long access$8200(MainActivity activity);

    private native boolean j3(Uri uri);

    private native void j4();

    private native void k4(String first, String second);

    static native boolean access$8300(MainActivity activity, boolean flag);

    private native boolean l3();

    static native Activity access$8400(MainActivity activity);

    public static native void m3(MainActivity activity);

    public static native void n3(MainActivity activity);

    static native Activity access$8500(MainActivity activity);

    public static native void q3(MainActivity activity);

    private native boolean q4(boolean flag);

    static native Activity access$8600(MainActivity activity);

    public static native void r4(Context context);

    static native void access$8700();

    static native Activity access$8800(MainActivity activity);

    static native void access$8900();

    public static native void t4(Context context, String value);

    private native void u2(Intent intent);

    private native void v2();

    static native void access$9000();

    public static native void v4(Context context, AccountDetail detail, Category category);

    private native void w2();

    public static native void w4(Context context);

    private native void x2();

    private native void y2();

    private native void z4();

    @Override
    protected native boolean A1();

    public native Unit A3(String value);

    public native Unit B3(String value);

    public native Unit C3(VIPActiveBean bean);

    public native void D3(int value);

    @Override
    public native void E2();

    @Override
    protected native int F1();

    public native void F3(View view);

    public native void G3(DialogInterface dialog, int which);

    @Override
    protected native Fragment H1(String tag);

    public native String H2();

    public native void I3(DialogInterface dialog, int which);

    public native void L2();

    @Override
    public native void N2();

    public native void N4(String value);

    public native void O3();

    public native void Q3(boolean first, boolean second);

    public native void X3(boolean flag);

    public native void d4();

    public native void f4();

    public native boolean g3();

    public native boolean k3();

    public native void l4(int value);

    public native void n4(int value);

    @Override
    protected native void o1();

    public native void o3();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onBackPressed();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();

    /**
     * EventBus picks the overload by the class of the posted event. Each one runs on the main
     * thread, even when the event comes from a network callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(FlagHolder event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(UserPlaceholder event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(UserStub event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(BaseState event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(IntValue event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(BasePlaceholder event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(BaseWrapper event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(BoolHolder event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(BoolPair event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(EmptyLink event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(EmptyMarker event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(SimpleMarker event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(TextHolder event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(TypeHolder event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(VisibleHolder event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(IntHolder event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(SkinThemeState event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(SmartMessageOption event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(ActivityResultEvent event);

    @Override
    protected native void onNewIntent(Intent intent);

    @Override
    protected native void onPostCreate(Bundle savedInstanceState);

    @Override
    public native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    @Override
    protected native void onResume();

    @Override
    protected native void onStart();

    public native void p3();

    @Override
    public native void q1();

    @Override
    protected native void s1(Intent intent);

    public native void u3();

    @Override
    public native void v1(BadgeBean bean);

    public native void y3();
}
