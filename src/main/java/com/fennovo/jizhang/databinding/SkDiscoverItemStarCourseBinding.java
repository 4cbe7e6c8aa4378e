/*
 * Declares the binding for a course card in the discover list, inflated from
 * sk_discover_item_star_course. It exposes the card's root LinearLayout and its two price
 * TextViews. It holds two bindable variables: the CourseIndexInfo whose fields fill the card, and
 * a DiscoverListener for clicks. Subclasses implement both setters, and the short inflate form
 * uses the default DataBindingComponent.
 */
package com.fennovo.jizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.data.bean.CourseIndexInfo;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.discover.DiscoverListener;

public abstract class SkDiscoverItemStarCourseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout starCourseLl;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView salePriceView;

  /**
   * Course whose image, title, description, chapter number and two prices the subclass writes into
   * the card; getCourseInfo returns it as stored.
   */
  @Bindable
  protected CourseIndexInfo mCourseInfo;

  /**
   * Listener that receives onItemClick when the card is tapped; it may be null.
   */
  @Bindable
  protected DiscoverListener mViewModel;

  protected SkDiscoverItemStarCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout starCourseLl, TextView tvOriginPrice,
      TextView salePriceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.starCourseLl = starCourseLl;
    this.tvOriginPrice = tvOriginPrice;
    this.salePriceView = salePriceView;
  }

  public abstract void setCourseInfo(@Nullable CourseIndexInfo courseInfo);

  public abstract void setViewModel(@Nullable DiscoverListener viewModel);

  @Nullable
  public CourseIndexInfo getCourseInfo() {
    return this.mCourseInfo;
  }

  @Nullable
  public DiscoverListener getViewModel() {
    return this.mViewModel;
  }

  @NonNull
  public static SkDiscoverItemStarCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SkDiscoverItemStarCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates sk_discover_item_star_course through inflateInternal with the given component and
    // returns it typed as this class.
    return ViewDataBinding.<SkDiscoverItemStarCourseBinding>inflateInternal(inflater, R.layout.sk_discover_item_star_course, root, attachToRoot, component);
  }
}
