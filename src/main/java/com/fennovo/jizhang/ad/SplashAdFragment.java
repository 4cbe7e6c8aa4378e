/*
 * Decides whether to show a splash ad, then races a main ad and an optional fallback ("standby")
 * ad against two countdowns before removing itself. onAttach builds both timers from the
 * configured timeout. onActivityCreated enters full screen and then checks VIP status and record
 * count. showSplashAd starts the main timer and fetches the ad. If the SDK item carries a standby,
 * onPrepareLoad prefetches it and arms a timer that runs 500 ms longer. A main-ad failure, timeout
 * or expiry switches to the standby. Every exit goes through proceedToMain or onSplashFinished,
 * which restore the status bar and remove the fragment. SDK callbacks mostly hop to uiHandler and
 * check the matching timer's isFinished() so that late events cause no second navigation.
 */
package com.fennovo.jizhang.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAd;
import com.fennovo.ad.SharkAdConfig;
import com.fennovo.ad.SharkAdError;
import com.fennovo.ad.splash.SharkSplashAd;
import com.fennovo.ad.splash.SharkSplashAdListener;
import com.fennovo.ad.splash.SharkSplashAdapter;
import com.fennovo.common.base.BaseFragment;
import com.fennovo.common.utils.SystemBarUtils;
import com.fennovo.configparams.ConfigParams;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.common.AppInfo;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;
import com.fennovo.jizhang.config2.AdPreferences;
import com.fennovo.jizhang.config2.InterfacePreferences;
import com.fennovo.jizhang.module.lock.LockUtil;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vipnew.MyVIPActivity;
import com.fennovo.jizhang.utils.AppUtils2;
import com.fennovo.tradesdk.bean.DdiDataBean;

import io.reactivex.observers.DisposableObserver;

/**
 * 包含开屏广告的逻辑
 */
public class SplashAdFragment extends BaseFragment {

  /**
   * Static and shared with AdCountdown, which appends its finish lines here; showSplashAd replaces
   * it with a fresh builder for each ad request.
   */
  public static StringBuilder debugLog = new StringBuilder();

  /**
   * Passed to the status bar colour call when the fragment restores the bar on exit.
   */
  int pageIndex = 0;

  ViewGroup splashRoot;
  ViewGroup adContainer;
  ViewGroup standbyContainer;

  ViewGroup adViewContainer;
  View vipButton;

  /**
   * Handed to MainActivity.onSplashAdClosed when the fragment closes.
   */
  private boolean fromMain;

  private SharkSplashAd adView; // 开屏广告对象
  private SharkSplashAd standbyAdView; // 开屏广告（兜底），在单个开屏广告超时、无广告时默认展示

  AdCountdown adCountdown; // 广告倒计时
  AdCountdown standbyCountdown; // 兜底广告倒计时

  private AdItem standbyItem;
  private boolean standbyShown; // 兜底广告是否显示

  /**
   * Set just before the main ad is created and read when a GM ad presents, to report its response
   * time.
   */
  private long startTime; //请求广告的真正时间
  /**
   * Together with baiduClicked, lets onResume detect a return to the app after a tap on a baidu
   * ad.
   */
  private boolean paused;
  private boolean baiduClicked;

  /**
   * The no-argument Handler binds to the looper of the thread that constructs the fragment;
   * postToUi runs callbacks there.
   */
  Handler uiHandler = new Handler();

