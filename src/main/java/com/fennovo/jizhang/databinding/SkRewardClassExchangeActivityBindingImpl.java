/*
 * Binds a ClassExchangeViewModel to an inflated activity layout. It listens to ten observable
 * fields on the view model and copies their values into three image views, four visibilities
 * (three section layouts and a divider) and three text views. setViewModel, invalidateAll and
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates just the views whose bits are set. Bits 10 and 11 (a new view
 * model or a full invalidate) are inside every update mask, so either one refreshes every view.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.jizhang.BR;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.reward.binding.GuideImageBindingAdapter;

/**
 * The view fields filled by the super constructor, and mViewModel, are inherited from
 * SkRewardClassExchangeActivityBinding. The meaning of each dirty bit is listed in the flag
 * mapping at the end of the class.
 */
public class SkRewardClassExchangeActivityBindingImpl extends SkRewardClassExchangeActivityBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, so
     * mapBindings can place views it finds by id rather than by binding tag; slots 12 to 25 are
     * filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
    // Each put pairs a resource id with a slot index, and the slot must stay below 26, the array
    // size passed to mapBindings.
    sViewsWithIds.put(R.id.bindWxLayout, 22);
    sViewsWithIds.put(R.id.title2Num, 23);
    sViewsWithIds.put(R.id.title3Num, 24);
    sViewsWithIds.put(R.id.title4Num, 25);
        sViewsWithIds.put(R.id.indicator, 12);
        sViewsWithIds.put(R.id.mainLayout, 13);
        sViewsWithIds.put(R.id.errorView, 14);
        sViewsWithIds.put(R.id.mainContent, 15);
        sViewsWithIds.put(R.id.source, 16);
        sViewsWithIds.put(R.id.tip, 17);
        sViewsWithIds.put(R.id.secondCourse, 18);
        sViewsWithIds.put(R.id.subtitle, 19);
        sViewsWithIds.put(R.id.secondMedal, 20);
        sViewsWithIds.put(R.id.secondLabel, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Besides rootLayout, the app bar and the three section layouts are bound only here, so they
     * are private fields of this class rather than base-class fields.
     */
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    private final android.widget.LinearLayout firstSectionLayout;
    @NonNull
    private final android.widget.LinearLayout secondSectionLayout;
    @NonNull
    private final android.widget.LinearLayout thirdSectionLayout;

    /**
     * Collects the root's views into a 26-slot array (slots 0 to 25) with mapBindings and hands it
     * to the private constructor, which casts each slot to its view type.
     */
    public SkRewardClassExchangeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SkRewardClassExchangeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots this binding can register, slots 0 to 9 as used by
        // updateRegistration in executeBindings. Each cast below must match the view type at that
        // slot, or it throws ClassCastException.
        super(bindingComponent, root, 10
            , (com.wang.avi.AVLoadingIndicatorView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.productImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.iconImage.setTag(null);
        // Slots 0, 1, 2, 5 and 9 hold views that only this class keeps.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.firstSectionLayout = (android.widget.LinearLayout) bindings[2];
        this.firstSectionLayout.setTag(null);
        this.secondSectionLayout = (android.widget.LinearLayout) bindings[5];
        this.secondSectionLayout.setTag(null);
        this.thirdSectionLayout = (android.widget.LinearLayout) bindings[9];
        this.thirdSectionLayout.setTag(null);
        this.nameText.setTag(null);
        this.pointsText.setTag(null);
        this.divider.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Views are not filled here; invalidateAll only schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 11 alone. Because 0x800 is inside every mask in
     * executeBindings, the next pass re-reads and re-applies every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning a rebind was requested but executeBindings has not
     * yet taken the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 26, the view model, and reports false for any other id. A value of
     * the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.reward.viewmodel.ClassExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 10, which every update mask includes, so the next pass
     * refreshes all views from the new model. A null model resets them to null text, null images
     * and GONE.
     */
    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.reward.viewmodel.ClassExchangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners on this binding that property 26 changed, then schedules the rebind.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Called when observable slot localFieldId reports a change, and each case sets bit 1 <<
     * localFieldId. Handlers are matched to observables only by slot number: slot 0 is what
     * executeBindings reads from getFirstLabel, slot 4 from getSecondLabel, slot 8 from
     * getDividerVisible and slot 9 from getThirdLabel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeThirdVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSecondVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFirstVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeFirstImage((androidx.databinding.ObservableField<com.fennovo.jizhang.net.resp.NetRespCourseGuide.GuideImgInfo>) object, fieldId);
            case 6 :
                return onChangeSecondImage((androidx.databinding.ObservableField<com.fennovo.jizhang.net.resp.NetRespCourseGuide.GuideImgInfo>) object, fieldId);
            case 7 :
                return onChangeThirdImage((androidx.databinding.ObservableField<com.fennovo.jizhang.net.resp.NetRespCourseGuide.GuideImgInfo>) object, fieldId);
            case 8 :
                return onChangeFourthVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeFooter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 9 reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Only BR._all, the id an ObservableField or ObservableBoolean reports when its value is set,
     * marks bit 0x20. Returning true lets the base class schedule a rebind; any other field id
     * returns false and is ignored. The handlers below follow the same pattern, each with its own
     * bit.
     */
    private boolean onChangeFirstImage(androidx.databinding.ObservableField<com.fennovo.jizhang.net.resp.NetRespCourseGuide.GuideImgInfo> FirstImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondImage(androidx.databinding.ObservableField<com.fennovo.jizhang.net.resp.NetRespCourseGuide.GuideImgInfo> SecondImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdImage(androidx.databinding.ObservableField<com.fennovo.jizhang.net.resp.NetRespCourseGuide.GuideImgInfo> ThirdImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstVisible(androidx.databinding.ObservableBoolean FirstVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondVisible(androidx.databinding.ObservableBoolean SecondVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdVisible(androidx.databinding.ObservableBoolean ThirdVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 maps to bit 0x100, which the 0xd00 mask in executeBindings tests.
     */
    private boolean onChangeFourthVisible(androidx.databinding.ObservableBoolean FourthVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 maps to bit 0x1, which the 0xc01 mask that fills nameText tests.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which the 0xc10 mask that fills pointsText tests.
     */
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 maps to bit 0x200, which the 0xe00 mask that fills statusText tests.
     */
    private boolean onChangeFooter(androidx.databinding.ObservableField<java.lang.String> Footer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads each observable whose own bit, or bit 10 or 11, is set,
     * and re-registers its listener. Then it writes the read values into the views under the same
     * masks. A view whose mask misses is left untouched, so the defaults below reach a view only
     * when its read block ran.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the pending bits and clearing them under the lock means a change that arrives
        // during binding sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if mViewModel is replaced
        // meanwhile. With a null model every read below keeps its default: null text, a null image
        // and a false visibility, which becomes GONE.
        com.fennovo.jizhang.module.reward.viewmodel.ClassExchangeViewModel viewModel = mViewModel;
        java.lang.String viewModelFirstLabelGet = null;
        int viewModelThirdVisibleViewVISIBLEViewGONE = 0;
        int viewModelSecondVisibleViewVISIBLEViewGONE = 0;
        int viewModelFirstVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSecondLabelGet = null;
        com.fennovo.jizhang.net.resp.NetRespCourseGuide.GuideImgInfo viewModelFirstImageGet = null;
        com.fennovo.jizhang.net.resp.NetRespCourseGuide.GuideImgInfo viewModelSecondImageGet = null;
        com.fennovo.jizhang.net.resp.NetRespCourseGuide.GuideImgInfo viewModelThirdImageGet = null;
        int viewModelDividerVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelThirdLabelGet = null;

        // 0xfff covers the ten field bits plus bits 10 and 11; if none is set there is nothing to
        // read.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask is the field's own bit ORed with 0xc00. For example, after setViewModel
            // the flags are 0x400, and 0x400 & 0xc01 is non-zero, so firstLabel is re-read even
            // though its own observable did not change.
            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFirstLabel = null;
                if (viewModel != null) {
                    // read viewModel.firstLabel
                    viewModelFirstLabel = viewModel.getFirstLabel();
                }
                // Points slot 0 at the current observable, moving the listener off whatever was
                // registered there before, such as an observable of a previous model; null just
                // removes the listener.
                updateRegistration(0, viewModelFirstLabel);
                if (viewModelFirstLabel != null) {
                    // read viewModel.firstLabel.get()
                    viewModelFirstLabelGet = viewModelFirstLabel.get();
                }
            }
            // A false value, a null model or a null observable gives GONE, which also removes the
            // section from layout; only true gives VISIBLE.
            if ((dirtyFlags & 0xc02L) != 0) {
                androidx.databinding.ObservableBoolean viewModelThirdVisible = null;
                boolean viewModelThirdVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.thirdVisible
                    viewModelThirdVisible = viewModel.getThirdVisible();
                }
                updateRegistration(1, viewModelThirdVisible);
                if (viewModelThirdVisible != null) {
                    // read viewModel.thirdVisible.get()
                    viewModelThirdVisibleGet = viewModelThirdVisible.get();
                }
                // mark which branch of the visibility ternary was taken
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModelThirdVisibleGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read viewModel.thirdVisible.get() ? View.VISIBLE : View.GONE
                viewModelThirdVisibleViewVISIBLEViewGONE = ((viewModelThirdVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for slot 2 (bit 0x4), applied to secondSectionLayout.
            if ((dirtyFlags & 0xc04L) != 0) {
                androidx.databinding.ObservableBoolean viewModelSecondVisible = null;
                boolean viewModelSecondVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.secondVisible
                    viewModelSecondVisible = viewModel.getSecondVisible();
                }
                updateRegistration(2, viewModelSecondVisible);
                if (viewModelSecondVisible != null) {
                    // read viewModel.secondVisible.get()
                    viewModelSecondVisibleGet = viewModelSecondVisible.get();
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModelSecondVisibleGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // read viewModel.secondVisible.get() ? View.VISIBLE : View.GONE
                viewModelSecondVisibleViewVISIBLEViewGONE = ((viewModelSecondVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for slot 3 (bit 0x8), applied to firstSectionLayout.
            if ((dirtyFlags & 0xc08L) != 0) {
                androidx.databinding.ObservableBoolean viewModelFirstVisible = null;
                boolean viewModelFirstVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.firstVisible
                    viewModelFirstVisible = viewModel.getFirstVisible();
                }
                updateRegistration(3, viewModelFirstVisible);
                if (viewModelFirstVisible != null) {
                    // read viewModel.firstVisible.get()
                    viewModelFirstVisibleGet = viewModelFirstVisible.get();
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModelFirstVisibleGet) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // read viewModel.firstVisible.get() ? View.VISIBLE : View.GONE
                viewModelFirstVisibleViewVISIBLEViewGONE = ((viewModelFirstVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc10 pairs slot 4's bit with the model bits, and the value read here goes to
            // pointsText.
            if ((dirtyFlags & 0xc10L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSecondLabel = null;
                if (viewModel != null) {
                    // read viewModel.secondLabel
                    viewModelSecondLabel = viewModel.getSecondLabel();
                }
                updateRegistration(4, viewModelSecondLabel);
                if (viewModelSecondLabel != null) {
                    // read viewModel.secondLabel.get()
                    viewModelSecondLabelGet = viewModelSecondLabel.get();
                }
            }
            // The three image blocks use slots 5, 6 and 7 with masks 0xc20, 0xc40 and 0xc80, so a
            // change to one image re-reads only that image.
            if ((dirtyFlags & 0xc20L) != 0) {
                androidx.databinding.ObservableField<com.fennovo.jizhang.net.resp.NetRespCourseGuide.GuideImgInfo> viewModelFirstImage = null;
                if (viewModel != null) {
                    // read viewModel.firstImage
                    viewModelFirstImage = viewModel.getFirstImage();
                }
                updateRegistration(5, viewModelFirstImage);
                if (viewModelFirstImage != null) {
                    // read viewModel.firstImage.get()
                    viewModelFirstImageGet = viewModelFirstImage.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                androidx.databinding.ObservableField<com.fennovo.jizhang.net.resp.NetRespCourseGuide.GuideImgInfo> viewModelSecondImage = null;
                if (viewModel != null) {
                    // read viewModel.secondImage
                    viewModelSecondImage = viewModel.getSecondImage();
                }
                updateRegistration(6, viewModelSecondImage);
                if (viewModelSecondImage != null) {
                    // read viewModel.secondImage.get()
                    viewModelSecondImageGet = viewModelSecondImage.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                androidx.databinding.ObservableField<com.fennovo.jizhang.net.resp.NetRespCourseGuide.GuideImgInfo> viewModelThirdImage = null;
                if (viewModel != null) {
                    // read viewModel.thirdImage
                    viewModelThirdImage = viewModel.getThirdImage();
                }
                updateRegistration(7, viewModelThirdImage);
                if (viewModelThirdImage != null) {
                    // read viewModel.thirdImage.get()
                    viewModelThirdImageGet = viewModelThirdImage.get();
                }
            }
            // dividerVisible sits in bit 0x100, so its mask is 0x100 | 0xc00 = 0xd00.
            if ((dirtyFlags & 0xd00L) != 0) {
                androidx.databinding.ObservableBoolean viewModelDividerVisible = null;
                boolean viewModelDividerVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.dividerVisible
                    viewModelDividerVisible = viewModel.getDividerVisible();
                }
                updateRegistration(8, viewModelDividerVisible);
                if (viewModelDividerVisible != null) {
                    // read viewModel.dividerVisible.get()
                    viewModelDividerVisibleGet = viewModelDividerVisible.get();
                }
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModelDividerVisibleGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // read viewModel.dividerVisible.get() ? View.VISIBLE : View.GONE
                viewModelDividerVisibleViewVISIBLEViewGONE = ((viewModelDividerVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 9 (bit 0x200) gives mask 0xe00; the value read here is written to statusText.
            if ((dirtyFlags & 0xe00L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelThirdLabel = null;
                if (viewModel != null) {
                    // read viewModel.footer
                    viewModelThirdLabel = viewModel.getThirdLabel();
                }
                updateRegistration(9, viewModelThirdLabel);
                if (viewModelThirdLabel != null) {
                    // read viewModel.footer.get()
                    viewModelThirdLabelGet = viewModelThirdLabel.get();
                }
            }
        }
        // Each view is written only when its mask matches. For example, if only the second image's
        // observable changed, the flags are 0x40, only 0xc40 matches, and backgroundImage is the
        // only view reloaded.
        if ((dirtyFlags & 0xc20L) != 0) {
            // The adapter receives the image info exactly as read, which is null when the model or
            // observable is missing.
            GuideImageBindingAdapter.loadClassExchangeImage(this.productImage, viewModelFirstImageGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            GuideImageBindingAdapter.loadClassExchangeImage(this.backgroundImage, viewModelSecondImageGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            GuideImageBindingAdapter.loadClassExchangeImage(this.iconImage, viewModelThirdImageGet);
        }
        // The visibility values were computed under the same masks in the read phase, so each one
        // is set only when it was freshly computed.
        if ((dirtyFlags & 0xc08L) != 0) {
            this.firstSectionLayout.setVisibility(viewModelFirstVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.secondSectionLayout.setVisibility(viewModelSecondVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.thirdSectionLayout.setVisibility(viewModelThirdVisibleViewVISIBLEViewGONE);
        }
        // nameText gets slot 0's value; that value is null when the model or observable is
        // missing.
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelFirstLabelGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, viewModelSecondLabelGet);
        }
        // The divider uses the 0xd00 mask, separate from the three section masks.
        if ((dirtyFlags & 0xd00L) != 0) {
            this.divider.setVisibility(viewModelDividerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelThirdLabelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstLabel
        flag 1 (0x2L): viewModel.thirdVisible
        flag 2 (0x4L): viewModel.secondVisible
        flag 3 (0x8L): viewModel.firstVisible
        flag 4 (0x10L): viewModel.secondLabel
        flag 5 (0x20L): viewModel.firstImage
        flag 6 (0x40L): viewModel.secondImage
        flag 7 (0x80L): viewModel.thirdImage
        flag 8 (0x100L): viewModel.dividerVisible
        flag 9 (0x200L): viewModel.footer
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.dividerVisible.get() is false
        flag 13 (0x2000L): viewModel.dividerVisible.get() is true
        flag 14 (0x4000L): viewModel.secondVisible.get() is false
        flag 15 (0x8000L): viewModel.secondVisible.get() is true
        flag 16 (0x10000L): viewModel.firstVisible.get() is false
        flag 17 (0x20000L): viewModel.firstVisible.get() is true
        flag 18 (0x40000L): viewModel.thirdVisible.get() is false
        flag 19 (0x80000L): viewModel.thirdVisible.get() is true
    flag mapping end*/
}
