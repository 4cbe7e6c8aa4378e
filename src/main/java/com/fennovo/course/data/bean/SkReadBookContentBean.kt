/*
 * Holds the display data for a book-reading item: title, content, voice duration and description,
 * type, image and share address, all stored as strings. The init block copies each constructor
 * argument over the empty default.
 */
package com.fennovo.course.data.bean

class SkReadBookContentBean(
        title: String,
        content: String,
        voice_time: String,
        voice_time_desc: String,
        desc: String,
        rb_type: String,
        rb_img: String,
        share_url: String) {
    var title = ""
    var content = ""
    var voice_time = ""
    var voice_time_desc = ""
    var desc = ""
    var rb_type = ""
    var rb_img = ""
    var share_url = ""

    init {
        this.title = title
        this.content = content
        this.voice_time = voice_time
        this.voice_time_desc = voice_time_desc
        this.desc = desc
        this.rb_type = rb_type
        this.rb_img = rb_img
        this.share_url = share_url
    }
}
