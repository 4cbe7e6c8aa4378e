/*
 * Holds one template from a list response. Every field is nullable and has no default, so each one
 * must be passed explicitly.
 */
package com.fennovo.jizhang.net.resp

class TemplateListRespBean(
    var t_id:Int?,
    var t_name:String?,
    var cid:Int?,
    var aid:Int?,
    var lid:Int?,
    var amount:String?,
    var remark:String?
) {
}
