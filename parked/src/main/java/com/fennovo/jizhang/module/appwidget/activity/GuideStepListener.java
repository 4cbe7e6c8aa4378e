/*
 * Single-method callback that receives one string identifier on each call.
 */
package com.fennovo.jizhang.module.appwidget.activity;

public interface GuideStepListener {
  void onGuideStep(String guideId);
}