  /**
   * Clears the main container and returns null when the activity is no longer usable. Its listener
   * drives the main ad's outcome: presenting cancels both timers, dismiss or skip leaves, and
   * failure or timeout falls back to the standby when one exists.
   */
  private SharkSplashAd createSplashAd() {
    if (!isActivityValid()) {
      return null;
    }

    adContainer.removeAllViews();
    return new SharkSplashAd(getActivity(), adContainer, new SharkSplashAdListener() {
      private AdItem currentItem;
      private String logPrefix = "";

      @Override
      public void onADClicked(AdItem item) {
        postToUi(() -> {
          baiduClicked = "baidu".equals(item.adnName);
          logAdEvent(logPrefix + " 回调, 广告点击, adn: " + item.adnName);
          Analytics.onEventLabel(getActivity(), "OSsdClick", AdUtils.getAdTypeName(item));
        });
      }

      @Override
      public void onADDismissed() {
        postToUi(() -> {
          logAdEvent(logPrefix + " 回调, 广告关闭");
          // A finished adCountdown means its listener has already navigated away or switched to
          // the standby, so a late close is ignored.
          if (adCountdown.isFinished()) {
            return;
          }
          proceedToMain();
        });
      }

      @Override
      public void onADLoad(AdItem item) {
        postToUi(() -> {
          logAdEvent(logPrefix + " 回调, 加载完成, adn: " + item.adnName);
        });
      }

      @Override
      public void onADPresent(AdItem item) {
        postToUi(() -> {
          logAdEvent(logPrefix + " 回调, 广告展示, adn: " + item.adnName);
          if (adCountdown.isFinished()) {
            return;
          }

          // Once the main ad is visible, neither timer may move on; only dismiss, skip or the
          // baidu return path leave from here.
          adCountdown.cancel();

          standbyCountdown.cancel();

          adViewContainer.setVisibility(View.VISIBLE);

          // GM 广告在展示回调中统计广告响应时间
          if ("3".equals(item.type)) {
            long responseTime = SystemClock.elapsedRealtime() - startTime;
            EventTracker.logEventValue("splashAd_responseTime", AppUtils2.INSTANCE.formatSeconds(responseTime));
          }

          Analytics.onEventLabel(getActivity(), "OSsdShow", AdUtils.getAdTypeName(item));
        });
      }

      @Override
      public void onADSkip(AdItem item) {
        postToUi(() -> {
          logAdEvent(logPrefix + " 回调, 跳过广告, adn: " + item.adnName);
          if (adCountdown.isFinished()) {
            return;
          }
          proceedToMain();
        });
      }

      @Override
      public void onADTick(long millisUntilFinished) {
      }

      @Override
      public void onNoAD(SharkAdError error) {
        postToUi(() -> {
          logAdEvent(logPrefix + "回调, 没有广告 code: " + error.getErrCode() + ", msg: " + error.getErrMsg());
          Analytics.onEventLabel(getActivity(), "OSsdError", currentItem == null ? "" : (AdUtils.getAdTypeName(currentItem) + " " + error.getErrMsg()));
          if (adCountdown.isFinished()) {
            return;
          }
          // The fallback needs both a built standby and a prepared item; otherwise the splash
          // leaves at once.
          if (standbyAdView != null && currentItem != null) {
            showStandbyAd();
          } else {
            proceedToMain();
          }
        });
      }

      @Override
      public void onPrepareLoad(AdItem item) {
        // Runs directly in the SDK call rather than via postToUi, so the prefix and standby setup
        // are ready before the later callbacks read them.
        currentItem = item;
        logPrefix = AdUtils.getAdTypeName(item);

        // 兜底广告
        if (SharkSplashAdapter.hasStandby(item)) {
          logAdEvent("== 兜底广告 " + AdUtils.getAdTypeName(item.standby));
          // 单个加载失败或超时，直接显示兜底广告
          standbyAdView = createStandbyAd();
          standbyItem = item.standby;
          standbyShown = false;
          adCountdown.setOnFinishListener(SplashAdFragment.this::showStandbyAd);
          standbyCountdown.setOnFinishListener(SplashAdFragment.this::proceedToMain);
          standbyCountdown.start(); // 开始计时
        }
      }

      @Override
      public void onStartLoad(AdItem item) {
        logAdEvent(AdUtils.getAdTypeName(item) + " 开始加载广告 aid: " + item.aid + ", pid: " + item.pid);
        // The standby is only fetched here, in parallel with the main ad, so that showStandbyAd
        // can display it without a fresh load.
        if (standbyAdView != null && standbyItem != null) {
          standbyAdView.fetchOnly(standbyItem);
        }
      }

      @Override
      public void onTimeout() {
        postToUi(() -> {
          logAdEvent(logPrefix + " 回调, 广告超时");
          if (adCountdown.isFinished()) {
            return;
          }
          // The check uses standbyItem, unlike onNoAD, which checks currentItem.
          if (standbyAdView != null && standbyItem != null) {
            showStandbyAd();
          } else {
            proceedToMain();
          }
        });
      }
    });
  }

