/*
 * Base Retrofit callback whose onFailure does nothing, so subclasses need to implement only
 * onResponse. trackLabelEvent passes its arguments straight to EventTracker.logEventWithLabel.
 */
package com.fennovo.jizhang.api;

import android.content.Context;

import com.fennovo.jizhang.analytics.EventTracker;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class ApiCallback<T> implements Callback<T> {
    public void trackLabelEvent(Context context, String eventId, String label) {
        EventTracker.logEventWithLabel(context, eventId, label);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

    }
}
