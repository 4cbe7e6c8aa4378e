/*
 * Shows one year-bill card, chosen by the "type" extra, and fills it from data that Hawk stores
 * under a single key. It then renders the card to a bitmap that the share panel saves or sends to
 * a platform. onCreate sets up the toolbar and panel and encodes a QR code in the background. Only
 * after the QR bitmap is set on the UI thread is the card inflated, and then a posted callback
 * captures the card into shareBitmap. Share clicks return without effect until that bitmap exists.
 * A click that triggers a storage permission request waits in pendingShare for the permission
 * result.
 */
package com.fennovo.jizhang.module.bill.year.share

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.facebook.drawee.view.SimpleDraweeView
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.orhanobut.hawk.Hawk
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.configparams.ConfigParams
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseToolbarActivity
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.utils.PermissionUtil
import com.fennovo.jizhang.databinding.SkYearBillShareAchievementLayoutBinding
import com.fennovo.jizhang.databinding.SkYearBillShareActivityBinding
import com.fennovo.jizhang.databinding.SkYearBillShareBeginLayoutBinding
import com.fennovo.jizhang.databinding.SkYearBillShareExpensesDetailLayoutBinding
import com.fennovo.jizhang.databinding.SkYearBillShareExpensesTopLayoutBinding
import com.fennovo.jizhang.databinding.SkYearBillShareExpensesTrendLayoutBinding
import com.fennovo.jizhang.databinding.SkYearBillShareIncomeTrendLayoutBinding
import com.fennovo.jizhang.databinding.SkYearBillShareKeywordLayoutBinding
import com.fennovo.jizhang.databinding.SkYearBillShareTotalDetailLayoutBinding
import com.fennovo.jizhang.databinding.SkYearBillShareTotalLayoutBinding
import com.fennovo.jizhang.module.bill.year.YearBillCard
import com.fennovo.jizhang.module.bill.year.YearBillTopExpensesAdapter
import com.fennovo.jizhang.module.bill.year.model.YearBillItem
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.share.EmptyShareListener
import com.fennovo.jizhang.share.ShareHelper
import com.fennovo.jizhang.share.ShareHorizontalPanel
import com.fennovo.jizhang.share.ShareItem
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.chart.SkBarChart
import com.umeng.socialize.bean.SHARE_MEDIA
import org.jetbrains.anko.doAsync

class YearBillShareActivity : BaseToolbarActivity() {
    /**
     * The card type from the "type" extra, which picks the branch in inflateShareLayout. A value
     * of 0 means the extra was absent, and onCreate closes the activity.
     */
    private var shareType: Int = 0
    /**
     * The year from the "year" extra, or empty if it is missing. It is used in the title, in the
     * analytics label and at the end of the fallback QR URL.
     */
    private var year: String = ""
    /**
     * A snapshot of the card view, written by captureLayoutBitmap. It stays null until that posted
     * capture runs. onDestroy recycles it and clears it.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * The panel item clicked while a permission request was pending, replayed once the permission
     * is granted. Nothing clears it after the replay.
     */
    private var pendingShare: ShareItem? = null
    private lateinit var binding: SkYearBillShareActivityBinding

