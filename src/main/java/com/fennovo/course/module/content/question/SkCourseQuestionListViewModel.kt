/*
 * Loads a lesson's question-and-answer list page by page and exposes it to a data-bound list with
 * loading and empty flags. setup stores the course, lesson and header text, resets the offset and
 * requests the first page. loadMore requests the next page from the stored offset, so setup must
 * run first. Each response either replaces the list with a summary header plus questions or
 * appends questions, then posts "refresh_finish" or "load_finish" to resultLiveData.
 */
package com.fennovo.course.module.content.question

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.fennovo.course.base.SkCourseBaseViewModel
import com.fennovo.course.data.bean.SkCourseQABean
import com.fennovo.course.net.CourseSigner

class SkCourseQuestionListViewModel(application: Application) :
    SkCourseBaseViewModel(application) {

    private var courseId = 0
    private var lessonId = 0
    /**
     * Paging cursor sent with each request and replaced by the offset the server returns; 0 marks
     * the next result as a refresh.
     */
    private var offset = 0
    var hasMore = true // 是否还有更多
        private set
    val loading = ObservableBoolean(true)
    val empty = ObservableBoolean()
    val items = ObservableArrayList<SkCourseQABean>()
    val resultLiveData = MutableLiveData<String>()


    private var topicTitle = ""
    private var topicImgUrl = ""

    fun loadMore() {
        buildItems()
    }


    fun setup(courseId: Int, lessonId: Int, name: String, imgUrl: String) {
        offset = 0
        hasMore = true
        this.topicTitle = name
        this.topicImgUrl = imgUrl
        this.courseId = courseId
        this.lessonId = lessonId
        buildItems()
    }

    private fun buildItems() {
        val userId = getUserId()
        val timestamp = System.currentTimeMillis().toString()
        // The signature covers userId, courseId, lessonId, offset and timestamp appended in that
        // order with no separators, the same values passed to getChapterQuestions below.
        val sign = CourseSigner.signWithCourseKey(
            StringBuilder(userId).append(courseId).append(lessonId).append(offset).append(timestamp)
        )

        val liveData = getApi().getChapterQuestions(
            userId,
            courseId,
            lessonId,
            timestamp,
            offset,
            sign
        )
        call(liveData, {
            loading.set(false)

            // qa has more data through 'offset'
            val refresh = offset == 0
            if (it.isSuccessful && it.data != null) {
                empty.set(false)

                val data = it.data!!
                // Example: after setup, the first reply finds offset 0, so it clears the list and
                // adds the header; if it returns offset 20, the next loadMore sends 20 and its
                // reply only appends.
                offset = data.offset
                hasMore = data.has_more == 1
                if (refresh) {
                    items.clear()
                    items.add(
                        SkCourseSummary(
                            topicTitle,
                            topicImgUrl,
                            data.total_questions
                        )
                    )
                }
                items.addAll(data.question_datas)
            } else {
                // 网络请求成功，但是有错误
                if (items.isEmpty()) {
                    // 当前列表还是空数据，则显示错误消息
                    empty.set(true)
                }
                showMessage(it.msg)
            }
            resultLiveData.postValue(if (refresh) "refresh_finish" else "load_finish")
        }, { // fail
            loading.set(false)

            // offset is unchanged on failure, so a failed first page still reports refresh_finish
            // and a failed later page reports load_finish.
            val refresh = offset == 0
            if (items.isEmpty()) {
                // 当前列表还是空数据，则显示错误消息
                empty.set(true)
            }
            showMessage(it.showMsg)

            resultLiveData.postValue(if (refresh) "refresh_finish" else "load_finish")
        })
    }

    /**
     * Header row placed first in items on each refresh; the base bean gets placeholder values and
     * only these three fields carry data.
     */
    class SkCourseSummary(
        private val name: String = "",
        private val imgUrl: String = "",
        private val questionCount: Int = 0
    ) :
        SkCourseQABean("", 0, "", "", 0, null) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SkCourseSummary> = SkCourseSummaryCreator()
        }

        fun questionCountText() = "共${questionCount}个问题"
        fun imageUrl() = imgUrl

        fun title() = name

        /**
         * Only the three header fields are written, and createFromParcel must read them back in
         * this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(imgUrl)
            parcel.writeInt(questionCount)
        }

        class SkCourseSummaryCreator : Parcelable.Creator<SkCourseSummary> {
            override fun createFromParcel(source: Parcel): SkCourseSummary {
                return SkCourseSummary(source.readString()!!, source.readString()!!, source.readInt())
            }

            override fun newArray(size: Int): Array<SkCourseSummary?> {
                return arrayOfNulls(size)
            }
        }

    }
}
