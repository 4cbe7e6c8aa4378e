/*
 * Gives view models two LiveData channels, one for loading state and one for messages, which a
 * screen subscribes to through observeLoading and observeMessage. The show and hide calls use
 * postValue, so they may run on any thread and still reach observers on the main thread. The
 * remove methods drop an owner's observers and null the field; after that, show calls do nothing
 * until an observe call creates a new LiveData.
 */
package com.fennovo.common.arch;

import android.app.Application;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class BaseViewModel extends AndroidViewModel {

    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public String getFormattedString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    /**
     * Recreates the LiveData if a remove call has nulled it, so observing again after a removal
     * works.
     */
    public void observeLoading(@NonNull LifecycleOwner owner, @NonNull Observer<Boolean> observer) {
        if (loadingLiveData == null) {
            loadingLiveData = new MutableLiveData<>();
        }
        loadingLiveData.observe(owner, observer);
    }

    public void observeMessage(@NonNull LifecycleOwner owner, @NonNull Observer<String> observer) {
        if (messageLiveData == null) {
            messageLiveData = new MutableLiveData<>();
        }
        messageLiveData.observe(owner, observer);
    }

    public void showLoading() {
        if (loadingLiveData != null) {
            loadingLiveData.postValue(true);
        }
    }

    public void hideLoading() {
        if (loadingLiveData != null) {
            loadingLiveData.postValue(false);
        }
    }

    public void showMessage(String message) {
        if (messageLiveData != null) {
            messageLiveData.postValue(message);
        }
    }

    /**
     * Goes through the Application, so resources come from the application context and not from
     * any Activity.
     */
    public Resources getResources() {
        return this.getApplication().getResources();
    }

    public void removeLoadingObservers(@NonNull LifecycleOwner owner) {
        if (loadingLiveData != null) {
            loadingLiveData.removeObservers(owner);
        }
        // Nulled even when other owners still observe it. Their observers stay on the old LiveData
        // and receive no further updates.
        loadingLiveData = null;
    }

    public void removeMessageObservers(@NonNull LifecycleOwner owner) {
        if (messageLiveData != null) {
            messageLiveData.removeObservers(owner);
        }
        messageLiveData = null;
    }
}
