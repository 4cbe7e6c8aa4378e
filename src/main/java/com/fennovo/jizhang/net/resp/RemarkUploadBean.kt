/*
 * Holds one entry of a record's image list, with nullable fields that default to empty or zero.
 */
package com.fennovo.jizhang.net.resp

class RemarkUploadBean(
    var server_id:String? = "",
    var res_path:String? = "",
    var res_id:Int? = 0,
    var res_sort: Long?=0
)
