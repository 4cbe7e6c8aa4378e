package com.fennovo.jizhang.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the ApiClient requests. A call cancelled by its screen reports nothing, so no
 * callback runs on a screen that is gone.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void handleResponse(Call<T> call, Response<T> response);

    public abstract void handleFailure(Call<T> call, Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!call.isCanceled()) {
            handleResponse(call, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled()) {
            handleFailure(call, t);
        }
    }
}
