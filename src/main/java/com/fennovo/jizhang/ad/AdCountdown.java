/*
 * Wraps an Android CountDownTimer that ticks every 100 ms. When the timer runs out, it writes to
 * the shared splash debug log and calls one finish listener, unless cancel() was called first.
 * start() begins the timer, cancel() marks it cancelled and stops it, and stop() stops it without
 * that mark. isFinished() turns true only after an uncancelled run reaches its end, so callers can
 * ignore events that arrive late.
 */
package com.fennovo.jizhang.ad;

import android.os.CountDownTimer;

import com.fennovo.ad.SharkAdConfig;

/**
 * 广告倒计时的管理。
 */
public class AdCountdown {

  private CountDownTimer timer;
  private boolean finished = false;
  private boolean cancelled = false;

  /**
   * Used when the constructor's duration is not a multiple of 100: 3000 is kept as given, while
   * 3050 falls back to 5000.
   */
  private long durationMs = 5000; // 倒计时时长

  private String label;

  private OnFinishListener listener;

  public AdCountdown(long durationMs, String label) {
    this.label = label;
    // 时间必须为100的整数倍
    if (durationMs % 100 == 0) {
      this.durationMs = durationMs;
    }
    timer = new CountDownTimer(this.durationMs, 100) {
      @Override
      public void onTick(long l) {
      }

      @Override
      public void onFinish() {
        SplashAdFragment.debugLog.append("== ").append(label).append("倒计时结束").append("\n");
        logMessage("==" + label + "倒计时== 结束。。。");
        // finished stays false on this path, so isFinished() never reports a cancelled timer as
        // finished.
        if (cancelled) { // 在结束之前调用了cancel
          return;
        }
        if (listener != null) {
          listener.onFinished();
        }
        finished = true;
      }
    };
  }

  private void logMessage(String msg) {
    SharkAdConfig.logD(msg);
  }

  public void cancel() {
    logMessage("==" + label + "倒计时== 被取消");
    cancelled = true;
    timer.cancel();
  }

  public long getDuration() {
    return durationMs;
  }

  public boolean isFinished() {
    return finished;
  }

  public void setOnFinishListener(OnFinishListener listener) {
    this.listener = listener;
  }

  public void start() {
    logMessage("==" + label + "倒计时== 时间： " + durationMs + ", 开始");
    timer.start();
  }

  public void stop() {
    logMessage("==" + label + "倒计时== 停止");
    timer.cancel();
  }

  public interface OnFinishListener {
    /**
     * 倒计时结束回调
     */
    void onFinished();
  }
}
