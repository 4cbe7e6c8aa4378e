/*
 * Holds a single nullable status string that defaults to "0".
 */
package com.fennovo.course.data.bean

class QuestionSubBean(var status:String? = "0") {
}
