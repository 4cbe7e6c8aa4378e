/*
 * Builds the ordered row list for a discover screen. refresh() clears `items` and seeds
 * placeholder rows for the bill, budget and cached assets, each followed by a divider. It then
 * starts five loaders whose callbacks replace or insert rows, finding them by their `type` code.
 * The course and group rows are placed relative to whichever rows already exist when their
 * callbacks run, so their final order depends on callback timing. Asset totals are summed from the
 * DAO on an IO coroutine and then posted on the UI coroutine. The course purchase status comes
 * from preferences, or from the server when nothing is stored.
 */
package com.fennovo.jizhang.module.discover

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.course.data.bean.CourseIndexInfo
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.db.dao.AssetsDao
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespCourseBuyStatus
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MonthCycleUtil
import com.fennovo.jizhang.utils.MoneyFormatter
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Response

class SkDiscoverViewModel(application: Application): BaseViewModel(application) {
    /**
     * Every loader writes into this observable list through indexOfFirst on `type`, so only the
     * first row of any given type is ever updated or replaced.
     */
    val items = ObservableArrayList<SkDiscoverItem>()
    private var monthBillLoader = MonthlyBillLoader()
    private var groupLoader = DiscoverRepository()
    private var budgetLoader = BudgetModel()
    private val dao: AssetsDao
    init {
        // The DAO is taken once from the application component and is used only by
        // loadAssetsSummary.
        dao = AccountApp.accountComponent(AccountApp.getApp().applicationContext).assetsDao()
    }
    private fun insertCourseItem() {
        // The course card content is fixed, so only its position changes between calls.
        val bean = CourseIndexInfo(
            "\u5c0f\u767d\u7406\u8d22\u8bad\u7ec3\u8425",
            "\u8fc8\u51fa\u7406\u8d22\u8bad\u7ec3\u7b2c\u4e00\u6b65",
            "\u51718\u8bb2",
            "99",
            "6",
            "https://img.course.example/app/index.png"
        )
        // An existing type-4 row is replaced in place. Otherwise the row goes two places after the
        // type-3 row, or is appended when there is no type-3 row.
        var index = items.indexOfFirst { it.type == 4 }
        if (index == -1) {
            //课程不存在
            //获取资产的位置
            index = items.indexOfFirst { it.type == 3 }
            if (index != -1) {
                //资产存在
                index += 2
                // For example, with bill, divider, budget, divider, assets at index 4 and a
                // divider at 5, index becomes 6, which equals the size, so the course row is
                // appended. If a group row already sits at 6, the course row is inserted before
                // it.
                if (index < items.size) {
                    //资产后面还有其他项，插入到资产分隔线之后
                    items.add(index, SkDiscoverItem.factory.createCourseItem(bean))
                } else {
                    //资产后面没有其他项
                    items += SkDiscoverItem.factory.createCourseItem(bean)
                }
            } else {
                //资产不存在
                items += SkDiscoverItem.factory.createCourseItem(bean)
            }
        } else {
            //课程存在
            items[index] = SkDiscoverItem.factory.createCourseItem(bean)
        }
    }
    /**
     * When the user is not logged in or has no id, the callback never runs and the assets row
     * keeps the cached value set by refresh().
     */
    private fun loadAssetsSummary(callback: (SkDiscoverItem.AssetsItem) -> Unit) {
        val uid = UserManager.userId()
        if (!UserManager.isLogin() || uid.isNullOrEmpty()) {
            return
        }
        var totalIn = BigDecimal(0.0)
        var totalDebt = BigDecimal(0.0)
        // All DAO reads and the summing happen on the IO coroutine, and the totals are read only
        // after the loop finishes.
        launchIO {
            dao.getAssetsList(uid, 2).forEach { assets ->
                var assetsAmount = assets.amount
                val modify = dao.getModifyAmount(uid, assets.aid)
                //获取有没有修改金额，计算这个以后
                val typeSum: Map<String, Double>? = if(modify.aid == 0) null else {
                    assetsAmount = modify.toAmount
                    dao.sumAmountsByAccount(
                        uid,
                        modify.aid,
                        modify.year,
                        modify.month,
                        modify.day,
                        modify.createTms
                    )
                }
                if (typeSum != null) {
                    val incomeTemp = typeSum["income"] ?: 0.0
                    val expensesTemp = typeSum["expenses"] ?: 0.0
                    // Debt accounts apply the sums with reversed signs. For toAmount 80, income 30
                    // and expenses 10, a regular asset gives 80+30-10=100 and a debt gives
                    // 80+10-30=60.
                    assetsAmount = if (assets.isDebt == 1) {
                        BigDecimal(assetsAmount).add(BigDecimal(expensesTemp)).subtract(BigDecimal(incomeTemp))
                            .toDouble()
                    } else {
                        BigDecimal(assetsAmount).add(BigDecimal(incomeTemp)).subtract(BigDecimal(expensesTemp))
                            .toDouble()
                    }
                }
                //按分类汇总的金额
                val planMap = dao.sumAmountsByCategory(
                    uid,
                    assets.aid,
                    modify.year,
                    modify.month,
                    modify.day,
                    modify.createTms
                )
                // Category sums under keys 5 and 6 are applied in every case, using the modify
                // record's date fields even when its aid is 0, and a missing key counts as 0.
                // Starting from 100 with [6]=5 and [5]=2, a regular asset gives 103 and a debt
                // gives 97.
                assetsAmount = if (assets.isDebt == 1) {
                    //负债
                    BigDecimal(assetsAmount).add(BigDecimal(planMap[5] ?: 0.0))
                        .subtract(BigDecimal(planMap[6] ?: 0.0)).toDouble()
                } else {
                    BigDecimal(assetsAmount).add(BigDecimal(planMap[6] ?: 0.0))
                        .subtract(BigDecimal(planMap[5] ?: 0.0))
                        .toDouble()
                }

                // Debts and regular assets are summed separately, and the net figure shown is
                // totalIn minus totalDebt.
                if (assets.isDebt == 1) {
                    //负债
                    totalDebt = totalDebt.add(BigDecimal(assetsAmount))
                } else {
                    //资产
                    totalIn = totalIn.add(BigDecimal(assetsAmount))
                }
            }
            //回调数据
            launchUI {
                // All three figures are formatted with twoDecimalFormat before reaching the row,
                // so the row holds text, not numbers.
                val bean = SkDiscoverItem.AssetsItem(
                    MoneyFormatter.twoDecimalFormat.format(totalIn),
                    MoneyFormatter.twoDecimalFormat.format(totalDebt),
                    MoneyFormatter.twoDecimalFormat.format(totalIn.subtract(totalDebt)),
                )
                // The callback runs before the cache is written, so loadAssets compares the new
                // summary against the row on screen, not against the stored copy.
                callback(
                    bean
                )
                //保存到本地
                SkDiscoverSharePreference.instance.saveAssets(uid, bean)
            }
        }
    }
    /**
     * Only the first group with itemType 1 is used, and a null group list is handled the same as a
     * list without such a group.
     */
    private fun loadDiscoverGroups() {
        groupLoader.fetchDiscover { groups ->
            var target = groups?.firstOrNull{ it.itemType == 1 }
            //检查分组的数据，移除课堂入口
            //查找分组的位置
            var groupIndex = items.indexOfFirst {
                it.type == 5
            }
            if (target != null) {
                //获取索引
                val targetIdx = target!!.data?.indexOfFirst { it.title == "\u8d22\u5bcc\u661f\u8bfe\u5802" } ?: -1
                if (targetIdx >= 0) {
                    target!!.data?.removeAt(targetIdx)
                }
                // When there is no type-5 row, the anchor is the type-4 row, or else the type-3
                // row, plus two. With no anchor, groupIndex stays -1.
                if (groupIndex == -1) {
                    //分组不存在，插入到课程或资产后面
                    //定位
                    groupIndex = items.indexOfFirst { it.type == 4 }
                    if (groupIndex == -1) {
                        //课程不存在，定位资产
                        groupIndex = items.indexOfFirst { it.type == 3 }
                        if (groupIndex != -1) {
                            //资产存在
                            groupIndex += 2
                        } else {
                            //资产也不存在
                        }
                    } else {
                        //课程存在
                        groupIndex += 2
                    }
                    // When there is no anchor, or the anchor plus two runs past the end, the group
                    // row and its divider are appended instead.
                    if (groupIndex != -1 && groupIndex < items.size) {
                        items.add(groupIndex, SkDiscoverItem.factory.createDiscoverItem(target))
                        items.add(groupIndex + 1, SkDiscoverItem.factory.createDivider())
                    } else {
                        //不存在
                        items += SkDiscoverItem.factory.createDiscoverItem(target)
                        items += SkDiscoverItem.factory.createDivider()
                    }


                } else {
                    //这个分组存在，替换最新的数据
                    items[groupIndex] = SkDiscoverItem.factory.createDiscoverItem(target)
                }
            } else {
                // With no matching group, the existing type-5 row is dropped, and so is a type-7
                // row directly after it.
                if (groupIndex != -1) {
                    val removedItem = items.removeAt(groupIndex)
                    //删除元素
                    if (removedItem != null) {
                        //看下一个元素是不是分隔线，如果是的话，那个也移除
                        if (groupIndex < items.size) {
                            val next = items[groupIndex]
                            if (next.type == 7) {
                                //移除这个元素
                                items.removeAt(groupIndex)
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Any course row is removed first, so the row only returns when the status is "1". A non-empty
     * stored status is used without a network call, and only an empty one triggers the request.
     */
    private fun checkCoursePurchase() {
        removeCourseItem()
        val uid = UserManager.userId()
        val localBuyStatus = SharkPreferences.instance.getBuyStatus(uid)
        if (localBuyStatus.isNotEmpty()) {
            if (localBuyStatus == "1") {
                insertCourseItem()
            }
        } else {
            //本地没数据
            val timestamp = System.currentTimeMillis()
            // The request carries the uid, the current millis as text, and a signature over the
            // uid followed by that same timestamp text.
            ApiServiceManager.getInstance()
                .getCourseBuyStatus(uid, timestamp.toString(), SignHelper.signSecond(StringBuilder(uid).append(timestamp.toString())))
                .enqueue(object: ApiCallback2<ResponseInfo<NetRespCourseBuyStatus>>() {
                    override fun onSuccess(
                        call: Call<ResponseInfo<NetRespCourseBuyStatus>>,
                        response: Response<ResponseInfo<NetRespCourseBuyStatus>>
                    ) {
                        // The status is saved only when both the HTTP call and the body report
                        // success. Saving it lets later calls skip the network, and onError leaves
                        // the list without a course row.
                        if (response != null && response.isSuccessful) {
                            if (response.body()?.isSuccessful == true) {
                                val buyStatus = response.body()?.data?.bought_status
                                //保存到本地
                                SharkPreferences.instance.setBuyStatus(uid, response.body()?.data?.bought_status)
                                if (buyStatus != null && buyStatus == "1") {
                                    insertCourseItem()
                                }
                            }
                        }
                    }
                    override fun onError(
                        call: Call<ResponseInfo<NetRespCourseBuyStatus>>,
                        e: Throwable
                    ) {

                    }
                })
        }
    }
    /**
     * Removes only the first type-4 row.
     */
    private fun removeCourseItem() {
        val index = items.indexOfFirst { it.type == 4 }
        if (index >= 0) {
            items.removeAt(index)
        }
    }
    /**
     * The placeholders must be in place before the loaders start, because the bill, budget and
     * assets callbacks only replace an existing row and never insert one.
     */
    fun refresh() {
        //清除数据
        items.clear()
        //添加月度账单项，空的
        items += SkDiscoverItem.factory.createEmptyBillItem()
        items += SkDiscoverItem.factory.createDivider()
        timber.log.Timber.tag("SkDiscover").d("add empty budget...")
        //添加预算项，空的
        items += SkDiscoverItem.factory.createEmptyBudgetItem()
        items += SkDiscoverItem.factory.createDivider()
        //添加资产
        items += SkDiscoverItem.factory.createAssetsItem(SkDiscoverSharePreference.instance.getAssets(UserManager.userId()))
        items += SkDiscoverItem.factory.createDivider()
        //加载月度账单数据
        loadMonthBill()
        //加载预算
        loadBudget()
        //加载资产
        loadAssets()
        //查询课程是否购买
        checkCoursePurchase()
        //加载分组
        loadDiscoverGroups()

    }
    fun loadAssets() {
        loadAssetsSummary {
            val index = items.indexOfFirst { it.type == 3 }
            if (index != -1) {
                //存在
                val old = items[index].data as SkDiscoverItem.AssetsItem
                // Replacing the row only when isSameAs reports a difference avoids a list change
                // notification when the totals have not moved.
                if (!it.isSameAs(old)) {
                    timber.log.Timber.tag("SkDiscover").d("refresh assets...index ${index}")
                    items[index] = SkDiscoverItem.factory.createAssetsItem(it)
                }
            }
        }
    }
    fun loadBudget() {
        timber.log.Timber.tag("SkDiscover").d("loadBudget...")
        budgetLoader.loadBudgets {
            val index = items.indexOfFirst { it.type == 2 }
            if (index != -1) {
                //存在
                val old = items[index].data as BudgetModel.BudgetBean
                // Like the assets row, the budget row is replaced only when the new bean differs
                // from the one shown.
                if (!it.isSameAs(old)) {
                    timber.log.Timber.tag("SkDiscover").d("refresh budget...index ${index}")
                    items[index] = SkDiscoverItem.factory.createBudgetItem(it)
                }
            }
        }
    }
    /**
     * 加载月度数据
     */
    fun loadMonthBill() {
        // The cycle start comes from the configured start day, and the same millis value drives
        // both the query and the year and month labels on the row.
        val timeMillis = MonthCycleUtil.getCurrentCycleStart(ReportPeriod.getStartDay()).time
        monthBillLoader.loadBill(timeMillis) { map ->
            val idx = items.indexOfFirst { it.type == 1 }
            timber.log.Timber.tag("SkDiscover").d("loadMonthBill index ${idx}")
            // When the type-1 placeholder is gone, for example after another clear, the loaded map
            // is dropped.
            if (idx != -1) {
                val income = map["income"]
                val expenses = map["expenses"]
                val surplus = map["surplus"]
                // Missing map values are passed on as empty text.
                items[idx] = SkDiscoverItem.factory.createBillItem(SkDiscoverItem.BillItem(
                    DateUtils2.formatYear(timeMillis),
                    DateUtils2.formatMonth(timeMillis),
                    expenses.orEmpty(), income.orEmpty(), surplus.orEmpty()
                ))
            }
        }
    }

}
