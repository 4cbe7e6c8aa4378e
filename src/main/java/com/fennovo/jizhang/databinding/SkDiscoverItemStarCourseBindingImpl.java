/*
 * Implements the course-card binding with three dirty bits: 0x1 means the course changed, 0x2 the
 * view model changed and 0x4 a full rebind. setCourseInfo marks 0x1 and requests a rebind.
 * executeBindings then reads six values from the course and writes them to the image view and five
 * text views. The click listener is attached to the root card only on a full rebind. A click calls
 * onItemClick on the view model current at that moment, so changing only the view model updates no
 * view.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.click.PositionClickListener;

public class SkDiscoverItemStarCourseBindingImpl extends SkDiscoverItemStarCourseBinding implements com.fennovo.jizhang.click.PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Image view that receives the course image url through setDraweeUrl.
   */
  @NonNull
  private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public SkDiscoverItemStarCourseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: 0 root card, 1 image, 2 title, 3 description, 4 chapter number, 5 sale price
    // and 6 original price. Every view is tagged, so sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SkDiscoverItemStarCourseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 6 feeds tvOriginPrice and slot 5 feeds salePriceView, so the super arguments are not in
    // slot order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.starCourseLl.setTag(null);
    this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvOriginPrice.setTag(null);
    this.salePriceView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x4 is set here, but because 0x4 is inside the 0x5 mask, a full rebind also
        // refreshes every course field.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (15 == variableId) {
      setCourseInfo((com.fennovo.course.data.bean.CourseIndexInfo) variable);
    }
    else if (17 == variableId) {
      setViewModel((com.fennovo.jizhang.module.discover.DiscoverListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCourseInfo(@Nullable com.fennovo.course.data.bean.CourseIndexInfo CourseInfo) {
    this.mCourseInfo = CourseInfo;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 15, the same id that setVariable routes to this setter.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.discover.DiscoverListener ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // a new bit and gets its own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String courseInfoChapterNumber = null;
    java.lang.String courseInfoSalePrice = null;
    java.lang.String courseInfoDesc = null;
    java.lang.String courseInfoImg = null;
    // The course is read after the flags are cleared, so a course set during binding raises 0x1
    // again and is picked up by the following pass.
    com.fennovo.course.data.bean.CourseIndexInfo courseInfo = mCourseInfo;
    java.lang.String courseInfoOriginPrice = null;
    java.lang.String courseInfoTitle = null;

    // Example: setCourseInfo alone leaves the flags at 0x1. Since 0x1 & 0x5 = 1, the fields
    // refresh; since 0x1 & 0x4 = 0, the listener is not reattached. Flags of 0x2 pass neither
    // test.
    if ((dirtyFlags & 0x5L) != 0) {



        // With a null course every string stays null, so the views are cleared instead of keeping
        // the previous course's text.
        if (courseInfo != null) {
          // read courseInfo.chapterNumber
          courseInfoChapterNumber = courseInfo.getChapter_number();
          // read courseInfo.salePrice()
          courseInfoSalePrice = courseInfo.salePrice();
          // read courseInfo.desc
          courseInfoDesc = courseInfo.getDesc();
          // read courseInfo.img
          courseInfoImg = courseInfo.getImg();
          // read courseInfo.originPrice()
          courseInfoOriginPrice = courseInfo.originPrice();
          // read courseInfo.title
          courseInfoTitle = courseInfo.getTitle();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // The image url goes through an app binding adapter. The texts go through
      // TextViewBindingAdapter.setText, which leaves a view alone when its text is unchanged.
      com.fennovo.assets.manager.app.module.ImageBindingKt.setDraweeUrl(this.mboundView1, courseInfoImg);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, courseInfoTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, courseInfoDesc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, courseInfoChapterNumber);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginPrice, courseInfoOriginPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salePriceView, courseInfoSalePrice);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Attached only on a full rebind because the listener object never changes after
      // construction.
      this.starCourseLl.setOnClickListener(mCallback2);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.fennovo.jizhang.module.discover.DiscoverListener viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The local copy keeps the null check and the call on one object; with no view model, the tap
    // is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onItemClick();
    }
  }
}
