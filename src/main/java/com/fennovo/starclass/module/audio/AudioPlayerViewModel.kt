/*
 * Holds the observable text and image fields bound by the player screen. It reads the speed label
 * and course picture from the shared AudioPlayerManager, and updateTitle fills both title fields
 * from one value.
 */
package com.fennovo.starclass.module.audio

import android.app.Application
import androidx.databinding.ObservableField
import com.fennovo.common.arch.BaseViewModel

class AudioPlayerViewModel(application: Application) : BaseViewModel(application) {
    val title = ObservableField<String>()
    val notificationTitle = ObservableField<String>()
    val durationText = ObservableField<String>()
    /**
     * Read once when the ViewModel is created, so later speed changes must set this field again.
     */
    val speedLabel = ObservableField<String>(AudioPlayerManager.getInstance().getSpeedLabel())

    val backgroundUrl = ObservableField<String>()
    val avatarUrl = ObservableField<String>()

    /**
     * Setting the playing course id shows that course's cover as the blurred background and the
     * class image.
     */
    var courseId: String? = null
        set(value) {
            field = value
            // The picture comes from the manager's course detail, not from the assigned value; a
            // missing detail sets both URLs to null.
            val pic = AudioPlayerManager.getInstance().getCourseDetail()?.listPagePic
            backgroundUrl.set(pic)
            avatarUrl.set(pic)
        }

    fun updateTitle(txt: String?) {
        title.set(txt)
        notificationTitle.set(txt)
    }
}
