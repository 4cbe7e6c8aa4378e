/*
 * Applies a sort choice from the comment sort popup: logs the change to analytics, stores the new
 * sort on the detail view model, shows its label in the given text view and reloads the current
 * topic's comments from the start.
 */
package com.fennovo.jizhang.module.sns.detail

import android.widget.TextView
import com.fennovo.jizhang.common.analytics.Analytics

class CommentSortListener(
    private val sortPopup: CommentSortPopup,
    private val detailFragment: SnsPostDetailFragment,
    private val sortTextView: TextView
) : CommentSortPopup.SortListener {
    override fun onSortSelected(sortBy: CommentSortBy) {
        // Both known orders take the same steps and differ only in the analytics label; any other
        // value is ignored.
        when (sortBy) {
            CommentSortBy.BY_HOT -> {
                Analytics.onEventLabel(sortPopup.context, "SQcommentSort", "切为按热度")
                detailFragment.mBinding.viewModel?.sortBy = sortBy
                sortTextView.text = detailFragment.mBinding.viewModel?.sortLabel
                // Clears the refresh layout's no-more-data flag so paging can continue under the
                // new sort order.
                detailFragment.mBinding.refreshLayout.setNoMoreData(false)
                detailFragment.mBinding.viewModel?.refreshTopicComments(
                    detailFragment.currentItem()?.topicUuid,
                    detailFragment.ndTopic()
                )
            }

            CommentSortBy.BY_TIME -> {
                Analytics.onEventLabel(sortPopup.context, "SQcommentSort", "切为按时间")
                detailFragment.mBinding.viewModel?.sortBy = sortBy
                sortTextView.text = detailFragment.mBinding.viewModel?.sortLabel
                detailFragment.mBinding.refreshLayout.setNoMoreData(false)
                detailFragment.mBinding.viewModel?.refreshTopicComments(
                    detailFragment.currentItem()?.topicUuid,
                    detailFragment.ndTopic()
                )
            }

            else -> {
            }
        }
    }
}
