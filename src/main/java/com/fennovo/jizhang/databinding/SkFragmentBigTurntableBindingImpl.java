/*
 * Binds the big-turntable screen to its view model: three observable fields (draw-times text,
 * score text and page data) fill four text views. Each field is registered in a local slot 0-2; a
 * change in a slot sets the matching bit, and executeBindings recomputes only the text views whose
 * mask contains that bit. Bit 0x8 marks a new view model and 0x10 a full rebind, and both are in
 * every mask, so either refreshes all texts.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.reward.bean.BigTurntablePage;
import com.fennovo.jizhang.module.reward.bigturntable.BigTurntableViewModel;

public class SkFragmentBigTurntableBindingImpl extends SkFragmentBigTurntableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5-9 hold views without binding expressions, found by id and passed to the base
        // class as its public fields.
        sViewsWithIds.put(R.id.avLoading, 5);
        sViewsWithIds.put(2131296986, 6);
        sViewsWithIds.put(2131296988, 7);
        sViewsWithIds.put(2131296987, 8);
        sViewsWithIds.put(2131297449, 9);
    }

    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView ruleText;
    private final android.widget.TextView rewardText;
    private long mDirtyFlags = -1L;

    public SkFragmentBigTurntableBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array has 10 slots: the tagged root and four text views in 0-4, and the id-mapped
        // views in 5-9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SkFragmentBigTurntableBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 3 local observable slots, matching the three registrations in executeBindings.
        super(bindingComponent, root, 3
                , (com.wang.avi.AVLoadingIndicatorView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (com.fennovo.jizhang.module.reward.bigturntable.NineLuckPan) bindings[8]
                , (com.fennovo.jizhang.module.reward.greatlotto.GreatLottoFlipper) bindings[7]
                , (com.fennovo.jizhang.module.sns.common.SnsLoadErrorView) bindings[9]
        );
        // Each bound view's layout tag is cleared once mapBindings has located it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.ruleText = (android.widget.TextView) bindings[3];
        this.ruleText.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[4];
        this.rewardText.setTag(null);
        setRootTag(root);
        // The initial -1 is replaced by the full-rebind bit alone, and the first pass fills every
        // text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only variable id 26 is accepted, and it is routed to setViewModel.
        if (26 == variableId) {
            setViewModel((com.fennovo.jizhang.module.reward.bigturntable.BigTurntableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fennovo.jizhang.module.reward.bigturntable.BigTurntableViewModel ViewModel) {
        // Stored before the bit is set so that the scheduled pass reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots used in updateRegistration: 0 title, 1 subtitle, 2 page.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPage((androidx.databinding.ObservableField<com.fennovo.jizhang.module.reward.bean.BigTurntablePage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only property id 0 marks the bit; other ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubtitle(androidx.databinding.ObservableField<java.lang.String> VmSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPage(androidx.databinding.ObservableField<com.fennovo.jizhang.module.reward.bean.BigTurntablePage> VmPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BigTurntableViewModel viewModel = this.viewModel;
        String title = null;
        String subtitle;
        String reward;
        String rule;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is title bit 0x1 plus 0x8 and 0x10; if only the page changed (0x4), 0x4 & 0x19
            // is 0 and the title is neither read nor written.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> vmTitle = viewModel != null ? viewModel.getDrawTimesText() : null;
                updateRegistration(0, vmTitle);
                title = vmTitle != null ? vmTitle.get() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> vmSubtitle = viewModel != null ? viewModel.getScoreText() : null;
                updateRegistration(1, vmSubtitle);
                subtitle = vmSubtitle != null ? vmSubtitle.get() : null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<BigTurntablePage> vmPage = viewModel != null ? viewModel.getPageData() : null;
                updateRegistration(2, vmPage);
                // A null page yields null rule and reward, which clears both text views.
                BigTurntablePage page = vmPage != null ? vmPage.get() : null;
                if (page != null) {
                    rule = page.getRule();
                    reward = page.getReward();
                } else {
                    rule = null;
                    reward = null;
                }
            } else {
                rule = null;
                reward = null;
            }
        } else {
            // Defaults for a pass with no relevant bits; none of them is written, since each write
            // below needs one of the bits in 0x1f.
            rule = null;
            reward = null;
            subtitle = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // Rule and reward share the page bit, so they are always written together.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ruleText, rule);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, reward);
        }
    }
}
