/*
 * Lets the user pick a start day and an end day, export the ledger entries between them as CSV,
 * and hand the resulting file to other apps. bindDateViews sets a default range of one month. It
 * wires two date pickers that write into startTime and endTime and their labels. It also wires an
 * export click that checks the range, calls LedgerExporter.exportToCsv and reacts to the Message
 * it emits. applyPadding runs when the fragment is created and again on each configuration change,
 * so the horizontal padding follows the foldable-display state.
 */
package com.fennovo.jizhang.ledger.export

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
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.LedgerFragmentExportBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.provider.FileProviderHelper
import com.fennovo.sound.SoundManager
import io.reactivex.observers.DisposableObserver
import java.io.File
import org.joda.time.DateTime
import org.joda.time.Days

class LedgerExportFragment : LedgerAppletBaseFragment() {

    /**
     * Assigned in onCreateView; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LedgerFragmentExportBinding

    /**
     * These are the bounds handed to both pickers. initDefaultDates sets them, and the click
     * listeners read them with !!, so they must be set before any click.
     */
    var minDate: DateTime?=null
    var maxDate: DateTime?=null

    /**
     * 记录当前区间
     */
    var startTime: DateTime?=null
    /**
     * Like startTime, it is set by initDefaultDates and afterwards replaced only by its picker's
     * callback; the export click reads both with !!.
     */
    var endTime: DateTime?=null


