/*
 * Wraps an optional JiZhangUserInfo in a mutable data field that defaults to null.
 */
package com.fennovo.course.data.bean

import com.fennovo.jizhang.common.user.JiZhangUserInfo

class BindWxBean(var data : JiZhangUserInfo? = null)
