/*
 * Shows one yearly asset chart list whose kind (1, 2 or 3) comes from the "type" argument that the
 * companion factories store. The view model is shared with the hosting activity and bound into the
 * layout in onCreateView. Each load asks it for the chart of the selected year and the chart type.
 * onActivityCreated reads the type before the first load. Later loads happen when the page becomes
 * visible or a new year is picked. The list adapter gets this fragment both as the chart data
 * listener, whose bindLabel turns a label into a year picker, and as the value callback that opens
 * an asset's detail when an Assets row is tapped.
 */
package com.fennovo.jizhang.assets.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.assets.manager.app.module.chart.ChartDataListener
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.common.widget.DatePickerDialog
import com.fennovo.jizhang.databinding.SkAppletAssetsChartSubFragmentBinding
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.module.user.UserManager
import org.joda.time.DateTime
import java.util.Date

class AssetsAppletChartSubFragment : BaseAppJizhangFragment(), ChartDataListener,
    ChartDataListener.ValueCallback {

    /**
     * currentDate is taken once when the fragment is created and becomes the year picker's upper
     * bound; selectedDate starts at today and decides which year is loaded.
     */
    private var currentDate: Date = Date()
    private var selectedDate: Date = Date()
    /**
     * Lower bound of the year picker.
     */
    private var minDate: Date = DateTime().withDate(2018, 1, 1).toDate()
    private var maxDate: Date = DateTime().withDate(2030, 1, 1).toDate()

    private lateinit var binding: SkAppletAssetsChartSubFragmentBinding

    private val viewModel: AssetsAppletChartSubViewModel by activityViewModels()

    /**
     * Stays 1 until onActivityCreated copies typeArgument into it.
     */
    private var chartType = 1

    /**
     * Falls back to 1 only when there is no arguments bundle; a bundle without "type" yields
     * Bundle.getInt's default of 0.
     */
    private val typeArgument: Int
        get() {
            arguments?.let {
                return it.getInt("type")
            }
            return 1
        }

    private val selectedYear: String
        get() = DateUtils2.formatYear(selectedDate.time)

    /**
     * Goes through binding.viewModel, so onCreateView must have run first. reload is false for
     * first and visibility loads and true after a year change, and is passed to loadChart
     * unchanged.
     */
    fun reloadData(reload: Boolean = false) {
        binding.viewModel?.loadChart(selectedYear, chartType, reload)
    }

    /**
     * Only Assets values act; other tags, including null, are ignored.
     */
    override fun onValue(o: Any?) {
        if (o is Assets) {
            playSoundEffect(0)
            playSoundEffect(4)
            binding.viewModel?.openAssetDetail(activity, o)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        chartType = typeArgument
        reloadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SkAppletAssetsChartSubFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.assetsChartList.layoutManager = LinearLayoutManager(context)

        val adapter = AssetsAppletChartAdapter(requireContext())
        adapter.setChartData(this)
        adapter.setLeaderBoardCallback(this)
        binding.assetsChartList.adapter = adapter
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The activityCreated check keeps this from loading before onActivityCreated, when binding
        // may not be inflated and chartType may still hold its default.
        if (isVisibleToUser && activityCreated) {
            reloadData()
        }
    }

    override fun bindLabel(view: TextView) {
        if (!UserManager.isLoggedIn()) {
            UserManager.goLogin(activity)
            return
        }
        val dialog = DatePickerDialog()
        dialog.minDate = minDate
        if (currentDate.after(maxDate)) {
            dialog.maxDate = maxDate
        } else {
            dialog.maxDate = currentDate
        }
        dialog.maxDate = currentDate

        dialog.hideYearAndMonth = true
        dialog.title = "选择年份"
        dialog.selectedDate = selectedDate
        dialog.show(childFragmentManager, "dateDialog")
        dialog.listener = (object : DatePickerDialog.OnDateSelectListener {
            override fun onCancelClick() {
                dialog.dismiss()
            }

            override fun onDateSelected(date: Date) {
                // Picking the same date again only closes the dialog, without reloading.
                if (selectedDate != date) {
                    selectedDate = date
                    // The label shows the year followed by the character 年.
                    view.text = DateUtils2.formatYear(selectedDate.time) + "年"
                    reloadData(true)
                }
                dialog.dismiss()
            }

        })
    }

    companion object {
        /**
         * forType1, forType2 and forType3 differ only in the type value put into the arguments
         * bundle.
         */
        fun forType2(): AssetsAppletChartSubFragment {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            val assetsChartLeaderBoardFragment = AssetsAppletChartSubFragment()
            assetsChartLeaderBoardFragment.arguments = bundle
            return assetsChartLeaderBoardFragment
        }

        fun forType3(): AssetsAppletChartSubFragment {
            val bundle = Bundle()
            bundle.putInt("type", 3)
            val assetsChartLeaderBoardFragment = AssetsAppletChartSubFragment()
            assetsChartLeaderBoardFragment.arguments = bundle
            return assetsChartLeaderBoardFragment
        }

        fun forType1(): AssetsAppletChartSubFragment {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            val assetsChartLeaderBoardFragment = AssetsAppletChartSubFragment()
            assetsChartLeaderBoardFragment.arguments = bundle
            return assetsChartLeaderBoardFragment
        }
    }
}
