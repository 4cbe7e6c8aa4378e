/*
 * Shows a loan repayment result screen and lets the user share or save an image of it. Loan inputs
 * arrive as fragment arguments and are passed to the bound ResultViewModel, whose rows fill a
 * RecyclerView table. Layout listeners copy each row column's size and margins to the table
 * header, then to a floating header that is shown once the header scrolls to the top. The share
 * and save actions copy the view model's state into a ResultShareLayout on a background thread,
 * then hand its bitmaps to the Umeng share action or save the capture.
 */
package com.fennovo.mortgage.calculator.app.module.result

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.utils.AppUtils
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.mortgage.calculator.app.R
import com.fennovo.mortgage.calculator.app.base.SharkMortgageBaseFragment
import com.fennovo.mortgage.calculator.app.databinding.SmcFragmentResultBinding
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Implements the ResultView callbacks, which the binding can invoke because the fragment sets
 * itself as `callback`.
 */
class ResultFragment : SharkMortgageBaseFragment(), ResultView {

    /**
     * Set in onCreateView, so every other lifecycle method and listener here depends on that
     * running first.
     */
    private lateinit var binding: SmcFragmentResultBinding

    /**
     * Created in onActivityCreated from the fragment's context and reused by every share or save
     * action.
     */
    lateinit var shareLayout: ResultShareLayout

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        shareLayout = ResultShareLayout(context)
        // Observes the calc status with this fragment as lifecycle owner and ignores each emitted
        // value.
        binding.viewModel?.getCalcStatus()?.observe(this, NoOpObserver)

