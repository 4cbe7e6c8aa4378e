/*
 * Binds the buy-class screen's views to a BuyClassActivityViewModel and sends three clicks to a
 * BuyView presenter. Setters and observable callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes a copy of those bits and clears them. It then re-reads only
 * the view model values whose bits are set, moves its listeners to those observables, and writes
 * text, images, visibility and selection state into the views. Each click listener calls
 * _internalCallbackOnClick with a source id, and that method reads the presenter at click time.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.starclass.BR;
import com.fennovo.starclass.R;
import com.fennovo.starclass.callback.ItemClickListener;
import com.fennovo.starclass.image.BindingAdapters;
import com.fennovo.starclass.module.buy.BuyClassActivityViewModel;
import com.fennovo.starclass.module.buy.BuyView;

/**
 * Implements ItemClickCallback so that each ItemClickListener built in the constructor can pass
 * its source id back to this binding.
 */
public class ScFragmentBuyClassBindingImpl extends ScFragmentBuyClassBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the view with R.id.buyClassLayout is looked up by id, at slot 12 of the bindings
        // array; mapBindings fills the other slots from the layout's bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buyClassLayout, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    @NonNull
    private final FrameLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final FrameLayout mboundView7;
    @NonNull
    private final View mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ScFragmentBuyClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 13 views into an array indexed by slot, and the private constructor
        // picks each one out by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ScFragmentBuyClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots that updateRegistration uses (0 to 6); slots 12, 5
        // and 8 go to the base class, which exposes 5 as textView and 8 as imageView.
        super(bindingComponent, root, 7
            , (FrameLayout) bindings[12]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // setTag(null) on each bound view clears the tag the layout used to mark it for binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.textView.setTag(null);
        this.imageView.setTag(null);
        // Links the root view to this binding so that the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 3);
        mCallback3 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        // Must run after every view field is assigned, because the first executeBindings reads
        // them all; it is also the pass that attaches the click listeners, which happens only on
        // bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone is enough, because every mask in
                // executeBindings includes it, for example 0x304 & 0x200 is non-zero, so every
                // value is re-read and every view rewritten.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one a setter or observable has added since the last pass,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than presenter and viewModel, which tells the caller that
        // this layout has no such variable.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((BuyView) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BuyClassActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable BuyView Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x80 is left out of the 0x37f mask in executeBindings, so a new presenter
            // rebinds no view; the click handlers read mPresenter when a click happens, so the new
            // presenter takes effect from the next click.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BuyClassActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every 0x3xx mask, so a new view model makes executeBindings re-read
            // all seven observables and both plain strings, and move every registration to the new
            // objects.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and slot n sets
        // bit 1<<n; for example, slot 3, which holds the getBuyEnabled observable, sets 0x8. The
        // helper names do not match the getters bound to their slots, so trace by slot number.
        // Returning true lets the base class schedule a rebind, while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelBuyEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelExtraVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSecondaryVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelBadgeVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelCoverImage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoText(ObservableField<String> ViewModelInfoText, int fieldId) {
        // Only a whole-value change marks the bit; ObservableField and ObservableBoolean report
        // BR._all when set, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyEnabled(ObservableBoolean ViewModelBuyEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtraVisible(ObservableBoolean ViewModelExtraVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryVisible(ObservableBoolean ViewModelSecondaryVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeVisible(ObservableBoolean ViewModelBadgeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverImage(ObservableField<String> ViewModelCoverImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets a fresh bit and is picked up by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyClassActivityViewModel viewModel = mViewModel;
        String ViewModelConfirmText = null;
        String ViewModelAmountText = null;
        String ViewModelInfoText = null;
        String ViewModelStatus = null;
        String ViewModelCoverImage = null;
        boolean ViewModelLackBalanceHint = false;
        boolean ViewModelBuyEnabledGetValue = false;
        boolean ViewModelSecondaryVisibleGetValue = false;
        boolean ViewModelBadgeVisible = false;
        int viewModelLackBalanceHintViewVISIBLEViewGONE = 0;
        int viewModelBuyEnabledViewVISIBLEViewGONE = 0;
        int viewModelSecondaryVisibleViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelInfoText = null;
        ObservableBoolean viewModelLackBalanceHint = null;
        ObservableField<String> viewModelStatus = null;
        ObservableBoolean viewModelBuyEnabled = null;
        ObservableBoolean viewModelSecondaryVisible = null;
        ObservableBoolean viewModelBadgeVisible = null;
        ObservableField<String> viewModelCoverImage = null;

        // 0x37f covers every bit except 0x80: the field bits 0x1 to 0x40, plus 0x100 and 0x200.
        // Each block below tests its own bit plus 0x300. For example, a title change sets 0x4, so
        // 0x304 matches and 0x301 does not, and only the title is re-read.
        if ((dirtyFlags & 0x37fL) != 0) {

            // getConfirmText and getPriceText give plain strings with no registration, so they
            // refresh only when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                ViewModelConfirmText = viewModel.getConfirmText();
                ViewModelAmountText = viewModel.getPriceText();
            }
            if ((dirtyFlags & 0x301L) != 0) {
                // With a null view model the observable stays null, updateRegistration drops the
                // listener on slot 0, and the shown text becomes null.
                if (viewModel != null) {
                    viewModelInfoText = viewModel.getBalance();
                }
                updateRegistration(0, viewModelInfoText);
                if (viewModelInfoText != null) {
                    ViewModelInfoText = viewModelInfoText.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    viewModelLackBalanceHint = viewModel.getLackBalanceHint();
                }
                updateRegistration(1, viewModelLackBalanceHint);
                if (viewModelLackBalanceHint != null) {
                    ViewModelLackBalanceHint = viewModelLackBalanceHint.get();
                }
                if (ViewModelLackBalanceHint) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
                // A false or missing value gives GONE rather than INVISIBLE, so the hint takes no
                // space in the layout.
                viewModelLackBalanceHintViewVISIBLEViewGONE = ViewModelLackBalanceHint ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    viewModelStatus = viewModel.getTitleText();
                }
                updateRegistration(2, viewModelStatus);
                if (viewModelStatus != null) {
                    ViewModelStatus = viewModelStatus.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // The getBuyEnabled observable goes to slot 3, bit 0x8, whose single value
                    // sets the visibility of both mboundView7 and mboundView9.
                    viewModelBuyEnabled = viewModel.getBuyEnabled();
                }
                updateRegistration(3, viewModelBuyEnabled);
                if (viewModelBuyEnabled != null) {
                    ViewModelBuyEnabledGetValue = viewModelBuyEnabled.get();
                }
                if (ViewModelBuyEnabledGetValue) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
                viewModelBuyEnabledViewVISIBLEViewGONE = ViewModelBuyEnabledGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // getPayEnabled fills slot 4, bit 0x10, and its value controls only the
                    // visibility of mboundView6.
                    viewModelSecondaryVisible = viewModel.getPayEnabled();
                }
                updateRegistration(4, viewModelSecondaryVisible);
                if (viewModelSecondaryVisible != null) {
                    ViewModelSecondaryVisibleGetValue = viewModelSecondaryVisible.get();
                }
                if (ViewModelSecondaryVisibleGetValue) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                viewModelSecondaryVisibleViewVISIBLEViewGONE = ViewModelSecondaryVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // getLackBalance on slot 5 reaches setSelectedState as a raw boolean, not as a
                    // visibility; null gives false.
                    viewModelBadgeVisible = viewModel.getLackBalance();
                }
                updateRegistration(5, viewModelBadgeVisible);
                if (viewModelBadgeVisible != null) {
                    ViewModelBadgeVisible = viewModelBadgeVisible.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // getButtonText on slot 6 supplies the URL string that loadDraweeUrl puts into
                    // the SimpleDraweeView mboundView1.
                    viewModelCoverImage = viewModel.getButtonText();
                }
                updateRegistration(6, viewModelCoverImage);
                if (viewModelCoverImage != null) {
                    ViewModelCoverImage = viewModelCoverImage.get();
                }
            }
        }
        // View writes run only after all values are read; each write uses the same mask as its
        // read block, so a view is touched only when its source changed or on a full rebind.
        if ((dirtyFlags & 0x340L) != 0) {
            BindingAdapters.loadDraweeUrl(this.mboundView1, ViewModelCoverImage);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached only on a full rebind (0x200), meaning the first pass after
            // construction or invalidateAll; they never need refreshing because they look up the
            // presenter on each click.
            this.mboundView10.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, ViewModelConfirmText);
            TextViewBindingAdapter.setText(this.mboundView3, ViewModelAmountText);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, ViewModelStatus);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, ViewModelInfoText);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.mboundView6.setVisibility(viewModelSecondaryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.mboundView7.setVisibility(viewModelBuyEnabledViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelBuyEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The base class's textView shows the getLackBalanceHint state from slot 1, bit 0x2.
            this.textView.setVisibility(viewModelLackBalanceHintViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdapters.setSelectedState(this.imageView, ViewModelBadgeVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each ItemClickListener. 1 comes from mboundView6 and calls
        // onBuyClick, 2 comes from mboundView7 and calls showLoading, and 3 comes from
        // mboundView10 and passes the clicked view to bindView. When no presenter is set, the
        // click does nothing.
        switch(sourceId) {
            case 1: {
                boolean PresenterJavaLangObjectNull = false;
                BuyView Presenter = mPresenter;
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onBuyClick();
                }
                break;
            }
            case 2: {
                boolean PresenterJavaLangObjectNull = false;
                BuyView Presenter = mPresenter;
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.showLoading();
                }
                break;
            }
            case 3: {
                boolean PresenterJavaLangObjectNull = false;
                BuyView Presenter = mPresenter;
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.bindView(callbackArg_0);
                }
                break;
            }
        }
    }
    // Bits 0-6 mark the observable view model fields, 0x80 the presenter,
    // 0x100 the view model and 0x200 a full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
