/*
 * Builds the card list for the year bill screen. load first makes sure the year bill resources
 * exist and reports each download stage to stateLiveData as a LoadState. Only once the resources
 * are present, or freshly unzipped, does it call buildItems. buildItems zips six repository
 * queries for the current user and the default book into one emission. The add helpers then append
 * cards in a fixed order, and each passes cards.size as the new card's position. The result
 * replaces the contents of items, and pickTipWord sets tipWord as a side effect, which todayWord
 * then exposes.
 */
package com.fennovo.jizhang.module.bill.year

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.BarEntry
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.bean.CategoryTotalDetail
import com.fennovo.jizhang.db.bean.GetExpensesIncomeRecordCount
import com.fennovo.jizhang.db.bean.WeekMonthYearBean
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.bill.year.model.YearBillItem
import com.fennovo.jizhang.module.chart.ChartData2
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MoneyFormatter
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.SAUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function6
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

class YearBillViewModel(application: Application) : BaseViewModel(application) {

    private val iDetailRepo: DetailRepository

    /**
     * This observable list is bound to the screen, and each successful buildItems emission clears
     * and refills it as a whole.
     */
    val items = ObservableArrayList<YearBillCard>()

    /**
     * Receives the states "show", "connected", "progress", "error" and "completed"; postValue lets
     * the download callbacks update it from any thread.
     */
    val stateLiveData = MutableLiveData<LoadState>()

    /**
     * Keeps this default until pickTipWord runs inside the zip function; todayWord returns
     * whatever value was set last.
     */
    private var tipWord = "温暖"

    val todayWord: String
        get() = tipWord

    fun load(year: String) {
        downloadBackup(year)
    }

