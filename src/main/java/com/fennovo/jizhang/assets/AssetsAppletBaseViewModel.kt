/*
 * Shared base for the asset screens' view models: it deletes and submits asset records on the
 * server, then mirrors successful results into the local AssetsDao. Each request is signed with a
 * key that AssetKeyBuilder builds from the user id, the ids or amount involved and the timestamp
 * sent with it, and is run through callEnqueue with a result lambda and an error lambda. Results
 * reach the UI through showMessage and the optional success and failed callbacks. computeBalance
 * works purely on local sums.
 */
package com.fennovo.jizhang.assets

import android.app.Application
import android.util.Log
import com.fennovo.assets.manager.app.util.AssetKeyBuilder
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiRequests
import com.fennovo.jizhang.api.AssetsClient
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.db.dao.AssetsDao
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.AssetPushInfo
import com.fennovo.jizhang.net.resp.AssetsHistoryBean
import com.fennovo.jizhang.utils.DateUtils2
import java.math.BigDecimal
import java.util.Calendar

open class AssetsAppletBaseViewModel(application: Application) : BaseViewModel(application) {
    /**
     * dao and getAssetsRepo return this same instance.
     */
    @JvmField protected val assetsRepo: AssetsDao = AccountApp.accountComponent(AccountApp.getApp().applicationContext).assetsRepo
    protected val dao: AssetsDao get() = assetsRepo
    @JvmField protected val api: ApiRequests = AssetsClient.instance.getApi()
    /**
     * Read once at construction, so this instance keeps the user id it was created with.
     */
    @JvmField protected val userId: String = UserManager.userId()

    fun delete(rid: String, aid: Int, success: (() -> Unit)?, failed: (() -> Unit)?) {
        val timestamp = System.currentTimeMillis().toString()
        // The key and the request use the same timestamp string, so the two must not be computed
        // separately.
        callEnqueue(AssetsClient.instance.getApi().deleteAsset(rid, userId, timestamp, AssetKeyBuilder.buildAssetKey("$userId$rid$timestamp")),
            {
                if (it.isSuccessful()) {
                    // The local row changes only when the server reports success, so a failed
                    // delete leaves the local data as it was.
                    assetsRepo.updateStatus(userId, rid, aid)
                    success?.invoke()
                } else {
                    failed?.invoke()
                }
                // Shown in both branches; showMessage drops null or empty text.
                showMessage(it.msg)
            }, {
                failed?.invoke()
                showMessage(it.showMsg)
            })
    }

