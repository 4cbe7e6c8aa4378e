package com.fennovo.course.data.bean

import java.io.Serializable

/**
 * Unlike ChapterInfoBean, lock_status, jump_type and is_preview are Int here, not String.
 */
class ChapterListBean(var jump_type: Int,
                      var name: String,
                      var lock_status: Int, //0 未锁	1 已锁
                      var finish_status : String, //0 可观看	非0 "已学习"
                      var lock_desc: String, //已锁时需要文案提示, 比如: "学习X个小时后解锁" "该课节已锁, 需购买专栏"
                      var is_preview: Int,
                      var cha_id: String) : Serializable
