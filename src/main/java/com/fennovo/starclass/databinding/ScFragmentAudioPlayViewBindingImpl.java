/*
 * Binds an audio player screen's views to four observable strings on a view model and sends five
 * view clicks to a listener. Setters and observable-field callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock,
 * reads only the view-model fields whose bits are set, re-registers observers on them and pushes
 * the values into the image and text views. Click listeners are built once in the constructor and
 * attached on the first full pass (bit 0x40). A click reaches _internalCallbackOnClick with its id
 * and goes to whatever listener is set at that moment.
 */
package com.fennovo.starclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.starclass.BindingVariables;
import com.fennovo.starclass.R;

public class ScFragmentAudioPlayViewBindingImpl extends ScFragmentAudioPlayViewBinding implements com.fennovo.starclass.callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Views with ids but no binding expressions get fixed slots here: 9 and 10 in the bindings
        // array. Slots 0 to 8 are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.audioLayout, 9);
        sViewsWithIds.put(R.id.customPlayerControlView, 10);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ScFragmentAudioPlayViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root and returns an array of 11 slots, indexed as set out in the
        // static block above. The constructor below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewsWithIds));
    }
    private ScFragmentAudioPlayViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the registration indices 0 to 3 used
        // in executeBindings. Each cast throws ClassCastException if the layout's view at that
        // slot has a different type.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (com.fennovo.starclass.module.audio.AudioDragLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (com.fennovo.starclass.exoplayer.CustomPlayerControlView) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags mapBindings used to find these views. The two id-only views at
        // slots 9 and 10 carry no such tag, so they are not touched.
        this.coverImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.avatarImage.setTag(null);
        this.playButton.setTag(null);
        this.titleText.setTag(null);
        this.dragLayout.setTag(null);
        this.controlsLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.fennovo.starclass.callback.ItemClickListener(this, 4);
        // Ids 1 to 5 are the cases _internalCallbackOnClick switches on. executeBindings pairs
        // them with views as follows: 1 loadingLayout, 2 avatarImage, 3 controlsLayout, 4
        // coverImage, 5 playButton.
        mCallback2 = new com.fennovo.starclass.callback.ItemClickListener(this, 2);
        mCallback5 = new com.fennovo.starclass.callback.ItemClickListener(this, 5);
        mCallback3 = new com.fennovo.starclass.callback.ItemClickListener(this, 3);
        mCallback1 = new com.fennovo.starclass.callback.ItemClickListener(this, 1);
        // This must run after the listeners exist, because the first pass it schedules attaches
        // them.
        invalidateAll();
    }

    /**
     * Setting only 0x40 still forces a full pass, because every mask checked in executeBindings
     * (0x61, 0x62, 0x64, 0x68 and 0x40) contains that bit. So plain assignment, rather than OR,
     * loses no pending work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingVariables.listener == variableId) {
            setListener((com.fennovo.starclass.module.audio.AudioControlListener) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.fennovo.starclass.module.audio.AudioPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in none of the masks in executeBindings, so a new listener changes no view.
     * Clicks read this.listener when they happen, so the previous listener stops receiving them at
     * once.
     */
    @Override
    public void setListener(@Nullable com.fennovo.starclass.module.audio.AudioControlListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in all four value masks (0x61, 0x62, 0x64, 0x68). Replacing the view model
     * therefore re-reads every field and moves each observer registration to the new model's field
     * objects.
     */
    @Override
    public void setViewModel(@Nullable com.fennovo.starclass.module.audio.AudioPlayerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelField1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelField2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelField3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification whose id equals BindingVariables.all marks the field dirty; any other id
     * returns false and schedules nothing. Bit 0x1 is contained only in mask 0x61, so only
     * timeText is redone.
     */
    private boolean onChangeViewModelField0(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is contained only in mask 0x62, so a new background URL redoes just the blurred
     * background image.
     */
    private boolean onChangeViewModelField1(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is contained only in mask 0x64, so only the avatar image is reloaded.
     */
    private boolean onChangeViewModelField2(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is contained only in mask 0x68, so only titleText is rewritten.
     */
    private boolean onChangeViewModelField3(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Take a title change, which sets 0x8. Both 0x8 & 0x6f and 0x8 & 0x68 are nonzero, while the
     * masks 0x61, 0x62 and 0x64 give zero. So only the title is read, re-registered on slot 3 and
     * written to titleText.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock means a change that arrives during this pass sets
            // fresh bits and gets its own pass, rather than being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBackgroundUrlGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelTimeTextGet = null;
        java.lang.String viewModelAvatarUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBackgroundUrl = null;
        // Reading the view model once into a local keeps the whole pass on one model, even if
        // setViewModel runs meanwhile.
        com.fennovo.starclass.module.audio.AudioPlayerViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;

        // 0x6f is the union of the four value masks. When only the listener bit 0x10 is set, every
        // read is skipped.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                // With no view model the observable stays null. updateRegistration then drops the
                // previous observer on slot 0, and timeText receives null.
                if (viewModel != null) {
                    // read viewModel.timeText
                    viewModelTimeText = viewModel.getSpeedLabel();
                }
                // Registering again on every pass moves the observer from the old field object to
                // the current one after a view-model swap.
                updateRegistration(0, viewModelTimeText);
                if (viewModelTimeText != null) {
                    // read viewModel.timeText.get()
                    viewModelTimeTextGet = viewModelTimeText.get();
                }
            }


            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backgroundUrl
                    viewModelBackgroundUrl = viewModel.getBackgroundUrl();
                }
                updateRegistration(1, viewModelBackgroundUrl);
                if (viewModelBackgroundUrl != null) {
                    // read viewModel.backgroundUrl.get()
                    viewModelBackgroundUrlGet = viewModelBackgroundUrl.get();
                }
            }


            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                }
                updateRegistration(2, viewModelAvatarUrl);
                if (viewModelAvatarUrl != null) {
                    // read viewModel.avatarUrl.get()
                    viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                }
            }


            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        // Only a full pass (bit 0x40) attaches the click listeners. They are final and never
        // change, so later passes skip this block.
        if ((dirtyFlags & 0x40L) != 0) {

            this.coverImage.setOnClickListener(mCallback4);
            this.avatarImage.setOnClickListener(mCallback2);
            this.playButton.setOnClickListener(mCallback5);
            this.controlsLayout.setOnClickListener(mCallback3);
            this.loadingLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The value is null when the view model or its field is null, and the adapter is
            // called with that null.
            com.fennovo.starclass.module.audio.AudioBindingAdapter.setBlurredBackground(this.backgroundImage, viewModelBackgroundUrlGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.fennovo.starclass.module.audio.AudioBindingAdapter.setClassImage(this.avatarImage, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTimeTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.fennovo.starclass.module.audio.AudioControlListener listener = this.listener;



        listenerJavaLangObjectNull = (listener) != (null);
        // A click while no listener is set is dropped. A sourceId outside 1 to 5 matches no case
        // and is also ignored.
        if (listenerJavaLangObjectNull) {




            switch(sourceId) {
                case 4: {
                    listener.onOpenArticle();
                    break;
                }
                case 2: {
                    listener.onBackToDetail();
                    break;
                }
                case 5: {
                    listener.onSeek();
                    break;
                }
                case 3: {
                    listener.onNext();
                    break;
                }
                case 1: {
                    listener.onClose();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeText
        flag 1 (0x2L): viewModel.backgroundUrl
        flag 2 (0x4L): viewModel.avatarUrl
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): listener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
