/*
 * Binds the mine screen's layout to a SharkAssetsMineViewModel and a MineActions presenter: four
 * ObservableField<String> values from the view model fill three TextViews and the avatar image,
 * and six click targets call presenter methods. Each change source sets one bit in mDirtyFlags
 * under the object's lock and then asks for a rebind. executeBindings later takes and clears all
 * bits at once and updates only the views whose bits are set. Clicks go through ClickListener
 * instances that pass a fixed id back to _internalCallbackOnClick, so the six listeners share one
 * dispatch method.
 */
package com.fennovo.assets.manager.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennovo.assets.manager.app.BR;
import com.fennovo.assets.manager.app.listeners.ClickListener;
import com.fennovo.assets.manager.app.module.mine.SharkAssetsMineViewModel;
import com.fennovo.assets.manager.app.module.mine.UserAvatarBindingAdapter;

public class SharkAssetsMineFragmentBindingImpl extends SharkAssetsMineFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: this layout includes no other bound layouts, and no views are mapped by
        // id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits are 0x1 appName, 0x2 nickname, 0x4 version, 0x8 avatar, 0x10 presenter, 0x20 viewModel
     * and 0x40 full rebind. The field starts at -1, every bit set, so the binding counts as
     * pending until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    /**
     * The six listeners are built once in the constructor and never replaced, so they only need
     * attaching on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SharkAssetsMineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of view slots mapBindings fills; the private constructor casts slots 0
        // to 10 to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SharkAssetsMineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding can watch, matching the localFieldId
        // values 0 to 3 used by updateRegistration and onFieldChange. Slots 9, 2 and 1 become
        // nameView, avatarView and contentLayout in the superclass.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.nameView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.avatarView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 6);
        // Each id given here is the sourceId that _internalCallbackOnClick later switches on.
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // This must follow the listener setup, because the first bind with bit 0x40 attaches these
        // listeners and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than added to: 0x40 alone is enough because every
                // mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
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

    /**
     * Returns false for any id other than presenter or viewModel, so callers can tell the variable
     * does not belong to this layout. A value of the wrong type throws ClassCastException from the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.fennovo.assets.manager.app.module.mine.MineActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SharkAssetsMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.fennovo.assets.manager.app.module.mine.MineActions Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 is in no mask of executeBindings, so a new presenter updates no view;
            // clicks pick it up because _internalCallbackOnClick reads mPresenter when it fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SharkAssetsMineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every field mask. For example, dirty 0x20 passes 0x6f and each of
            // 0x61, 0x62, 0x64 and 0x68, so all four fields are re-read and re-registered. It
            // fails 0x40, so the listeners are left as they are.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is appName, 1 nickname, 2
        // version and 3 avatar. The handlers receive them in that order: onTitleChanged,
        // onSubtitleChanged, onVersionChanged and onDateChanged.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onVersionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onDateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onVersionChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelVersion, int fieldId) {
        // Only a BR._all notification, which ObservableField.set sends, marks the field dirty. Any
        // other id returns false and causes no rebind; the other three handlers follow the same
        // rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelAppName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDateChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together under the lock. A change that arrives while the
        // views are being set adds new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every field below comes from the same view model even if
        // setViewModel runs meanwhile.
        SharkAssetsMineViewModel ViewModel = mViewModel;
        java.lang.String ViewModelAppNameGetValue = null;
        java.lang.String ViewModelNicknameGetValue = null;
        java.lang.String ViewModelAvatarGetValue = null;
        java.lang.String ViewModelVersionGetValue = null;

        // 0x6f covers the four field bits, viewModel and full rebind, so a presenter-only change
        // (0x10) skips all reads.
        if ((dirtyFlags & 0x6fL) != 0) {

            // Example: if only the nickname was set, dirty is 0x2. This 0x61 test fails and the
            // 0x62 test passes, so only the nickname is read and only mboundView3 gets new text.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> ViewModelAppName = null;
                if (ViewModel != null) {
                    // read ViewModel.appName
                    ViewModelAppName = ViewModel.getAppName();
                }
                // Registration runs even when the view model or field is null, so slot 0 follows
                // whichever field is current and its changes come back through onFieldChange as id
                // 0.
                updateRegistration(0, ViewModelAppName);
                if (ViewModelAppName != null) {
                    // read ViewModel.appName.get()
                    ViewModelAppNameGetValue = ViewModelAppName.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> ViewModelNickname = null;
                if (ViewModel != null) {
                    // read ViewModel.nickname
                    ViewModelNickname = ViewModel.getNickname();
                }
                updateRegistration(1, ViewModelNickname);
                if (ViewModelNickname != null) {
                    // read ViewModel.nickname.get()
                    ViewModelNicknameGetValue = ViewModelNickname.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> ViewModelVersion = null;
                if (ViewModel != null) {
                    // read ViewModel.version
                    ViewModelVersion = ViewModel.getVersion();
                }
                updateRegistration(2, ViewModelVersion);
                if (ViewModelVersion != null) {
                    // read ViewModel.version.get()
                    ViewModelVersionGetValue = ViewModelVersion.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> ViewModelAvatar = null;
                if (ViewModel != null) {
                    // read ViewModel.avatar
                    ViewModelAvatar = ViewModel.getAvatar();
                }
                updateRegistration(3, ViewModelAvatar);
                if (ViewModelAvatar != null) {
                    // read ViewModel.avatar.get()
                    ViewModelAvatarGetValue = ViewModelAvatar.get();
                }
            }
        }
        // The writes use the same masks as the reads, so a value left null because its branch was
        // skipped is never written to a view.
        if ((dirtyFlags & 0x64L) != 0) {
            // The version string is what fills nameView.
            TextViewBindingAdapter.setText(this.nameView, ViewModelVersionGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, ViewModelAppNameGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, ViewModelNicknameGetValue);
        }
        // Only invalidateAll sets 0x40, so the listeners are attached on the first bind and again
        // on any later full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
            this.contentLayout.setOnClickListener(mCallback1);
        }
        // The avatar string may be null here when there is no view model or no avatar field.
        if ((dirtyFlags & 0x68L) != 0) {
            UserAvatarBindingAdapter.loadAvatar(this.avatarView, ViewModelAvatarGetValue);
        }
    }

    /**
     * sourceId is the id given to each ClickListener. 1 is contentLayout, which calls onLogout; 2
     * is mboundView4, which calls onFeedback; 3 is mboundView5, which calls onShare; 4 is
     * mboundView6, which calls onAbout; 5 is mboundView7, which calls onRate; and 6 is
     * mboundView8, which calls version. Any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // The presenter is read into a local once, so each null check and call below see the
            // same presenter. With no presenter set, every click is ignored.
            final com.fennovo.assets.manager.app.module.mine.MineActions Presenter = mPresenter;
            // Presenter != null
                    boolean mapParamPresenterNonNull = false;



            switch(sourceId) {
                case 6: {
                        // Presenter != null
                        mapParamPresenterNonNull = (Presenter) != (null);
                    if (mapParamPresenterNonNull) {

                        Presenter.version();
                    }
                    break;
                }
                case 4: {
                        // Presenter != null
                        mapParamPresenterNonNull = (Presenter) != (null);
                    if (mapParamPresenterNonNull) {

                        Presenter.onAbout();
                    }
                    break;
                }
                case 5: {
                        // Presenter != null
                        mapParamPresenterNonNull = (Presenter) != (null);
                    if (mapParamPresenterNonNull) {

                        Presenter.onRate();
                    }
                    break;
                }
                case 2: {
                        // Presenter != null
                        mapParamPresenterNonNull = (Presenter) != (null);
                    if (mapParamPresenterNonNull) {

                        Presenter.onFeedback();
                    }
                    break;
                }
                case 3: {
                        // Presenter != null
                        mapParamPresenterNonNull = (Presenter) != (null);
                    if (mapParamPresenterNonNull) {

                        Presenter.onShare();
                    }
                    break;
                }
                case 1: {
                        // Presenter != null
                        mapParamPresenterNonNull = (Presenter) != (null);
                    if (mapParamPresenterNonNull) {

                        Presenter.onLogout();
                    }
                    break;
                }
        }
    }
}