        // A missing double reads as 0.0 and a missing loanYears as 0 through Bundle's defaults, so
        // only the two strings are checked.
        arguments?.run {
            val loanType = getString("loanType")
            val repaymentType = getString("repaymentType")
            val providentFundLoanAmount = getDouble("providentFundLoanAmount")
            val providentFundLoanRate = getDouble("providentFundLoanRate")
            val businessLoanAmount = getDouble("businessLoanAmount")
            val businessLoanRate = getDouble("businessLoanRate")
            val loanYears = getInt("loanYears")

            // Skips the calculation when either type string is absent, for example when the
            // fragment was built without newInstance.
            if (loanType != null && repaymentType != null) {
                binding.viewModel?.calculate(
                    loanType,
                    repaymentType,
                    providentFundLoanAmount,
                    providentFundLoanRate,
                    businessLoanAmount,
                    businessLoanRate,
                    loanYears
                )
            }
        }
    }

    /**
     * Fetches the fragment-scoped ResultViewModel, copies the bound model's state into it, and
     * renders the share layout using the current measured height of the title view.
     */
    private fun setupShareLayout() {
        val fromViewModel = binding.viewModel

        // ViewModelProviders.of(this) returns the same instance that onCreateView bound, so
        // copyStateFrom receives that same model as both source and target.
        val toViewModel = ViewModelProviders.of(this).get(ResultViewModel::class.java)

        toViewModel.copyStateFrom(fromViewModel!!)

        shareLayout.render(toViewModel, binding.smcResultTitle.measuredHeight)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.smc_fragment_result, container, false)
        // Scopes the view model to this fragment, so it survives a configuration change along with
        // the fragment.
        binding.viewModel = ViewModelProviders.of(this).get(ResultViewModel::class.java)
        binding.callback = this
        return binding.root
    }

    @SuppressLint("LogNotTimber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tableRowList.layoutManager = LinearLayoutManager(context)
        val adapter = ResultListAdapter(context)
        // Mirror each row column's size and margins onto the table header
        adapter.setOnItemLayoutChangeListener(
            View.OnLayoutChangeListener { itemView, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val itemContainer = itemView as ViewGroup
                Log.d("devuser", "onItemLayoutChangeListener itemView ${itemContainer}")

                // Header child i is matched to row child i, so the header must have at least as
                // many children as a row item.
                val n = itemContainer.childCount
                for (i in 0 until n) {
                    val realChildView = itemContainer.getChildAt(i)
                    val layoutChildView = binding.tableHeader.getChildAt(i)

                    val width = realChildView.width
                    val height = realChildView.height
                    // For a cell 120 px wide with margins of 8 and 8, the header cell gets
                    // LayoutParams(120, height) with the same 8 px margins.
                    val newLayout = LinearLayout.LayoutParams(width, height)
                    newLayout.leftMargin = (realChildView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
                    newLayout.rightMargin = (realChildView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
                    layoutChildView.layoutParams = newLayout
                }
            })
        binding.tableRowList.adapter = adapter

        // Keep the floating header's columns aligned with the table header
        binding.tableHeader.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val n = binding.tableHeader.childCount

            // Runs after each table header layout, including the ones triggered by the row
            // listener above, so the floating header follows the table header.
            for (i in 0 until n) {
                val realChildView = binding.tableHeader.getChildAt(i)
                val realContentView = binding.floatTableHeader.getChildAt(i)

                val width = realChildView.width
                val height = realChildView.height
                val newLayout = LinearLayout.LayoutParams(width, height)

                newLayout.leftMargin = (realChildView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
                newLayout.rightMargin = (realChildView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
                realContentView.layoutParams = newLayout
            }
        }

        // Show the floating header once the table header has scrolled up to the scroll view's top
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val scrollViewScreenIntArray = IntArray(2)
            val itemViewScreenIntArray = IntArray(2)
            // Index 1 of each location array holds the on-screen y coordinate.
            binding.scrollView.getLocationOnScreen(scrollViewScreenIntArray)
            binding.tableHeader.getLocationOnScreen(itemViewScreenIntArray)

            // With the scroll view top at y=200 and the header at y=350, the header is still below
            // the top, so the floating copy stays hidden; at y=200 or less it shows.
            if (scrollViewScreenIntArray[1] < itemViewScreenIntArray[1]) {
                binding.floatTableHeader.visibility = View.GONE
            } else {
                binding.floatTableHeader.visibility = View.VISIBLE
            }
        })
    }

    /**
     * A single stateless observer reused for each observe call.
     */
    private object NoOpObserver : Observer<String> {
        override fun onChanged(value: String) {
        }
    }

    /**
     * Shares the rendered result to the SHARE_MEDIA.WEIXIN platform, returning early with a toast
     * when the app package "com.tencent.mm" is not installed.
     */
    override fun showResult() {
        if (!AppUtils.isAppInstalled(context, "com.tencent.mm")) {
            activity?.apply {
                Toast.makeText(activity, "请先下载微信", Toast.LENGTH_SHORT).show()
            }
            return
        }

        // The dialog stays up until the uiThread block dismisses it after the bitmaps are ready.
        showLoadingDialog(false)
        // Anko runs setupShareLayout and the bitmap reads off the main thread.
        doAsync {
            setupShareLayout()

            val thumbBitmap = shareLayout.thumbBitmap
            val captureBitmap = shareLayout.captureBitmap

            // The share action is created and started back on the main thread.
            uiThread {
                dismissLoadingDialog()
                val shareAction = ShareBoards.createShareAction(activity)

                val umWeb = UMImage(context, captureBitmap)
                val thumb = UMImage(context, thumbBitmap)
                umWeb.setThumb(thumb);

                shareAction.withMedia(umWeb);

                // Here the platform is WEIXIN, while showError uses WEIXIN_CIRCLE.
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share()

            }
        }
    }

    /**
     * Follows the same flow as showResult but prepares a circle capture first and shares to
     * WEIXIN_CIRCLE.
     */
    override fun showError() {
        if (!AppUtils.isAppInstalled(context, "com.tencent.mm")) {
            activity?.apply {
                Toast.makeText(activity, "请先下载微信", Toast.LENGTH_SHORT).show()
            }
            return
        }

        showLoadingDialog(false)
        doAsync {
            setupShareLayout()

            // Called after render and before the bitmaps are read, so the bitmaps reflect the
            // circle preparation.
            shareLayout.prepareCircleCapture()

            val thumbBitmap = shareLayout.thumbBitmap
            val captureBitmap = shareLayout.captureBitmap

            uiThread {
                dismissLoadingDialog()
                val shareAction = ShareBoards.createShareAction(activity)

                val umWeb = UMImage(context, captureBitmap)
                val thumb = UMImage(context, thumbBitmap)
                umWeb.setThumb(thumb);

                shareAction.withMedia(umWeb);

                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share()

            }
        }
    }

    /**
     * Renders the share layout and saves its capture, with no installed-app check, then shows a
     * success toast.
     */
    override fun clearResult() {
        showLoadingDialog(false)
        doAsync {
            setupShareLayout()

            // The success toast is reached only if saveCapture returns without throwing.
            shareLayout.saveCapture()

            uiThread {
                dismissLoadingDialog()
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with an argument Bundle whose keys must match those read in
         * onActivityCreated.
         */
        fun newInstance(
            loanType: String,
            repaymentType: String,
            providentFundLoanAmount: Double,
            providentFundLoanRate: Double,
            businessLoanAmount: Double,
            businessLoanRate: Double,
            loanYears: Int
        ): ResultFragment {
            // Key names are duplicated as string literals here and in onActivityCreated, so
            // renaming one side silently gives defaults on the other.
            val bundle = Bundle().apply {
                putString("loanType", loanType)
                putString("repaymentType", repaymentType)
                putDouble("providentFundLoanAmount", providentFundLoanAmount)
                putDouble("providentFundLoanRate", providentFundLoanRate)
                putDouble("businessLoanAmount", businessLoanAmount)
                putDouble("businessLoanRate", businessLoanRate)
                putInt("loanYears", loanYears)
            }

            val resultFragment = ResultFragment()
            resultFragment.arguments = bundle

            return resultFragment
        }
    }
}
