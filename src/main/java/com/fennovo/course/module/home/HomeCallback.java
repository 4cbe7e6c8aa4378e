/*
 * Single-method callback interface that passes a CourseBean to its implementer.
 */
package com.fennovo.course.module.home;

import com.fennovo.course.data.bean.CourseBean;

public interface HomeCallback {

  void onCourseClick(CourseBean item);

}
