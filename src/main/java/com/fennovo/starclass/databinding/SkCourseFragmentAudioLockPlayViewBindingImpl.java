/*
 * Connects an audio lock-screen player layout to an AudioPlayerViewModel and an
 * AudioControlListener. Setters and observable-field callbacks record changes as dirty bits.
 * executeBindings then reads the model's subtitle, duration and title fields, registers for their
 * changes in slots 0 to 2, and pushes them into the blurred background, the cover image and the
 * duration text. Four click listeners, built once in the constructor, are attached on the first
 * full rebind and route taps through _internalCallbackOnClick, which fetches the current
 * playerListener at click time, so swapping listeners needs no rebind.
 */
package com.fennovo.starclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fennovo.course.audio.AudioControlListener;
import com.fennovo.course.audio.AudioPlayerViewModel;
import com.fennovo.starclass.BR;
import com.fennovo.starclass.R;
import com.fennovo.starclass.callback.ItemClickListener;

public class SkCourseFragmentAudioLockPlayViewBindingImpl extends SkCourseFragmentAudioLockPlayViewBinding implements com.fennovo.starclass.callback.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions get slots 8 to 10, after the root and tagged views in
        // slots 0 to 7; mapBindings is sized 11 to hold them.
        sViewsWithIds.put(R.id.audioLayout, 8);
        sViewsWithIds.put(R.id.exo_play_loading, 9);
        sViewsWithIds.put(R.id.lottieAnimationView, 10);
    }

    /**
     * Each listener is built with a source id that selects a case in _internalCallbackOnClick: 1
     * playPrevious, 2 resumePlayback, 3 pausePlayback, 4 playNext.
     */
    @Nullable
    private final android.view.View.OnClickListener playPauseListener;
    @Nullable
    private final android.view.View.OnClickListener stopListener;
    @Nullable
    private final android.view.View.OnClickListener forwardListener;
    @Nullable
    private final android.view.View.OnClickListener rewindListener;

    // bits: 0x1 subtitle, 0x2 duration, 0x4 title, 0x8 playerListener, 0x10 viewModel, 0x20 rebind all
    private long dirtyFlags = -1L;

    public SkCourseFragmentAudioLockPlayViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SkCourseFragmentAudioLockPlayViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                                         Object[] bindings) {
        // Slot 0 is the root drag layout; the base constructor takes the eleven views in this
        // order, and 3 is the count of observable slots used below.
        super(bindingComponent, root, 3
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[8]
                , (com.fennovo.course.audio.AudioLockDragLayout) bindings[0]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[10]
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.blurredBackground.setTag(null);
        this.coverImage.setTag(null);
        this.durationText.setTag(null);
        this.dragLayout.setTag(null);
        this.nextButton.setTag(null);
        this.exoPause.setTag(null);
        this.exoPlay.setTag(null);
        this.previousButton.setTag(null);
        setRootTag(root);
        // listeners
        playPauseListener = new ItemClickListener(this, 3);
        stopListener = new ItemClickListener(this, 4);
        forwardListener = new com.fennovo.starclass.callback.ItemClickListener(this, 1);
        rewindListener = new com.fennovo.starclass.callback.ItemClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone passes every read mask (0x31, 0x32, 0x34), and it is the only bit that
            // attaches the click listeners.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts the two declared variables; any other id returns false, and a value of the wrong
        // type fails at the cast with ClassCastException.
        if (BR.playerListener == variableId) {
            setPlayerListener((AudioControlListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AudioPlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayerListener(@Nullable AudioControlListener playerListener) {
        this.playerListener = playerListener;
        synchronized (this) {
            // 0x8 appears in no mask in executeBindings, so the pass requested here changes no
            // view; the new listener is used from the next click on.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.playerListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AudioPlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in masks 0x31, 0x32 and 0x34, so a new model rereads all three fields and
            // moves the registrations to its observables.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 subtitle, 1 duration, 2 title.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelDuration((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        // Only BR._all, which ObservableField.set reports, marks the subtitle dirty; any other id
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDuration(ObservableField<String> ViewModelDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDuration = null;
        com.fennovo.course.audio.AudioPlayerViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleJavaLangStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelDurationGet = null;

        synchronized (this) {
            // The snapshot and clear happen under the lock, so changes that arrive mid-pass set
            // new bits and schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: a duration change sets 0x2; 0x2 & 0x37 enters and 0x2 & 0x32 rereads the
        // duration, while 0x31 and 0x34 give zero, so the background and cover are left untouched.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // With a null model the field is null, and slot 0 stops observing any earlier
                // subtitle field.
                updateRegistration(0, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.duration
                    viewModelDuration = viewModel.getDuration();
                }
                updateRegistration(1, viewModelDuration);


                if (viewModelDuration != null) {
                    // read viewModel.duration.get()
                    viewModelDurationGet = viewModelDuration.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleJavaLangStringGet = viewModelTitle.get();
                }
            }
        }
        // Here the subtitle value drives setBlurredBackground and the title drives setClassImage
        // below; null values pass through when the model or field is absent.
        if ((dirtyFlags & 0x31L) != 0) {

            com.fennovo.starclass.module.audio.AudioBindingAdapter.setBlurredBackground(this.blurredBackground, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.fennovo.starclass.module.audio.AudioBindingAdapter.setClassImage(this.coverImage, viewModelTitleJavaLangStringGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelDurationGet);
        }
        // Taps route by source id: nextButton 4 playNext, exoPause 3 pausePlayback, exoPlay 2
        // resumePlayback, previousButton 1 playPrevious; later passes skip this because the
        // listeners never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.nextButton.setOnClickListener(stopListener);
            this.exoPause.setOnClickListener(playPauseListener);
            this.exoPlay.setOnClickListener(rewindListener);
            this.previousButton.setOnClickListener(forwardListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Cases 1 to 4 match the ids given to the four listeners in the constructor; any other id
        // matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                // The listener is read into a local once, so the null check and the call use the
                // same reference.
                com.fennovo.course.audio.AudioControlListener playerListener = this.playerListener;
                // playerListener != null
                boolean playerListenerJavaLangObjectNull = false;


                playerListenerJavaLangObjectNull = (playerListener) != (null);
                // When no listener has been set, the tap is ignored.
                if (playerListenerJavaLangObjectNull) {


                    playerListener.playPrevious();
                }
                break;
            }
            case 2: {
                com.fennovo.course.audio.AudioControlListener playerListener = this.playerListener;
                // playerListener != null
                boolean playerListenerJavaLangObjectNull = false;


                playerListenerJavaLangObjectNull = (playerListener) != (null);
                if (playerListenerJavaLangObjectNull) {


                    playerListener.resumePlayback();
                }
                break;
            }
            case 3: {
                com.fennovo.course.audio.AudioControlListener playerListener = this.playerListener;
                // playerListener != null
                boolean playerListenerJavaLangObjectNull = false;


                playerListenerJavaLangObjectNull = (playerListener) != (null);
                if (playerListenerJavaLangObjectNull) {


                    playerListener.pausePlayback();
                }
                break;
            }
            case 4: {
                com.fennovo.course.audio.AudioControlListener playerListener = this.playerListener;
                // playerListener != null
                boolean playerListenerJavaLangObjectNull = false;


                playerListenerJavaLangObjectNull = (playerListener) != (null);
                if (playerListenerJavaLangObjectNull) {


                    playerListener.playNext();
                }
                break;
            }
        }
    }
}
