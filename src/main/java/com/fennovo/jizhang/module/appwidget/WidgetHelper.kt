/*
 * Connects home-screen widgets to the app: it logs widget clicks, routes a widget's deep link, and
 * asks widget receivers to refresh. routeUri checks three things in turn: login, a "settings"
 * request, then the lock state. After that it loads the cached templates on a background thread
 * and resolves the category and label. With a positive amount it inserts the record and restarts
 * sync; otherwise it opens the prefilled editor on the UI thread. Each refresh method sends an
 * explicit broadcast to one widget receiver class, with an action string and wrapped in a
 * PendingIntent.
 */
package com.fennovo.jizhang.module.appwidget

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.config2.TemplatePreferences
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.module.addaccount.AddAccountActivity
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.lock.LockUtil
import com.fennovo.jizhang.module.notice.notice2.NoticeManager
import com.fennovo.jizhang.module.template.SkAccountTemplateListActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.TemplateListRespBean
import com.fennovo.jizhang.sync2.SyncManager
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.ShortUuid
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

object WidgetHelper {

    /**
     * Reads the current user's cached template JSON. It returns null both when nothing is cached
     * and when parsing throws, so callers treat missing and corrupt data the same way.
     */
    private fun loadTemplates(): ArrayList<TemplateListRespBean>? {
        val json = TemplatePreferences.getLazyInstance().getTemplate(UserManager.userId())
        if (json.isEmpty()) return null
        return try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // TemplateListRespBean items for the list.
            val type = object : TypeToken<ArrayList<TemplateListRespBean>>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Maps the widget type code from a click URI to the label used in the analytics event; an
     * unknown code yields an empty string, which is still logged.
     */
    private fun getWidgetTitle(type: String): String {
        return when (type) {
            "s_expenses" -> "小型号-支出"
            "s_income" -> "小型号-收入"
            "s_income_expenses" -> "小型号-收支"
            "m_budget" -> "中型号-预算"
            "m_in_ex_sup" -> "中型号-收支结余"
            "l_expenses_top" -> "大型号-支出排行榜"
            else -> ""
        }
    }

    /**
     * Writes one record into the default book, using the current time and a fresh short id. The
     * last argument is passed unchanged to createAccountDetail. It then restarts sync.
     */
    private fun insertAccount(activity: Activity, amount: Double, categoryId: String, remark: String, labelId: Int) {
        val uniqueId = ShortUuid.randomId()
        AccountApp.accountComponent(activity).recordDao().createAccountDetail(
            TallyDefaults.defaultId(),
            categoryId,
            remark,
            amount,
            System.currentTimeMillis(),
            uniqueId,
            labelId
        )
        // Success and failure both reload the count of records not yet uploaded; the other
        // callbacks do nothing.
        SyncManager.resetSync(object : SyncManager.SyncListener {
            override fun onStart(total: Int, page: Int) {}
            override fun onFinish() {}
            override fun onComplete(syncStatus: Int) {}
            override fun onSuccess() {
                NoticeManager.getInstance().loadUnuploadedCount()
            }
            override fun onFailure() {
                NoticeManager.getInstance().loadUnuploadedCount()
            }
        })
    }

    private fun sendWidgetBroadcast(context: Context, cls: Class<*>) {
        val sendIntent = Intent(context, cls)
            .setAction("com.fennovo.jizhang.action.EXPENSES_INCOME")
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent for the same
        // receiver and action, and send() fires the broadcast immediately.
        PendingIntent.getBroadcast(context, 0, sendIntent, PendingIntent.FLAG_UPDATE_CURRENT).send()
    }

    /**
     * A missing or empty "t" parameter logs nothing, and any exception is swallowed so that
     * logging cannot interrupt the click handling.
     */
    fun logWidgetClick(uri: Uri) {
        try {
            val type = uri.getQueryParameter("t")
            if (!type.isNullOrEmpty()) {
                EventTracker.logEventValue("widget", getWidgetTitle(type))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Login comes first. A "settings" link then opens the template list even when the lock has not
     * been passed. With the lock still pending, an empty editor is opened instead of applying the
     * template.
     */
    fun routeUri(uri: Uri, activity: Activity) {
        if (!UserManager.isLoggedIn()) {
            UserManager.openLogin(activity)
            return
        }
        try {
            val type = uri.getQueryParameter("type")
            if ("settings" == type) {
                SkAccountTemplateListActivity.start(activity)
                return
            }
            if (!UserManager.isLockPassed()) {
                timber.log.Timber.tag("MainActivity").d("tryToNext gotoTemplate lock !!!")
                LockUtil.skipNextLock(activity)
                AddAccountActivity.startWithCategory(activity, null, 0, 0, "", "")
                return
            }
            // These values are read on the calling thread; the background block only does
            // preference and DAO work and wraps every screen change in uiThread.
            val uid = UserManager.userId()
            // A link without "tid" looks for the template with t_id 0.
            val templateId = uri.getQueryParameter("tid") ?: "0"
            val appDatabase = AccountApp.accountComponent(activity)
            val bookCategoryDao = appDatabase.bookCategoryDao()
            doAsync {
                // Takes the first template whose t_id matches. With no cache or no match, the user
                // lands on the template list.
                val templateBean: TemplateListRespBean? = loadTemplates()?.find { it.t_id == templateId.toInt() }
                if (templateBean != null) {
                    val categoryBean: Category? = bookCategoryDao.getFirstCategoryDetail(templateBean.cid.toString(), uid)?.category()
                    if (categoryBean != null) {
                        // The label is looked up by the template's lid, or 0 when that is null.
                        // For example, label "Lunch" with remark "team" gives "#Lunch team", and
                        // no label gives just "team".
                        val labelName = bookCategoryDao.getCategoryName(uid, categoryBean.ext_cid(), (templateBean.lid ?: 0).toString())
                        val remarkModify = if (labelName.isNullOrEmpty()) "" else "#$labelName "
                        val remark = remarkModify + (templateBean.remark ?: "")
                        val amount = AppUtils2.parseDoubleSafe(templateBean.amount)
                        // A template with an amount is recorded directly, otherwise the editor is opened prefilled
                        if (amount > 0.0 && categoryBean.category_id() != null) {
                            // For example, an amount of "12.5" is inserted directly, while "0"
                            // parses to 0.0 and falls through to the editor.
                            insertAccount(activity, amount, categoryBean.category_id() ?: "", remark, templateBean.aid ?: 0)
                            val data = hashMapOf<String, Any>(
                                "Type" to "自动记账",
                                "Name" to (templateBean.t_name ?: ""),
                                "Category" to (categoryBean.category_name() ?: "")
                            )
                            EventTracker.logEventParams("Template_Account_Add", data)
                            uiThread {
                                // After a direct insert no screen is opened; only the next lock
                                // prompt is skipped.
                                LockUtil.skipNextLock(activity)
                            }
                        } else {
                            uiThread {
                                timber.log.Timber.tag("MainActivity").d("tryToNext gotoTemplate lock !!!")
                                LockUtil.skipNextLock(activity)
                                AddAccountActivity.startWithCategory(activity, categoryBean, templateBean.lid ?: 0, templateBean.aid ?: 0, remark, templateBean.t_name ?: "")
                            }
                        }
                    } else {
                        // When the template's category cannot be found, the editor opens without a
                        // category and carries only the template name.
                        uiThread {
                            timber.log.Timber.tag("MainActivity").d("tryToNext gotoTemplate lock !!!")
                            LockUtil.skipNextLock(activity)
                            AddAccountActivity.startWithCategory(activity, null, 0, 0, "", templateBean.t_name ?: "")
                        }
                    }
                } else {
                    uiThread {
                        SkAccountTemplateListActivity.start(activity)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refreshes the five expense widgets first and then the template widget.
     */
    fun updateAllWidgets(context: Context) {
        updateExpenseWidgets(context)
        updateTemplateWidget(context)
    }

    fun updateExpenseWidgets(context: Context) {
        sendWidgetBroadcast(context, SharkBudgetAppWidget::class.java)
        sendWidgetBroadcast(context, SharkExpensesOverviewAppWidget::class.java)
        sendWidgetBroadcast(context, SharkExpensesTopAppWidget::class.java)
        sendWidgetBroadcast(context, SharkIncomeExpensesAppWidget::class.java)
        sendWidgetBroadcast(context, SharkSwitchAppWidget::class.java)
    }

    fun updateBudgetWidget(context: Context) {
        // The budget widget also receives the shared expense broadcast; this separate action lets
        // its receiver distinguish a budget-only update.
        val sendIntent = Intent(context, SharkBudgetAppWidget::class.java)
                .setAction("com.fennovo.jizhang.action.BUDGET_UPDATE")
        PendingIntent.getBroadcast(context, 0, sendIntent, PendingIntent.FLAG_UPDATE_CURRENT).send()
    }

    fun updateTemplateWidget(context: Context) {
        val sendIntent = Intent(context, SkTemplateAppWidget::class.java)
                .setAction("com.fennovo.jizhang.action.TEMPLATE_UPDATE")
        PendingIntent.getBroadcast(context, 0, sendIntent, PendingIntent.FLAG_UPDATE_CURRENT).send()
    }
}
