/*
 * Form for adding an asset, or opening an existing one with the view model's readOnly flag set,
 * backed by AssetsAddDetailViewModel. onActivityCreated copies the arguments into the view model,
 * observes its submit result and then asks it to refresh the rows. The save button gathers each
 * visible row's trimmed text by field type and validates it, then hands the map to submit. A
 * successful result hides the keyboard and closes the add flow.
 */
package com.fennovo.jizhang.assets.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.databinding.SkAppletAssetsAddDetailFragmentBinding
import com.fennovo.jizhang.db.bean.Assets

class AssetsAddDetailFragment : BaseAppJizhangFragment() {

    companion object FACTORY {

        /**
         * Creation mode: readOnly stays false, and the category and parent ids come straight from
         * the arguments.
         */
        internal fun newInstance(cateId: Int, pid: Int): AssetsAddDetailFragment {
            val args = Bundle()
            args.putInt("cate_id", cateId)
            args.putInt("pid", pid)
            val fragment = AssetsAddDetailFragment()
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Edit mode: the ids are later read from the asset itself, and has_future_data decides
         * whether the tips line is shown.
         */
        internal fun newEditInstance(asset: Assets, hasFutureData: Boolean): AssetsAddDetailFragment {
            val args = Bundle()
            args.putParcelable("asset", asset)
            args.putBoolean("is_edit", true)
            args.putBoolean("has_future_data", hasFutureData)
            val fragment = AssetsAddDetailFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    private lateinit var mBinding: SkAppletAssetsAddDetailFragmentBinding

    private val mViewModel: AssetsAddDetailViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.type = arguments?.getInt("cate_id") ?: 0
        mViewModel.subType = arguments?.getInt("pid") ?: 0
        mViewModel.readOnly = arguments?.getBoolean("is_edit", false) ?: false

        if (mViewModel.readOnly) {
            // With no asset in edit mode, the host activity is finished, and neither the observer
            // nor the refresh is set up.
            mViewModel.asset = arguments?.getParcelable<Assets>("asset")
            if (mViewModel.asset == null) {
                activity?.finish()
                return
            }
            // The asset's cid and pid replace the argument ids; a null field becomes 0.
            mViewModel.type = mViewModel.asset?.cid ?: 0
            mViewModel.subType = mViewModel.asset?.pid ?: 0
            if (arguments?.getBoolean("has_future_data", false) == true) {
                // isDebt equal to 1 selects the first summary string; any other value selects the
                // second.
                mBinding.tvTips.text = if(mViewModel.asset?.isDebt == 1) getString(R.string.sk_applet_assets_put_summary) else getString(R.string.sk_applet_assets_input_summary)
                mBinding.tvTips.visibility = View.VISIBLE
            } else {
                mBinding.tvTips.visibility = View.GONE
            }
        }

        // Every result closes the loading dialog that the save button opened. Only success leaves
        // the screen, so a failure keeps the entered text.
        mViewModel.submitResult.observe(viewLifecycleOwner, Observer { success ->
            dismissLoadingDialog()
            if (success) {
                hideInputAndReturn()
            }
        })
        // This runs last, after every view model field above has been set.
        mViewModel.refreshItems()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = SkAppletAssetsAddDetailFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rvDetailList.layoutManager = LinearLayoutManager(context)
        mBinding.rvDetailList.adapter = AssetsAddDetailAdapter(requireContext())
        mBinding.rvDetailList.itemAnimator = null

        mBinding.saveButton.setOnClickListener {
            // This map is keyed by field type, e.g. {"amount" to "100", "name" to "Savings"}. Rows
            // with no item or no laid-out view are skipped.
            val result = mutableMapOf<String, String>()
            mBinding.rvDetailList.adapter?.let {
                for (i in 0 until it.itemCount) {
                    // Only rows that are currently laid out have a holder, so off-screen rows are
                    // left out of the result.
                    val holder = mBinding.rvDetailList.findViewHolderForAdapterPosition(i) as? AssetsAddDetailAdapter.DetailItemViewHolder ?: continue
                    val item = holder.binding.item ?: continue
                    val text = holder.binding.value.text.toString().trim()
                    // The first invalid field shows its message and stops the whole save, before
                    // any loading dialog or submit.
                    if (!isValid(item, text)) {
                        return@setOnClickListener
                    }
                    result[item.type] = text
                }
                showLoadingDialog2(false)
                mViewModel.submit(result)
            }
        }
    }


    /**
     * card_number may be empty or exactly 4 characters long, so "1234" passes and "123" fails.
     * amount and name must not be empty after trimming, and any other type is accepted.
     */
    private fun isValid(item: AssetsAddField, text: String): Boolean {
        when(item.type) {
            "card_number" -> {
                if (text.isNotEmpty() && text.length != 4) {
                    mViewModel.showMessage("请输入四位卡号")
                    return false
                }
            }
            "amount", "name" -> {
                if (text.isEmpty()) {
                    mViewModel.showMessage("请输入${item.showTxt}")
                    return false
                }
            }
        }
        return true
    }

    private fun hideInputAndReturn() {
        hideSoftInput(context)
        // finishAll runs only when the host is AssetsAppletAddActivity; any other host stays open.
        if (activity is AssetsAppletAddActivity) {
            (activity as AssetsAppletAddActivity).finishAll()
        }
    }

}
