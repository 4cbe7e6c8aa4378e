/*
 * Gathers display and utility helpers in one singleton object: amount, duration and file-size
 * formatting, cache measuring and clearing, calendar arithmetic for relative timestamps, text-size
 * fitting, remark tag parsing and routing of notification jump payloads to screens. The cache
 * helpers chain together: getCacheSize sums directories through getDirectorySize, which calls
 * getFileSize on each file, and clearCache walks the same directories through deleteRecursively.
 * formatRelativeTime asks the private getDayCategory for one of the DAY_* codes and picks one of
 * the shared SimpleDateFormat fields from it. The three remark helpers share
 * ACCOUNT_PREFIX_PATTERN. The date formats and df_one are single shared instances that every call
 * reuses.
 */
package com.fennovo.jizhang.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import android.widget.TextView

import com.google.gson.Gson
import com.fennovo.invoice.helper.R
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.dbsub.SnsImageTagItem
import com.fennovo.jizhang.module.bill.year.YearBillActivity
import com.fennovo.jizhang.module.message.MessageReporter
import com.fennovo.jizhang.module.message.ScrollWebViewActivity
import com.fennovo.jizhang.module.questionnaire.QuestionnaireActivity
import com.fennovo.jizhang.module.reward.ProductDetailActivity
import com.fennovo.jizhang.module.reward.TradeRecordsActivity
import com.fennovo.jizhang.module.reward.WinningRecordActivity
import com.fennovo.jizhang.module.reward.luckycode.LuckyCodeDetailActivity
import com.fennovo.jizhang.module.skin.SkinActivity
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivity
import com.fennovo.jizhang.module.sns.tag.bean.SnsImageTagReqParam
import com.fennovo.jizhang.module.starclass.StarClassNavigator
import com.fennovo.jizhang.module.vipnew.activities.VIPSpecialOfferActivity
import com.fennovo.jizhang.net.resp.JumpInfo
import com.fennovo.jizhang.route.UriRouter
import com.fennovo.tradesdk.module.home.TradeHomeActivity

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

import org.json.JSONObject

