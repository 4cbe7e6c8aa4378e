/*
 * Pairs a voice clip URL with its voice_valid_time value.
 */
package com.fennovo.course.data.bean

class CourseVoiceDetail(var voice_url:String, var voice_valid_time:Long) {
}
