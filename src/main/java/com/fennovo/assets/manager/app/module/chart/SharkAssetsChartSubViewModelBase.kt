/*
 * Gives every chart sub-model a shared observable `items` list and a `loadData(year)` entry point
 * that rebuilds it.
 */
package com.fennovo.assets.manager.app.module.chart

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel

abstract class SharkAssetsChartSubViewModelBase(application: Application) :
    AndroidViewModel(application) {
    /**
     * Subclasses clear and refill this list in place, so data binding sees each change.
     */
    val items = ObservableArrayList<ChartItem>();

    abstract fun loadData(year: String);
}
