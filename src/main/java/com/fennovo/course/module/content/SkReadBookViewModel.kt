/*
 * Loads one read-book chapter from the course API and exposes it to SkReadBookFragment through
 * getters, a String LiveData and two ObservableBoolean flags. loadContent signs the request with
 * the user id and a timestamp. On success it stores the bean, copies several fields into the
 * AudioPlayerManager singleton and posts an EventBus event; the getters read the stored bean
 * afterwards.
 */
package com.fennovo.course.module.content

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.fennovo.course.audio.AudioPlayerManager
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.SkReadBookContentBean
import com.fennovo.course.module.course.CourseConstants
import com.fennovo.course.net.CourseSigner
import org.greenrobot.eventbus.EventBus

class SkReadBookViewModel(application: Application) : SkCourseBaseViewModel(application) {

    /**
     * Carries only the status strings load_success and content_empty, which the fragment reacts
     * to.
     */
    private val contentLiveData = MutableLiveData<String>()

    private var bookContent: SkReadBookContentBean? = null

    /**
     * Starts true so the loading state shows before the first request returns; emptyState starts
     * false.
     */
    private val loadingState = ObservableBoolean(true)

    private val emptyState = ObservableBoolean()

    fun getEmptyState(): ObservableBoolean {
        return emptyState
    }

    fun getLoadingState(): ObservableBoolean {
        return loadingState
    }

    /**
     * These getters return an empty string until a successful load has stored bookContent.
     */
    fun getTitle(): String {
        return bookContent?.title ?: ""
    }

    fun getType(): String {
        return bookContent?.rb_type ?: ""
    }

    fun getVoiceTimeDesc(): String {
        return bookContent?.voice_time_desc ?: ""
    }

    fun getDesc(): String {
        return bookContent?.desc ?: ""
    }

    fun getImageUrl(): String {
        return bookContent?.rb_img ?: ""
    }

    fun getContent(): String {
        return bookContent?.content ?: ""
    }

    fun getContentLiveData(): MutableLiveData<String> {
        return contentLiveData
    }

    fun loadContent(id: Int) {
        // Reset to loading on every call, including retries.
        loadingState.set(true)
        val uid = getUserId()
        val tms = System.currentTimeMillis().toString()
        // request signature over uid + timestamp
        val sign = CourseSigner.sign(StringBuilder(uid).append(tms))
        // call takes the request plus a response handler and an error handler; both handlers clear
        // loadingState first.
        call(getApi().getReadBookDetail(id, uid, tms, sign), {
            loadingState.set(false)
            if (it.isSuccessful) {
                // A success response with no data or empty content counts as empty: the flag is
                // set and the fragment only logs it.
                if (it.data == null || it.data?.content.isNullOrEmpty()) {
                    emptyState.set(true)
                    showMessage(it.msg)
                    contentLiveData.postValue("content_empty")
                } else {
                    emptyState.set(false)
                    bookContent = it.data
                    // These writes to the shared player singleton finish before load_success is
                    // posted.
                    AudioPlayerManager.getInstance().audioUrl = bookContent?.title
                    AudioPlayerManager.getInstance().audioImg = bookContent?.rb_img
                    AudioPlayerManager.getInstance().lessonTitle = bookContent?.voice_time
                    AudioPlayerManager.getInstance().chapterId = bookContent?.rb_img
                    AudioPlayerManager.getInstance().courseTitle = bookContent?.share_url
                    AudioPlayerManager.getInstance().unitTitle = bookContent?.title
                    AudioPlayerManager.getInstance().authorName = bookContent?.desc
                    contentLiveData.postValue("load_success")
                    EventBus.getDefault().post(CourseConstants())
                }
            } else {
                // Unlike the empty case, no LiveData value is posted here, so the fragment neither
                // renders content nor shows the float player.
                showMessage(it.msg)
                emptyState.set(true)
            }
        }, {
            // Error handler for a failed call; it reports showMsg rather than the response msg.
            loadingState.set(false)
            emptyState.set(true)
            showMessage(it.showMsg)
        })
    }
}
