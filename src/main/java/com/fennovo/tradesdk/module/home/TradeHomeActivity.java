/*
 * Home screen hosting three fragments, switched by a bottom bar that also restyles the toolbar and
 * status bar for each tab. onCreate reads intent extras into public static fields, wires the tip
 * overlay and the bottom bar, handles any toPath navigation, then starts SDK setup after a delay.
 * Tab changes flow from BottomLayout3 to the listener in initBottomLayout. That listener calls
 * switchFragment with a tag, and createFragment turns the tag into a fragment. The order of calls
 * in onCreate matters: the bar's listener uses the tip views, and handleNavigation uses the bar.
 */
package com.fennovo.tradesdk.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.hawk.Hawk;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.param.IntHolder;
import com.fennovo.tradesdk.base.TradeBaseFragmentActivity;
import com.fennovo.tradesdk.module.eleme.TradeElemeActivity;
import com.fennovo.tradesdk.module.gonglv.TradeGonglvFragment;
import com.fennovo.tradesdk.module.meituan.TradeMeituanActivity;
import com.fennovo.tradesdk.module.mine.TradeMineFragment;
import com.fennovo.tradesdk.utils.KeplerHelper;
import com.fennovo.tradesdk.utils.TradeManager;
import com.yanzhenjie.sofia.StatusUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 主页 Activity.
 */
public class TradeHomeActivity extends TradeBaseFragmentActivity {

    /**
     * Static, so all instances share it; onCreate resets it to false.
     */
    public static boolean isFirstLaunch = false;

    /**
     * Static and overwritten by each onCreate, so it holds the value from the intent of the most
     * recently created instance.
     */
    public static int functionType = 0; // 0-直接主页 1-领取红包 2-外卖推送 3-购买vip

    /**
     * Never null after onCreate: a missing push_period_id extra becomes the empty string.
     */
    public static String pushPeriodId = "";

    /**
     * The same object as this, kept so the anonymous listener and runnables can pass the activity
     * as a context.
     */
    private TradeHomeActivity homeActivity;

    /**
     * Each start method sets startInApp and adds its own extra; onCreate matches function against
     * fixed strings, and handleNavigation reads toPath.
     */
    public static void startWithFunction(Context context, String function, String toPath) {
        Intent intent = new Intent(context, TradeHomeActivity.class);
        intent.putExtra("startInApp", true);
        intent.putExtra("function", function);
        intent.putExtra("toPath", toPath);
        context.startActivity(intent);
    }


    public static void startWithTip(Context context, boolean showTip) {
        Intent intent = new Intent(context, TradeHomeActivity.class);
        intent.putExtra("startInApp", true);
        intent.putExtra("isShowTip", showTip);
        context.startActivity(intent);
    }

    public static void startShowTeachDlg(Context context, int showTeachDlg) {
        Intent intent = new Intent(context, TradeHomeActivity.class);
        intent.putExtra("startInApp", true);
        intent.putExtra("isShowTeachDlg", showTeachDlg);
        context.startActivity(intent);
    }


    private String getFunction() {
        Intent intent = getIntent();
        return intent.getStringExtra("function");
    }

    private String getPushPeriodId() {
        Intent intent = getIntent();
        return intent.getStringExtra("push_period_id");
    }

    private String getToPath() {
        Intent intent = getIntent();
        return intent.getStringExtra("toPath");

    }