    companion object {
        /**
         * Every card branch reads this one key as a different YearBillCard class. The object
         * stored under it before launch has to be of the class the requested type reads.
         */
        private const val KEY_YEAR_BILL_SHARE_DATA = "year_bill_share_data"

        // Card types passed through the "type" extra
        private const val TYPE_BEGIN = 1
        private const val TYPE_TOTAL = 2
        private const val TYPE_BALANCE = 3
        private const val TYPE_SUMMARY = 4
        private const val TYPE_CATEGORY_TOTAL = 5
        private const val TYPE_TOTAL_DETAIL = 6
        private const val TYPE_ACHIEVEMENT = 7
        private const val TYPE_KEYWORD = 8
        private const val TYPE_EXPENSE_TREND = 9
        private const val TYPE_TOP_EXPENSES = 10
        private const val TYPE_INCOME_TREND = 11
        private const val TYPE_EXPENSE_DETAIL = 12

        /**
         * Each launchX helper only fixes the type passed to launch. The card data is read from
         * Hawk after the QR code is built, so it must already be stored under
         * KEY_YEAR_BILL_SHARE_DATA.
         */
        fun launchAchievement(activity: Activity?, year: String) {
            launch(activity, year, TYPE_ACHIEVEMENT)
        }

        fun launchCategoryTotal(activity: Activity?, year: String) {
            launch(activity, year, TYPE_CATEGORY_TOTAL)
        }

        fun launchBegin(activity: Activity?, year: String) {
            launch(activity, year, TYPE_BEGIN)
        }

        fun launchExpenseDetail(activity: Activity?, year: String) {
            launch(activity, year, TYPE_EXPENSE_DETAIL)
        }

        fun launchTopExpenses(activity: Activity?, year: String) {
            launch(activity, year, TYPE_TOP_EXPENSES)
        }

        fun launchExpenseTrend(activity: Activity?, year: String) {
            launch(activity, year, TYPE_EXPENSE_TREND)
        }

        fun launchIncomeTrend(activity: Activity?, year: String) {
            launch(activity, year, TYPE_INCOME_TREND)
        }

        fun launchKeyword(activity: Activity?, year: String) {
            launch(activity, year, TYPE_KEYWORD)
        }

        fun launchTotalDetail(activity: Activity?, year: String) {
            launch(activity, year, TYPE_TOTAL_DETAIL)
        }

        fun launchTotal(activity: Activity?, year: String) {
            launch(activity, year, TYPE_TOTAL)
        }

        fun launchBalance(activity: Activity?, year: String) {
            launch(activity, year, TYPE_BALANCE)
        }

        fun launchSummary(activity: Activity?, year: String) {
            launch(activity, year, TYPE_SUMMARY)
        }

        /**
         * Puts year and type into the "year" and "type" extras, which onCreate reads back. With a
         * null activity nothing is started, because startActivity is reached through a safe call.
         */
        fun launch(activity: Activity?, year: String, type: Int) {
            val intent = Intent(activity, YearBillShareActivity::class.java)
                .putExtra("year", year).putExtra("type", type)
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this)
        binding = DataBindingUtil.setContentView(this, R.layout.sk_year_bill_share_activity)

        year = intent.getStringExtra("year") ?: ""
        shareType = intent.getIntExtra("type", 0)
        // No card matches type 0, so the activity finishes before the toolbar, panel or QR work is
        // set up.
        if (shareType == 0) {
            finish()
            return
        }
        setupToolbar()
        setupSharePanel()
        // The card is inflated only after the QR bitmap is on imageView. This ordering is why the
        // capture that follows inflation runs after the QR image is set.
        createQrCodeThen { inflateShareLayout() }
    }

    /**
     * Recycling frees the captured pixels. Nulling the field means a late share click hits the
     * null guard in shareFromPanel instead of a recycled bitmap.
     */
    override fun onDestroy() {
        super.onDestroy()
        shareBitmap?.recycle()
        shareBitmap = null
    }

    // Builds the QR code off the main thread, then shows it and runs the callback on the UI thread
    private fun createQrCodeThen(callback: () -> Unit) {
        // The remote config value is used when present. The fallback URL has the year string
        // appended directly at its end.
        val shareUrl = ConfigParams.getConfigOrDefault(this, "year_share_url",
            "http://www.bill-share.example?utm_source=android&utm_medium=nianzhangdan$year")
        doAsync {
            // The QR side is 54 dp converted to pixels. It is drawn black on a background colour
            // of 0, which is transparent, with no logo.
            val bitmap = QRCodeEncoder.syncEncodeQRCode(shareUrl, BGAQRCodeUtil.dp2px(this@YearBillShareActivity, 54f), Color.BLACK, 0, null)
            runOnUiThread {
                binding.imageView.setImageBitmap(bitmap)
                callback()
            }
        }
    }

    private fun setupToolbar() {
        setToolbarTitle("分享年度账单")
        val rightTitleBtn = findViewById<TextView>(R.id.rightTitleBtn)
        // The right title button works as a cancel button that just finishes, so it also gets the
        // exit transition from finish().
        rightTitleBtn.text = "取消"
        rightTitleBtn.visibility = View.VISIBLE
        rightTitleBtn.setOnClickListener { finish() }
        binding.titleView.text = getString(R.string.year_bill_share_title, year)
    }

