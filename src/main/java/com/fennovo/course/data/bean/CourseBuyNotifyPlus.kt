/*
 * Carries a result string plus a nullable list of CourseBuyClassInfo entries.
 */
package com.fennovo.course.data.bean

import java.util.ArrayList

class CourseBuyNotifyPlus(var data_list:ArrayList<CourseBuyClassInfo>?, var result : String) {

}
