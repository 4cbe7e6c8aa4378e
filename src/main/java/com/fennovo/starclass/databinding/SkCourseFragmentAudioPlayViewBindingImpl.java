/*
 * Binds an audio-player panel layout to an AudioPlayerViewModel and an AudioPanelListener. Setting
 * either variable, or a change in one of four observed string fields of the view model, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes those bits under the lock and
 * refreshes only the views whose masks overlap them. Five click listeners are attached on a full
 * invalidation. Each one forwards its click through _internalCallbackOnClick to a different
 * listener method, reading the current playerListener at click time.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.BindingVariables;

/**
 * Also acts as the click callback for its own ItemClickListener instances, so every click on the
 * panel comes back into this binding.
 */
public class SkCourseFragmentAudioPlayViewBindingImpl extends SkCourseFragmentAudioPlayViewBinding implements com.fennovo.starclass.callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have no binding expression and are found by id. The values 9 and 10 are
        // their slots in the eleven-entry array that mapBindings fills, after the tagged views at
        // slots 0 to 8.
        sViewsWithIds.put(com.fennovo.starclass.R.id.audioLayout, 9);
        sViewsWithIds.put(com.fennovo.starclass.R.id.customPlayerControlView, 10);
    }
    /**
     * Dirty bits: 0x1 status text, 0x2 subtitle, 0x4 title and 0x8 duration (observable slots 0 to
     * 3), then 0x10 playerListener, 0x20 viewModel and 0x40 full invalidation. The field is
     * guarded by this object's lock, and the constructor's invalidateAll replaces the starting -1
     * with 0x40.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public SkCourseFragmentAudioPlayViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the views by slot: tagged views at 0 to
        // 8 and id-mapped views at 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SkCourseFragmentAudioPlayViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding may register, matching the
        // updateRegistration ids 0 to 3 in executeBindings. Each array entry is cast to the view
        // type the base class stores.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (com.fennovo.course.audio.AudioDragLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (com.fennovo.course.exoplayer.CustomPlayerControlView) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings read to locate these views, so the views no
        // longer carry those markers once bound.
        this.backgroundImage.setTag(null);
        this.coverImage.setTag(null);
        this.blurredCover.setTag(null);
        this.playButton.setTag(null);
        this.titleText.setTag(null);
        this.dragLayout.setTag(null);
        this.progressLayout.setTag(null);
        this.controlsLayout.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.fennovo.starclass.callback.ItemClickListener(this, 3);
        // Each listener gets this binding and a fixed id. For example, id 1 is set on
        // controlsLayout, and its case in _internalCallbackOnClick calls onClose.
        mCallback1 = new com.fennovo.starclass.callback.ItemClickListener(this, 1);
        mCallback5 = new com.fennovo.starclass.callback.ItemClickListener(this, 5);
        mCallback2 = new com.fennovo.starclass.callback.ItemClickListener(this, 2);
        mCallback4 = new com.fennovo.starclass.callback.ItemClickListener(this, 4);
        // Marks everything dirty, so the first executeBindings attaches the listeners and reads
        // every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 rather than OR-ing it is enough. Every mask tested in
                // executeBindings (0x6f, 0x61, 0x62, 0x64, 0x68, 0x40) contains 0x40, so this one
                // bit runs every branch.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits added after the last executeBindings took
            // its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than playerListener and viewModel returns false and leaves the
        // binding unchanged.
        if (BindingVariables.playerListener == variableId) {
            setPlayerListener((com.fennovo.course.audio.AudioPanelListener) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.fennovo.course.audio.AudioPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerListener(@Nullable com.fennovo.course.audio.AudioPanelListener PlayerListener) {
        this.playerListener = PlayerListener;
        synchronized(this) {
            // Clicks read this.playerListener at the moment they happen, so a new listener takes
            // effect on the next click without touching the views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.playerListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.course.audio.AudioPlayerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all four field masks, so a new view model makes executeBindings
            // re-read and re-register every observable field. With a null view model, every text
            // becomes null and the old fields are unregistered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observable slot n to the handler that sets bit 1<<n. Slot numbers
        // follow the updateRegistration calls: 0 is the status text, 1 the subtitle, 2 the title
        // and 3 the duration.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDurationField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStatusField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows from it.
        return false;
    }
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        // Only the all-properties id, which ObservableField.set reports, counts as a change. Any
        // other property id returns false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                // Bit 0x1 reruns only the status-text branch, since 0x61 and 0x6f are the only
                // masks in executeBindings that contain it.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleField(androidx.databinding.ObservableField<java.lang.String> SubtitleField, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                // Bit 0x2 selects the 0x62 masks: the subtitle is re-read and the cover image
                // updated.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDurationField(androidx.databinding.ObservableField<java.lang.String> DurationField, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                // Bit 0x4 selects the 0x64 masks: the title is re-read and blurredCover updated.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusField(androidx.databinding.ObservableField<java.lang.String> StatusField, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                // Bit 0x8 selects the 0x68 masks: the duration is re-read and shown in titleText.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the dirty bits in one locked step. A change that arrives while binding
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleFieldGet = null;
        java.lang.String subtitleFieldGet = null;
        com.fennovo.course.audio.AudioPlayerViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> statusText = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        java.lang.String statusTextGet = null;
        java.lang.String titleTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> subtitle = null;
        androidx.databinding.ObservableField<java.lang.String> duration = null;

        // 0x6f is the union of the four field masks, so no field is read when only bit 0x10 is
        // set.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Example: a status text change sets 0x1, and 0x1 & 0x61 is nonzero, so only this
            // branch and the subtitleText update below run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        statusText = viewModel.getStatusText();
                    }
                    // Registers slot 0 on the current status field, replacing any earlier one.
                    // With a null view model this passes null and drops the old observer.
                    updateRegistration(0, statusText);


                    if (statusText != null) {
                        // read viewModel.statusText.get()
                        statusTextGet = statusText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        subtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(1, subtitle);


                    if (subtitle != null) {
                        // read viewModel.subtitle.get()
                        subtitleFieldGet = subtitle.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        title = viewModel.getTitle();
                    }
                    updateRegistration(2, title);


                    if (title != null) {
                        // read viewModel.title.get()
                        titleFieldGet = title.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        duration = viewModel.getDuration();
                    }
                    updateRegistration(3, duration);


                    if (duration != null) {
                        // read viewModel.duration.get()
                        titleTextGet = duration.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidation, because they depend on no variable.
        if ((dirtyFlags & 0x40L) != 0) {

            this.backgroundImage.setOnClickListener(mCallback4);
            this.blurredCover.setOnClickListener(mCallback2);
            this.playButton.setOnClickListener(mCallback5);
            this.progressLayout.setOnClickListener(mCallback3);
            this.controlsLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The subtitle string goes to setBlurredBackground on coverImage. It is null when the
            // view model or its field is null.
            com.fennovo.starclass.module.audio.AudioBindingAdapter.setBlurredBackground(this.coverImage, subtitleFieldGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The title string goes to setClassImage on blurredCover.
            com.fennovo.starclass.module.audio.AudioBindingAdapter.setClassImage(this.blurredCover, titleFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The status text is shown in subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, statusTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // playerListener
        com.fennovo.course.audio.AudioPanelListener playerListener = this.playerListener;
        // playerListener != null
        boolean playerListenerJavaLangObjectNull = false;

        // Each case re-reads this.playerListener and does nothing when it is null, so clicks made
        // before a listener is set are dropped.
        switch(sourceId) {
            case 1: {
                // playerListener
                playerListener = this.playerListener;
                // playerListener != null
                playerListenerJavaLangObjectNull = (playerListener) != (null);
                if (playerListenerJavaLangObjectNull) {
                    // Id 1 comes from mCallback1 on controlsLayout.
                    playerListener.onClose();
                }
                break;
            }
            case 2: {
                // playerListener
                playerListener = this.playerListener;
                // playerListener != null
                playerListenerJavaLangObjectNull = (playerListener) != (null);
                if (playerListenerJavaLangObjectNull) {
                    // Id 2 comes from mCallback2 on blurredCover.
                    playerListener.onHide();
                }
                break;
            }
            case 3: {
                // playerListener
                playerListener = this.playerListener;
                // playerListener != null
                playerListenerJavaLangObjectNull = (playerListener) != (null);
                if (playerListenerJavaLangObjectNull) {
                    // Id 3 comes from mCallback3 on progressLayout.
                    playerListener.onCancel();
                }
                break;
            }
            case 4: {
                // playerListener
                playerListener = this.playerListener;
                // playerListener != null
                playerListenerJavaLangObjectNull = (playerListener) != (null);
                if (playerListenerJavaLangObjectNull) {
                    // Id 4 comes from mCallback4 on backgroundImage.
                    playerListener.onShow();
                }
                break;
            }
            case 5: {
                // playerListener
                playerListener = this.playerListener;
                // playerListener != null
                playerListenerJavaLangObjectNull = (playerListener) != (null);
                if (playerListenerJavaLangObjectNull) {
                    // Id 5 comes from mCallback5 on playButton.
                    playerListener.onRefresh();
                }
                break;
            }
        }
    }
}
