/*
 * Adapts Retrofit callbacks so that subclasses get results on the Android main thread. onResponse
 * and onFailure each post a task to a main-looper Handler, and that task then calls onSuccess or
 * onError.
 */
package com.fennovo.jizhang.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Response;

public abstract class ApiCallback2<T> extends ApiCallback<T> {
    private Handler handler = new Handler(Looper.getMainLooper());

    /** Subclasses that override onResponse/onFailure themselves leave these two empty. */
    public void onError(Call<T> call, Throwable t) {
    }

    public void onSuccess(Call<T> call, Response<T> response) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Posting puts delivery into a later main-thread message, even when this method is already
        // running on that thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onSuccess(call, response);
            }
        });
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onError(call, t);
            }
        });
    }
}
