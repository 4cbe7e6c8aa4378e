/*
 * Models a questionnaire question and flattens it into a list of Option rows. The list starts with
 * a TYPE_Q header row, followed by the question's options, or by one TYPE_T text row when there
 * are none. Option is Parcelable and reads its fields back in the same order it writes them.
 */
package com.fennovo.jizhang.module.questionnaire

import android.os.Parcel
import android.os.Parcelable

class QuestionnaireItem(
	var q_name: String = "",
	var q_id: Int = 0,
	var required: Int = 1,
	var options: List<Option>? = null
) {

	/**
	 * Only the value 1 counts as required; 0 or any other number means optional.
	 */
	val isRequired get() = required == 1

	fun createWholeQuestionnaireItem(): List<Option> {
		val temp = ArrayList<Option>()
		temp.add(Option(q_name, type = TYPE_Q, q_id = q_id, required = required))
		// For example, with q_id 7, required 0 and two options, the result has three rows, and the
		// existing Option objects themselves are changed to q_id 7 and required 0.
		options.let {
			if(!it.isNullOrEmpty()){
				it.forEach { item ->
					item.required = required
					item.q_id = q_id
				}
				temp.addAll(it)
			}else{
				// Runs when options is null or empty, so the question gets one free-text row
				// instead.
				temp.add(Option(type = TYPE_T, q_id = q_id, required = required))
			}
		}
		return temp
	}


	class Option(
		var o_name: String = "",
		var o_id: Int = 0,
		var q_id: Int = 0,
		var type: Int = TYPE_O,
		var required: Int = 1,
		var selected: Boolean = false,
		var content: String = ""
	) : Parcelable {
		override fun describeContents(): Int = 0

		/**
		 * Must stay in the same order as createFromParcel; selected is stored as 1 or 0.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(o_name)
			parcel.writeInt(o_id)
			parcel.writeInt(q_id)
			parcel.writeInt(type)
			parcel.writeInt(required)
			parcel.writeInt(if (selected) 1 else 0)
			parcel.writeString(content)
		}

		companion object CREATOR : Parcelable.Creator<Option> {
			override fun createFromParcel(parcel: Parcel): Option = Option(
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt() != 0,
				parcel.readString()!!
			)

			override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
		}
	}
	companion object {
		const val TYPE_Q = 1		//题目
		const val TYPE_O = 2		//选项
		const val TYPE_T = 3		//文本
	}
}
