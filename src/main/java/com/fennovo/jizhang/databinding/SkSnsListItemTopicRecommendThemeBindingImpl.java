/*
 * Implements the recommended-themes binding by finding its 20 views once. mapBindings fills an
 * array with the root in slot 0 and the views whose ids are listed in sViewsWithIds in slots 1 to
 * 19. The private constructor hands slots 1 to 19 to the parent in the parent's field order. The
 * layout binds no data, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one dirty bit.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.R;

/**
 * Finds the views of sk_sns_list_item_topic_recommend_theme: the root carries the tag
 * layout/sk_sns_list_item_topic_recommend_theme_0, the other views are found by their ids.
 */
public class SkSnsListItemTopicRecommendThemeBindingImpl extends SkSnsListItemTopicRecommendThemeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the bindings array. These slot numbers must match the indexes
    // cast in the private constructor, or a view ends up in the wrong field or a cast fails.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recommendThemesLayout, 1);
    sViewsWithIds.put(R.id.theme1, 2);
    sViewsWithIds.put(R.id.theme2, 3);
    sViewsWithIds.put(R.id.theme3, 4);
    sViewsWithIds.put(R.id.theme4, 5);
    sViewsWithIds.put(R.id.theme5, 6);
    sViewsWithIds.put(R.id.theme6, 7);
    sViewsWithIds.put(R.id.themeIcon1, 8);
    sViewsWithIds.put(R.id.themeIcon2, 9);
    sViewsWithIds.put(R.id.themeIcon3, 10);
    sViewsWithIds.put(R.id.themeIcon4, 11);
    sViewsWithIds.put(R.id.themeIcon5, 12);
    sViewsWithIds.put(R.id.themeIcon6, 13);
    sViewsWithIds.put(R.id.themeLayout1, 14);
    sViewsWithIds.put(R.id.themeLayout2, 15);
    sViewsWithIds.put(R.id.themeLayout3, 16);
    sViewsWithIds.put(R.id.themeLayout4, 17);
    sViewsWithIds.put(R.id.themeLayout5, 18);
    sViewsWithIds.put(R.id.themeLayout6, 19);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts at -1 so the binding counts as pending until the constructor's invalidateAll sets it to
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  public SkSnsListItemTopicRecommendThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 20 is the root plus the 19 views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private SkSnsListItemTopicRecommendThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed. Each cast throws ClassCastException during construction if the
    // view in that slot has a different type.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[19]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag the root was found by, and setRootTag then links the root view to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because there are no variables to track separately.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Refuses every id, since the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to apply; clearing the flags makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
