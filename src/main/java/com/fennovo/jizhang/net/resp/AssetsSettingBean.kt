/*
 * Holds four nullable integer settings, each defaulting to 0, including an is_first value.
 */
package com.fennovo.jizhang.net.resp

class AssetsSettingBean (
    var of: Int? = 0,
    var da: Int? = 0,
    var ia:  Int? = 0,
    var is_first:  Int? = 0,
)
