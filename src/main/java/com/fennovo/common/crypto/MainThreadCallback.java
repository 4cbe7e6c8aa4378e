/*
 * Retrofit Callback that re-posts each result to the main thread through a Handler on the main
 * Looper, so subclasses handle responses and failures there. Posting always defers the handling to
 * a later turn of the main loop, even when the callback already arrives on the main thread.
 */
package com.fennovo.common.crypto;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit的回调，将结果切换到主线程处理
 *
 * @param <T> 请求T返回类型
 */
public abstract class MainThreadCallback<T> implements Callback<T> {

    private Handler handler = new Handler(Looper.getMainLooper());

    public abstract void onFailureInMainThread(Call<T> call, Throwable t);

    public abstract void onResponseInMainThread(Call<T> call, Response<T> response);

    @Override
    public void onFailure(final Call<T> call, final Throwable t) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFailureInMainThread(call, t);
            }
        });
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onResponseInMainThread(call, response);
            }
        });
    }
}
