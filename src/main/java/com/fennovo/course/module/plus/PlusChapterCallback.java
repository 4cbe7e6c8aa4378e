/*
 * Single-method callback interface that passes a ChapterInfoBean to its implementer.
 */
package com.fennovo.course.module.plus;

import com.fennovo.course.data.bean.ChapterInfoBean;

public interface PlusChapterCallback {

  void onChapterClick(ChapterInfoBean item);

}
