/*
 * Backs the mine screen's layout binding; the fragment calls refreshData whenever it reloads.
 */
package com.fennovo.course.module.mine

import android.app.Application
import com.fennovo.course.base.SkCourseBaseViewModel

class MineViewModel(application: Application) : SkCourseBaseViewModel(application) {

    fun refreshData() {

    }

}
