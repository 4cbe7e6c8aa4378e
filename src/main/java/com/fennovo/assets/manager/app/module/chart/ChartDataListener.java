/*
 * Adds no methods to ChartLabelBinder; the nested ValueCallback delivers one untyped Object value.
 */
package com.fennovo.assets.manager.app.module.chart;

public interface ChartDataListener extends ChartLabelBinder {


    interface ValueCallback {
        void onValue(Object value);
    }
}
