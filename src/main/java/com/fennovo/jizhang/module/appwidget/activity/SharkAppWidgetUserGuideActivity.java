/*
 * Shows a static widget-setup guide under a toolbar and adds side padding on foldable displays.
 * onCreate applies the current skin before inflating the layout, then finds paddingView and pads
 * it. onConfigurationChanged pads it again, so a fold or unfold updates the margins.
 */
package com.fennovo.jizhang.module.appwidget.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.utils.DensityUtils;

import io.reactivex.annotations.NonNull;

public class SharkAppWidgetUserGuideActivity extends BaseSubToolbarActivity {

  View paddingView;

  /**
   * No NEW_TASK flag is added, so callers pass an Activity context.
   */
  public static void launch(Context ctx) {
    ctx.startActivity(new Intent(ctx, SharkAppWidgetUserGuideActivity.class));
  }

  /**
   * Needs paddingView, so it only works after onCreate has found it; top padding is always 0 and
   * the bottom uses dpToPx(0) in both branches.
   */
  private void refreshPadding() {
    int bottomPadding = DensityUtils.dpToPx(0);
    if (AppUtils.isFoldableDisplay(this)) {
      int foldMargin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
      paddingView.setPadding(foldMargin, 0, foldMargin, bottomPadding);
    } else {
      paddingView.setPadding(0, 0, 0, bottomPadding);
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    refreshPadding();
  }


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SkinManager.INSTANCE.applyCurrentSkin(this, null);
    setContentView(R.layout.ab_appwidget_user_guide);
    setToolbarTitle("添加小部件");
    paddingView = findViewById(R.id.paddingView);
    refreshPadding();
  }
}
