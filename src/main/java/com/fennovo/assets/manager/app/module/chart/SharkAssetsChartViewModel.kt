/*
 * Holds the chart screen's loading flag and its name. The name is read from a string resource when
 * the model is created.
 */
package com.fennovo.assets.manager.app.module.chart

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.fennovo.assets.manager.app.R

class SharkAssetsChartViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts false. Nothing in this class sets it.
     */
    val loading: ObservableBoolean = ObservableBoolean(false);

    val name : ObservableField<String> =
        ObservableField<String>(getApplication<Application>().getString(R.string.shark_assets_chart_name))
}
