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

/**
 * Loads a chapter's read-book content and exposes the loading state, empty state and text fields
 * used by the fragment.
 */
class SkReadBookViewModel(application: Application) : SkCourseBaseViewModel(application) {

    private val contentLiveData = MutableLiveData<String>()

    private var bookContent: SkReadBookContentBean? = null

    /**
     * Starts true, so the loading state shows before the first request.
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
     * Each getter returns "" until content has loaded.
     */
    fun getTitle(): String {
        return bookContent?.getTitle() ?: ""
    }

    fun getType(): String {
        return bookContent?.getRb_type() ?: ""
    }

    fun getVoiceTimeDesc(): String {
        return bookContent?.getVoice_time_desc() ?: ""
    }

    fun getDesc(): String {
        return bookContent?.getDesc() ?: ""
    }

    fun getImageUrl(): String {
        return bookContent?.getRb_img() ?: ""
    }

    fun getContent(): String {
        return bookContent?.getContent() ?: ""
    }

    /**
     * Carries only "load_success" or "content_empty". postValue delivers the value on the main
     * thread.
     */
    fun getContentLiveData(): MutableLiveData<String> {
        return contentLiveData
    }

    fun loadContent(id: Int) {
        loadingState.set(true)
        val uid = getUserId()
        val tms = System.currentTimeMillis().toString()
        // request signature over uid + timestamp
        val sign = CourseSigner.sign(StringBuilder(uid).append(tms))
        call(getApi().getReadBookContent(id, uid, tms, sign), {
            loadingState.set(false)
            if (it.isSuccessful()) {
                // Null data and null or empty content both count as empty.
                if (it.getData() == null || it.getData()?.getContent().isNullOrEmpty()) {
                    emptyState.set(true)
                    showMessage(it.getMsg())
                    contentLiveData.postValue("content_empty")
                } else {
                    emptyState.set(false)
                    // Stored before "load_success" is posted, so the fragment's getContent reads
                    // the new content.
                    bookContent = it.getData()
                    AudioPlayerManager.getInstance().setAudioUrl(bookContent?.getTitle())
                    AudioPlayerManager.getInstance().setCoverUrl(bookContent?.getRb_img())
                    AudioPlayerManager.getInstance().setLessonTitle(bookContent?.getVoice_time())
                    AudioPlayerManager.getInstance().setChapterId(bookContent?.getRb_img())
                    AudioPlayerManager.getInstance().setCourseTitle(bookContent?.getShare_url())
                    AudioPlayerManager.getInstance().setUnitTitle(bookContent?.getTitle())
                    AudioPlayerManager.getInstance().setAuthor(bookContent?.getDesc())
                    contentLiveData.postValue("load_success")
                    EventBus.getDefault().post(CourseConstants())
                }
            } else {
                // Server errors and request failures set emptyState but post no status, so the
                // fragment's observer does not react to them.
                showMessage(it.getMsg())
                emptyState.set(true)
            }
        }, {
            loadingState.set(false)
            emptyState.set(true)
            showMessage(it.getShowMsg())
        })
    }
}
