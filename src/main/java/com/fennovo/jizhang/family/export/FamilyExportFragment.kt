/*
 * Lets a family member pick a start and end date, checks the range, exports the family's bills to
 * CSV and then offers the file for sharing. onCreateView inflates the binding first.
 * onActivityCreated then sets the default dates, wires the two date pickers and the export button,
 * and applies padding; that order matters because these steps read the lateinit binding. The four
 * DateTime fields are the shared state: the pickers write startTime and endTime, the export button
 * reads them, and minTime and maxTime bound the pickers. Each export runs as an Rx subscription
 * held in exportObserver, which onDestroyView disposes.
 */
package com.fennovo.jizhang.family.export

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.fennovo.common.toast.ToastHelper
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.LedgerFragmentExportBinding
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.provider.FileProviderHelper
import com.fennovo.sound.SoundManager
import io.reactivex.observers.DisposableObserver
import java.io.File
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * 家庭组专用的"导出账单"界面。
 *
 * 使用 LedgerFragmentExportBinding 布局。
 */
class FamilyExportFragment : FamilyAppletBaseFragment() {

    /**
     * Set in onCreateView; it is lateinit, so any access before that throws.
     */
    lateinit var mBinding: LedgerFragmentExportBinding

    /**
     * Picker bounds and the chosen range. All four stay null until initDefaultDates runs, and the
     * !! reads in the click listeners rely on that call having happened.
     */
    private var minTime: DateTime? = null
    private var maxTime: DateTime? = null
    private var startTime: DateTime? = null
    private var endTime: DateTime? = null
    /**
     * Subscription of the most recent export, reassigned on each export click and kept so
     * onDestroyView can dispose it.
     */
    private var exportObserver: DisposableObserver<Message>? = null

    fun getMinTime(): DateTime? {
        return this.minTime
    }

    fun getMaxTime(): DateTime? {
        return this.maxTime
    }

    fun getStartTime(): DateTime? {
        return this.startTime
    }

    fun setStartTime(dateTime: DateTime?) {
        this.startTime = dateTime
    }

    fun getEndTime(): DateTime? {
        return this.endTime
    }

    fun setEndTime(dateTime: DateTime?) {
        this.endTime = dateTime
    }

    companion object {
        /**
         * Joda-Time pattern used for both on-screen date labels; for example, 5 March 2024 shows
         * as 2024.03.05.
         */
        private val DATE_PATTERN = "yyyy.MM.dd"

        fun getDatePattern(): String {
            return DATE_PATTERN
        }

        fun newInstance(): FamilyExportFragment {
            return FamilyExportFragment()
        }
    }

    /**
     * Returns true when the range must be rejected, after showing a toast, and false when the
     * export may go ahead. An end before the start is rejected. Otherwise Days.daysBetween counts
     * whole days: 2024-01-01 to 2025-01-01 is 366 days and passes, while 2024-01-01 to 2025-01-02
     * is 367 days and fails. Equal dates give 0 days and pass.
     */
    private fun validateRange(beginTime: DateTime, endTime: DateTime): Boolean {
        if (endTime.isAfter(beginTime) || endTime.isEqual(beginTime)) {
            if (Days.daysBetween(beginTime, endTime).days <= 366) {
                return false
            }
        } else {
            ToastHelper.show("结束时间必须大于等于开始时间")
            return true
        }
        ToastHelper.show("日期范围不能超过366天")
        return true
    }

    /**
     * Defaults the range to the last month up to now. For the 1900 and 2100 bounds, withYear
     * changes only the year and keeps the current month, day and time.
     */
    private fun initDefaultDates() {
        // 软时间上限/下限（足够宽）
        // DateTime().withYear(...) 会返回新实例；这里必须赋值保存，避免误用当前时间
        minTime = DateTime().withYear(1900)
        maxTime = DateTime().withYear(2100)
        startTime = DateTime().minusMonths(1)
        endTime = DateTime()
    }