    private fun setupSharePanel() {
        val shareItems = mutableListOf<ShareItem>()
        // shareFromPanel sends items of type 1 to a platform share and every other type to saving.
        // The type this custom entry carries decides which of those it becomes.
        shareItems.add(ShareItem.forCustom("保存图片", R.drawable.umeng_socialize_save_img, 2))
        shareItems.add(ShareItem.forPlatform(SHARE_MEDIA.WEIXIN))
        shareItems.add(ShareItem.forPlatform(SHARE_MEDIA.WEIXIN_CIRCLE))
        shareItems.add(ShareItem.forPlatform(SHARE_MEDIA.QQ))
        shareItems.add(ShareItem.forPlatform(SHARE_MEDIA.QZONE))
        shareItems.add(ShareItem.forPlatform(SHARE_MEDIA.SINA))
        shareItems.add(ShareItem.forPlatform(SHARE_MEDIA.SMS))

        // The panel is looked up as nullable, so if the view is absent no items or click listener
        // are set.
        val shareHorizontalPanel: ShareHorizontalPanel? = findViewById(R.id.shareHorizontalPanel)
        shareHorizontalPanel?.setupAdapter()
        shareHorizontalPanel?.setItems(shareItems)
        shareHorizontalPanel?.setOnShareClickListener { shareBean ->
            // Share right away unless the storage permission still has to be granted
            if (PermissionUtil.requestPermission(this@YearBillShareActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, 123)) {
                // A true result is handled as "a request is now pending". The item is kept for
                // onRequestPermissionsResult, which matches request code 123.
                pendingShare = shareBean
            } else {
                shareFromPanel(shareBean)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtil.hideDialog(this)
        // Only request code 123 with a granted first result replays the pending share. Any other
        // code, a denial, or an empty result (an interrupted request) shows the hint toast.
        if (requestCode == 123 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pendingShare?.let { shareFromPanel(it) }
        } else {
            showToast(getString(R.string.permission_granted_hint))
        }
    }

    private fun shareFromPanel(shareItem: ShareItem) {
        // Without a captured bitmap the click is dropped with no message to the user.
        val bitmap = shareBitmap ?: return
        // Type 1 shares the bitmap to the item's platform. Any other type logs the
        // AnnualBill_share event, labelled with the year title, and then saves the image. So only
        // the save path is counted.
        if (shareItem.type == 1) {
            ShareHelper.shareImage(bitmap, shareItem.platform, this, EmptyShareListener())
        } else {
            Analytics.onEventLabel(this, "AnnualBill_share", getString(R.string.year_bill_share_title, year))
            ShareHelper.saveImage(bitmap, shareItem, this)
        }
    }

    private fun inflateShareLayout() {
        // Each branch inflates its layout straight into frameLayout (attach set to true) and fills
        // it from that card's Hawk data. Types with no branch leave the frame empty, but the
        // capture is still posted.
        when (shareType) {
            TYPE_BEGIN -> {
                val dayCountData = Hawk.get<YearBillCard.DayCountData>(KEY_YEAR_BILL_SHARE_DATA)
                val layoutBinding = SkYearBillShareBeginLayoutBinding.inflate(LayoutInflater.from(this), binding.frameLayout, true)
                layoutBinding.amountView.text = dayCountData.getDays()
                layoutBinding.titleView.text = dayCountData.getTip()
                loadImage(layoutBinding.photoView, dayCountData.getImagePath())
            }
            TYPE_TOTAL -> {
                val expensesData = Hawk.get<YearBillCard.ExpensesData>(KEY_YEAR_BILL_SHARE_DATA)
                // TYPE_TOTAL is the only total-style card that can show the tip icon, and only
                // when hasExpenses() is true. The other three pass false.
                inflateTotalLayout(expensesData.getYearlyTotalLabel(), expensesData.getExpensesText(),
                    expensesData.getComparisonText(), expensesData.getImagePath(), expensesData.hasExpenses())
            }
            TYPE_BALANCE -> {
                val incomeData = Hawk.get<YearBillCard.IncomeData>(KEY_YEAR_BILL_SHARE_DATA)
                inflateTotalLayout(incomeData.getYearlyTotalLabel(), incomeData.getIncomeText(), incomeData.getTip(), incomeData.getImagePath(), false)
            }
            TYPE_SUMMARY -> {
                val surplusData = Hawk.get<YearBillCard.SurplusData>(KEY_YEAR_BILL_SHARE_DATA)
                inflateTotalLayout(surplusData.getYearlyTotalLabel(), surplusData.getSurplusText(), surplusData.getTip(), surplusData.getImagePath(), false)
            }
            TYPE_CATEGORY_TOTAL -> {
                val avgData = Hawk.get<YearBillCard.AverageExpensesData>(KEY_YEAR_BILL_SHARE_DATA)
                inflateTotalLayout(avgData.getDailyLabel(), avgData.getAverageText(), avgData.getTip(), avgData.getImagePath(), false)
            }
            TYPE_TOTAL_DETAIL -> inflateTotalDetailLayout()
            TYPE_ACHIEVEMENT -> inflateAchievementLayout()
            TYPE_EXPENSE_DETAIL -> {
                val topListData = Hawk.get<YearBillCard.TopListData>(KEY_YEAR_BILL_SHARE_DATA)
                val layoutBinding = SkYearBillShareExpensesDetailLayoutBinding.inflate(LayoutInflater.from(this), binding.frameLayout, true)
                // Only this branch checks the data for null. With null data the ten rows are left
                // as inflated.
                if (topListData != null) {
                    val valueViews = arrayOf(
                        layoutBinding.tvName1, layoutBinding.tvName2, layoutBinding.tvName3, layoutBinding.tvName4,
                        layoutBinding.tvName5, layoutBinding.tvName6, layoutBinding.tvName7, layoutBinding.tvName8,
                        layoutBinding.tvName9, layoutBinding.tvName10)
                    val keyViews = arrayOf(
                        layoutBinding.tvAccount1, layoutBinding.tvAccount2, layoutBinding.tvAccount3, layoutBinding.tvAccount4,
                        layoutBinding.tvAccount5, layoutBinding.tvAccount6, layoutBinding.tvAccount7, layoutBinding.tvAccount8,
                        layoutBinding.tvAccount9, layoutBinding.tvAccount10)
                    // The layout has ten rows at most
                    val count = minOf(topListData.getExpensesTopList().size, 10)
                    for (i in 0 until count) {
                        // Row i gets the name and account of list entry i. With 4 entries, rows 5
                        // to 10 are left untouched.
                        valueViews[i].text = topListData.getExpensesTopList()[i].name
                        keyViews[i].text = topListData.getExpensesTopList()[i].account
                    }
                }
            }
            TYPE_TOP_EXPENSES -> {
                val expensesTopData = Hawk.get<YearBillCard.ExpensesTopData>(KEY_YEAR_BILL_SHARE_DATA)
                val layoutBinding = SkYearBillShareExpensesTopLayoutBinding.inflate(LayoutInflater.from(this), binding.frameLayout, true)
                layoutBinding.titleView.text = expensesTopData.getTopLabel()
                layoutBinding.recyclerView.layoutManager = LinearLayoutManager(this)
                val adapter: BaseRecycleViewAdapter<YearBillItem> = YearBillTopExpensesAdapter(this)
                // The adapter receives the whole list without a cap, unlike the expense detail
                // card, which stops at ten rows.
                adapter.setItems(expensesTopData.getExpensesTopList())
                layoutBinding.recyclerView.adapter = adapter
                loadImage(layoutBinding.photoView, expensesTopData.getImagePath())
            }
            TYPE_EXPENSE_TREND -> {
                val chartDetailData = Hawk.get<YearBillCard.ChartDetailData>(KEY_YEAR_BILL_SHARE_DATA)
                val layoutBinding = SkYearBillShareExpensesTrendLayoutBinding.inflate(LayoutInflater.from(this), binding.frameLayout, true)
                layoutBinding.trendView.text = chartDetailData.getTrendTitle()
                layoutBinding.curveChart.setChartBean(chartDetailData.getChartDetail())
                layoutBinding.tvChartDesc.visibility = if (chartDetailData.getChartDetail().hasMultipleAccounts()) View.VISIBLE else View.GONE
                loadImage(layoutBinding.photoView, chartDetailData.getImagePath())
            }
            TYPE_INCOME_TREND -> {
                val barChartData = Hawk.get<YearBillCard.BarChartData>(KEY_YEAR_BILL_SHARE_DATA)
                val layoutBinding = SkYearBillShareIncomeTrendLayoutBinding.inflate(LayoutInflater.from(this), binding.frameLayout, true)
                layoutBinding.trendText.text = barChartData.trendTitle
                // The chart is configured before the visibility and photo are set, but everything
                // here runs on the main thread before the posted capture.
                setupIncomeChart(barChartData, layoutBinding.barChart)
                layoutBinding.tvChartDesc.visibility = if (barChartData.hasMultipleEntries()) View.VISIBLE else View.GONE
                loadImage(layoutBinding.photoView, barChartData.getImagePath())
            }
            TYPE_KEYWORD -> {
                val keywordData = Hawk.get<YearBillCard.KeywordData>(KEY_YEAR_BILL_SHARE_DATA)
                val layoutBinding = SkYearBillShareKeywordLayoutBinding.inflate(LayoutInflater.from(this), binding.frameLayout, true)
                layoutBinding.tvShareKeyword.text = keywordData.getKeyword()
                layoutBinding.tvShareTips.text = keywordData.getTips()
                loadImage(layoutBinding.photoView, keywordData.getImagePath())
            }
        }
        // Posting defers the capture to a later main-thread message, giving the newly inflated
        // card a chance to be measured and laid out. captureLayoutBitmap then posts once more on
        // llBg.
        binding.frameLayout.post { captureLayoutBitmap() }
    }

    /**
     * Used by the four total-style cards. countText fills the title view, titleText the amount
     * view, and subtitleText the tip line.
     */
    private fun inflateTotalLayout(countText: String, titleText: String, subtitleText: String,
                                   imagePath: String, showIcon: Boolean) {
        val layoutBinding = SkYearBillShareTotalLayoutBinding.inflate(
            LayoutInflater.from(this), binding.frameLayout, true)
        layoutBinding.tvShareTitle.text = countText
        layoutBinding.tvShareAmount.text = titleText
        layoutBinding.tvShareTips.text = subtitleText
        layoutBinding.ivShareTips.visibility = if (showIcon) View.VISIBLE else View.GONE
        val maxWidth = DensityUtils.dpToPx(242)
        // Only the amount line is resized: the size calcFitTextSize returns for a width of 242 dp
        // in pixels is applied in sp.
        val fitSize = AppUtils2.calcFitTextSize(layoutBinding.tvShareAmount.paint, maxWidth, titleText, 42)
        layoutBinding.tvShareAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, fitSize.toFloat())
        loadImage(layoutBinding.photoView, imagePath)
    }

    private fun inflateTotalDetailLayout() {
        val tipsData = Hawk.get<YearBillCard.TipsData>(KEY_YEAR_BILL_SHARE_DATA)
        val layoutBinding = SkYearBillShareTotalDetailLayoutBinding.inflate(
            LayoutInflater.from(this), binding.frameLayout, true)
        layoutBinding.tvShareTitle.text = tipsData.getSummaryText()
        layoutBinding.tvShareExpCount.text = tipsData.getExpensesValue()
        layoutBinding.tvShareIncCount.text = tipsData.getIncomeValue()
        loadImage(layoutBinding.photoView, tipsData.getImagePath())
        val maxWidth = DensityUtils.dpToPx(110)
        val expSize = AppUtils2.calcFitTextSize(layoutBinding.tvShareExpCount.paint, maxWidth, tipsData.getExpensesValue(), 42)
        val incSize = AppUtils2.calcFitTextSize(layoutBinding.tvShareIncCount.paint, maxWidth, tipsData.getIncomeValue(), 42)
        // Both counts use the smaller fitted size so expense and income render alike. For example,
        // fitted sizes 36 and 30 give 30 to both.
        val finalSize = minOf(expSize, incSize)
        layoutBinding.tvShareExpCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, finalSize.toFloat())
        layoutBinding.tvShareIncCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, finalSize.toFloat())
    }

    private fun inflateAchievementLayout() {
        val dataObject = Hawk.get<YearBillCard.UserInfoData>(KEY_YEAR_BILL_SHARE_DATA)
        val layoutBinding = SkYearBillShareAchievementLayoutBinding.inflate(
            LayoutInflater.from(this), binding.frameLayout, true)
        layoutBinding.tvShareTitle.text = dataObject.title
        layoutBinding.tvShareDays.text = dataObject.getTotalDays()
        layoutBinding.tvShareTally.text = dataObject.getTotalTally()
        layoutBinding.tvShareBadge.text = dataObject.getBadgeCount()
        loadImage(layoutBinding.photoView, dataObject.getImagePath())
        // All three counters share the smallest size that fits
        val maxWidth = DensityUtils.dpToPx(84)
        val daysSize = AppUtils2.calcFitTextSize(layoutBinding.tvShareDays.paint, maxWidth, dataObject.getTotalDays(), 27)
        val tallySize = AppUtils2.calcFitTextSize(layoutBinding.tvShareTally.paint, maxWidth, dataObject.getTotalTally(), 27)
        val badgeSize = AppUtils2.calcFitTextSize(layoutBinding.tvShareBadge.paint, maxWidth, dataObject.getBadgeCount(), 27)
        // For example, fitted sizes 27, 24 and 20 set all three counters to 20.
        val finalSize = minOf(daysSize, tallySize, badgeSize).toFloat()
        layoutBinding.tvShareDays.setTextSize(TypedValue.COMPLEX_UNIT_SP, finalSize)
        layoutBinding.tvShareTally.setTextSize(TypedValue.COMPLEX_UNIT_SP, finalSize)
        layoutBinding.tvShareBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, finalSize)
    }

    /**
     * A null or empty path, or a null view, leaves the image unset. Otherwise the raw path becomes
     * a file-scheme Uri, passed to Fresco with a null caller context.
     */
    private fun loadImage(imageView: SimpleDraweeView?, imagePath: String?) {
        imagePath?.let {
            if (it.isNotEmpty() && imageView != null) {
                imageView.setImageURI(Uri.Builder().scheme("file").path(it).build(), null)
            }
        }
    }

    /**
     * Builds a static bar chart. Scaling, pinch zoom, double-tap zoom and highlighting are off,
     * while touch and drag stay on. The description and legend form are blank.
     */
    private fun setupIncomeChart(chartData: YearBillCard.BarChartData, chart: SkBarChart) {
        chart.setNoDataText("")
        chart.legend?.form = Legend.LegendForm.NONE
        chart.isScaleXEnabled = false
        chart.isScaleYEnabled = false
        chart.setPinchZoom(false)
        chart.setTouchEnabled(true)
        chart.setDragEnabled(true)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setHighlightPerTapEnabled(false)
        chart.setHighlightPerDragEnabled(false)
        chart.description = Description().also { it.text = "" }
        // The left axis starts at 0 so every bar rises from the baseline. Labels and grid lines
        // are hidden on both y axes, so only the bar values show amounts.
        chart.axisLeft?.axisMinimum = 0f
        chart.axisLeft?.setDrawLabels(false)
        chart.axisLeft?.setDrawGridLines(false)
        chart.axisRight?.setDrawLabels(false)
        chart.axisRight?.setDrawAxisLine(false)
        chart.axisRight?.setDrawGridLines(false)

        chart.xAxis?.let {
            it.setDrawGridLines(false)
            it.position = XAxis.XAxisPosition.BOTTOM
            it.textColor = Color.parseColor("#343233")
            it.axisLineColor = Color.parseColor("#E0E0E0")
            it.axisLineWidth = 1f
            it.yOffset = 10f
            // One x label per bar entry, not forced. MonthLabelFormatter adds one to each x value,
            // so an entry at x 0 is labelled 1.
            it.setLabelCount(chartData.getBarEntries().size, false)
            it.valueFormatter = MonthLabelFormatter.instance
        }

        chart.axisLeft?.let {
            it.axisLineColor = Color.parseColor("#ffffff")
            it.axisLineWidth = 2f
        }

        val dataSet = BarDataSet(chartData.getBarEntries(), "")
        dataSet.color = Color.parseColor("#FF7800")
        dataSet.valueTextColor = Color.parseColor("#343233")
        dataSet.valueTextSize = 8f
        // Bar values above 999 get k or w suffixes. With 0 digits the parent pattern is "#0", so a
        // smaller value such as 850.6 shows as 851.
        dataSet.valueFormatter = AmountValueFormatter(0)

        val lineData = BarData(dataSet)
        // Bar width is measured in x-axis units, so 0.45 fills a little under half of each
        // one-unit slot.
        lineData.barWidth = 0.45f
        chart.data = lineData
    }

    /**
     * The cancel button and the type-0 exit in onCreate both end here, so they share this exit
     * animation type and fade and slide-out transition.
     */
    override fun finish() {
        super.finish()
        setExitAnimType(4)
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out)
    }

    // Renders the share card into a bitmap used for saving and sharing
    private fun captureLayoutBitmap() {
        val contentView = findViewById<View>(R.id.llBg)
        // A second post on llBg lets its own pending layout run first. If llBg is not found, no
        // bitmap is made and share clicks keep returning early.
        contentView?.post {
            // The bitmap takes llBg's measured size at 4 bytes per pixel, so a 1080 by 1920 card
            // holds about 8 MB until onDestroy. createBitmap throws if either measured dimension
            // is still 0.
            shareBitmap = Bitmap.createBitmap(contentView.measuredWidth, contentView.measuredHeight, Bitmap.Config.ARGB_8888)
            shareBitmap?.let {
                val canvas = Canvas(it)
                // Drawing produces a still snapshot of the view tree at this moment. Any later
                // change to the card does not reach shareBitmap.
                contentView.draw(canvas)
            }
        }
    }
}
