/*
 * Single-method contract that fills in or configures a TextView supplied by the caller.
 */
package com.fennovo.assets.manager.app.module.chart;

import android.widget.TextView;

public interface ChartLabelBinder {

    void bindLabel(TextView textView);
}
