/*
 * Makes the shared list model keep a cached list, and puts a held topic at the top of each freshly
 * loaded list.
 */
package com.fennovo.jizhang.module.sns.list

import android.app.Application
import com.fennovo.jizhang.module.sns.common.SnsListBaseViewModel
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.net.resp.CommunityTopicData

/**
 * 社区列表的ViewModel
 */
class SnsListFragmentViewModel(application: Application) : SnsListBaseViewModel(application) {
  // 待插入的动态，在onListLoaded里面将其加到列表头部
  private var pendingTopic : CommunityTopicData? = null
  override fun shouldCacheList(): Boolean {
    return true
  }

  /**
   * If a topic is waiting, it is inserted at index 0 and then cleared, so it is added only once.
   */
  override fun onListLoaded() {
    pendingTopic?.let {
      items.add(0, SnsListItem.createTopicTextImageItem(it))
      pendingTopic = null
    }
  }

}