    /**
     * @description 新建 init  view
     **/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding =  DataBindingUtil.inflate(inflater, R.layout.ledger_fragment_export, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle("导出数据", true)
        // bindDateViews must run after onCreateView has assigned binding, since it reads and
        // writes binding views.
        bindDateViews()
        applyPadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyPadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindDateViews() {
        // Runs first so the initial labels and the !! reads in the listeners see non-null values.
        initDefaultDates()
        binding.b.text = startTime?.toString(DATE_PATTERN)
        binding.d.text = endTime?.toString(DATE_PATTERN)

        binding.a.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                // Each click builds a new picker that opens at the current startTime, is limited
                // to minDate..maxDate and shows only year, month and day wheels.
                val pickerBuilder = TimePickerDialog.Builder()
                //正在选择中的时间
                pickerBuilder.setCurrentMillseconds(startTime!!.millis)
                //最小时间
                pickerBuilder.setMinMillseconds(minDate!!.millis)
                //最大时间
                pickerBuilder.setMaxMillseconds(maxDate!!.millis)
                pickerBuilder.setCyclic(true)
                pickerBuilder.setThemeColor(Color.WHITE)
                pickerBuilder.setToolBarTextColor(Color.BLACK)
                pickerBuilder.setTitleStringId("开始时间")
                pickerBuilder.setCancelStringId("取消")
                pickerBuilder.setSureStringId("确定")
                pickerBuilder.setWheelItemTextSize(16)
                //类型 : Type.YEAR_MONTH_DAY
                pickerBuilder.setType(Type.YEAR_MONTH_DAY)

                pickerBuilder.setCallBack(object : com.jzxiang.pickerview.listener.OnDateSetListener {
                    override fun onDateSet(timePickerDialog: TimePickerDialog, millisecondsTime: Long) {
                        // The picked instant replaces startTime as is; it is checked against
                        // endTime only at export time.
                        val dateTime = DateTime(millisecondsTime)
                        startTime = dateTime

                        // 显示的开始日期
                        binding.b.text = startTime?.toString(getDatePattern())
                        timePickerDialog.dismiss()
                    }
                })

                // Shown through childFragmentManager, which ties the dialog to this fragment; both
                // pickers use the tag time_picker.
                pickerBuilder.build().show(childFragmentManager, "time_picker")
            }

        })

        binding.c.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                // Mirrors the start picker: it opens at endTime and writes back to endTime and the
                // text of d.
                val pickerBuilder = TimePickerDialog.Builder()
                //正在选择中的时间
                pickerBuilder.setCurrentMillseconds(endTime!!.millis)
                //最小时间
                pickerBuilder.setMinMillseconds(minDate!!.millis)
                //最大时间
                pickerBuilder.setMaxMillseconds(maxDate!!.millis)
                pickerBuilder.setCyclic(true)
                pickerBuilder.setThemeColor(Color.WHITE)
                pickerBuilder.setToolBarTextColor(Color.BLACK)
                pickerBuilder.setTitleStringId("结束时间")
                pickerBuilder.setCancelStringId("取消")
                pickerBuilder.setSureStringId("确定")
                pickerBuilder.setWheelItemTextSize(16)
                //类型 : Type.YEAR_MONTH_DAY
                pickerBuilder.setType(Type.YEAR_MONTH_DAY)

                pickerBuilder.setCallBack(object : com.jzxiang.pickerview.listener.OnDateSetListener {
                    override fun onDateSet(timePickerDialog: TimePickerDialog, millisecondsTime: Long) {
                        val dateTime = DateTime(millisecondsTime)
                        endTime = dateTime

                        binding.d.text = endTime?.toString(getDatePattern())
                        timePickerDialog.dismiss()
                    }
                })

                pickerBuilder.build().show(childFragmentManager, "time_picker")
            }
        })

        binding.e.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                // The MM and dd patterns pad to two digits, so a month of 3 becomes "03"; the six
                // parts go to the exporter as strings.
                val fromYear = startTime!!.toString("yyyy")
                val fromMonth = startTime!!.toString("MM") //补全两位
                val fromDay = startTime!!.toString("dd")//补全两位


                val toYear = endTime!!.toString("yyyy")
                val toMonth = endTime!!.toString("MM") //补全两位
                val toDay = endTime!!.toString("dd")//补全两位

                val fromDate = startTime!!
                val toDate = endTime!!

                // isRangeInvalid has already shown its own toast for a rejected range, so the
                // click simply returns.
                if (isRangeInvalid(fromDate, toDate)) {
                    return
                }
                LedgerExporter.exportToCsv(fromYear, fromMonth, fromDay, toYear, toMonth, toDay)
                        .subscribe(object : DisposableObserver<Message>() {
                            override fun onNext(message: Message) {
                                // Disposing on the first Message means only one result is handled,
                                // and onComplete is not delivered after it.
                                dispose()

                                // A what of 1 shows the no-data toast. A what of 0 casts obj to
                                // File and shares it. Any other value does nothing.
                                if (message.what == 1) {
                                    ToastHelper.show("所选时间内没有记账数据")
                                } else if (message.what == 0) {
                                    ToastHelper.show("导出数据完成")
                                    shareFile(requireActivity(), message.obj as File)

                                }
                            }
                            // Errors end the export with a toast.
                            override fun onError(e: Throwable) {

                                dispose()
                                ToastHelper.show("导出数据失败")
                            }

                            override fun onComplete() {
                            }
                        })
            }

        })
    }

    /**
     * The default range runs from one month back to now. The bounds are now with the year set to
     * 1900 and 2100, keeping the current month, day and time of day.
     */
    private fun initDefaultDates() {

        minDate = DateTime().withYear(1900);
        maxDate = DateTime().withYear(2100);
        // 默认一个月前
        startTime = DateTime().minusMonths(1)
        // 当前
        endTime = DateTime()
    }

    /**
     * Returns true, after showing a toast, when the range must not be exported. Equal instants
     * pass. Otherwise Days.daysBetween counts whole days, so a span of 366 days passes and 367 is
     * rejected. An end before the start takes the else branch.
     */
    private fun isRangeInvalid(fromDate: DateTime, toDate: DateTime): Boolean {
        if (toDate.isAfter(fromDate) || toDate.isEqual(fromDate)) {
            val days = Days.daysBetween(fromDate, toDate)
            if (days.days > 366) {
                ToastHelper.show("日期范围不能超过366天")
                return true
            }
            return false
        } else {
            ToastHelper.show("结束时间必须大于等于开始时间")
            return true
        }
    }

    fun shareFile(context: Activity, file: File?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Intent.EXTRA_STREAM, FileProviderHelper.getUriForFile(context, file))
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/msword", "image/png", "text/plain", "text/csv", "application/vnd.ms-excel"))
        try {
            // Started for result with request code 200 on the given activity, so any result
            // reaches that activity's onActivityResult; an exception thrown here ends in the
            // toast.
            context.startActivityForResult(Intent.createChooser(intent, "导出数据"), 200)
        } catch (e: Exception) {
            ToastHelper.show("找不到打开此文件的应用")
        }
    }

    /**
     * On foldable displays, f gets sk_fold_margin on the left and right; elsewhere it gets zero,
     * so a later configuration change also resets it.
     */
    private fun applyPadding() {
        val bottomPadding = DensityUtils.dpToPx(0)

        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.f.setPadding(padding, 0, padding, bottomPadding)
        } else {
            binding.f.setPadding(0, 0, 0, bottomPadding)
        }
    }

    companion object {
        /**
         * Formats the initial labels; the picker callbacks read the same value through
         * getDatePattern.
         */
        private val DATE_PATTERN = "yyyy.MM.dd"

        fun getDatePattern(): String {
            return DATE_PATTERN
        }

        fun newInstance(): LedgerExportFragment {
            return LedgerExportFragment()

        }

    }
}
