package com.fennovo.starclass.module.audio

import android.app.Application
import androidx.databinding.ObservableField
import com.fennovo.common.arch.BaseViewModel

class AudioPlayerViewModel(application: Application) : BaseViewModel(application) {
    /**
     * notificationTitle is always set together with title in updateTitle.
     */
    val title = ObservableField<String>()
    val notificationTitle = ObservableField<String>()
    val durationText = ObservableField<String>()
    /**
     * Read once when the view model is created.
     */
    val speedLabel = ObservableField<String>(AudioPlayerManager.getInstance().getSpeedLabel())

    fun updateTitle(txt: String?) {
        title.set(txt)
        notificationTitle.set(txt)
    }
}
