/*
 * Builds the add-detail form pre-filled from a DefaultCategory and DefaultCategorySub. newInstance
 * stores both parcels in the arguments, and loadData hands them to the view model's loadItems.
 * getCid and getCategoryValue read the sub-category back from the arguments each time they are
 * called. closePage resets homeTab to 0 and homeTitle to an empty string, then finishes the host
 * activity.
 */
package com.fennovo.assets.manager.app.module.add

import android.os.Bundle
import com.fennovo.assets.manager.app.data.bean.DefaultCategory
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub

class SharkAssetsAddDetailUpdateFragment : SharkAssetsAddDetailFragment() {
    override fun loadData() {
        mBinding.viewModel?.loadItems(
            arguments?.getParcelable<DefaultCategory>("defaultCategory"),
            arguments?.getParcelable<DefaultCategorySub>("defaultCategorySub")
        )
    }

    override fun closePage() {
        homeTab = 0
        homeTitle = ""
        activity?.finish()
    }

    override fun getCid(): Int? {
        val defaultCategorySub =
            arguments?.getParcelable<DefaultCategorySub>("defaultCategorySub")
        // A missing sub-category yields 0 rather than null, even though the return type allows
        // null.
        return defaultCategorySub?.category_id ?: 0
    }

    override fun getCategoryValue(): String {
        val defaultCategorySub =
            arguments?.getParcelable<DefaultCategorySub>("defaultCategorySub")
        // A missing sub-category or a null rid yields an empty string.
        return defaultCategorySub?.rid ?: ""
    }

    companion object {
        fun newInstance(
            category: DefaultCategory?,
            sub: DefaultCategorySub?
        ): SharkAssetsAddDetailUpdateFragment {
            val bundle = Bundle()
            bundle.putParcelable("defaultCategory", category)
            bundle.putParcelable("defaultCategorySub", sub)

            return SharkAssetsAddDetailUpdateFragment().apply {
                setArguments(bundle)
            }
        }
    }
}
