/*
 * Exposes SkCourseBaseViewModel in this package, adding nothing of its own.
 */
package com.fennovo.jizhang.module.discover

import android.app.Application

import com.fennovo.course.base.SkCourseBaseViewModel

class CourseViewModel(application: Application) : SkCourseBaseViewModel(application)
