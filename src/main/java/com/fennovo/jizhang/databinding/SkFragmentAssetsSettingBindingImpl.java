/*
 * Binds an asset-settings screen to its view model, which supplies two observable asset states, an
 * enabled flag and a progress value. Each observable is registered under a local id 0-3; a change
 * comes back through onFieldChange, sets the matching bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes a snapshot of the bits, recomputes only the groups whose bits are
 * set, and writes texts, visibilities, enabled states and alpha to the views. Setting a new view
 * model or calling invalidateAll sets a bit that every group's mask includes, so all four groups
 * are refreshed together.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.jizhang.db.bean.Assets;
import com.fennovo.jizhang.module.assets.SkAssetsSettingViewModel;
import com.fennovo.jizhang.module.assets.AssetState;

public class SkFragmentAssetsSettingBindingImpl extends SkFragmentAssetsSettingBinding {

    /**
     * No included layouts, so mapBindings has no include slots to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // One view that has no binding expression is found by its id and placed in slot 18; the
        // constructor passes that slot to the base class as the switch.
        sViewsWithIds.put(2131296911, 18);
    }

    /**
     * Bound views that the base binding does not expose; they exist only so executeBindings can
     * write to them.
     */
    @NonNull
    private final TextView backupText;
    @NonNull
    private final TextView backupLabelText;
    @NonNull
    private final ImageView arrowImage;
    @NonNull
    private final TextView footerText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView assetsLabelText;
    @NonNull
    private final ImageView assetsArrowImage;
    // bits 0-3: observed fields, bit 4: view model, bit 5: full rebind
    private long mDirtyFlags = -1L;

    public SkFragmentAssetsSettingBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 19 slots: tagged bound views
        // and the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private SkFragmentAssetsSettingBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 4 is the number of local observable slots, matching the ids 0-3 that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 4
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (com.fennovo.jizhang.module.me.mine2.SwitchCompatDefault) bindings[18]
        );
        // Clears the layout tag that mapBindings used to locate each bound view.
        this.backupAssetsLayout.setTag(null);
        this.backupAssetsText.setTag(null);
        this.assetsTipText.setTag(null);
        this.assetsIcon.setTag(null);
        this.assetsText.setTag(null);
        this.backupAssetsTipText.setTag(null);
        this.backupAssetsIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.assetsLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.backupText = (TextView) bindings[10];
        this.backupText.setTag(null);
        this.backupLabelText = (TextView) bindings[12];
        this.backupLabelText.setTag(null);
        this.arrowImage = (ImageView) bindings[14];
        this.arrowImage.setTag(null);
        this.footerText = (TextView) bindings[17];
        this.footerText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.assetsLabelText = (TextView) bindings[5];
        this.assetsLabelText.setTag(null);
        this.assetsArrowImage = (ImageView) bindings[7];
        this.assetsArrowImage.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit alone and schedules the first
        // executeBindings pass, so every view gets its first value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of each group mask used in executeBindings (0x31, 0x32, 0x34,
                // 0x38), so one assignment makes every group recompute.
                mDirtyFlags = 0x20L;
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
        // Only variable id 26 is accepted and routed to setViewModel; any other id returns false
        // so the caller knows it was not applied.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.assets.SkAssetsSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.assets.SkAssetsSettingViewModel ViewModel) {
        // The field is assigned before the bit is set, so the rebind that follows reads the new
        // model; bit 0x10 is in every group mask, so each field is read again and registered again
        // from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case casts to the field
        // type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAssets((androidx.databinding.ObservableField<com.fennovo.jizhang.module.assets.AssetState>) object, fieldId);
            case 1 :
                return onChangeVmEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmRate((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeVmBackupAssets((androidx.databinding.ObservableField<com.fennovo.jizhang.module.assets.AssetState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAssets(androidx.databinding.ObservableField<com.fennovo.jizhang.module.assets.AssetState> VmAssets, int fieldId) {
        // Only a notification with property id 0 marks the assets bit; any other id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnabled(androidx.databinding.ObservableField<java.lang.Boolean> VmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRate(androidx.databinding.ObservableField<java.lang.Float> VmRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBackupAssets(androidx.databinding.ObservableField<com.fennovo.jizhang.module.assets.AssetState> VmBackupAssets, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkAssetsSettingViewModel viewModel = this.mViewModel;
        String backupAssetsTxt = null;
        boolean enabled;
        int assetsArrowVisibility;
        String assetsTxt;
        float rate;
        int assetsIconVisibility;
        int backupArrowVisibility;
        int backupIconVisibility;
        // 0x3f covers bits 0-5; when none is set, the else branch fills defaults that no write
        // below uses.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the assets bit plus the view-model and full-rebind bits; if only the enabled
            // field changed (0x2), 0x2 & 0x31 is 0 and this block is skipped.
            long assetsDirty = dirtyFlags & 0x31L;
            if (assetsDirty != 0) {
                // A null view model, field or state falls through to null text and showImg false,
                // which hides the icon and shows the arrow.
                ObservableField<AssetState> vmAssets = viewModel != null ? viewModel.getPrimaryState() : null;
                updateRegistration(0, vmAssets);
                AssetState assetState = vmAssets != null ? vmAssets.get() : null;
                Assets assets = assetState != null ? assetState.getAssets() : null;
                boolean showImg;
                if (assets != null) {
                    assetsTxt = assets.showTxt();
                    showImg = assets.isShowImg();
                } else {
                    showImg = false;
                    assetsTxt = null;
                }
                if (assetsDirty != 0) {
                    if (showImg) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Icon and arrow are exclusive: when the asset shows an image, the icon is VISIBLE
                // and the arrow GONE, otherwise the reverse.
                assetsIconVisibility = showImg ? View.VISIBLE : View.GONE;
                assetsArrowVisibility = showImg ? View.GONE : View.VISIBLE;
            } else {
                // These zeros are never written, because the view writes for this group use the
                // same 0x31 mask that skipped the computation.
                assetsIconVisibility = 0;
                assetsArrowVisibility = 0;
                assetsTxt = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<Boolean> vmEnabled = viewModel != null ? viewModel.getEnabled() : null;
                updateRegistration(1, vmEnabled);
                // safeUnbox turns a missing Boolean into false, so a null field disables the
                // views.
                enabled = ViewDataBinding.safeUnbox(vmEnabled != null ? vmEnabled.get() : null);
            } else {
                enabled = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Float> vmRate = viewModel != null ? viewModel.getProgress() : null;
                updateRegistration(2, vmRate);
                // A null progress unboxes to 0f, which sets alpha 0 and makes the four images
                // fully transparent.
                rate = ViewDataBinding.safeUnbox(vmRate != null ? vmRate.get() : null);
            } else {
                rate = 0f;
            }
            // 0x38 combines the backup-assets bit with the view-model and full-rebind bits, in the
            // same way as the primary group.
            long backupDirty = dirtyFlags & 0x38L;
            if (backupDirty != 0) {
                ObservableField<AssetState> vmBackupAssets = viewModel != null ? viewModel.getSecondaryState() : null;
                updateRegistration(3, vmBackupAssets);
                AssetState backupState = vmBackupAssets != null ? vmBackupAssets.get() : null;
                Assets backupAssets = backupState != null ? backupState.getAssets() : null;
                boolean showImg;
                // Without backup assets the text stays null and showImg false, which clears the
                // text, hides the backup icon and shows the arrow.
                if (backupAssets != null) {
                    showImg = backupAssets.isShowImg();
                    backupAssetsTxt = backupAssets.showTxt();
                } else {
                    showImg = false;
                }
                if (backupDirty != 0) {
                    if (showImg) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                backupArrowVisibility = showImg ? View.GONE : View.VISIBLE;
                backupIconVisibility = showImg ? View.VISIBLE : View.GONE;
            } else {
                backupAssetsTxt = null;
                backupIconVisibility = 0;
                backupArrowVisibility = 0;
            }
        } else {
            assetsTxt = null;
            backupIconVisibility = 0;
            enabled = false;
            backupArrowVisibility = 0;
            rate = 0f;
            assetsIconVisibility = 0;
            backupAssetsTxt = null;
            assetsArrowVisibility = 0;
        }
        // Each write block uses the same mask as its computation, so a value is written only in a
        // pass that computed it; the image views are not part of the enabled set.
        if ((dirtyFlags & 0x32L) != 0) {
            this.backupAssetsLayout.setEnabled(enabled);
            this.backupAssetsText.setEnabled(enabled);
            this.assetsTipText.setEnabled(enabled);
            this.assetsText.setEnabled(enabled);
            this.backupAssetsTipText.setEnabled(enabled);
            this.assetsLayout.setEnabled(enabled);
            this.headerLayout.setEnabled(enabled);
            this.backupText.setEnabled(enabled);
            this.backupLabelText.setEnabled(enabled);
            this.footerText.setEnabled(enabled);
            this.titleText.setEnabled(enabled);
            this.subtitleText.setEnabled(enabled);
            this.assetsLabelText.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.backupAssetsText, backupAssetsTxt);
            this.backupAssetsIcon.setVisibility(backupIconVisibility);
            this.arrowImage.setVisibility(backupArrowVisibility);
        }
        // The alpha writes also require a build SDK of 11 or higher, as reported by
        // getBuildSdkInt.
        if ((dirtyFlags & 0x34L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.assetsIcon.setAlpha(rate);
            this.backupAssetsIcon.setAlpha(rate);
            this.arrowImage.setAlpha(rate);
            this.assetsArrowImage.setAlpha(rate);
        }
        // Text and visibility for the primary asset row are written together, so the icon, arrow
        // and label never disagree after a pass.
        if ((dirtyFlags & 0x31L) != 0) {
            this.assetsIcon.setVisibility(assetsIconVisibility);
            TextViewBindingAdapter.setText(this.assetsText, assetsTxt);
            this.assetsArrowImage.setVisibility(assetsArrowVisibility);
        }
    }
}
