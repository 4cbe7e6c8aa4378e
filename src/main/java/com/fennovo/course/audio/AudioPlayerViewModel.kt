/*
 * Holds data-bound text for the audio player screen; setTitles writes one string to both title and
 * subtitle, and statusText starts from the manager's speed label.
 */
package com.fennovo.course.audio

import android.app.Application
import androidx.databinding.ObservableField
import com.fennovo.common.arch.BaseViewModel

class AudioPlayerViewModel(application: Application) : BaseViewModel(application) {

    val title = ObservableField<String>()


    val subtitle = ObservableField<String>()



    val duration = ObservableField<String>()


    val statusText = ObservableField(AudioPlayerManager.instance.speedLabel)

    fun setTitles(titles: String?) {
        title.set(titles)
        subtitle.set(titles)
    }


}