  /**
   * Builds the fallback ad in its own container. Its listener checks standbyCountdown rather than
   * adCountdown, and it acts on failures only after showStandbyAd has set standbyShown.
   */
  private SharkSplashAd createStandbyAd() {
    if (!isActivityValid()) {
      return null;
    }
    standbyContainer.removeAllViews();
    return new SharkSplashAd(getActivity(), standbyContainer, new SharkSplashAdListener() {
      private AdItem currentItem;
      private String logPrefix = "";

      @Override
      public void onADClicked(AdItem item) {
        logAdEvent(logPrefix + " 兜底回调, 广告点击");
      }

      @Override
      public void onADDismissed() {
        postToUi(() -> {
          logAdEvent(logPrefix + " 兜底回调, 广告关闭");
          if (standbyCountdown.isFinished()) {
            return;
          }
          proceedToMain();
        });
      }

      @Override
      public void onADLoad(AdItem item) {
        logAdEvent(logPrefix + " 兜底回调, 加载完成");
        if (standbyCountdown.isFinished()) {
          return;
        }
        // The standby may be switched in before its prefetch completes; in that case the finished
        // load triggers the display that showStandbyAd requested.
        if (standbyShown && standbyAdView != null) {
          logAdEvent(logPrefix + " 尝试展示兜底广告");
          standbyAdView.show();
        }
      }

      @Override
      public void onADPresent(AdItem item) {
        postToUi(() -> {
          logAdEvent(logPrefix + " 兜底回调, 广告展示");
          if (standbyCountdown.isFinished()) {
            return;
          }
          // A presented standby stops the standby timer, so closing is left to its dismiss or skip
          // callbacks.
          adViewContainer.setVisibility(View.VISIBLE);
          standbyCountdown.cancel();
        });
      }

      @Override
      public void onADSkip(AdItem item) {
        postToUi(() -> {
          logAdEvent(logPrefix + " 兜底回调, 跳过广告");
          if (standbyCountdown.isFinished()) {
            return;
          }
          proceedToMain();
        });
      }

      @Override
      public void onADTick(long millisUntilFinished) {
      }

      @Override
      public void onNoAD(SharkAdError error) {
        postToUi(() -> {
          // 兜底广告已在展示流程中且返回 -100 时直接忽略
          if (standbyShown && error.getErrCode() == -100) {
            logAdEvent(logPrefix + " 兜底回调加载中");
            return;
          }

          logAdEvent(logPrefix + " 兜底回调, 没有广告 code: " + error.getErrCode() + ", msg: " + error.getErrMsg());
          if (standbyCountdown.isFinished()) {
            return;
          }
          // Before the switch, a failed prefetch is only logged, so the main ad keeps its chance.
          if (standbyShown) {
            proceedToMain();
          }
        });
      }

      @Override
      public void onPrepareLoad(AdItem item) {
        currentItem = item;
        logPrefix = AdUtils.getAdTypeName(item);
      }

      @Override
      public void onStartLoad(AdItem item) {
        logAdEvent(AdUtils.getAdTypeName(item) + " 开始加载兜底广告 aid: " + item.aid + ", pid: " + item.pid);
      }

      @Override
      public void onTimeout() {
        postToUi(() -> {
          logAdEvent(logPrefix + " 兜底回调, 广告超时");
          if (standbyCountdown.isFinished()) {
            return;
          }
          if (standbyShown) {
            proceedToMain();
          }
        });
      }
    });
  }

  /**
   * Writes both to the shared in-memory debug log and to the SDK debug log.
   */
  private void logAdEvent(String msg) {
    debugLog.append(msg).append("\n");
    SharkAdConfig.logD(msg);
  }

  /**
   * Nulls each reference after destroying it, so a repeated call does nothing.
   */
  private void destroyAds() {
    if (adView != null) {
      adView.destroy();
      adView = null;
    }
    if (standbyAdView != null) {
      standbyAdView.destroy();
      standbyAdView = null;
    }
  }

  /**
   * Counts the comma-separated entries in the decoded remark-image cache and returns the count as
   * a string. "a,b,c" gives "3". An empty cache gives "0".
   */
  private String getRemarkCount() {
    String cacheF = InterfacePreferences.Companion.getInstance().getFooAbc();
    String str = "";
    if (!cacheF.equals("")) {
      str = RemarkImageManager2.INSTANCE.decryptString(cacheF);
    }
    // split drops trailing empty entries, so "a,b," also counts as "2".
    return str.isEmpty() ? "0" : str.split(",").length + "";
  }

  /**
   * Schedules onSplashFinished 700 ms later and runs the app lock check at once. Each call posts
   * its own delayed finish, and nothing happens before the views are bound.
   */
  private void proceedToMain() {
    if (splashRoot == null) {
      return;
    }
    splashRoot.postDelayed(this::onSplashFinished, 700L);

    LockUtil.checkLock(getActivity());
  }

