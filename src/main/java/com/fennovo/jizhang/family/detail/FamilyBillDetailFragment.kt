/*
 * Shows one month's family bill details in a RecyclerView, with the toolbar, the list and the view
 * model wired together once the view exists. It shares `FamilyBillDetailViewModel` with its host
 * activity, and changes to the selected index in that model make the adapter redraw one row. Row
 * actions reach back through `DetailCallback` and open `FamilyLeaderBoardActivity` for the whole
 * month. Scroll deltas add up to a running offset, which fades in a fake status bar and shifts the
 * marker in the selected trend row. `onActivityCreated` runs after `onCreateView`, so `mBinding`
 * is set before the observer uses it.
 */
package com.fennovo.jizhang.family.detail

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletFamilyBillDetailsFragmentBinding
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment
import com.fennovo.jizhang.family.board.FamilyLeaderBoardActivity
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.recyclerview.RecyclerViewScrollListener
import com.fennovo.sound.SoundManager

class FamilyBillDetailFragment : FamilyAppletBaseFragment(), RecyclerViewScrollListener.ScrollCallback, DetailCallback {

    private lateinit var mBinding: SkAppletFamilyBillDetailsFragmentBinding

    /**
     * Running total of every `dy` from `onScrolled`. It is never reset, so it tracks how far the
     * list sits from its top.
     */
    private var mScrollY: Int = 0

    /**
     * Scroll distance over which the fake status bar fades from 0 to 1. For example, a width of
     * 1080 gives 1200, and a header height of 225 then leaves 975.
     */
    private var mScrollRange = 0f


