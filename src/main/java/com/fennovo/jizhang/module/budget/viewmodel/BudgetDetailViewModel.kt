/*
 * Pulls the user's monthly and yearly budget data from the server with a signed request, stores it
 * through BudgetUtil and then refreshes the budget widget. The network callback starts IO work
 * that builds one BudgetSection per period and saves both, and only after saving does the widget
 * update run on the UI thread. A failed call or an unsuccessful reply leaves the stored budgets as
 * they were.
 */
package com.fennovo.jizhang.module.budget.viewmodel

import android.app.Application
import com.google.gson.Gson
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.api.CommonClient
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.config.InterfaceConfigManager
import com.fennovo.jizhang.module.appwidget.WidgetHelper
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem
import com.fennovo.jizhang.module.message.MessageUtils
import com.fennovo.jizhang.module.user.UserManager
import org.greenrobot.eventbus.EventBus

class BudgetDetailViewModel(application: Application) :
    SkBudgetDetailViewModel(application) {
    fun fetchReckon() {
        val uid = UserManager.getUid()
        val t = System.currentTimeMillis().toString()
        // The signature covers the uid followed by the same timestamp that is sent with the
        // request.
        val sign = RequestSigner.signWithKey(StringBuilder(uid).append(t))

        val sync = CommonClient.instance.getApi()
        callEnqueue(sync.getReckonData(uid, t, sign), {
            val data = it.data
            // Nothing is cleared on this path, so earlier saved budgets remain.
            if (!it.isSuccessful || data == null) {
                //do nothing
                return@callEnqueue
            }

            launchIO {
                val updateDate = System.currentTimeMillis()
                InterfaceConfigManager.normalizeInterfaceValue("1002")

                // 获取月度预算数据
                val monthBudget = BudgetSection().apply {
                    // A null amount becomes "0". When hasBudget holds, the list starts with the
                    // row createBudgetItem builds from that amount, followed by the rows from
                    // reckon_classify, all stamped with the same updateDate.
                    budget = data.reckon_amount ?: "0"
                    if (hasBudget()) {
                        val list = ArrayList<BudgetDetailItem>()
                        list.add(createBudgetItem(budget, true))
                        addClassifyItems(data.reckon_classify, list, updateDate, true)
                        items = list
                    } else {
                        items = null
                    }
                }

                // 获取年度预算数据
                val yearBudget = BudgetSection().apply {
                    // This mirrors the month section but uses the yearly fields and passes false
                    // to both builders.
                    budget = data.year_reckon_amount ?: "0"
                    if (hasBudget()) {
                        val list = ArrayList<BudgetDetailItem>()
                        list.add(createBudgetItem(budget, false))
                        addClassifyItems(data.year_reckon_classify, list, updateDate, false)
                        items = list
                    } else {
                        items = null
                    }
                }

                // The widget update is posted to the UI thread only after saveBudgets returns.
                saveBudgets(uid, monthBudget, yearBudget)

                launchUI {
                    WidgetHelper.updateBudgetWidget(getApplication())
                }
            }
        }, {
            //onFailure
        })
    }

    /**
     * Each period is stored as its amount string, or null when it has no budget, and its rows as
     * JSON, or null when the list is null or empty.
     */
    private fun saveBudgets(
        uid: String,
        budget: BudgetSection,
        yearBudget: BudgetSection
    ) {
        //保存月度预算
        val budgetStr = if (budget.hasBudget()) budget.budget else null
        timber.log.Timber.tag("sk_budget").d("save budget: $budgetStr")
        BudgetUtil.setReckonAmount(uid, budgetStr)

        val classItemStr = budget.items?.let {
            if (it.isNotEmpty()) Gson().toJson(it) else null
        }
        BudgetUtil.saveCategoryBudget(uid, classItemStr)
        // This event is posted once the month values are written but before any year value is
        // saved.
        EventBus.getDefault().post(MessageUtils())

        //保存全年预算
        val yearBudgetStr = if (yearBudget.hasBudget()) yearBudget.budget else null
        timber.log.Timber.tag("sk_budget").d("save year budget: $yearBudgetStr")
        BudgetUtil.saveYearBudget(uid, yearBudgetStr)

        val yearClassItemStr = yearBudget.items?.let {
            if (it.isNotEmpty()) Gson().toJson(it) else null
        }

        BudgetUtil.saveYearCategoryBudget(uid, yearClassItemStr)
    }
}