    /**
     * False when the extra is missing; it is read again on every mine-tab selection, always from
     * the launch intent.
     */
    public boolean isShowTip(){
        Intent intent = getIntent();
        return intent.getBooleanExtra("isShowTip", false);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity, so
     * posted runnables run on the main thread.
     */
    protected Handler handler = new Handler();
    BottomLayout3 bottomLayout;


    private RelativeLayout tipLayout;
    private ImageView homeBottomImage;
    private ImageView mineTopImage;

    @Override
    protected int getContainerId() {
        return R.id.fragment_container;
    }

    /**
     * Any tag other than home, teach or mine falls back to a new home fragment.
     */
    @Override
    protected Fragment createFragment(String tag) {

        if ("home".equals(tag)) {
            return TradeHomeV2Fragment.newInstance();
        } else if ("teach".equals(tag)) {
            return TradeGonglvFragment.newInstance(TradeManager.strategyUrl, "", "");
        } else if ("mine".equals(tag)) {
            return TradeMineFragment.newInstance();
        }
        return TradeHomeV2Fragment.newInstance();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this exit animation replaces the default one.
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_trade_home_v2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeActivity = this;
        setSappTitle("省钱优惠券");
        Analytics.onEventLabel(this, "enterSQYHQ", "进入省钱小程序");
        //屏幕顶部padding
        setToolbarTopPadding(40);
        StatusUtils.setStatusBarDarkFont(homeActivity, false);
        StatusUtils.setFullToStatusBar(homeActivity);
        applyHomeTopStyle();

        isFirstLaunch = false;
        // A null or unknown function value maps to 0, since equals on a string literal returns
        // false for null.
        String function = getFunction();
        if ("领取红包".equals(function)) {
            functionType = 1;
        } else if ("外卖推送".equals(function)) {
            functionType = 2;
        } else if ("vip购买".equals(function)) {
            functionType = 3;
        } else {
            functionType = 0;
        }

        pushPeriodId = getPushPeriodId();
        if (pushPeriodId == null) {
            pushPeriodId = "";
        }

        // The tip views must exist before handleNavigation can call selectMine, because the mine
        // branch of the bar listener shows the mine tip.
        initTipViews();
        // Fresco is initialized here, before initBottomLayout's selectHome switches in the first
        // fragment.
        Fresco.initialize(this);

        initBottomLayout();
        // Runs after initBottomLayout: home_mine calls selectMine on the bar, which must already
        // exist and have its listener.
        handleNavigation();
        TradeManager.onHomeCreated(2);


        // KeplerHelper.initSdk runs 500 ms later on the main thread, after onCreate has returned.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeplerHelper.initSdk(2);
            }
        }, 500);

    }

    private void handleNavigation() {
        String toPath = getToPath();
        if ("home_mine".equals(toPath)) {
            //我的界面
            bottomLayout.selectMine();
        } else if ("meituan_push".equals(toPath)) {
            TradeMeituanActivity.start(this, "");
        } else if ("eleme_push".equals(toPath)) {
            // If starting that screen throws, the exception is caught and the user stays on the
            // home screen.
            try {
                TradeElemeActivity.start(this);
            } catch (Exception e) {
            }
        }
    }

    private void initTipViews(){
        tipLayout = (RelativeLayout) findViewById(R.id.HomeTipRl);
        homeBottomImage = (ImageView) findViewById(R.id.HomeBottomIv);
        mineTopImage = (ImageView) findViewById(R.id.MineTopIv);
        // Tapping the overlay dismisses it together with both tip images.
        tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipLayout.setVisibility(View.GONE);
                homeBottomImage.setVisibility(View.GONE);
                mineTopImage.setVisibility(View.GONE);
            }
        });

        if(isShowTip()) {
            String userid = UserSession.getUserId();
            // The flag is keyed by user id and stored before the overlay shows, so each user sees
            // the home tip at most once.
            if (!Hawk.get("isShowHomeTip" + userid, false)) {
                Analytics.onEventLabel(this, "1yuan_SQHome", "曝光_蒙版");
                Hawk.put("isShowHomeTip" + userid, true);
                tipLayout.setVisibility(View.VISIBLE);
                homeBottomImage.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            // isShown also checks the visibility of ancestors; while the overlay shows, back does
            // nothing and the overlay must be tapped instead.
            if(!tipLayout.isShown()) {
                openMainApp();
            }
            // The back key is consumed in both cases, so the default back handling never finishes
            // this activity from here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化底部导航条
     */
    private void initBottomLayout() {
        bottomLayout = (BottomLayout3) findViewById(R.id.bottomLayout);
        // The listener is registered before selectHome below, so the first selection already runs
        // the home branch and switches in the home fragment.
        bottomLayout.setOnItemSelectedListener(new BottomLayout3.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int id) {
                if(id == R.id.homeTab){
                    Analytics.onEventLabel(homeActivity, "clickBottomNavigation", "首页");
                    applyHomeTopStyle();
                    titleView.setText("省钱优惠券");
                    StatusUtils.setStatusBarDarkFont(homeActivity, false);
                    appBarLayout.setBackgroundResource(R.drawable.bg_home_top);
                    switchFragment("home");
                }else if(id == R.id.teachTab){
                    Analytics.onEventLabel(homeActivity, "clickBottomNavigation", "省钱攻略");
                    Analytics.onEventLabel(homeActivity, "clickSaveMoneyStrategy_SQ", "点击底部导航_省钱攻略");
                    applyWhiteBackground();
                    appBarLayout.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.trade_top_bg));
                    titleView.setTextColor(ContextCompat.getColor(TradeHomeActivity.this.getBaseContext(), R.color.trade_home_text_color));
                    menuIcon.setImageResource(R.drawable.sapp_title_menu);
                    homeIcon.setImageResource(R.drawable.sapp_title_home);
                    titleView.setText("省钱攻略");
                    StatusUtils.setStatusBarDarkFont(homeActivity, true);
                    switchFragment("teach");
                }else if(id == R.id.mineTab){
                    Analytics.onEventLabel(homeActivity, "clickBottomNavigation", "我的");
                    applyWhiteBackground();
                    appBarLayout.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.trade_mine_top_bg));
                    titleView.setTextColor(ContextCompat.getColor(TradeHomeActivity.this.getBaseContext(), R.color.trade_home_text_color));
                    menuIcon.setImageResource(R.drawable.sapp_title_menu);
                    homeIcon.setImageResource(R.drawable.sapp_title_home);
                    titleView.setText("我的");
                    StatusUtils.setStatusBarDarkFont(homeActivity, true);
                    switchFragment("mine");
                    // Follows the same once-per-user rule as the home tip, under a separate key,
                    // and only when the launch intent asked for tips.
                    if(isShowTip()) {
                        String userid = UserSession.getUserId();
                        if (!Hawk.get("isShowMineTip" + userid, false)) {
                            Analytics.onEventLabel(getBaseContext(), "1yuan_SQMy", "曝光_蒙版");
                            Hawk.put("isShowMineTip" + userid, true);
                            mineTopImage.setVisibility(View.VISIBLE);
                            tipLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // IntHolder(1) reaches EventBus subscribers 100 ms later on the main thread,
                    // after switchFragment has already been called.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new IntHolder(1));
                        }
                    }, 100);

                }
            }
        });
        bottomLayout.selectHome();
    }


}