    override fun showMessage(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            ToastHelper.show(msg)
        }
    }

    // Debt accounts apply the sums with the opposite sign.
    protected fun computeBalance(asset: Assets): Double {
        var balance = 0.0
        var incomeAndExpense: Map<String, Double>? = null
        // The latest modify-amount record is the starting point; an aid of 0 means there is none,
        // so the balance starts at 0 and the account sums are skipped. For example, a non-debt
        // asset with toAmount 100, income 30 and expenses 10 gives 120; with entry 6 at 5 and
        // entry 5 at 2, it ends at 123. A debt asset with the same numbers gives 100 + 10 - 30 =
        // 80, then 80 + 2 - 5 = 77.
        val modifyAmount = assetsRepo.getModifyAmount(userId, asset.aid)
        if (modifyAmount.aid != 0) {
            balance = modifyAmount.toAmount
            incomeAndExpense = assetsRepo.sumAmountsByAccount(userId, modifyAmount.aid, modifyAmount.year, modifyAmount.month, modifyAmount.day, modifyAmount.createTms)
        }
        if (incomeAndExpense != null) {
            if (asset.isDebt == 1) {
                // BigDecimal(Double) keeps the double's exact binary value; the sum is turned back
                // into a Double at the end.
                balance = BigDecimal(balance).add(BigDecimal(incomeAndExpense["expenses"] ?: 0.0))
                    .subtract(BigDecimal(incomeAndExpense["income"] ?: 0.0)).toDouble()
            } else {
                balance = BigDecimal(balance).add(BigDecimal(incomeAndExpense["income"] ?: 0.0))
                    .subtract(BigDecimal(incomeAndExpense["expenses"] ?: 0.0)).toDouble()
            }
        }
        // This runs even when no modify record was found, using whatever cut-off fields that
        // returned object holds.
        val calcAmounts = assetsRepo.sumAmountsByCategory(userId, asset.aid, modifyAmount.year, modifyAmount.month, modifyAmount.day, modifyAmount.createTms)
        balance = if (asset.isDebt == 1) {
            BigDecimal(balance).add(BigDecimal(calcAmounts[5] ?: 0.0))
                .subtract(BigDecimal(calcAmounts[6] ?: 0.0)).toDouble()
        } else {
            BigDecimal(balance).add(BigDecimal(calcAmounts[6] ?: 0.0))
                .subtract(BigDecimal(calcAmounts[5] ?: 0.0)).toDouble()
        }
        return balance
    }

    protected fun getApi() = api

    protected fun getAssetsRepo() = assetsRepo

    protected fun getUserId() = userId

    fun submitAssets(rid: String, cid: String, params: Map<String, String>, resi: String?, success: ((tms: Long) -> Unit)?, failed: (() -> Unit)?) {
        // Any field missing from params is sent as an empty string.
        val name = params["name"] ?: ""
        val remark = params["remark"] ?: ""
        val number = params["card_number"] ?: ""
        val amount = params["amount"] ?: ""
        val calendar = Calendar.getInstance()
        // Current time shifted by the local zone and DST offsets
        val timestamp = System.currentTimeMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
        timber.log.Timber.tag("wentest").d(calendar.time.toString()
                + ", zone offset: " + calendar.get(Calendar.ZONE_OFFSET)
                + ", dst offset: " + calendar.get(Calendar.DST_OFFSET))

        // The same shifted timestamp goes into the key and, as a string, into the request.
        val key = AssetKeyBuilder.buildAssetKey("${userId}$cid" + amount + timestamp)
        callEnqueue(AssetsClient.instance.getApi().pushAssetInfo(userId, rid, cid, name, remark, number, amount, key, timestamp.toString(), resi),
            {
                val pushInfo = it.data
                // A successful response with null data runs neither success nor failed, but the
                // message is still shown.
                if (it.isSuccessful() && pushInfo != null) {
                    saveAssetPush(pushInfo)
                    // create_time is parsed to milliseconds; a null or empty value gives 0.
                    success?.invoke(pushInfo.h_obj?.create_time.let { createTime ->
                        if (createTime.isNullOrEmpty()) 0L else DateUtils2.parseDateTimeToMillis(createTime)
                    })
                }
                showMessage(it.msg)
                if (!it.isSuccessful()) failed?.invoke()
            }, {
                showMessage(it.showMsg)
                failed?.invoke()
            })
    }

    private fun saveAssetPush(item: AssetPushInfo) {
        // Every exception is caught and printed, for example a NumberFormatException from a
        // malformed amount. success is still invoked after a failed save.
        try {
            timber.log.Timber.tag("SkAssets").d("push assets, save h_obj is null ${item.h_obj == null}")
            var createTime: String? = null
            item.h_obj?.let {
                Log.d("wentest", "create or edit assets, save history: ${it.create_time}")
                // The history is written first so that its create_time can be applied to the asset
                // below.
                assetsRepo.syncHistories(toHistoryList(it), userId)

                createTime = it.create_time
            }
            item.aid?.let {
                // An existing record is updated in place. Otherwise a new Assets is built and
                // placed after the current count; a null count counts as 0.
                val record = assetsRepo.getAssets(userId, it.toInt())?.apply {
                    name = item.name
                    cardNum = item.card_number
                    amount = item.amount.toDouble()
                    remark = item.remark
                    if (createTime?.isNotEmpty() == true) {
                        // time is replaced only when the history carries a non-empty create_time.
                        time = createTime!!
                    }
                } ?: Assets(it.toInt(), item.rid, item.name, item.remark, item.amount.toDouble(), item.card_number, item.img
                        ?: "", item.category_id, item.minus
                        ?: 0, item.is_cc ?: 0, 1, (assetsRepo.getAssetsCount(userId) ?: 0) + 1, userId, UserManager.getCurrentBookId(), createTime
                        ?: "", 0, item.pid
                        ?: 0)
                assetsRepo.updateAssets(userId, record)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the pushed history into the bean type and wraps it in a one-element list for
     * syncHistories.
     */
    private fun toHistoryList(pushHistory: AssetPushInfo.History): List<AssetsHistoryBean.History> {
        val history = AssetsHistoryBean.History()
        history.lid = pushHistory.lid
        history.amount = pushHistory.amount
        history.h_amount = pushHistory.h_amount
        history.create_time = pushHistory.create_time
        history.client_id = pushHistory.client_id
        history.aid = pushHistory.aid
        history.rid = pushHistory.rid
        history.type = pushHistory.type
        return arrayListOf(history)
    }
}
