/*
 * Retrofit callback that moves both outcomes onto the Android main thread. onResponse and
 * onFailure each post a Runnable to a Handler on the main looper, and that Runnable calls the
 * subclass's onSuccess or onError. Because the hop is a post, the subclass method runs later and
 * never inside the Retrofit callback itself.
 */
package com.fennovo.jizhang.common.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fennovo.jizhang.common.analytics.Analytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Api 请求回调
 * @param <T>
 */
public abstract class ApiCallback<T> implements Callback<T> {

    private Handler mainHandler;

    /**
     * The Handler is bound to the main looper no matter which thread constructs the callback.
     */
    public ApiCallback() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(final Call<T> call, final Throwable throwable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ApiCallback.this.onError(call, throwable);
            }
        });
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ApiCallback.this.onSuccess(call, response);
            }
        });
    }

    /**
     * Api 调用比较有可能会失败，提供相应处理 API
     *
     * @param throwable
     */
    public abstract void onError(Call<T> call, Throwable throwable);

    /**
     * 获取请求返回值处理
     *
     * @param response 结果对象
     */
    public abstract void onSuccess(Call<T> call, Response<T> response);


    public void showErrorMessage(final Context context, final String error, final String label) {
        Analytics.onEventLabel(context, error, label);
    }

}
