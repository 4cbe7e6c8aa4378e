/*
 * Retrofit callback base whose only addition, showErrorMessage, passes an event and a label to
 * Analytics.onEventLabel.
 */
package com.fennovo.jizhang.common.model;

import android.content.Context;

import com.fennovo.jizhang.common.analytics.Analytics;

import retrofit2.Callback;

public abstract class BaseCallback<T> implements Callback<T> {

    public void showErrorMessage(final Context context, final String event, final String label) {
        Analytics.onEventLabel(context, event, label);
    }
}