object AppUtils2 {
    /**
     * Created once with Locale.CHINA and shared by every formatRelativeTime call; each of the
     * three TIME_* formats serves one branch of that method.
     */
    private val TIME_FORMAT = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA) // 完整时间格式（跨年）

    private val TIME_MONTH_FORMAT = SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA) // 月日时间格式（当年）

    private val TIME_24_HOURS_FORMAT = SimpleDateFormat("HH:mm", Locale.CHINA) // 24小时时间格式（今天）

    /**
     * Also backs getTodayDateString and isSameDay and is handed out by getDateFormat, so it
     * formats in the device's default time zone.
     */
    private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * Uses DecimalFormat's default rounding, which is HALF_EVEN, unlike the HALF_UP and DOWN
     * formats built inside the amount helpers.
     */
    private val df_one = DecimalFormat("#.#")

    // 用于分类处理
    private var DAY_OTHER = 0

    /**
     * Category codes that getDayCategory returns and formatRelativeTime switches on; DAY_OTHER (0)
     * is the fallback for timestamps from other years.
     */
    private var DAY_TODAY = 1

    private var DAY_YESTERDAY = 2

    private var DAY_THIS_YEAR = 3

    /**
     * Matches at the start of a remark a "#", then one to four non-whitespace characters, then
     * exactly one whitespace character; for example "#餐饮 午饭" matches "#餐饮 ".
     */
    private var ACCOUNT_PREFIX_PATTERN = "^#[^\\s]{1,4}[\\s]"

    /** 格式化为保留1位小数（四舍五入），1万以上显示*万 */
    fun formatAmount(amount: Double): String {
        // Built on every call rather than shared, so callers on different threads never share
        // formatter state; trailing zeros are dropped, so 3.0 prints as "3".
        val decimalFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.CHINA)).apply {
            maximumFractionDigits = 1
            roundingMode = RoundingMode.HALF_UP
        }
        // Worked example: 12345 becomes 1.2345, which formats as "1.2万"; 56.78 stays below the
        // threshold and prints as "56.8".
        return if (amount >= 10_000) {
            val wanValue = amount / 10_000
            "${decimalFormat.format(wanValue)}万"
        } else {
            decimalFormat.format(amount)
        }
    }

    /** 格式化为保留1位小数，不足1万显示整数，1万以上显示*万，1亿以上显示*亿 */
    fun formatAmountYi(account: Double): String {
        // Branches are tested top-down, so the first threshold that is met wins; negative amounts
        // all fall into the "< 1" branch.
        return when {
            // Rounds DOWN, so 259,990,000 becomes 2.5999 and prints as "2.5亿", not "2.6亿".
            account >= 100_000_000 -> {//>=1亿 显示为x亿
                val yiValue = account / 100_000_000
                DecimalFormat("#.#").apply {
                    maximumFractionDigits = 1
                    roundingMode = RoundingMode.DOWN
                }.format(yiValue) + "亿"
            }

            // Truncates to whole 万 with toInt: 1,234,567 becomes 123.4567, then 123, giving
            // "123万".
            account >= 1_000_000 -> {//>=100万 显示为x万
                val wanValue = (account / 10_000).toInt()
                DecimalFormat("#").format(wanValue) + "万"
            }

            // Covers 10,000 to 999,999: 12,999 becomes 1.2999 and is cut to "1.2万".
            account >= 10_000 -> {//>=1万 显示为x.x万
                val wanValue = account / 10_000
                DecimalFormat("#.#").apply {
                    maximumFractionDigits = 1
                    roundingMode = RoundingMode.DOWN
                }.format(wanValue) + "万"
            }

            // Keeps one truncated decimal for small values, so 0.56 prints as "0.5".
            account < 1 -> {
                DecimalFormat("#.#").apply {
                    maximumFractionDigits = 1
                    roundingMode = RoundingMode.DOWN
                }.format(account)
            }

            else -> {
                // Values from 1 up to 9,999.99 drop their fraction entirely: 5678.9 prints as
                // "5678".
                account.toInt().toString()
            }
        }
    }

    /** 格式化为保留1位小数，不足1万显示整数，1万以上显示*万 */
    fun formatAmountWan(account: Double): String {
        // Same rules as formatAmountYi without the 亿 and whole-万 tiers: 1,234,567 becomes "123.4万"
        // here.
        return when {
            account >= 10_000 -> {
                val wanValue = account / 10_000
                DecimalFormat("#.#").apply {
                    maximumFractionDigits = 1
                    roundingMode = RoundingMode.DOWN
                }.format(wanValue) + "万"
            }

            account < 1 -> {
                DecimalFormat("#.#").apply {
                    maximumFractionDigits = 1
                    roundingMode = RoundingMode.DOWN
                }.format(account)
            }

            else -> {
                account.toInt().toString()
            }
        }
    }

    /**
     * 递归删除目录及其内容
     */
    fun deleteRecursively(file: File) {
        // A missing file is ignored silently, and the Boolean results of delete() are discarded,
        // so the caller gets no failure signal.
        if (file.exists()) {
            if (file.isDirectory) {
                // Children are deleted first because File.delete() does not remove a directory
                // that still has entries; listFiles() can return null on an I/O error, and then
                // only the delete attempt follows.
                file.listFiles()?.forEach { child ->
                    deleteRecursively(child)
                }
            }
            // This runs for the root too, so clearCache removes the cache directories themselves,
            // not only their contents.
            file.delete()
        }
    }

    /**
     * 清理应用缓存目录
     */
    fun clearCache() {
        // 删除外部缓存目录
        val externalCacheDir = AccountApp.getApp().externalCacheDir
        // The external cache directory can be null when shared storage is unavailable, and then
        // only the internal cache is cleared.
        externalCacheDir?.let { deleteRecursively(it) }

        // 删除内部缓存目录
        val cacheDir = AccountApp.getApp().cacheDir
        // Sizes measured before this call by getCacheSize will no longer match once this returns.
        deleteRecursively(cacheDir)
    }

    /**
     * 获取缓存大小
     */
    fun getCacheSize(): Long {
        // Sizes add up in bytes; getDirectorySize returns 0 for a missing directory, so a missing
        // external cache adds nothing.
        var size = 0L

        // 计算外部缓存目录大小
        val externalCacheDir = AccountApp.getApp().externalCacheDir
        externalCacheDir?.let { size += getDirectorySize(it) }

        // 计算内部缓存目录大小
        val cacheDir = AccountApp.getApp().cacheDir
        size += getDirectorySize(cacheDir)

        return size
    }

    /**
     * 获取文件大小
     */
    fun getFileSize(file: File): Long {
        var fis: FileInputStream? = null
        var fc: FileChannel? = null
        return try {
            // The early return of 0 for a missing file still passes through the finally block,
            // where both handles are still null.
            fis = if (file.exists()) {
                FileInputStream(file)
            } else {
                return 0
            }
            // The size comes from the opened channel rather than File.length(); an IOException
            // while opening or reading yields 0.
            fc = fis.channel
            fc.size()
        } catch (e: IOException) {
            e.printStackTrace()
            0
        } finally {
            try {
                fis?.close()
                fc?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 格式化缓存大小显示
     */
    fun formatFileSize(size: Long): String {
        // The "0.0" pattern always shows one decimal; sizes use 1024-based units.
        val df = DecimalFormat("0.0")
        return when {
            size == 0L -> "0KB"
            // Anything under 1 MiB, however small, is shown in KB: 500 bytes gives "0.5KB" and
            // 1536 bytes gives "1.5KB".
            size < 1024 * 1024 -> df.format(size / 1024.0) + "KB"
            // 3 × 1024 × 1024 bytes gives "3.0MB"; the Int product 1024³ still fits in an Int
            // without overflow.
            size < 1024 * 1024 * 1024 -> df.format(size / (1024.0 * 1024.0)) + "MB"
            else -> df.format(size / (1024.0 * 1024.0 * 1024.0)) + "GB"
        }
    }

    /**
     * 获取文件长度
     */
    fun getFileLength(file: File): Long {
        return try {
            file.length()
        } catch (e: IOException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 格式化毫秒数为秒，并保留一位小数
     */
    fun formatSeconds(tms: Long): String {
        // Converts milliseconds to seconds via the shared df_one: 1500 gives "1.5", 2000 gives "2"
        // and 1250 gives "1.2" because of HALF_EVEN rounding.
        val seconds = tms / 1000.0
        return df_one.format(seconds)
    }

    /**
     * 获取当天日期字符串
     */
    fun getTodayDateString(): String {
        // Returns the current day in yyyy-MM-dd form, in the device's default time zone.
        return DATE_FORMAT.format(System.currentTimeMillis())
    }

    /**
     * Returns the shared instance itself; changing its pattern or time zone also changes
     * getTodayDateString and isSameDay.
     */
    fun getDateFormat(): SimpleDateFormat {
        return DATE_FORMAT
    }

    /**
     * Shrinks the text size of tv one pixel at a time until text fits inside width, less the
     * horizontal padding and a 10 px margin; width is in pixels.
     */
    fun fitTextViewSize(tv: TextView, width: Int, text: String) {
        // Worked example: width 300 with 10 px padding on each side leaves 300 − 10 − 10 − 10 =
        // 270 px for the text.
        val actualWidth: Int = width - tv.paddingLeft - tv.paddingRight - 10
        if (actualWidth <= 0) return
        val textPaint = TextPaint(tv.paint)
        var size = textPaint.textSize
        var textWidth = textPaint.measureText(text)
        // Measuring happens on a copy of the view's paint, so the view keeps its own size until
        // setTextSize is called.
        while (textWidth > actualWidth) {
            size -= 1f
            textPaint.textSize = size
            textWidth = textPaint.measureText(text)
        }
        // When the fitted size is under 10 dp the view keeps its original size; for example 28 px
        // at density 3 rounds to 9 dp and is rejected.
        if (pxToDp(size) < 10f) return // 字体太小就不展示
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun pxToDp(px: Float): Int {
        val densityDpi: Float = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest dp: 28 px at density 3.0 gives 9.33 +
        // 0.5 = 9.83, which becomes 9.
        return (px / densityDpi + 0.5f).toInt() // 四舍五入
    }

    /**
     * A null path gives false without touching the file system.
     */
    fun fileExists(path: String?): Boolean {
        return path?.let {
            File(it).exists()
        } ?: false
    }

    fun copyToClipboard(context: Activity?, label: String, text: String) {
        // A null activity or empty text does nothing: no clipboard write and no toast.
        if (context == null || text.isEmpty()) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard != null) {
            // The text is placed as plain text under the fixed label "text"; the toast confirms
            // the copy.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
            ToastHelper.show("复制成功")
        }
    }

    /**
     * Serializes image tags, keyed as in tagMap, into a JSON object whose values are lists of
     * request parameters.
     */
    fun tagMapToJson(tagMap: Map<String, List<SnsImageTagItem>>): String {
        //标签map转成json字符串
        if (tagMap.isEmpty()) return ""
        // Keys whose tag list is empty are dropped; if every list is empty the result is "{}",
        // while an empty tagMap gives "".
        val map = HashMap<String, List<SnsImageTagReqParam>>()
        tagMap.forEach {
            val list = mutableListOf<SnsImageTagReqParam>()
            // Each tag position becomes "x-y" from its rounded percentages: 0.12345 and 0.6789
            // give "0.123-0.679".
            it.value.forEach { tag ->
                list.add(
                    SnsImageTagReqParam(
                        tag.tag_id, tag.tag_type, "${
                            tag.xPercent.roundToThreeDecimals()
                        }-${tag.yPercent.roundToThreeDecimals()}", tag.tag_name
                    )
                )
            }
            if (list.isNotEmpty()) {
                map[it.key] = list
            }
        }
        // Serialization goes through Gson's default settings, using field names of
        // SnsImageTagReqParam.
        return Gson().toJson(map)
    }

    fun Float.roundToThreeDecimals(): Float {
        // BigDecimal(Double) takes the exact binary value of the Float before HALF_UP rounding to
        // three places, and the result is converted back to Float.
        return BigDecimal(this.toDouble()).setScale(3, RoundingMode.HALF_UP).toFloat()
    }

    /**
     * 处理消息/弹窗/通知跳转
     *
     * @param ui UI上下文
     * @param jump 跳转信息
     * @param upUid 埋点标签后缀
     * @param from 来源，为空时按 message 处理
     */
    fun handleNoticeJump(ui: Activity?, jump: JumpInfo?, upUid: String?, from: String? = null) {
        // Nothing happens for a null or finishing activity, or for a null jump; type codes not
        // listed below fall into the empty else branch.
        if (ui != null && !ui.isFinishing) {
            if (jump != null) {
                // Several branches below return early on null or empty params; each JSON parse or
                // key-type failure is caught and logged under the tag "notice_jump", so no
                // exception leaves this method.
                when (jump.type) {
                    // With no params the user lands on the trade records list; with params the
                    // product page opens only if prop_id is greater than 0, because a missing
                    // prop_id is read as -1.
                    1 -> {
                        //补打卡-道具商品详情页
                        if (jump.params == null || jump.params.isEmpty()) {
                            //跳转至兑换结果列表
                            TradeRecordsActivity.start(ui, 1)
                        } else {
                            try {
                                val paramsObj = JSONObject(jump.params)
                                val productId: Int =
                                    if (paramsObj.has("prop_id")) paramsObj.getInt("prop_id") else -1
                                val productName =
                                    if (paramsObj.has("prop_name")) paramsObj.getString("prop_name") else ""
                                val propType =
                                    if (paramsObj.has("prop_type")) paramsObj.getString("prop_type") else ""
                                if (productId > 0) {
                                    // A null or empty from is reported as "message" to the product
                                    // page.
                                    val type = if (from.isNullOrEmpty()) "message" else from
                                    ProductDetailActivity.launch(
                                        ui, productId, productName, type, propType
                                    )
                                }
                            } catch (e: java.lang.Exception) {
                                Log.e("notice_jump", e.toString())
                            }
                        }
                        // This tracking event is sent for every type 1 jump, whether or not a page
                        // opened.
                        EventTracker.logEventWithLabel(
                            AccountApp.getApp(), "FillClock_Notice", "点击_补打卡道具商品详情页"
                        )
                    }

                    2 -> {
                        //直接跳转至兑换记录
                        TradeRecordsActivity.start(ui, 1)
                        EventTracker.logEventWithLabel(
                            AccountApp.getApp(), "FillClock_Notice", "点击_兑换记录页"
                        )
                    }

                    // The annual bill opens only when params contain a non-empty "year"; the
                    // tracking event is sent only in that case.
                    3 -> {
                        //跳转至年度账单
                        if (jump.params == null || jump.params.isEmpty()) {
                            //无需做任何处理
                            return
                        }
                        try {
                            val paramsObj = JSONObject(jump.params)
                            val year =
                                if (paramsObj.has("year")) paramsObj.getString("year") else ""
                            if (!year.isNullOrEmpty()) {
                                EventTracker.logEventWithLabel(
                                    AccountApp.getApp(), "AnnualBill_notice", "点击"
                                )
                                YearBillActivity.start(ui, year)
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e("notice_jump", e.toString())
                        }
                    }

                    // Types 4 and 5 both read an integer course_id and pass it as a String; type 4
                    // opens the course purchase flow and type 5 the main course.
                    4 -> {
                        //跳转至星班
                        if (jump.params == null || jump.params.isEmpty()) {
                            //无需做任何处理
                            return
                        }
                        try {
                            val paramsObj = JSONObject(jump.params)
                            if (paramsObj.has("course_id")) {
                                StarClassNavigator.openCourseBuy(ui, paramsObj.getInt("course_id").toString())
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e("notice_jump", e.toString())
                        }
                    }

                    5 -> {
                        //跳转至星班
                        if (jump.params == null || jump.params.isEmpty()) {
                            //无需做任何处理
                            return
                        }
                        try {
                            val paramsObj = JSONObject(jump.params)
                            if (paramsObj.has("course_id")) {
                                StarClassNavigator.openMainCourse(ui, paramsObj.getInt("course_id").toString())
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e("notice_jump", e.toString())
                        }
                    }

                    // Type 6 needs no params; the questionnaire opens directly.
                    6 -> {
                        QuestionnaireActivity.launch(ui)
                    }

                    // overridePendingTransition is called right after the activity is started, so
                    // the new screen slides in from the bottom while this one fades; upUid becomes
                    // the tracking label suffix and prints as "null" when it is null.
                    7 -> {
                        TradeHomeActivity.startWithFunction(ui, "", "home_mine")
                        EventTracker.logEventPair("SQ_remindCashout", "点击_$upUid")
                        ui.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
                    }

                    8 -> {
                        //跳转至奖品记录
                        WinningRecordActivity.start(ui)
                    }

                    // Both activity_id and period_id must be present; one without the other opens
                    // nothing.
                    9 -> {
                        //跳转到抽奖活动详情页
                        if (jump.params == null || jump.params.isEmpty()) {
                            //无需做任何处理
                            return
                        }
                        try {
                            val paramsObj = JSONObject(jump.params)
                            if (paramsObj.has("activity_id") && paramsObj.has("period_id")) {
                                val activityId: Int = paramsObj.getInt("activity_id")
                                val periodId: Int = paramsObj.getInt("period_id")
                                LuckyCodeDetailActivity.start(
                                    ui, activityId, periodId, false
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e("notice_jump", e.toString())
                        }
                    }

                    // Types 10 and 11 send their tracking event before opening the page; type 11
                    // passes fixed source strings to the VIP offer page.
                    10 -> {
                        //跳转至皮肤页面
                        EventTracker.logEventValue(
                            "TheExRecord_Skin", "点击去设置"
                        )
                        SkinActivity.start(ui)
                    }

                    11 -> {
                        // 两周年的活动
                        EventTracker.logEventValue(
                            "VIP_notification2year", "点击_$upUid"
                        )
                        VIPSpecialOfferActivity.startWithInfo(
                            ui, "vip_finish_renew", "116", "notification_2year119"
                        )
                    }

                    // Type 12 only records a tracking event and opens no screen.
                    12 -> {
                        // 点击挑战失败系统通知
                        EventTracker.logEventValue(
                            "VIP_tallyRefund", "点击挑战失败系统通知"
                        )
                    }

                    13 -> {
                        // 打开消息文章
                        if (jump.params == null || jump.params.isEmpty()) {
                            //无需做任何处理
                            return
                        }
                        try {
                            val paramsObj = JSONObject(jump.params)
                            // All three keys are required; the article is reported through
                            // MessageReporter before the web view opens.
                            if (paramsObj.has("article_url") && paramsObj.has("art_id") && paramsObj.has(
                                    "title"
                                )
                            ) {
                                val articleUrl = paramsObj.getString("article_url")
                                val artId: Int = paramsObj.getInt("art_id")
                                val title = paramsObj.getString("title")
                                if (articleUrl != null) {
                                    MessageReporter.INSTANCE.reportOne(artId)
                                    ScrollWebViewActivity.start(
                                        ui, articleUrl, title, artId
                                    )
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e("notice_jump", e.toString())
                        }
                    }

                    // The post detail page gets an ItemTopicTextImage built only from topic_uuid,
                    // with fixed arguments false and "1".
                    14 -> {
                        // 跳转帖子详情
                        if (jump.params == null || jump.params.isEmpty()) {
                            //无需做任何处理
                            return
                        }
                        try {
                            val paramsObj = JSONObject(jump.params)
                            if (paramsObj.has("topic_uuid")) {
                                SnsPostDetailActivity.start(
                                    ui, ItemTopicTextImage(
                                        paramsObj.getString("topic_uuid")
                                    ), false, "1"
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e("notice_jump", e.toString())
                        }
                    }

                    // Type 15 routes by the "/stock" URI rather than by activity class, with
                    // referer set to "homepageBanner".
                    15 -> {
                        // 跳转股票页
                        val uriRouter = UriRouter.create("/stock")
                        uriRouter.withStringExtra("referer", "homepageBanner")
                        uriRouter.navigate(ui)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 保存Bitmap到相册
     * @param context 上下文
     * @param bitmap 要保存的Bitmap
     * @return 保存结果
     */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): String {
        // Delegates entirely to ImageSaver2 and returns its String result unchanged.
        return ImageSaver2.saveBitmapToGallery(context, bitmap)
    }

    /**
     * 格式化为相对时间
     * - 今天：显示24小时制，如 14:30
     * - 昨天：显示昨天 + 24小时制，如昨天14:30
     * - 当年：显示月日 + 24小时制，如10月10日14:30
     * - 跨年：显示完整时间，如2024年10月10日14:30
     */
    fun formatRelativeTime(timestamp: Long): String {
        // A zero timestamp is treated as unset and gives an empty string instead of a time in
        // 1970.
        if (timestamp == 0L) {
            return ""
        }

        val date = Date(timestamp)
        // Worked example: a timestamp from the previous day at 14:30 gives category DAY_YESTERDAY
        // and the text "昨天14:30".
        val dayCategory = getDayCategory(timestamp)

        return when (dayCategory) {
            DAY_TODAY -> TIME_24_HOURS_FORMAT.format(date)
            DAY_YESTERDAY -> "昨天" + TIME_24_HOURS_FORMAT.format(date)
            DAY_THIS_YEAR -> TIME_MONTH_FORMAT.format(date)
            else -> TIME_FORMAT.format(date)
        }
    }

    /**
     * 获取当前年份剩余可用天数
     */
    fun getRemainingDaysInYear(timestamp: Long): Int {
        // 创建当前时间的Calendar
        val calendar = Calendar.getInstance(Locale.getDefault())
        // Counts the given day itself: the last day of a year gives 1, and the first day gives
        // 365, or 366 in a leap year.
        calendar.timeInMillis = timestamp

        // 获取剩余天数
        val remainingDays = calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) + 1

        return remainingDays
    }

    /**
     * 获取某天属于哪一类
     */
    private fun getDayCategory(timestamp: Long): Int {
        // 创建当前时间的Calendar
        val currentCal = Calendar.getInstance(Locale.getDefault())
        // Both calendars use the default time zone and locale, so "today" follows the device clock
        // at the moment of the call.
        val currentYear = currentCal.get(Calendar.YEAR)
        val currentMonth = currentCal.get(Calendar.MONTH)
        val currentDayOfYear = currentCal.get(Calendar.DAY_OF_YEAR)

        // 创建目标时间的Calendar
        val targetCal = Calendar.getInstance(Locale.getDefault())
        // A future timestamp in the current year is never today or yesterday, so it falls to
        // DAY_THIS_YEAR.
        targetCal.timeInMillis = timestamp
        val targetYear = targetCal.get(Calendar.YEAR)
        val targetMonth = targetCal.get(Calendar.MONTH)
        val targetDayOfYear = targetCal.get(Calendar.DAY_OF_YEAR)

        // The checks run in order; the third handles a current date of January 1 with a target of
        // December 31 of the previous year, which day-of-year subtraction cannot catch.
        return when {
            // 今天
            currentYear == targetYear &&
                    currentMonth == targetMonth &&
                    currentDayOfYear == targetDayOfYear -> DAY_TODAY

            // 昨天
            currentYear == targetYear &&
                    currentDayOfYear - 1 == targetDayOfYear -> DAY_YESTERDAY

            // 跨年前一天
            currentYear - 1 == targetYear &&
                    currentMonth == Calendar.JANUARY &&
                    currentDayOfYear == 1 &&
                    targetMonth == Calendar.DECEMBER &&
                    targetCal.get(Calendar.DAY_OF_MONTH) == 31 -> DAY_YESTERDAY

            // 当年
            currentYear == targetYear -> DAY_THIS_YEAR

            // 跨年
            else -> DAY_OTHER
        }
    }

    /**
     * Returns the length of the month containing timestamp, for example 29 for February of a leap
     * year.
     */
    fun getMaxDayOfMonth(timestamp: Long): Int {
        val currentCal = Calendar.getInstance(Locale.getDefault())
        currentCal.timeInMillis = timestamp
        return currentCal.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Returns the day of month less one, but never below 1: day 15 gives 14, while day 1 and day 2
     * both give 1.
     */
    fun getDayOfMonthMinusOne(timestamp: Long): Int {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = timestamp
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The lower bound keeps the result away from 0 on the first day of the month.
        return if (day - 1 > 0) {
            day - 1
        } else {
            1
        }
    }

    fun getRemainingDaysInMonth(timestamp: Long): Int {
        // 创建当前时间的Calendar
        val calendar = Calendar.getInstance(Locale.getDefault())
        // Includes the given day: the 28th of a 30-day month gives 30 − 28 + 1 = 3.
        calendar.timeInMillis = timestamp

        // 获取剩余天数
        val remainingDays = getMaxDayOfMonth(timestamp) - calendar.get(Calendar.DAY_OF_MONTH) + 1

        return remainingDays
    }

    /**
     * Compares the yyyy-MM-dd strings of both instants, so it works on calendar days in the
     * default time zone, not on 24-hour spans.
     */
    fun isSameDay(startTime: Long, endTime: Long): Boolean {
        val date1 = Date(startTime)
        val date2 = Date(endTime)
        // Reuses the shared DATE_FORMAT, so any change made through getDateFormat affects this
        // comparison.
        return DATE_FORMAT.format(date1) == DATE_FORMAT.format(date2)
    }

    /**
     * True only when startTime's calendar date is strictly later than endTime's; the same day
     * gives false whatever the times of day.
     */
    fun isAfterDay(startTime: Long, endTime: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.timeInMillis = startTime

        val calendar2 = Calendar.getInstance()
        calendar2.timeInMillis = endTime

        // Compares year, then month, then day of month; for example 3 March against 28 February of
        // the same year is true at the month step.
        if (calendar1.get(Calendar.YEAR) > calendar2.get(Calendar.YEAR)) {
            return true
        }else if(calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) > calendar2.get(Calendar.MONTH)){
            return true
        }else if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) && calendar1.get(
                Calendar.DAY_OF_MONTH) > calendar2.get(Calendar.DAY_OF_MONTH)) {
            return true
        }

        return false
    }

    /**
     * Same comparison as isAfterDay stopping at month: any two instants in the same month give
     * false.
     */
    fun isAfterMonth(startTime: Long, endTime: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.timeInMillis = startTime

        val calendar2 = Calendar.getInstance()
        calendar2.timeInMillis = endTime

        if (calendar1.get(Calendar.YEAR) > calendar2.get(Calendar.YEAR)) {
            return true
        }else if(calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) > calendar2.get(Calendar.MONTH)){
            return true
        }

        return false
    }

    /**
     * Sets the paint's text size as a side effect, so callers measure on a copy.
     */
    private fun measureTextWidth(textPaint: TextPaint, text: String, fontSize: Int): Int {
        // fontSize is handed to DensityUtils.spToPx, and its result becomes the paint's text size.
        textPaint.textSize = DensityUtils.spToPx(fontSize)
        return textPaint.measureText(text).toInt()
    }

    /**
     * Returns a font size, in the same unit as defaultFontSize, at which text is no wider than
     * width − 10, lowered one step at a time.
     */
    fun calcFitTextSize(
        tp: TextPaint,
        width: Int,
        text: String,
        defaultFontSize: Int
    ): Int {
        var dpWidth = width - 10
        // A width of 10 or less returns 0, which callers receive as a size value.
        if (dpWidth <= 0) return 0
        // The caller's TextPaint is copied so measuring leaves its text size untouched.
        val textPaint = TextPaint(tp)
        var fontSize = defaultFontSize
        var textWidth = measureTextWidth(textPaint, text, fontSize)
        while (textWidth > dpWidth) {
            fontSize -= 1
            textWidth = measureTextWidth(textPaint, text, fontSize)
        }
        // The result is clamped to at least 10 even when the text still does not fit at that size.
        return if (fontSize < 10) 10 else fontSize

    }

    /**
     * Returns the "#tag" prefix without its trailing whitespace: "#餐饮 午饭" gives "#餐饮", while
     * "#abcde x" gives "" because five characters exceed the pattern's limit.
     */
    fun extractRemarkTag(remark: String): String {
        if (remark.startsWith("#")) {
            try {
                val matcher = Pattern.compile(ACCOUNT_PREFIX_PATTERN).matcher(remark)
                if (matcher.find()) {
                    // trimEnd removes the single whitespace character that the pattern needs after
                    // the tag.
                    return matcher.group().trimEnd()
                }
            } catch (_: Exception) {
            }
        }
        return ""
    }

    /**
     * Strips the same prefix that extractRemarkTag finds: "#餐饮 午饭" becomes "午饭", and a remark
     * without a matching tag comes back unchanged.
     */
    fun removeRemarkTag(remark: String): String {
        return try {
            Pattern.compile(ACCOUNT_PREFIX_PATTERN).matcher(remark).replaceFirst("")
        } catch (e: Exception) {
            remark
        }
    }


    /**
     * Only the first "#" is removed, so "#餐饮 午饭" gives "餐饮", and an untagged remark gives "".
     */
    fun extractRemarkName(remark: String): String {
        return extractRemarkTag(remark).replaceFirst("#", "")
    }

    /**
     * Builds an android.resource URI of the form package/type/entry from the resource's names, so
     * it stays valid for the resource rather than its numeric id.
     */
    fun getResourceUri(context: Context, resId: Int): Uri {
        val resources = context.resources
        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    resources.getResourcePackageName(resId) + '/' +
                    resources.getResourceTypeName(resId) + '/' +
                    resources.getResourceEntryName(resId)
        )
    }

    /**
     * Null, empty or unparsable input such as "abc" all give 0.0, so a real zero cannot be told
     * apart from bad input.
     */
    fun parseDoubleSafe(value: String?): Double {
        if (value.isNullOrEmpty()) {
            return 0.0
        }
        return try {
            value.toDouble()
        } catch (e: Exception) {
            0.0
        }
    }

    /**
     * 计算目录大小
     */
    fun getDirectorySize(f: File): Long {
        // Non-existent or unreadable directories give 0, because a null or empty listing is
        // skipped.
        var size = 0L
        if (f.exists()) {
            val files = f.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in files) {
                    // Recurses into subdirectories and measures files through getFileSize, so each
                    // file is opened once to read its channel size.
                    size += if (file.isDirectory) {
                        getDirectorySize(file)
                    } else {
                        getFileSize(file)
                    }
                }
            }
        }
        return size
    }

    /**
     * Returns null when either argument is null or empty, when the key is absent, or when parsing
     * or reading the value throws.
     */
    fun getJsonInt(jsonStr: String?, key: String?): Int? {
        try {
            if (!jsonStr.isNullOrEmpty() && !key.isNullOrEmpty()) {
                val jsonObject = JSONObject(jsonStr)
                if (jsonObject.has(key)) {
                    // The value goes through JSONObject.getInt; any exception it throws is caught
                    // below, printed, and turns into the null result.
                    return jsonObject.getInt(key)
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