    companion object {

        /**
         * Static, so every instance and any caller of `getFoldMargin` sees the last value written
         * by `updateFoldMargin`.
         */
        private var sFoldMargin = 0

        fun getFoldMargin(): Int {
            return sFoldMargin
        }

        fun newInstance(): FamilyBillDetailFragment {
            val fragment = FamilyBillDetailFragment()
            return fragment
        }
    }


    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance.
     */
    private val mViewModel: FamilyBillDetailViewModel by activityViewModels()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.selectedIndexLiveData.observe(this.viewLifecycleOwner, Observer {
            // Redraws only an index inside the adapter's range. With no adapter the count is 0, so
            // nothing is redrawn.
            if(it >= 0 && it < mBinding.rvDetail.adapter?.itemCount ?: 0){
                mBinding.rvDetail.adapter?.notifyItemChanged(it)
            }
        })
        // Called after the observer is registered, so a selection made by the reload still reaches
        // the list.
        mViewModel.reload()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateFoldMargin()
    }

    private fun updateFoldMargin() {
        // Foldable displays take the dimension resource; any other display uses 10dp converted to
        // pixels.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            sFoldMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
        } else {
            sFoldMargin = DensityUtils.dp2px(10)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SkAppletFamilyBillDetailsFragmentBinding.inflate(inflater, container, false)
        // Gives the layout's data binding access to the shared view model.
        mBinding.setViewModel(mViewModel)
        return mBinding.root
    }

    override fun updateItem(position: Int, type: Int, index: Int) {
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)

        // Type 1 maps to income, and any other value falls back to expenses.
        val typeStr = if (type == 1) "income" else "expenses"
        // The range runs from day 01 to the last day that `getMaxDayOfMonth` reports for that
        // start. The month string is used as stored.
        val startDate = "${mViewModel.year}-${mViewModel.month}-01"
        val maxDay = DateUtils2.getMaxDayOfMonth(startDate)
        val endDate = "${mViewModel.year}-${mViewModel.month}-$maxDay"
        FamilyLeaderBoardActivity.start(
            this.activity,
            startDate,
            endDate,
            index,
            typeStr,
            categoryId = "",
            categoryName = ""
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes back, yet the call still returns the superclass result rather than true.
        if (item.getItemId() == android.R.id.home) {
            this.activity?.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.title = ""
        this.activity?.apply {
            (this as AppCompatActivity).setSupportActionBar(mBinding.toolbar)
            this@FamilyBillDetailFragment.setHasOptionsMenu(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(2131233033)
        }

        // Starting range, before the header height is subtracted once layout is done.
        mScrollRange = DensityUtils.getScreenWidth() / 0.9f
        mBinding.fakeStatusView.alpha = 0f
        // Posted so the layout params exist. The header height is status bar plus 50dp, and the
        // range is then clamped at 0.
        mBinding.fakeStatusView.post {
            val layoutParams = mBinding.fakeStatusView.layoutParams
            layoutParams.height = DensityUtils.getStatusBarHeight(this.activity) + DensityUtils.dp2px(50)
            mBinding.fakeStatusView.layoutParams = layoutParams
            mViewModel.onItemSelected(layoutParams.height)
            mScrollRange -= layoutParams.height
            if (mScrollRange < 0) mScrollRange = 0f
        }

        mBinding.rvDetail.setLayoutManager(LinearLayoutManager(this.context))
        mBinding.rvDetail.setAdapter(FamilyBillDetailAdapter(requireContext(),this))

        // With no item animator, `notifyItemChanged` rebinds the row without a change animation.
        mBinding.rvDetail.setItemAnimator(null)
        val listener = RecyclerViewScrollListener().apply { setScrollCallback(this@FamilyBillDetailFragment) }
        mBinding.rvDetail.addOnScrollListener(listener)
        // `removeFirstZero` drops a leading zero from the month in the title.
        mBinding.tvTitle.text = "${mViewModel.year}年" + DateUtils2.removeFirstZero(mViewModel.month) + "月账单"
        updateFoldMargin()
    }


    /**
     * `position` is ignored, and this always opens index 0 for expenses.
     */
    override fun selectItem(position: Int) {
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        val startDate = "${mViewModel.year}-${mViewModel.month}-01"
        val maxDay = DateUtils2.getMaxDayOfMonth(startDate)
        val endDate = "${mViewModel.year}-${mViewModel.month}-$maxDay"
        FamilyLeaderBoardActivity.start(
            this.activity,
            startDate,
            endDate,
            0,
            "expenses",
            categoryId = "",
            categoryName = ""
        )
    }

    override fun updateRange(oldPosition: Int, newPosition: Int) {
        mViewModel.refreshItemByType(oldPosition, newPosition)
    }

    /**
     * Same as `updateItem`, except the index is fixed at 0.
     */
    override fun removeItem(type: Int) {
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)

        val typeStr = if (type == 1) "income" else "expenses"

        val startDate = "${mViewModel.year}-${mViewModel.month}-01"
        val maxDay = DateUtils2.getMaxDayOfMonth(startDate)
        val endDate = "${mViewModel.year}-${mViewModel.month}-$maxDay"
        FamilyLeaderBoardActivity.start(
            this.activity,
            startDate,
            endDate,
            0,
            typeStr,
            categoryId = "",
            categoryName = ""
        )
    }

    // Fades the fake status bar in while the list scrolls through the header range
    override fun onScrolled(dx: Int, dy: Int) {
        // With a range of 975, a total of 300 gives alpha 300/975 ≈ 0.31. If the range is 0, the
        // middle case is empty, so any positive scroll gives alpha 1.
        mScrollY += dy
        if (mScrollY <= 0) {
            mBinding.fakeStatusView.alpha = 0f
        } else if (mScrollY in 1 until mScrollRange.toInt()) {
            val progress = mScrollY.toFloat() * 1f / mScrollRange
            mBinding.fakeStatusView.alpha = progress
        } else if (mScrollY >= mScrollRange) {
            mBinding.fakeStatusView.alpha = 1f
        }
        // Returns null when the selected row is off screen; the cast then fails safely and nothing
        // moves. A visible row's marker is moved opposite to the scroll delta.
        val findViewHolderForLayoutPosition =
            mBinding.rvDetail.findViewHolderForLayoutPosition(mViewModel.selectedPosition)
        (findViewHolderForLayoutPosition as? FamilyBillItemExpTrendVH)?.offsetMarker(dy * -1)

    }

    override fun onScrollIdle() {

    }
}
