/*
 * Full-screen dialog fragment that presents one badge with its title, description, icon and earned
 * state, plus a share button and rotating glow when earned. Callers create it with newInstance,
 * call setBadge, then show it. onViewCreated caches views and wires clicks, and onActivityCreated,
 * which runs after it, fills them from the badge and logs an analytics event. Each handled button
 * plays a sound and dismisses, and dismiss adds one more sound after closing while allowing state
 * loss.
 */
package com.fennovo.jizhang.module.badge;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fennovo.invoice.helper.R;
import com.fennovo.common.base.BaseDialogFragment;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.net.resp.BadgeBean;
import com.fennovo.jizhang.net.resp.NetRespBadgeList;
import com.fennovo.sound.SoundManager;

public class BadgeDialog extends BaseDialogFragment implements View.OnClickListener {

  TextView titleView;
  TextView descView;
  ImageView iconView;
  View shareButton;
  View scaleView;
  View contentView;
  ImageView stateIconView;
  View iconFrame;
  /**
   * Held only in this field, not in fragment arguments; when it is null, onActivityCreated leaves
   * the inflated views unchanged.
   */
  BadgeBean badge;

  public static BadgeDialog newInstance() {
    return new BadgeDialog();
  }

  /**
   * Sets the glow view to 70% opacity and 2.5 times its size, then attaches rotate_360 with a
   * linear interpolator so it turns at a constant speed.
   */
  public void playGlowAnimation() {
    scaleView.setAlpha(0.7f);
    scaleView.setScaleX(2.5f);
    scaleView.setScaleY(2.5f);
    Animation glowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_360);
    LinearInterpolator interpolator = new LinearInterpolator();
    glowAnim.setInterpolator(interpolator);
    scaleView.setAnimation(glowAnim);
  }

  /**
   * Returns this for chaining; call it before the dialog is shown, because the badge is only read
   * when onActivityCreated binds the views.
   */
  public BadgeDialog setBadge(BadgeBean badge) {
    this.badge = badge;
    return this;
  }

  @Override
  public void dismiss() {
    // Allowing state loss keeps a dismiss after onSaveInstanceState from throwing; every onClick
    // branch closes through here.
    super.dismissAllowingStateLoss();
    SoundManager.playSoundIfEnabled(4, getContext());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    if (badge != null) {
      titleView.setText(badge.dialog_title);
      descView.setText(badge.dialog_desc);
      iconView.setImageResource(NetRespBadgeList.BadgeItemBean.getResDialogIconSelector(badge.name));
      // Earned badges get the selected state on icon and frame, plus the glow; unearned ones hide
      // the share button, the glow and the content view.
      if (badge.is_exists != 0) {
        playGlowAnimation();
        iconView.setSelected(true);
        iconFrame.setSelected(true);
        stateIconView.setImageResource(R.mipmap.icn_badge_got);
      } else {
        iconView.setSelected(false);
        iconFrame.setSelected(false);
        shareButton.setVisibility(View.GONE);
        scaleView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        stateIconView.setImageResource(R.mipmap.icn_badge_nogot);
      }
    }

    // Logged on every call, whatever the badge's state and even when it is null.
    EventTracker.logEventWithLabel(getContext(), "徽章", "显示已获得徽章大图");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.close) {
      SoundManager.playSoundIfEnabled(3, getContext());
      dismiss();
    } else if (id == R.id.btnShare) {
      EventTracker.logEventWithLabel(getContext(), "徽章", "点击炫耀一下");
      // Started with request code 101 from this fragment, whose onActivityResult only passes
      // results to the superclass.
      BadgeShareActivity.start(101, this, badge);
      SoundManager.playSoundIfEnabled(3, getContext());
      // On share, sounds 3 and 4 play here and dismiss plays 4 again, three sounds in all.
      SoundManager.playSoundIfEnabled(4, getContext());
      getActivity().overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out);
      dismiss();
    } else if (id == com.fennovo.ad.gm.R.id.closeBtn) {
      SoundManager.playSoundIfEnabled(3, getContext());
      dismiss();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // gravity, width and height are inherited fields; here the dialog is centered and fills the
    // screen in both directions.
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.UpgradeDialogTheme);
    gravity = Gravity.CENTER;
    width = ViewGroup.LayoutParams.MATCH_PARENT;
    height = ViewGroup.LayoutParams.MATCH_PARENT;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_badge_dialog, container, false);
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  /**
   * Runs right after onCreateView and before onActivityCreated, so the fields used there are
   * already set.
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.findViewById(R.id.close).setOnClickListener(this);
    titleView = view.findViewById(R.id.title);
    descView = view.findViewById(R.id.desc);
    iconView = view.findViewById(R.id.iconImage);
    view.findViewById(com.fennovo.ad.gm.R.id.closeBtn).setOnClickListener(this);
    iconFrame = view.findViewById(R.id.iconFrame);
    shareButton = view.findViewById(R.id.btnShare);
    shareButton.setOnClickListener(this);
    scaleView = view.findViewById(R.id.scaleView);
    contentView = view.findViewById(R.id.ctv);
    stateIconView = view.findViewById(R.id.badgeState);
  }
}
