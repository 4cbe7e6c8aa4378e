/*
 * Badge screen built on a BadgeListLayout that a presenter fills; tapping a badge opens
 * BadgeDialog and plays sounds. onCreate applies the skin, inflates the layout, prepares the
 * list's adapter and click listener, then creates BadgePresenterImpl with this as its view and
 * asks it to load. The list arrives later through showBadgeList. refreshPadding runs on create and
 * again on each configuration change to add fold margins.
 */
package com.fennovo.jizhang.module.badge;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.net.resp.BadgeBean;
import com.fennovo.jizhang.net.resp.NetRespBadgeList;
import com.fennovo.sound.SoundManager;

import java.util.List;

public class BadgeActivity extends BaseSubToolbarActivity implements BadgeView {

  BadgePresenter presenter;

  private void refreshPadding() {
    if (AppUtils.isFoldableDisplay(this)) {
      int foldMargin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
      // Left and right both get the fold margin; top and bottom stay 0.
      listLayout.setPadding(foldMargin + 0, 0, foldMargin, 0);
    } else {
      listLayout.setPadding(0, 0, 0, 0);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Set in onCreate; refreshPadding and showBadgeList dereference it, so neither may run earlier.
   */
  BadgeListLayout listLayout;

  public static void launch(Context ctx) {
    ctx.startActivity(new Intent(ctx, BadgeActivity.class));
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    refreshPadding();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SkinManager.INSTANCE.applyCurrentSkin(this, null);
    setContentView(R.layout.ab_badge);
    setToolbarTitle("徽章");
    listLayout = findViewById(R.id.listLayout);
    // Must run before any setData, because BadgeListLayout.setData calls into the adapter this
    // creates.
    listLayout.setupAdapter();
    listLayout.setOnBadgeClickListener(new BadgeListLayout.OnBadgeClickListener() {
      @Override
      public void onBadgeClick(BadgeBean bean) {
        // Returns early when isStopped() is true; showing a DialogFragment after state is saved
        // would throw IllegalStateException.
        if (isStopped()) {
          return;
        }
        BadgeDialog dialog = BadgeDialog.newInstance();
        dialog.setBadge(bean);
        dialog.show(getSupportFragmentManager(), "");
        // Uses the same is_exists test as BadgeDialog, so the sound matches the earned or
        // not-earned look of the dialog.
        if (bean.is_exists != 0) {
          SoundManager.playSoundIfEnabled(1, activity);
        } else {
          SoundManager.playSoundIfEnabled(0, activity);
          SoundManager.playSoundIfEnabled(4, activity);
        }
      }
    });

    presenter = new BadgePresenterImpl(this);
    presenter.loadBadgeList();
    refreshPadding();
  }

  @Override
  public void showBadgeList(List<NetRespBadgeList.BadgeItemBean> data) {
    listLayout.setData(data);
  }
}
