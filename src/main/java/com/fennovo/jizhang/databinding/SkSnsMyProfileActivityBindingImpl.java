/*
 * Binds a ProfileInfo into the profile screen's included info layout and keeps that included
 * binding in step with this one. setProfileInfo stores the value and sets a dirty bit.
 * executeBindings forwards the value to the include's setItem when needed and then runs the
 * include's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each act
 * on the include too, so both bindings are refreshed, checked and scoped together. Change events
 * from the include arrive through onFieldChange as local field 0.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennovo.invoice.helper.R;

public class SkSnsMyProfileActivityBindingImpl extends SkSnsMyProfileActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are fifteen slots in all. The include sits inside the view in slot 1 (contentLayout),
    // and its binding goes into slot 2 under the layout name given here.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1
        , new String[] {"sk_sns_user_profile_info_layout"}
        , new int[] {2}
        , new int[] {2131494097});
    // Each id key maps to a slot in the bindings array. Slots 0 and 1 are found through binding
    // tags, and slot 2 through sIncludes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297272, 3);
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(2131296762, 5);
    sViewsWithIds.put(2131299731, 6);
    sViewsWithIds.put(R.id.viewPager, 7);
    sViewsWithIds.put(2131297449, 8);
    sViewsWithIds.put(R.id.avLoading, 9);
    sViewsWithIds.put(2131299854, 10);
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.toolBarTitle, 12);
    sViewsWithIds.put(R.id.rightTitleBtn, 13);
    sViewsWithIds.put(R.id.rightTitleBtnImage, 14);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;
  // dirty flag
  private long mDirtyFlags = -1L;

  public SkSnsMyProfileActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private SkSnsMyProfileActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves field 0 for the included binding. The TextView and ImageView
    // arguments come from slots 13, 14 and 12, which sViewsWithIds fills from the rightTitleBtn,
    // rightTitleBtnImage and toolBarTitle ids, so nameText, headerImage and infoText refer to
    // those views.
    super(bindingComponent, root, 1
        , (android.widget.Space) bindings[5]
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (com.wang.avi.AVLoadingIndicatorView) bindings[9]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
        , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (com.fennovo.jizhang.module.sns.widget.ViewPageTabView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.Toolbar) bindings[11]
        , (android.widget.FrameLayout) bindings[10]
        , (com.fennovo.jizhang.databinding.SkSnsUserProfileInfoLayoutBinding) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        );
    this.contentLayout.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 is the rebind-all bit. The include is invalidated as well, so both sides redraw on
      // the next pass.
      mDirtyFlags = 0x8L;
    }
    profileInfoLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, because executeBindings runs it.
    if (profileInfoLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 24 matches the id setProfileInfo notifies. Any id other than 26 or 24 returns false.
    if (26 == variableId) {
      setViewModel((com.fennovo.jizhang.module.sns.profile.SnsUserProfileActivityViewModel) variable);
    }
    else if (24 == variableId) {
      setProfileInfo((com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProfileInfo(@Nullable com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileInfo ProfileInfo) {
    this.mProfileInfo = ProfileInfo;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.sns.profile.SnsUserProfileActivityViewModel ViewModel) {
    // This only stores the field: no dirty bit is set and no rebind is scheduled, and
    // executeBindings does not read the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Field 0 is profileInfoLayout. Other local field ids are not observed and return false.
      case 0 :
        return onChangeProfileInfoLayout((com.fennovo.jizhang.databinding.SkSnsUserProfileInfoLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProfileInfoLayout(SkSnsUserProfileInfoLayoutBinding ProfileInfoLayout, int fieldId) {
    // A fieldId of 0 sets bit 0x1 and returns true so a rebind is requested. Other property ids
    // from the include are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem.ProfileInfo profileInfo = mProfileInfo;
    // Mask 0xc is the ProfileInfo bit 0x4 plus the rebind-all bit 0x8. Example: after
    // setProfileInfo the flags are 0x4, and 0x4 & 0xc = 0x4, so setItem is called. When only the
    // include changed, the flags are 0x1 and 0x1 & 0xc = 0, so the value is not re-sent, but the
    // include still executes below.
    if ((dirtyFlags & 0xcL) != 0) {

      this.profileInfoLayout.setItem(profileInfo);
    }
    // This runs after setItem, so the included views see the new value in the same pass.
    executeBindingsOn(profileInfoLayout);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarding gives the include the same lifecycle owner as this binding, so its
    // lifecycle-aware observation follows the same screen.
    super.setLifecycleOwner(lifecycleOwner);
    profileInfoLayout.setLifecycleOwner(lifecycleOwner);
  }
}
