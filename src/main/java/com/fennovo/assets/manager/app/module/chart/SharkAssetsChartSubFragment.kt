/*
 * A page that shows a list of charts for one selected year. Its three factory functions differ
 * only in the "type" argument, and onCreateView uses that type to choose the view model class
 * bound to the layout. onViewCreated installs an adapter that uses this fragment as its chart data
 * source. Data loads through the view model for the selected year: first in onActivityCreated,
 * then whenever the page becomes visible again or a new year is picked. Through bindLabel a tap on
 * the label opens a year picker, and it sends logged-out users to login instead.
 */
package com.fennovo.assets.manager.app.module.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.databinding.SharkAssetsChartSubFragmentBinding
import com.fennovo.common.base.BaseFragment
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.common.widget.DatePickerDialog

import java.util.Date

import org.joda.time.DateTime

open class SharkAssetsChartSubFragment: BaseFragment(), ChartDataListener {

    companion object Factory {
        fun newMinusFragment(): SharkAssetsChartSubFragment{
            val bundle = Bundle()
            bundle.putInt("type", 2)
            val ret = SharkAssetsChartSubFragment()
            ret.arguments = bundle
            return ret
        }
        fun newSumFragment(): SharkAssetsChartSubFragment{
            val bundle = Bundle()
            bundle.putInt("type", 1)
            val ret = SharkAssetsChartSubFragment()
            ret.arguments = bundle
            return ret
        }
        fun newNaturalFragment(): SharkAssetsChartSubFragment{
            val bundle = Bundle()
            bundle.putInt("type", 3)
            val ret = SharkAssetsChartSubFragment()
            ret.arguments = bundle
            return ret
        }
    }

    /**
     * Reads the view model back from the binding, so onCreateView must have run first; a null view
     * model skips loading.
     */
    private fun loadData(){
        val viewModel = binding.getViewModel()
        viewModel?.let {
            it.loadData(formatSelectedYear())
        }
    }
    /**
     * currentDate is fixed when the fragment is created, and selectedDate starts equal to it, so
     * the first load asks for the current year.
     */
    private val currentDate = Date()
    private var selectedDate = Date()
    lateinit var binding : SharkAssetsChartSubFragmentBinding

    fun getChartType(): Int {
        val argument = arguments
        // A missing bundle or missing key both give 0, which createViewModel maps to the sum view
        // model.
        return argument?.getInt("type") ?: 0
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so a later request for
     * the same class returns the same instance rather than a new one.
     */
    fun createViewModel(): SharkAssetsChartSubViewModelBase {
        var viewModel: SharkAssetsChartSubViewModelBase
        val chartType = getChartType()
        // chart type: 1 sum, 2 minus, 3 natural
        when(chartType) {
            2 -> {
                viewModel = ViewModelProviders.of(this).get(SharkAssetsChartSubViewModelAssetsMinus::class.java)
            }
            1 -> {
                viewModel = ViewModelProviders.of(this).get(SharkAssetsChartSubViewModelAssetsSum::class.java)
            }
            3 -> {
                viewModel = ViewModelProviders.of(this).get(SharkAssetsChartSubViewModelAssetsNatural::class.java)
            }
            else ->
                viewModel = ViewModelProviders.of(this).get(SharkAssetsChartSubViewModelAssetsSum::class.java)
        }

        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.shark_assets_chart_sub_fragment, container, false)
        binding.setViewModel(createViewModel())
        return binding.root
    }

    private fun formatSelectedYear(): String{
        return DateUtils2.formatYear(selectedDate.time)
    }

    fun setSelectedDate(dt: Date){
        selectedDate = dt
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        var adapter = SharkAssetsChartAdapter(context)
        adapter?.setChartDataSource(this)
        binding.recyclerView.adapter = adapter
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is the first load, after the binding exists.
        loadData()
    }
    /**
     * These are protected vars so that subclasses can change the year range offered by the picker.
     */
    protected var minDate = DateTime().withDate(2018, 1, 1).toDate()
    protected var maxDate = DateTime().withDate(2023, 1, 1).toDate()
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // setUserVisibleHint can be called before onCreateView has set binding, so the
        // activityCreated guard keeps loadData from reaching an uninitialised binding.
        if(isVisibleToUser && activityCreated){
            loadData()
        }
    }

    override fun bindLabel(label: TextView) {
        // A logged-out user is sent to login, and no picker is shown.
        if (!UserSession.isLoggedIn()) {
            UserSession.startLogin(activity)
            return
        }
        val datePickerDialog = DatePickerDialog()
        datePickerDialog.minDate = minDate
        if (currentDate.after(maxDate)) {
            datePickerDialog.maxDate = maxDate
        } else {
            datePickerDialog.maxDate = currentDate
        }
        datePickerDialog.maxDate = currentDate
        datePickerDialog.hideYearAndMonth = true
        // Only the year column is shown, so the picked date matters only for its year.
        datePickerDialog.title = "选择年份"
        datePickerDialog.selectedDate = selectedDate
        datePickerDialog.show(childFragmentManager, "dateDialog")
        datePickerDialog.onDateSelectListener = object : DatePickerDialog.OnDateSelectListener {
            override fun onCancelClick() {
                datePickerDialog.dismiss()
            }

            // The label shows the picked year followed by the 年 character, then the charts reload
            // for that year before the dialog closes.
            override fun onDateSelected(date: Date) {
                setSelectedDate(date)
                label.text = DateUtils2.formatYear(selectedDate.time) + "年"
                loadData()
                datePickerDialog.dismiss()
            }
        }

    }

    /**
     * Returns the creation-time date, which is never refreshed while the fragment lives.
     */
    fun getCurrentDate(): Date {
        return currentDate
    }

}
