/*
 * Concrete binding for the course landing page. The view model provides nine observables (strings,
 * booleans and an image list), which are watched under local field ids 0 to 8. A change to any of
 * them, a new view model, a new listener or a full rebind sets a bit in mDirtyFlags.
 * executeBindings snapshots those bits, re-reads and re-registers only the observables whose masks
 * match, turns each boolean into VISIBLE or GONE, and then writes text, visibility and list data
 * to the views. A tap on one layout reaches the listener through _internalCallbackOnClick.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.BR;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.click.PositionClickListener;

public class SkStarClassLandingPageActivityBindingImpl extends SkStarClassLandingPageActivityBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 11 to 13 hold views that have ids but no expressions; slots 0 to 10 are the tagged
    // views that carry expressions, so there are fourteen slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 11);
    sViewsWithIds.put(R.id.subtitleView, 12);
    sViewsWithIds.put(R.id.errorView, 13);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView10;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final LinearLayout mboundView6;
  @NonNull
  private final LinearLayout mboundView8;
  @NonNull
  private final TextView mboundView9;
  @Nullable
  private final View.OnClickListener mCallback2;

  public SkStarClassLandingPageActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private SkStarClassLandingPageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Nine is the number of observable local fields, matching the nine cases in onFieldChange.
    super(bindingComponent, root, 9
        , (com.wang.avi.AVLoadingIndicatorView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[1]
        , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[13]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[7]
        );
    // Views that carry expressions but have no public field are kept in private fields, and each
    // binding tag is cleared after mapping.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (android.widget.LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.contentLayout.setTag(null);
    this.emptyLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.titleView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    // Id 1 is the only click source, so dispatch does not check sourceId.
    mCallback2 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x800 alone is enough: every mask in executeBindings includes it, so the first pass
        // reads and registers all observables and installs the tap listener.
        mDirtyFlags = 0x800L;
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
      // Id 17 selects the listener and 26 the view model; any other id returns false.
      if (17 == variableId) {
          setListener((com.fennovo.jizhang.module.starclass.StarClassCallback) variable);
      }
      else if (26 == variableId) {
          setViewModel((com.fennovo.jizhang.module.starclass.StarClassLandingPageViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setListener(@Nullable com.fennovo.jizhang.module.starclass.StarClassCallback Listener) {
    this.listener = Listener;
    synchronized(this) {
        // Bit 0x200 is outside mask 0xdff and outside every view mask, so no view is redrawn; the
        // callback is read when a tap arrives.
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.fennovo.jizhang.module.starclass.StarClassLandingPageViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x400 is in every view-model mask, so the next pass re-reads all nine observables
        // and moves their registrations to the new model's objects.
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base class calls this when a registered observable reports a change, passing the local
    // id given to updateRegistration; the result says whether this binding became dirty.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelStartTimeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelContentVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeViewModelPlaceNumField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeViewModelPricePanelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeViewModelOriginPriceField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 5 :
            return onChangeViewModelMessageField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 6 :
            return onChangeViewModelSalePriceField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 7 :
            return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.StarClassImageBean>) object, fieldId);
        case 8 :
            return onChangeViewModelPlaceVisible((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelStartTimeField(androidx.databinding.ObservableField<java.lang.String> ViewModelStartTimeField, int fieldId) {
    // Only whole-object notifications count, such as the one an ObservableField sends on set; any
    // other field id returns false and causes no rebind.
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelContentVisible(androidx.databinding.ObservableBoolean ViewModelContentVisible, int fieldId) {
    // Same rule; bit 0x2 drives the content layout's visibility.
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelPlaceNumField(androidx.databinding.ObservableField<java.lang.String> ViewModelPlaceNumField, int fieldId) {
    // Same rule; bit 0x4 drives the place-count text.
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelPricePanelVisible(androidx.databinding.ObservableBoolean ViewModelPricePanelVisible, int fieldId) {
    // Same rule; bit 0x8 drives the paired visibility of the empty layout and the footer.
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelOriginPriceField(androidx.databinding.ObservableField<java.lang.String> ViewModelOriginPriceField, int fieldId) {
    // Same rule; bit 0x10 drives the title text.
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessageField(androidx.databinding.ObservableField<java.lang.String> ViewModelMessageField, int fieldId) {
    // Same rule; bit 0x20 drives the footer text.
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelSalePriceField(androidx.databinding.ObservableField<java.lang.String> ViewModelSalePriceField, int fieldId) {
    // Same rule; bit 0x40 drives the sale-price text.
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.StarClassImageBean> ViewModelItems, int fieldId) {
    // Same rule; bit 0x80 makes the next pass hand the list to the recycler view's adapter method.
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelPlaceVisible(androidx.databinding.ObservableBoolean ViewModelPlaceVisible, int fieldId) {
    // Same rule; bit 0x100 drives the visibility of the layout in slot 8.
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshots and clears under the lock; changes that arrive during this pass set new bits
        // for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelStartTimeFieldGet = null;
    java.lang.String viewModelMessageFieldGet = null;
    // Reads the field once so the whole pass works against a single model.
    com.fennovo.jizhang.module.starclass.StarClassLandingPageViewModel viewModel = this.viewModel;
    int viewModelContentVisibleViewVISIBLEViewGONE = 0;
    java.lang.String viewModelPlaceNumFieldGet = null;
    int viewModelPricePanelVisibleViewGONEViewVISIBLE = 0;
    androidx.databinding.ObservableField<java.lang.String> viewModelMessageField = null;
    androidx.databinding.ObservableBoolean viewModelContentVisible = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPlaceNumField = null;
    int viewModelPricePanelVisibleViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean viewModelPricePanelVisible = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelStartTimeField = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSalePriceField = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelOriginPriceField = null;
    java.lang.String viewModelSalePriceFieldGet = null;
    boolean viewModelPricePanelVisibleGetBoolean = false;
    androidx.databinding.ObservableArrayList<com.fennovo.course.data.bean.StarClassImageBean> viewModelItems = null;
    int viewModelPlaceVisibleViewVISIBLEViewGONE = 0;
    java.lang.String viewModelOriginPriceFieldGet = null;
    androidx.databinding.ObservableBoolean viewModelPlaceVisible = null;
    boolean viewModelContentVisibleGetBoolean = false;
    boolean viewModelPlaceVisibleGetBoolean = false;

    // 0xdff covers every observable bit plus the view-model and full-rebind bits but not the
    // listener bit 0x200, so a listener change alone reads nothing.
    if ((dirtyFlags & 0xdffL) != 0) {

        // Each mask pairs one observable bit with 0x400 and 0x800; for example, 0xc01 re-reads the
        // start time when that field changed, when the model was replaced, or on a full rebind.
        if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.startTimeField
                    viewModelStartTimeField = viewModel.getStartTimeField();
                }
                // Registration runs even when the field is null: this removes the watch on the
                // previous model's field, so an old object can no longer mark this binding dirty.
                updateRegistration(0, viewModelStartTimeField);

                if (viewModelStartTimeField != null) {
                    // read viewModel.startTimeField.get()
                    viewModelStartTimeFieldGet = viewModelStartTimeField.get();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentVisible
                    viewModelContentVisible = viewModel.getContentVisible();
                }
                updateRegistration(1, viewModelContentVisible);

                if (viewModelContentVisible != null) {
                    // read viewModel.contentVisible.get()
                    viewModelContentVisibleGetBoolean = viewModelContentVisible.get();
                }
            // With no model or no field, the boolean stays false and the content layout gets GONE.
            if((dirtyFlags & 0xc02L) != 0) {
                if(viewModelContentVisibleGetBoolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read viewModel.contentVisible ? View.VISIBLE : View.GONE
                viewModelContentVisibleViewVISIBLEViewGONE = ((viewModelContentVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel != null) {
                    // read viewModel.placeNumField
                    viewModelPlaceNumField = viewModel.getPlaceNumField();
                }
                updateRegistration(2, viewModelPlaceNumField);

                if (viewModelPlaceNumField != null) {
                    // read viewModel.placeNumField.get()
                    viewModelPlaceNumFieldGet = viewModelPlaceNumField.get();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pricePanelVisible
                    viewModelPricePanelVisible = viewModel.getPricePanelVisible();
                }
                updateRegistration(3, viewModelPricePanelVisible);

                if (viewModelPricePanelVisible != null) {
                    // read viewModel.pricePanelVisible.get()
                    viewModelPricePanelVisibleGetBoolean = viewModelPricePanelVisible.get();
                }
            // One boolean gives opposite results: true makes the empty layout GONE and the footer
            // VISIBLE, and false, including a missing model, does the reverse.
            if((dirtyFlags & 0xc08L) != 0) {
                if(viewModelPricePanelVisibleGetBoolean) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
                // read viewModel.pricePanelVisible ? View.GONE : View.VISIBLE
                viewModelPricePanelVisibleViewGONEViewVISIBLE = ((viewModelPricePanelVisibleGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.pricePanelVisible ? View.VISIBLE : View.GONE
                viewModelPricePanelVisibleViewVISIBLEViewGONE = ((viewModelPricePanelVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.originPriceField
                    viewModelOriginPriceField = viewModel.getOriginPriceField();
                }
                updateRegistration(4, viewModelOriginPriceField);

                if (viewModelOriginPriceField != null) {
                    // read viewModel.originPriceField.get()
                    viewModelOriginPriceFieldGet = viewModelOriginPriceField.get();
                }
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageField
                    viewModelMessageField = viewModel.getMessageField();
                }
                updateRegistration(5, viewModelMessageField);

                if (viewModelMessageField != null) {
                    // read viewModel.messageField.get()
                    viewModelMessageFieldGet = viewModelMessageField.get();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                if (viewModel != null) {
                    // read viewModel.salePriceField
                    viewModelSalePriceField = viewModel.getSalePriceField();
                }
                updateRegistration(6, viewModelSalePriceField);

                if (viewModelSalePriceField != null) {
                    // read viewModel.salePriceField.get()
                    viewModelSalePriceFieldGet = viewModelSalePriceField.get();
                }
        }
        // Only the list reference is registered and passed on; its elements are not read here, and
        // null is passed when there is no model.
        if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(7, viewModelItems);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.placeVisible
                    viewModelPlaceVisible = viewModel.getPlaceVisible();
                }
                updateRegistration(8, viewModelPlaceVisible);

                if (viewModelPlaceVisible != null) {
                    // read viewModel.placeVisible.get()
                    viewModelPlaceVisibleGetBoolean = viewModelPlaceVisible.get();
                }
            // placeVisible true shows the layout in slot 8; false, or a missing field, hides it
            // with GONE.
            if((dirtyFlags & 0xd00L) != 0) {
                if(viewModelPlaceVisibleGetBoolean) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read viewModel.placeVisible ? View.VISIBLE : View.GONE
                viewModelPlaceVisibleViewVISIBLEViewGONE = ((viewModelPlaceVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // Writes use the same masks as the reads, so default values from skipped read blocks never
    // reach a view.
    if ((dirtyFlags & 0xc02L) != 0) {

        this.contentLayout.setVisibility(viewModelContentVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc04L) != 0) {

        // Trace: set on placeNumField fires local field 2 and sets bit 0x4; the next pass matches
        // only 0xc04, so only this text changes.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelPlaceNumFieldGet);
    }
    if ((dirtyFlags & 0xd00L) != 0) {

        this.mboundView8.setVisibility(viewModelPlaceVisibleViewVISIBLEViewGONE);
    }
    // The footer's visibility and its text depend on separate bits, 0x8 and 0x20, so either can
    // change without the other.
    if ((dirtyFlags & 0xc08L) != 0) {

        this.emptyLayout.setVisibility(viewModelPricePanelVisibleViewGONEViewVISIBLE);
        this.footerView.setVisibility(viewModelPricePanelVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x800L) != 0) {

        // Installed once per full rebind; the callback object lasts as long as the binding.
        this.mboundView6.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xc01L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelStartTimeFieldGet);
    }
    if ((dirtyFlags & 0xc10L) != 0) {

        // The title view shows the value of originPriceField.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelOriginPriceFieldGet);
    }
    if ((dirtyFlags & 0xc80L) != 0) {

        // Passes the current list, or null, to the binding adapter method that fills the recycler
        // view.
        com.fennovo.jizhang.module.starclass.StarClassBindingAdapter.bindItems(this.recyclerView, viewModelItems);
    }
    if ((dirtyFlags & 0xc20L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, viewModelMessageFieldGet);
    }
    if ((dirtyFlags & 0xc40L) != 0) {

        // The text view in slot 4 shows the sale-price value.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSalePriceFieldGet);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    boolean listenerJavaLangObjectNull = false;
    com.fennovo.jizhang.module.starclass.StarClassCallback listener = this.listener;

    listenerJavaLangObjectNull = (listener) != (null);
    // A tap while no callback is set does nothing; otherwise onFinished is called.
    if (listenerJavaLangObjectNull) {

        listener.onFinished();
    }
  }
  // dirty bits: 0x1..0x100 view model observables by local field id,
  // 0x200 listener, 0x400 viewModel, 0x800 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
