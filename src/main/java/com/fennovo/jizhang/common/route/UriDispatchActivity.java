/*
 * Hands the URI it was launched with to RouteBuilder.dispatchUri and finishes at once, without
 * setting any content view.
 */
package com.fennovo.jizhang.common.route;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class UriDispatchActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouteBuilder.dispatchUri(this);
        finish();
    }
}
