/*
 * Describes one chapter with status strings and its nested ChapterListBean items; both types are
 * Serializable, so a chapter can be serialized with its list.
 */
package com.fennovo.course.data.bean

import java.io.Serializable

/**
 * isExpand has no default, so every caller must pass it; lock_status and is_preview are Strings
 * here but Ints in ChapterListBean.
 */
class ChapterInfoBean(var chapter_name: String,
                      var lock_status: String,
                      var lock_desc: String,
                      var finish_status: String,
                      var jump_type: String,
                      var cha_id: String,
                      var is_preview: String,
                      var chapter_list: List<ChapterListBean>,
                      var isExpand: Boolean) : Serializable