  /**
   * Stops both timers with stop(), which does not mark them cancelled. When setupDecorView reports
   * the fragment unusable, only the ads are released; otherwise the fragment is closed.
   */
  private void onSplashFinished() {
    if (adCountdown != null) {
      adCountdown.stop();
    }
    if (standbyCountdown != null) {
      standbyCountdown.stop();
    }
    if (setupDecorView()) {
      destroyAds();
      return;
    }
    closeFragment();
  }

  /**
   * Ads are destroyed even when the fragment can no longer be removed. commitAllowingStateLoss
   * lets the removal go through after the activity has saved its state.
   */
  private void closeFragment() {
    destroyAds();

    FragmentActivity activity = getActivity();
    if (isDetached() || isRemoving() || activity == null) {
      return;
    }

    if (activity instanceof MainActivity) {
      ((MainActivity) activity).onSplashAdClosed(fromMain);
    }
    getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
  }

  /**
   * Returns true when the fragment is detached, being removed or has no activity, meaning the
   * caller must not touch the UI. Otherwise it clears the full-screen flag while keeping the
   * stable, full-screen layout flags, then colours the bar for pageIndex.
   */
  private boolean setupDecorView() {
    Activity activity = getActivity();
    if (isDetached() || isRemoving() || activity == null) {
      return true;
    }
    if (!activity.isDestroyed() && !activity.isFinishing()) {
      View decorView = activity.getWindow().getDecorView();
      //恢复状态栏
      int flag = decorView.getSystemUiVisibility();
      flag &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
      flag = flag | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
      decorView.setSystemUiVisibility(flag);
      com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(activity, pageIndex);
    }
    return false;
  }

  private void postToUi(Runnable runnable) {
    uiHandler.post(runnable);
  }

