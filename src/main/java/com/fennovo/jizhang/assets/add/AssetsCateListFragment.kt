/*
 * Shows one level of asset categories and starts the next step of the add flow when a category is
 * picked. Without a "cate_id" argument, the view model's `parentId` is null and it loads the top
 * level. With one, it loads the children of that category. Groups listed in
 * `AssetTypeHelper.groupIds` open another category-list screen, and any other pick opens the add
 * form.
 */
package com.fennovo.jizhang.assets.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.jizhang.assets.AssetTypeHelper
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.SkAppletAssetsCateListFragmentBinding

class AssetsCateListFragment : BaseAppJizhangFragment(), AssetAddListener {

    companion object {

        fun newInstance(cateId: Int? = null): AssetsCateListFragment {
            // A null id stores no arguments bundle, which later makes `parentId` null.
            return if (cateId == null) {
                AssetsCateListFragment()
            } else {
                AssetsCateListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("cate_id", cateId)
                    }
                }
            }
        }
    }

    private val mViewModel by viewModels<AssetsCateListViewModel>()

    private lateinit var mBinding: SkAppletAssetsCateListFragmentBinding

    override fun onPicked(id: Int, parentId: Int, position: Int) {
        // Group ids drill one level deeper. Any other id goes straight to the add form, and the
        // picked category's parent id is passed as `pid`.
        if (AssetTypeHelper.INSTANCE.groupIds.contains(id)) {
            AssetsAppletAddActivity.startCategoryList(activity, id)
        } else {
            AssetsAppletAddActivity.startSubCategory(activity, id, parentId)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // `parentId` must be set before `loadCates`, because it decides which level is loaded.
        mViewModel.parentId = arguments?.getInt("cate_id")
        mViewModel.loadCates()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SkAppletAssetsCateListFragmentBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = mViewModel
        }
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rvCateList.apply {
            layoutManager = LinearLayoutManager(this@AssetsCateListFragment.context)
            // This fragment is the adapter's listener, so row taps arrive in `onPicked`.
            adapter = AssetsCateListAdapter(requireContext(), this@AssetsCateListFragment)
            // A null item animator means list changes are applied without animation.
            itemAnimator = null
        }
    }
}
