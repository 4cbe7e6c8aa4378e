/*
 * Follow tab of the SNS list. After the base view is set up, it sets the empty-state text.
 * loadData asks the view model to load an ad, call onAdRefreshed and load the follow list, and
 * loadMoreData asks it to refresh the follow list.
 */
package com.fennovo.jizhang.module.sns.list

import android.os.Bundle
import android.view.View

class SnsFollowListFragment : SnsListFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentNoDataView()?.setNoDataText("还没有关注任何人哦")
    }

    override fun loadData() {
        // When currentViewModel() returns null, each of these calls is skipped.
        currentViewModel()?.loadAd()
        currentViewModel()?.onAdRefreshed()
        currentViewModel()?.loadFollowList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    public override fun loadMoreData() {
        currentViewModel()?.refreshFollowList()
    }

    companion object {
        fun newInstance(): SnsFollowListFragment {
            val args = Bundle()
            args.putString("tab", "关注") //关注
            val fragment = SnsFollowListFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
