/*
 * Binds an AudioPlayerViewModel and an AudioPlayerListener to the audio lock-play layout. The view
 * model's three ObservableField<String> values are registered as local fields 0 to 2. A set() on
 * any of them raises that field's own dirty bit through onFieldChange and rebinds only the view
 * that shows it. executeBindings reads each field under a mask that combines its bit with the
 * view-model and full-invalidate bits, and it attaches the four click listeners only on a full
 * invalidate.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.starclass.BR;
import com.fennovo.starclass.R;

public class ScFragmentAudioLockPlayViewBindingImpl extends ScFragmentAudioLockPlayViewBinding implements com.fennovo.starclass.callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id rather than by binding tag, so they get no
        // setTag(null) below.
        sViewsWithIds.put(R.id.audioLayout, 8);
        sViewsWithIds.put(R.id.exo_play_loading, 9);
        sViewsWithIds.put(R.id.lottieAnimationView, 10);
    }
    /**
     * Bits 0x1, 0x2 and 0x4 are the background-url, title and avatar-url observables; 0x8 is the
     * listener, 0x10 the view model and 0x20 a full invalidate.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ScFragmentAudioLockPlayViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScFragmentAudioLockPlayViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observable slots handled in onFieldChange. The parent
        // constructor stores views by argument order, so bindings[7] ends up as nextButton and
        // bindings[4] as previousButton.
        super(bindingComponent, root, 3
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (com.fennovo.starclass.module.audio.AudioLockDragLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            );
        this.coverImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.dragLayout.setTag(null);
        this.exoPlay.setTag(null);
        this.nextButton.setTag(null);
        this.exoPause.setTag(null);
        this.previousButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.fennovo.starclass.callback.ItemClickListener(this, 3);
        mCallback12 = new com.fennovo.starclass.callback.ItemClickListener(this, 4);
        mCallback9 = new com.fennovo.starclass.callback.ItemClickListener(this, 1);
        mCallback10 = new com.fennovo.starclass.callback.ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x20, so one pass after this refreshes
                // all three views and attaches the click listeners.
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
        // Returns false for any other id so the caller knows the variable was not accepted.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.fennovo.starclass.module.audio.AudioPlayerListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.fennovo.starclass.module.audio.AudioPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.fennovo.starclass.module.audio.AudioPlayerListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No mask in executeBindings tests 0x8, so a new listener changes nothing on screen;
            // it is read on the next tap.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.starclass.module.audio.AudioPlayerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Raising 0x10 makes the next pass re-read all three observables from the new view
            // model and move each registration from the old field to the new one.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind. Ids outside 0 to 2 are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onPrimaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onTertiaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPrimaryTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPrimaryText, int fieldId) {
        // ObservableField.set reports its change as BR._all, so this branch marks the
        // background-url bit. Any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the other two handlers, for the avatar-url bit 0x4.
     */
    private boolean onTertiaryTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTertiaryText, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits raised during this pass start a new pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelPrimaryText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondaryText = null;
        // localize variables for thread safety
        com.fennovo.starclass.module.audio.AudioPlayerViewModel viewModel = this.viewModel;
        java.lang.String viewModelTertiaryTextGet = null;
        java.lang.String viewModelPrimaryTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTertiaryText = null;
        java.lang.String viewModelSecondaryTextGet = null;

        // 0x37 covers the three observables, the view model and a full invalidate. A change of
        // listener alone (0x8) skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: after the title field changes the flags are 0x2, so only the 0x32 mask
            // matches and only titleText is updated. The other two observables are neither re-read
            // nor re-registered.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.primaryText
                        viewModelPrimaryText = viewModel.getBackgroundUrl();
                    }
                    // Registering even a null field removes any observer left on the previous view
                    // model's field, so that field's later changes no longer reach this binding.
                    updateRegistration(0, viewModelPrimaryText);


                    if (viewModelPrimaryText != null) {
                        // read ViewModel.primaryText.get()
                        viewModelPrimaryTextGet = viewModelPrimaryText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.secondaryText
                        viewModelSecondaryText = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelSecondaryText);


                    if (viewModelSecondaryText != null) {
                        // read ViewModel.secondaryText.get()
                        viewModelSecondaryTextGet = viewModelSecondaryText.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.tertiaryText
                        viewModelTertiaryText = viewModel.getAvatarUrl();
                    }
                    updateRegistration(2, viewModelTertiaryText);


                    if (viewModelTertiaryText != null) {
                        // read ViewModel.tertiaryText.get()
                        viewModelTertiaryTextGet = viewModelTertiaryText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The background-url value goes to coverImage and the avatar-url value goes to
            // backgroundImage, each through an AudioBindingAdapter method. A null view model
            // passes null to both.
            com.fennovo.starclass.module.audio.AudioBindingAdapter.setBlurredBackground(this.coverImage, viewModelPrimaryTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.fennovo.starclass.module.audio.AudioBindingAdapter.setClassImage(this.backgroundImage, viewModelTertiaryTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSecondaryTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.exoPlay.setOnClickListener(mCallback10);
            this.nextButton.setOnClickListener(mCallback12);
            this.exoPause.setOnClickListener(mCallback11);
            this.previousButton.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 on previousButton calls playPrevious, 2 on exoPlay calls resumePlayback, 3 on
        // exoPause calls pausePlayback and 4 on nextButton calls playNext. Each call is skipped
        // while no listener is set.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.fennovo.starclass.module.audio.AudioPlayerListener listener = this.listener;


                // listener.onPrevClicked()
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.pausePlayback();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.fennovo.starclass.module.audio.AudioPlayerListener listener = this.listener;


                // listener.onPlayClicked()
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.playNext();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.fennovo.starclass.module.audio.AudioPlayerListener listener = this.listener;


                // listener.onLockClicked()
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.playPrevious();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.fennovo.starclass.module.audio.AudioPlayerListener listener = this.listener;


                // listener.onNextClicked()
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.resumePlayback();
                }
                break;
            }
        }
    }
}
