/*
 * Wraps a single result string.
 */
package com.fennovo.course.data.bean

class CourseBuyNotify(var result:String) {

}