    /**
     * 绑定开始 / 结束时间选择器及导出按钮。
     */
    private fun bindPickers() {
        // Must run before the listeners below, because they dereference these fields with !!.
        initDefaultDates()
        mBinding.tvBeginTime.text = getStartTime()?.toString(DATE_PATTERN)
        mBinding.tvEndTime.text = getEndTime()?.toString(DATE_PATTERN)

        mBinding.layoutBeginTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                val builder = TimePickerDialog.Builder()
                // The picker opens on the stored start date and is limited to the minTime..maxTime
                // window; it reports the chosen date as epoch millis in onDateSet.
                builder.setCurrentMillseconds(getStartTime()!!.millis)
                builder.setMinMillseconds(getMinTime()!!.millis)
                builder.setMaxMillseconds(getMaxTime()!!.millis)
                builder.setCyclic(true)
                builder.setThemeColor(Color.WHITE)
                builder.setToolBarTextColor(Color.BLACK)
                builder.setTitleStringId("开始时间")
                builder.setCancelStringId("取消")
                builder.setSureStringId("确定")
                builder.setWheelItemTextSize(16)
                builder.setType(Type.YEAR_MONTH_DAY)
                builder.setCallBack(object : com.jzxiang.pickerview.listener.OnDateSetListener {
                    override fun onDateSet(
                        timePickerDialog: TimePickerDialog?,
                        millis: Long
                    ) {
                        // Only the stored start changes here. The range is not checked until
                        // export is pressed, so the start may for a while be later than the end.
                        setStartTime(DateTime(millis))
                        mBinding.tvBeginTime.text = getStartTime()?.toString(getDatePattern())
                        timePickerDialog?.dismiss()
                    }
                })
                builder.build().show(childFragmentManager, "time_picker")
            }
        })

        // Same picker setup as the start picker, but it opens on endTime and writes its result
        // back to endTime.
        mBinding.layoutEndTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                val builder = TimePickerDialog.Builder()
                builder.setCurrentMillseconds(getEndTime()!!.millis)
                builder.setMinMillseconds(getMinTime()!!.millis)
                builder.setMaxMillseconds(getMaxTime()!!.millis)
                builder.setCyclic(true)
                builder.setThemeColor(Color.WHITE)
                builder.setToolBarTextColor(Color.BLACK)
                builder.setTitleStringId("结束时间")
                builder.setCancelStringId("取消")
                builder.setSureStringId("确定")
                builder.setWheelItemTextSize(16)
                builder.setType(Type.YEAR_MONTH_DAY)
                builder.setCallBack(object : com.jzxiang.pickerview.listener.OnDateSetListener {
                    override fun onDateSet(
                        timePickerDialog: TimePickerDialog?,
                        millis: Long
                    ) {
                        setEndTime(DateTime(millis))
                        mBinding.tvEndTime.text = getEndTime()?.toString(getDatePattern())
                        timePickerDialog?.dismiss()
                    }
                })
                builder.build().show(childFragmentManager, "time_picker")
            }
        })

        mBinding.btnExport.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                // Each date is split into zero-padded strings, which is the form
                // FamilyExporter.exportCsv is called with here; for example, 5 March 2024 gives
                // "2024", "03" and "05".
                val startYear = getStartTime()!!.toString("yyyy")
                val startMonth = getStartTime()!!.toString("MM")
                val startDay = getStartTime()!!.toString("dd")
                val endYear = getEndTime()!!.toString("yyyy")
                val endMonth = getEndTime()!!.toString("MM")
                val endDay = getEndTime()!!.toString("dd")
                // Validation runs only after formatting. A rejected range has already shown its
                // toast, and no export starts.
                if (validateRange(getStartTime()!!, getEndTime()!!)) return
                exportObserver = FamilyExporter.exportCsv(
                    startYear,
                    startMonth,
                    startDay,
                    endYear,
                    endMonth,
                    endDay
                )
                    .subscribeWith(object : DisposableObserver<Message>() {
                        override fun onNext(message: Message) {
                            // Disposing on the first message means only one result is handled for
                            // each export.
                            dispose()
                            // what == 1 means there are no bills in the range, and what == 0 means
                            // success with the exported File in obj; any other value is ignored.
                            if (message.what == 1) {
                                ToastHelper.show("所选时间内没有记账数据")
                            } else if (message.what == 0) {
                                EventTracker.logEventValue(
                                    "familybills_settings",
                                    "导出数据成功"
                                )
                                ToastHelper.show("导出数据完成")
                                val file = message.obj as File
                                // Sharing is skipped if the fragment is no longer attached
                                // when the export result arrives.
                                activity?.let { shareFile(it, file) }
                            }
                        }

                        override fun onError(e: Throwable) {
                            // Errors end the subscription and show a toast.
                            dispose()
                            ToastHelper.show("导出数据失败")
                        }

                        // Nothing to do here, because onNext has already disposed the
                        // subscription.
                        override fun onComplete() {
                        }
                    })
            }
        })
    }

    /**
     * With a base of 0, dp2px(0) makes the bottom padding 0 too. On ordinary displays all padding
     * is therefore cleared, while foldable displays get sk_fold_margin on the left and right only.
     */
    private fun applyPadding() {
        val defaultPadding = 0
        val bottomPadding = DensityUtils.dp2px(defaultPadding)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.layoutContent.setPadding(margin, defaultPadding, margin, bottomPadding)
        } else {
            mBinding.layoutContent.setPadding(defaultPadding, defaultPadding, defaultPadding, bottomPadding)
        }
    }

    /**
     * 文件分享逻辑。
     */
    fun shareFile(context: Activity, file: File?) {
        val action = "android.intent.action.SEND"
        val intent = Intent(action).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val extraStream = "android.intent.extra.STREAM"
        val uri = FileProviderHelper.getUriForFile(context, file)
        intent.putExtra(extraStream, uri)
        intent.type = "*/*"
        intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("application/msword", "image/png", "text/plain", "text/csv", "application/vnd.ms-excel"))
        try {
            // The chooser is started from the host Activity, so request code 200 returns to that
            // Activity's onActivityResult, not to this fragment. If no app can handle the intent,
            // the exception is caught and a toast is shown.
            context.startActivityForResult(Intent.createChooser(intent, "导出数据"), 200)
        } catch (e: Exception) {
            ToastHelper.show("找不到打开此文件的应用")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle("导出数据", true)
        bindPickers()
        applyPadding()
    }

    /**
     * Runs the foldable check again, so the side margins follow the current configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyPadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate<LedgerFragmentExportBinding>(inflater, R.layout.ledger_fragment_export, container, false)
        return mBinding.getRoot()
    }

    override fun onDestroyView() {
        // Stops a pending export so that its callbacks do not reach the binding or the activity
        // after the view is gone.
        exportObserver?.dispose()
        super.onDestroyView()
    }
}