  @SuppressLint("WrongConstant")
  private void enterFullScreen() {
    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
      return;
    }
    Window window = getActivity().getWindow();
    View decorView = window.getDecorView();
    // Adds the layout flags on top of the current ones, so the window draws behind a hidden,
    // transparent status bar.
    int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    decorView.setSystemUiVisibility(option);
    window.setStatusBarColor(Color.TRANSPARENT);
    if (SystemBarUtils.needsImmersiveFlag() && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x80);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      WindowManager.LayoutParams lp = window.getAttributes();
      // On Android P and later, content also extends into the display cutout on the short edges.
      lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      window.setAttributes(lp);
    }
  }

  /**
   * The main timer starts before the ad object is built, so SDK setup time counts against the
   * timeout. Its listener defaults to proceedToMain, and onPrepareLoad may replace it with the
   * standby switch.
   */
  private void showSplashAd(String remarkCount) {
    // 广告倒计时开始
    adCountdown.setOnFinishListener(SplashAdFragment.this::proceedToMain);
    adCountdown.start();

    startTime = SystemClock.elapsedRealtime();
    adView = createSplashAd();
    if (adView != null) {
      debugLog = new StringBuilder();
      String adnKey = "正常不延迟";
      debugLog.append("== ").append(adnKey).append("\n");

      String ddi = "";
      String atms = "";

      String cacheDi = AdPreferences.Companion.getInstance().getActiveDd();
      if (!cacheDi.equals("")) {
        // The cached JSON supplies ddi and atms; without a cache both are sent as empty strings.
        DdiDataBean dataBean = new Gson().fromJson(cacheDi, DdiDataBean.class);
        ddi = dataBean.getDD();
        atms = dataBean.getAtms();
      }

      // 各项信息以 / 拼接
      String atmv = AppInfo.getChannel() + "/" + AppInfo.getVersionName()
          + "/" + SkDeviceUtil.getAndroidId(requireContext())
          + "/" + UserSession.getSource();

      // The first count comes from the remark-image cache; the second is the tally record count
      // passed in.
      adView.fetchAndShow(getRemarkCount(), remarkCount, ddi, atms, atmv);
    }
  }

  /**
   * Guarded by standbyShown, so timer expiry, onNoAD and onTimeout together switch only once. The
   * switch cancels the main timer, swaps the visible container, destroys the main ad and shows the
   * prefetched standby.
   */
  private void showStandbyAd() {
    if (standbyShown) {
      return;
    }
    if (standbyAdView != null) {
      // 取消广告倒计时
      adCountdown.cancel();
      standbyShown = true;
      standbyContainer.setVisibility(View.VISIBLE);
      adContainer.setVisibility(View.GONE);
      adView.destroy();
      standbyAdView.show();
      debugLog.append("== ").append("尝试展示兜底广告").append("\n");
      SharkAdConfig.logD("尝试展示兜底广告");
    }
  }

  /**
   * Reward users and VIPs leave at once. Others get their tally count from the repository, and the
   * ad runs only when that count exceeds the TotalTallyDataCount config. With the default "50", 50
   * records leave and 51 show the ad; a non-numeric value keeps 50. A repository error also
   * leaves.
   */
  private void checkRecordCountThenShow() {
    if (UserManager.isRewardUser() || UserManager.isVip()) {
      //打赏vip  不走广告
      proceedToMain();
    } else {
      AccountApp.from(AccountApp.getInstance()).getDataRepository()
          .getTotalTallyCountAll()
          .subscribe(new DisposableObserver<Long>() {
            @Override
            public void onNext(Long count) {
              // The first value is enough, so the subscription is disposed before it is used.
              dispose();
              Activity activity = getActivity();
              if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return;
              }
              String recordCount = "" + count;
              // 需要检查用户记账量
              String max = ConfigParams.getConfigOrDefault(getActivity(), "TotalTallyDataCount", "50");
              long maxCount = 50;
              try {
                maxCount = Long.parseLong(max);
              } catch (Exception e) {
                e.printStackTrace();
              }
              logAdEvent("记账条数限制：" + max);
              if (count <= maxCount) {
                // 记账量不足
                proceedToMain();
              } else {
                // 记账量达到展示广告条件
                showSplashAd(recordCount);
              }
            }

            @Override
            public void onError(Throwable exception) { //万一出错了，继续进
              dispose();
              Activity activity = getActivity();
              if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return;
              }
              proceedToMain();
            }

            @Override
            public void onComplete() {
            }
          });
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Full screen is set before the asynchronous count check, so the splash covers the bar
    // whichever way that check goes.
    enterFullScreen();
    checkRecordCountThenShow();
  }

  /**
   * A positive timeout from SharkAd.adConfig wins; otherwise AdResTime is parsed, and any
   * exception leaves 0. For example, 3000 gives timers of 3000 and 3500 ms, while 3050 fails the
   * multiple-of-100 rule and gives 5000 and 5500.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    int adTimeout = 0;

    try {
      // 优先读取adConfig，为空时读取应用参数
      if (SharkAd.adConfig != null && SharkAd.adConfig.getSplashAdTimeout() > 0) {
        adTimeout = SharkAd.adConfig.getSplashAdTimeout();
      } else {
        adTimeout = Integer.parseInt(ConfigParams.getConfig(context, "AdResTime"));
      }
    } catch (Exception e) {
    }

    // 广告倒计时
    adCountdown = new AdCountdown(adTimeout, "广告");
    // 兜底广告倒计时，比广告倒计时多 500 毫秒
    standbyCountdown = new AdCountdown(adCountdown.getDuration() + 500, "兜底广告");
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_splash_ad, container, false);
  }

  @Override
  public void onPause() {
    super.onPause();
    paused = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // baiduClicked is set only by a main-ad click on a baidu item, so this path covers coming back
    // from that ad's landing page.
    if (paused && baiduClicked) {
      if (adCountdown.isFinished()) {
        // 原因同 onADDismissed 里的倒计时处理
        return;
      }
      // 点击百度广告后返回时进入主页
      proceedToMain();
    }
    paused = false;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // 防止点击穿透
    view.setOnClickListener(v -> {
    });

    splashRoot = view.findViewById(R.id.splashRoot);
    adContainer = view.findViewById(R.id.adContainer);
    standbyContainer = view.findViewById(R.id.standbyAdContainer);

    adViewContainer = view.findViewById(R.id.adViewContainer);

    vipButton = view.findViewById(R.id.vipBtn);
    // Opens the VIP page and finishes the splash after 700 ms by calling onSplashFinished
    // directly, so the lock check in proceedToMain is not run.
    vipButton.setOnClickListener(v -> {
      Analytics.onEvent(getActivity(), "VIPfreead");
      MyVIPActivity.Companion.start(getActivity(), "NoAdsVIP_SplashAds");
      vipButton.postDelayed(this::onSplashFinished, 700L);
    });
  }

  /**
   * Both setters return this so they can be chained before showInContainer.
   */
  public SplashAdFragment setFromMain(boolean fromMain) {
    this.fromMain = fromMain;
    return this;
  }

  public SplashAdFragment setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
    return this;
  }

  public void showInContainer(FragmentManager manager, int containerId) {
    // Uses commit(), not the state-loss variant that closeFragment uses for removal.
    manager.beginTransaction().replace(containerId, this).commit();
  }
}
