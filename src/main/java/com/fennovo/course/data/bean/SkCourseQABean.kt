/*
 * Holds one question with its optional answers, and can be written to an Android Parcel and read
 * back. writeToParcel and Creator.createFromParcel must stay in lockstep: five fields in a fixed
 * order, then an int flag for whether answers exist, then the answer count and each answer in its
 * own parcel format. Two helpers turn the stored data into display text: the first answer, or a
 * placeholder when unanswered, and a relative form of the question time.
 */
package com.fennovo.course.data.bean

import android.os.Parcel
import android.os.Parcelable
import app.text.DateUtils2
import app.text.RelativeTimeFormatter

open class SkCourseQABean(
        question_text: String,
        answer_status: Int,
        course_name: String,
        question_time: String,
        question_id: Int,
        answer_datas: List<SkCourseAnswerBean>?) : Parcelable {
    var question_text = ""
    var answer_status = 0
    var course_name = ""
    var question_time = ""
    var question_id = 0
    var answer_datas: List<SkCourseAnswerBean>? = null

    /**
     * noAnswer() has already ruled out a null or empty list, so index 0 exists whenever this
     * branch is reached.
     */
    fun firstAnswerTxt(): String? {
        return if (noAnswer()) "请耐心等待回复哦~" else answer_datas!![0].answer_text
    }

    /**
     * Status 0 counts as unanswered even if answers are present, and status 1 with an empty list
     * also counts as unanswered.
     */
    fun noAnswer(): Boolean {
        return answer_status == 0 || answer_datas == null || answer_datas!!.isEmpty()
    }

    fun formatQuestionTime():String = RelativeTimeFormatter.formatRelativeTime(DateUtils2.parseDateTime(question_time))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question_text)
        parcel.writeInt(answer_status)
        parcel.writeString(course_name)
        parcel.writeString(question_time)
        parcel.writeInt(question_id)
        // A list of two answers is written as 1, 2, answer, answer, and a null list as a single 0.
        if (answer_datas != null) {
            parcel.writeInt(1)
            parcel.writeInt(answer_datas!!.size)
            for (answer in answer_datas!!) {
                // Each answer writes its fields inline, so the reader must call
                // SkCourseAnswerBean.CREATOR the same number of times, in the same order.
                answer.writeToParcel(parcel, 0)
            }
            return
        }
        parcel.writeInt(0)
    }

    init {
        this.question_text = question_text
        this.answer_status = answer_status
        this.course_name = course_name
        this.question_time = question_time
        this.question_id = question_id
        this.answer_datas = answer_datas
    }

    class Creator : Parcelable.Creator<SkCourseQABean> {
        override fun createFromParcel(parcel: Parcel): SkCourseQABean {
            var answers: ArrayList<SkCourseAnswerBean>? = null
            val questionText = parcel.readString()
            val answerStatus = parcel.readInt()
            val courseName = parcel.readString()
            val questionTime = parcel.readString()
            val questionId = parcel.readInt()
            // A flag of 0 leaves answers null. An empty list was written as 1, 0, so it comes back
            // as an empty ArrayList rather than null.
            if (parcel.readInt() != 0) {
                val answerCount = parcel.readInt()
                answers = ArrayList(answerCount)
                var remaining = answerCount
                while (remaining != 0) {
                    answers.add(SkCourseAnswerBean.CREATOR.createFromParcel(parcel)!!)
                    remaining--
                }
            }
            // Strings that read back as null become empty strings to satisfy the non-null
            // constructor parameters.
            return SkCourseQABean(questionText ?: "", answerStatus, courseName ?: "", questionTime ?: "", questionId, answers)
        }

        override fun newArray(size: Int): Array<SkCourseQABean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
