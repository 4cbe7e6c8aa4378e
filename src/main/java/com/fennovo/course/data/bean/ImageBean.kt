package com.fennovo.course.data.bean

/**
 * 图片
 */
class ImageBean(var url:String, var index:String, var wide:Int, var high:Int) {
}