    /**
     * Makes sure the year bill resources are available before the items are built.
     */
    private fun downloadBackup(year: String) {
        val helper = YearBillResources
        // Called on every load, before hasAllResources is checked.
        helper.removeOldResources()

        // When the resources are already present, no download starts and the state goes straight
        // to "completed" before the cards are built.
        if (helper.hasAllResources()) {
            stateLiveData.postValue(LoadState("completed"))
            buildItems(year)
            return
        }

        // "show" is posted before any download callback, so observers can reveal progress UI
        // before "connected" or "progress" arrive.
        stateLiveData.postValue(LoadState("show"))
        helper.download(object : FileDownloadSampleListener() {

            override fun connected(task: BaseDownloadTask?, etag: String?, fromBreakpoint: Boolean, soFarBytes: Int, totalBytes: Int) {
                super.connected(task, etag, fromBreakpoint, soFarBytes, totalBytes)
                stateLiveData.postValue(LoadState("connected"))
            }

            // The byte counts become progress and max; for example, 512 of 2048 bytes posts
            // LoadState("progress", 512, 2048).
            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                stateLiveData.postValue(LoadState("progress", soFarBytes, totalBytes))
            }

            // A failed download posts "error" and never builds the cards, so items keeps its
            // previous contents.
            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                stateLiveData.postValue(LoadState("error"))
            }

            override fun completed(task: BaseDownloadTask?) {
                // Cards are built only after the unzip succeeds; an IOException from unzipping
                // posts "error" instead and skips buildItems.
                try {
                    YearBillResources.unzipResources(task?.targetFilePath)
                    stateLiveData.postValue(LoadState("completed"))
                    buildItems(year)
                } catch (e: IOException) {
                    e.printStackTrace()
                    stateLiveData.postValue(LoadState("error"))
                }
            }
        })
    }


    private fun buildItems(year: String) {
        // zip waits for one emission from each of the six queries and combines them by position.
        // If any source errors, the error goes to LoadErrorLogger and items stays unchanged.
        val source = Observable.zip(
                fetchExpensesIncomeSurplus(year),
                fetchTopCategories(year),
                fetchTopDetails(year),
                fetchTotalExpensesTrend(year),
                fetchTotalIncomeTrend(year),
                fetchRecordCounts(year),
                Function6<Map<String, String>,
                        List<AccountCategoryDetail>,
                        List<AccountCategoryDetail>,
                        List<CategoryTotalDetail>,
                        List<CategoryTotalDetail>,
                        List<GetExpensesIncomeRecordCount>,
                        List<YearBillCard>> { expensesIncomeSurplusMap,
                                              expensesCategoryTop5List,
                                              expensesDetailTop10List,
                                              expensesTrendList,
                                              incomeTrendList,
                                              totalDetailList ->
                    val cards = ArrayList<YearBillCard>()
                    // The order of these calls is the card order, and each helper reads cards.size
                    // as its position. addCategoryTop5Item and addDetailTop10Item may add nothing,
                    // which shifts the positions of every later card.
                    addTotalDaysItem(cards)
                    addExpensesItem(cards, expensesIncomeSurplusMap, year)
                    addIncomeItem(cards, expensesIncomeSurplusMap, year)
                    addSurplusItem(cards, expensesIncomeSurplusMap, year)
                    addAverageItem(cards, expensesIncomeSurplusMap, year)
                    addCategoryTop5Item(cards, expensesCategoryTop5List, expensesIncomeSurplusMap, year)
                    addTotalExpensesTrendItem(cards, expensesTrendList, year)
                    addDetailTop10Item(cards, expensesDetailTop10List)
                    addTotalIncomeTrendItem(cards, incomeTrendList, year)
                    addMonthlyAverageItem(cards, totalDetailList)
                    addFooterItem(cards)
                    // Adds no card; it only updates tipWord.
                    pickTipWord(year)

                    cards
                }
        )

        val consumer = Consumer<List<YearBillCard>> { yearBillItemCards ->
            items.clear()
            items.addAll(yearBillItemCards)
        }
        // Errors are only logged here; stateLiveData is not updated, so observers may still see
        // "completed".
        val logger: Consumer<in Throwable> = LoadErrorLogger.instance
        source.subscribe(consumer, logger)
    }

    private fun addFooterItem(cards: ArrayList<YearBillCard>) {
        val footerCard = YearBillCard.factory.createUserInfoCard(cards.size)
        cards.add(footerCard)
    }

    private fun addTotalDaysItem(cards: ArrayList<YearBillCard>) {
        val userInfo = UserManager.getUserInfo()
        // A missing or empty totalDays counts as 0. A non-numeric value makes Integer.valueOf
        // throw, and that error reaches the logger through the zip.
        var total =
                if (userInfo?.totalDays.isNullOrEmpty())
                    0
                else
                    Integer.valueOf(UserManager.getUserInfo()?.totalDays!!)
        // Only negative values are raised to 1, so -3 becomes 1 while 0 stays 0.
        if (total < 0) {
            total = 1
        }
        val daysCard = YearBillCard.factory.createDayCountCard(total, cards.size)
        cards.add(daysCard)
    }

    private fun addAverageItem(cards: ArrayList<YearBillCard>, map: Map<String, String>, year: String) {
        val amount = map["expenses"] ?: "0.0"
        // Divides by a fixed 365 whatever the year; for example, "7300.0" gives 20.0 per day. A
        // missing key counts as "0.0".
        val average = amount.toDouble() / 365
        val averageExpensesCard = YearBillCard.factory.createAverageExpensesCard(SAUtil.AMOUNT_PLACES_EX.format(average), year, cards.size)
        cards.add(averageExpensesCard)
    }

    /**
     * Adds the card only when yearly expenses are non-zero and the list has entries; otherwise no
     * card is added and the later cards move up one position.
     */
    private fun addCategoryTop5Item(
            cards: ArrayList<YearBillCard>,
            list: List<AccountCategoryDetail>?,
            map: Map<String, String>,
            year: String) {
        timber.log.Timber.tag("jihongwen").d("setExpensesCategoryTop5 $list")

        val expenses = (map["expenses"] ?: "0.0").toDouble()
        if (expenses == 0.0 || list.isNullOrEmpty()) {
            return
        }

        // This value is the divisor for every bar. If no account is above 0, it stays 0.0 and the
        // BigDecimal division throws ArithmeticException.
        val maxAmount = findMaxAmount(list)
        val itms = ArrayList<YearBillItem>()

        for (item in list) {
            val account = (item.account_detail() as AccountDetail).account
            val bvA = BigDecimal.valueOf(account)
            val bvB = BigDecimal.valueOf(maxAmount)
            // Bar length relative to the largest category, to 3 decimals, rounded
            // half-up. For example 300 against a largest 1200 gives 0.250, and the largest itself
            // gives 1.000.
            val scale = bvA.divide(bvB, 3, BigDecimal.ROUND_HALF_UP).toDouble()
            val categoryName = (item.category() as Category).category_name()
            // A null category name becomes an empty string; formatAmountYi formats the amount.
            val yearBillItem = YearBillItem(categoryName
                    ?: "", AppUtils2.formatAmountYi(account), scale)
            itms.add(yearBillItem)
        }
        val card = YearBillCard.factory.createExpensesTopCard(itms, year, cards.size)
        cards.add(card)
    }

    /**
     * Starts at 0.0, so only positive amounts can become the maximum; for 300, 1200 and 450 it
     * returns 1200.
     */
    private fun findMaxAmount(list: List<AccountCategoryDetail>): Double {
        var maxAmount = 0.0
        for (item in list) {
            val account = (item.account_detail() as AccountDetail).account
            if (account > maxAmount) {
                maxAmount = account
            }
        }
        return maxAmount
    }

    private fun addDetailTop10Item(cards: ArrayList<YearBillCard>, list: List<AccountCategoryDetail>) {
        timber.log.Timber.tag("jihongwen").d("setExpensesDetailTop10 $list")
        // This local list shadows the items field, so building it never touches the screen list.
        val items = ArrayList<YearBillItem>()
        for (item in list) {
            val account = (item.account_detail() as AccountDetail).account
            val categoryName = item.category() as Category
            // getName receives the category name and decides the label shown for each detail;
            // formatAmountWan formats the amount.
            val name: String = (item.account_detail() as AccountDetail).getName((categoryName.category_name()))
            val yearBillItem = YearBillItem(name, AppUtils2.formatAmountWan(account))
            items.add(yearBillItem)
        }
        // An empty query result adds no top-list card.
        if (!items.isEmpty()) {
            val top10Card = YearBillCard.factory.createTopListCard(items, cards.size)
            cards.add(top10Card)
        }
    }

    /**
     * Picks the year's word from the year and the last digit of the user's number id.
     */
    private fun pickTipWord(year: String) {
        val words = arrayOf("洒脱", "豪爽", "有格局", "机智", "率真", "温暖", "拼搏", "自信", "乐观", "纯真", "有范儿", "自由")
        // Worked number: year "2023" gives 2023 % 3 = 1. An id ending in 7 gives (1 + 7) % 12 = 8,
        // which selects words[8].
        val yearRemainder = Integer.valueOf(year) % 3
        var userId: String? = UserManager.getUserInfo()?.number_id
        // A missing or empty number_id becomes "0", so the last digit is 0 and the year alone
        // picks the word.
        if (userId == null || userId.isEmpty()) {
            userId = "0"
        }
        val numberId = userId
        val lastCharIndex = numberId.length - 1
        // Only the last character is parsed; if it is not a digit, Integer.valueOf throws inside
        // the zip.
        var lastDigit = if (numberId.isEmpty()) 0
        else if (numberId.length == 1) Integer.valueOf(numberId)
        else Integer.valueOf(numberId.substring(lastCharIndex, numberId.length))
        // With a remainder of at most 2 and a digit of at most 9, the sum is at most 11, which
        // stays within the twelve words.
        val wordIndex = (yearRemainder + lastDigit) % words.size
        timber.log.Timber.tag("key_word").d(" temp = $yearRemainder, id = $numberId, lastNumber = $lastDigit, index = $wordIndex")
        tipWord = words[wordIndex]
    }

    /**
     * Adds every row's count to the total but keeps only the last count seen for "income" and for
     * "expenses". Rows of other types add to the total only, and a null count counts as 0.
     */
    private fun addMonthlyAverageItem(cards: ArrayList<YearBillCard>, list: List<GetExpensesIncomeRecordCount>) {
        val recordCountMap = HashMap<String, Long>()
        var total = 0L
        for (recordCount in list) {
            val type = recordCount.category_type_main()
            val count = recordCount.count() ?: 0L
            total += count
            if ("income" == type) {
                recordCountMap["income"] = count
            } else if ("expenses" == type) {
                recordCountMap["expenses"] = count
            }
            // "total" is written only inside the loop, so an empty list leaves the map with no
            // keys, and both averages below show 0.
            recordCountMap["total"] = total
        }

        // Locale.CHINA fixes the decimal symbol. With HALF_UP rounding and one fraction digit, 25
        // records give 25 / 12 = 2.083, shown as "2.1"; 24 records give "2" because "#.#" drops
        // the trailing zero.
        val decimalFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.CHINA))
        decimalFormat.maximumFractionDigits = 1
        decimalFormat.roundingMode = RoundingMode.HALF_UP

        val averageMonthlyCard = YearBillCard.factory.createTipsCard(recordCountMap,
                "平均每月" + decimalFormat.format(((recordCountMap["expenses"]
                        ?: 0).toDouble() / 12))
                        + "笔",
                "平均每月" + decimalFormat.format(((recordCountMap["income"]
                        ?: 0).toDouble() / 12))
                        + "笔", cards.size)
        cards.add(averageMonthlyCard)
    }

    private fun addExpensesItem(cards: ArrayList<YearBillCard>, map: Map<String, String>, year: String) {
        val expensesDouble = (map["expenses"] ?: "0.0").toDouble()
        // Zero or negative expenses get a progress of 0 and skip the step table below.
        if (expensesDouble == 0.0 || expensesDouble < 0) {
            val expensesCard = YearBillCard.factory.createExpensesCard(expensesDouble, SAUtil.AMOUNT_PLACES_EX.format(expensesDouble), 0, year, cards.size)
            cards.add(expensesCard)
        } else {
            val progress: Int
            // Maps positive amounts to fixed steps. For example, 800 gives 15, 12000 gives 46 and
            // 150000 gives 99. A shared bound such as exactly 5000 matches the earlier branch and
            // gives 28.
            if (expensesDouble < 1000) {
                progress = 15
            } else if (expensesDouble >= 1000 && expensesDouble <= 5000) {
                progress = 28
            } else if (expensesDouble >= 5000 && expensesDouble <= 10000) {
                progress = 35
            } else if (expensesDouble >= 10000 && expensesDouble <= 20000) {
                progress = 46
            } else if (expensesDouble >= 20000 && expensesDouble <= 30000) {
                progress = 58
            } else if (expensesDouble >= 30000 && expensesDouble <= 50000) {
                progress = 79
            } else if (expensesDouble >= 50000 && expensesDouble <= 80000) {
                progress = 88
            } else if (expensesDouble >= 80000 && expensesDouble <= 100000) {
                progress = 97
            } else {
                progress = 99
            }
            val expensesCard = YearBillCard.factory.createExpensesCard(expensesDouble, SAUtil.AMOUNT_PLACES_EX.format(expensesDouble), progress, year, cards.size)
            cards.add(expensesCard)
        }
    }

    private fun addTotalExpensesTrendItem(cards: ArrayList<YearBillCard>, list: List<CategoryTotalDetail>, year: String) {
        timber.log.Timber.tag("jihongwen").d("setTotalExpensesTrend $list")

        val data = ChartData2()
        val chartBeans = ArrayList<ChartData2.ChartBean>()
        data.chartBeans = chartBeans
        // The bean is built even when the date cannot be parsed, in which case null is passed as
        // the start time.
        val start: Date? = DateUtils2.parseDateParts(year, "01", "01")
        val weekMonthYearBean = WeekMonthYearBean.MONTH_CREATOR.create(start?.time, "01", "01", year, null)
        // An empty list still yields one bean per month, without amounts, so the chart keeps all
        // its slots.
        if (list.isEmpty()) {
            for (item in weekMonthYearBean.yearList()) {
                val chartBean = ChartData2.ChartBean()
                // Strips the 月 character from showDate so the axis label keeps only the number.
                chartBean.yearY = (item.showDate.replace("月", ""))
                chartBean.day = item.day
                chartBean.month = (item.month)
                chartBean.year = item.year
                chartBeans.add(chartBean)
            }
        } else {
            val totals = HashMap<String, CategoryTotalDetail>()
            for (categoryTotalDetail in list) {
                // Rows are keyed by getYearMonth and looked up with item.date, so the two formats
                // must match. A later row with the same key replaces an earlier one.
                totals[categoryTotalDetail.getYearMonth()] = categoryTotalDetail
            }
            for (item in weekMonthYearBean.yearList()) {
                val chartBean = ChartData2.ChartBean()
                chartBean.yearY = (item.showDate.replace("月", ""))
                // Months that have no total pass null to fillFrom.
                chartBean.fillFrom(totals[item.date])
                chartBean.day = item.day
                chartBean.month = (item.month)
                chartBean.year = item.year
                chartBeans.add(chartBean)
            }
        }
        val expensesTrendCard = YearBillCard.factory.createChartDetailCard(data, year, cards.size)
        cards.add(expensesTrendCard)
    }

    private fun addIncomeItem(cards: ArrayList<YearBillCard>, map: Map<String, String>, year: String) {
        val incomeDouble = (map["income"] ?: "0.0").toDouble()
        val incomeCard = YearBillCard.factory.createIncomeCard(incomeDouble, SAUtil.AMOUNT_PLACES_EX.format(incomeDouble), year, cards.size)
        cards.add(incomeCard)
    }

    private fun addTotalIncomeTrendItem(cards: ArrayList<YearBillCard>, list: List<CategoryTotalDetail>, year: String) {
        timber.log.Timber.tag("jihongwen").d("setTotalIncomeTrend $list")

        val barEntries = ArrayList<BarEntry>()
        val start: Date? = DateUtils2.parseDateParts(year, "01", "01")
        val weekMonthYearBean = WeekMonthYearBean.MONTH_CREATOR.create(start?.time, "01", "01", year, null)
        // The empty-list branch gives the same all-zero entries as the other branch without
        // building the map; x values count up from 0 in month order.
        if (list.isEmpty()) {
            var index = 0f
            for (item in weekMonthYearBean.yearList()) {
                barEntries.add(BarEntry(index, 0f))
                index++
            }
        } else {
            val totals = HashMap<String, CategoryTotalDetail>()
            for (categoryTotalDetail in list) {
                totals[categoryTotalDetail.getYearMonth()] = categoryTotalDetail
            }

            var index = 0f
            for (item in weekMonthYearBean.yearList()) {
                val total = totals[item.date]

                // A month with no row, or with a null total, gets a height of 0f.
                barEntries.add(BarEntry(index++, total?.getTotal()?.toFloat() ?: 0f))
            }
        }

        val card = YearBillCard.factory.createBarChartCard(barEntries, year, cards.size)
        cards.add(card)
    }

    private fun addSurplusItem(cards: ArrayList<YearBillCard>, map: Map<String, String>, year: String) {
        // Surplus is read from the repository map, not computed here from income minus expenses; a
        // missing key means 0.
        val surplusDouble = (map["surplus"] ?: "0.0").toDouble()
        val surplusCard = YearBillCard.factory.createSurplusCard(surplusDouble, SAUtil.AMOUNT_PLACES_EX.format(surplusDouble), year, cards.size)
        cards.add(surplusCard)
    }

    /**
     * progress and max carry byte counts only for "progress"; every other state leaves them at 0.
     */
    class LoadState(val state: String, val progress: Int = 0, val max: Int = 0)

    private fun fetchExpensesIncomeSurplus(year: String?): Observable<Map<String, String>> {
        /**
         * Each fetch reads the current uid and the default book id at the moment buildItems runs.
         */
        val uid = UserManager.getUid()
        val bid = TallyDefaults.defaultId()
        return iDetailRepo.getYearExpensesIncomeTotalMap(uid, bid, year)

    }

    fun fetchRecordCounts(year: String): Observable<List<GetExpensesIncomeRecordCount>> {
        val uid = UserManager.getUid()
        val bid = TallyDefaults.defaultId()
        return iDetailRepo.getExpensesIncomeRecordCountByYear(year, uid, bid)
    }

    fun fetchTopCategories(year: String): Observable<List<AccountCategoryDetail>> {
        val uid = UserManager.getUid()
        val bid = TallyDefaults.defaultId()
        // Asks for the five largest expense categories of the year; addCategoryTop5Item scales its
        // bars against the largest of them.
        return iDetailRepo.getTopCategoriesByYear(uid, bid, "expenses", year, 5)
    }

    fun fetchTopDetails(year: String): Observable<List<AccountCategoryDetail>> {
        val uid = UserManager.getUid()
        val bid = TallyDefaults.defaultId()
        // Asks for the ten largest expense details of the year.
        return iDetailRepo.getTopDetails("expenses", year, uid, bid, 10)
    }

    fun fetchTotalExpensesTrend(year: String): Observable<List<CategoryTotalDetail>> {
        val uid = UserManager.getUid()
        val bid = TallyDefaults.defaultId()
        return iDetailRepo.getMonthlyCategoryTotals(year, "expenses", uid, bid)
    }

    fun fetchTotalIncomeTrend(year: String): Observable<List<CategoryTotalDetail>> {
        val uid = UserManager.getUid()
        val bid = TallyDefaults.defaultId()
        return iDetailRepo.getMonthlyCategoryTotals(year, "income", uid, bid)
    }

    init {
        // Runs during construction, so iDetailRepo is set before load can start any fetch.
        iDetailRepo = AccountApp.accountComponent(application).detailRepo()
    }
}
