/*
 * Response model holding a group code string, empty by default.
 */
package com.fennovo.jizhang.net.resp

class AbGroupCodeBean(var group_code: String? = "")
