/*
 * Holds one answer option with its text, numeric id and index code.
 */
package com.fennovo.course.data.bean.questionnaire

class SkQuestionOptionBean(
    // 选项描述文本
    var option_txt: String,
    // 选项 id
    var option_id: Int,
    // 选项标识码
    var option_index: String
) {
    fun isEqual(optionId: String): Boolean {
        // Compares as text, so option_id 5 matches "5" but not "05" or " 5".
        return option_id.toString() == optionId
    }
}
