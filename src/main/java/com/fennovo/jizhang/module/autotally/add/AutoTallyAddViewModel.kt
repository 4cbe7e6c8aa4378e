/*
 * Backs the screen that creates or edits an auto-tally rule. It holds the form state in observable
 * fields bound to the view, which the apply* setters and the asset and label lookup fill in. It
 * then validates the rule and sends it to the server. The cycle choice lives in the private
 * cycleType code, plus cycleStart, cycleStep and cycleDays for custom cycles; saveAutoTally reads
 * these together with the date, amount, category, label and asset fields. Labels are stored with a
 * leading '#', which saveWithLabel strips before resolving the label id and calling saveAutoTally.
 */
package com.fennovo.jizhang.module.autotally.add

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.assets.AssetsSharePreference
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.dao.AssetsDao
import com.fennovo.jizhang.db.dao.BookCategoryDao
import com.fennovo.jizhang.module.autotally.custom.CycleTextHelper
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespRecordAutoPush
import com.fennovo.jizhang.net.resp.NetRespRecordAutoPushDel
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Response

open class AutoTallyAddViewModel(application: Application) :
    BaseViewModel(application) {
    val categoryDao: BookCategoryDao
    private val assetsDao: AssetsDao

    /**
     * Both DAOs are taken from the running app's account component when the view model is built,
     * before any method can query them.
     */
    init {
        val accountApp = AccountApp.accountComponent(AccountApp.getApp())
        categoryDao = accountApp.categoryRepo
        val assetsStore = AccountApp.accountComponent(AccountApp.getApp())
        assetsDao = assetsStore.assetsRepo()
    }

    // "1" daily, "2" weekly, "3" monthly, "4" never, "5" quarterly, "6" custom, "-1" not chosen
    private var cycleType = "-1"

    val labelVisible = ObservableBoolean(false)

    val startDateVisible = ObservableBoolean(false)
    val endDateVisible = ObservableBoolean(false)
    val cycleVisible = ObservableBoolean(false)
    val labelSelected = ObservableBoolean(false)
    val cycleChecked = ObservableBoolean(false)
    /**
     * Carries one-word events to the view: "update_assets", "save_success" and "save_failed".
     */
    val actionEvent = MutableLiveData<String>()
    /**
     * Receives "del_success" or "del_failed" from deleteRecord.
     */
    val deleteLiveData = MutableLiveData<String>()
    val labelText = ObservableField(getString(R.string.auto_tally_add_no_label))
    val assetsText = ObservableField(getString(R.string.auto_tally_add_account))
    val startDateText = ObservableField(getString(R.string.auto_tally_add_startDate))

    /**
     * Starts in the same no-end state that applyEndDate(null) restores.
     */
    val endDateText = ObservableField("永不")

    val cycleText = ObservableField(getString(R.string.auto_tally_add_cycle))

    val categoryText = ObservableField<String>()
    val categorySelected = ObservableBoolean(false)

    // Shows the delete button; only the modify screen sets it.
    val deleteVisible = ObservableBoolean(false)

    /**
     * Passed to both category DAO lookups and sent with the save request; it stays empty until a
     * caller sets it.
     */
    var cid = ""

    /**
     * Custom-cycle parameters, written only by applyCustomCycle. saveAutoTally sends them only
     * when cycleType is "6"; other cycles send 0, 0 and an empty string instead.
     */
    var cycleStart = 0
        private set
    var cycleStep = 0
        private set
    var cycleDays = ""
        private set

    var categoryName = ""
    var categoryId = ""
    var labelId = ""
    /**
     * Starts at 0 and changes only in refreshAssetsState, which copies the loaded asset's aid;
     * saveAutoTally sends it as text.
     */
    var assetsId: Int? = 0
        private set
    /**
     * Holds the label as displayed, including the '#' prefix added by loadAssetAndLabel; an empty
     * value means no label.
     */
    var labelName = ""
        private set
    val amountText = ObservableField("")
    val remark = ObservableField("")
    val hasAssets = ObservableBoolean(false)
    val hasAssetId = ObservableBoolean(false)
    val assetsNameVisible =
        ObservableBoolean(false)
    /**
     * Defaults to now, but formatStartDate ignores it while the placeholder text is still shown.
     * An untouched form therefore fails the start date check.
     */
    var startDate = DateTime()
        private set
    var endDate: DateTime? = null
        private set
    var assets: Assets? = null
    var category: Category? = null

    /**
     * Returns an empty string when the end text equals the never resource string. Otherwise it
     * returns the end date as yyyy-MM-dd, or null when no end date was applied.
     */
    private fun formatEndDate(): String? {
        if (endDateText.get() == getString(R.string.auto_tally_add_never)) return ""
        return endDate?.toString("yyyy-MM-dd")
    }

    /**
     * Maps cycleType to the analytics label sent after a successful save; any code not listed
     * falls back to the daily label.
     */
    private fun cycleTypeName() = when (cycleType) {
        "1" -> "天"
        "2" -> "周"
        "3" -> "月"
        "5" -> "季"
        "6" -> "自定义"
        "4" -> "永不"
        else -> "天"
    }

    private fun formatStartDate(): String {
        return if (startDateText.get() == getString(R.string.auto_tally_add_startDate)) "" else startDate.toString("yyyy-MM-dd")
    }


    /**
     * Returns the cycle to the unchosen "-1" state, so saveAutoTally refuses to save until another
     * cycle is applied.
     */
    private fun resetCycle() {
        cycleType = "-1"
        cycleVisible.set(false)
        cycleText.set(getString(R.string.auto_tally_add_cycle))
        cycleChecked.set(false)
    }

    /**
     * Replacing the placeholder text here is what makes formatStartDate report a date.
     */
    fun applyStartDate(dateTime: DateTime) {
        startDateVisible.set(true)
        startDate = dateTime
        startDateText.set(dateTime.toString("yyyy.MM.dd (E)"))
    }

    /**
     * A null date means no end: the end row is hidden and the never text comes back.
     */
    fun applyEndDate(dateTime: DateTime?) {
        if (dateTime == null) {
            endDateVisible.set(false);
            endDateText.set("永不");
        } else {
            endDateVisible.set(true)
            endDateText.set(dateTime.toString("yyyy.MM.dd (E)"))
        }
        this.endDate = dateTime;
    }

    fun applyDaily() {
        cycleType = "1"
        cycleVisible.set(true)
        cycleText.set("每天")
        cycleChecked.set(true)
    }

    fun applyWeekly() {
        cycleType = "2"
        cycleVisible.set(true)
        cycleText.set("每周")
        cycleChecked.set(true)
    }

    fun applyMonthly() {
        cycleType = "3"
        cycleVisible.set(true)
        cycleText.set("每月")
        cycleChecked.set(true)
    }

    fun applyQuarterly() {
        cycleType = "5"
        cycleVisible.set(true)
        cycleText.set("每3个月")
        cycleChecked.set(true)
    }

    /**
     * Unlike the other cycle setters, this one leaves cycleChecked false while still showing the
     * cycle row.
     */
    fun applyNever() {
        cycleType = "4"
        cycleVisible.set(true)
        cycleText.set("永不")
        cycleChecked.set(false)
    }

    /**
     * tips is the ready-made description shown as cycleText; start, step and cd are kept for
     * saveAutoTally.
     */
    fun applyCustomCycle(start: Int, step: Int, cd: String, tips: String) {
        cycleType = "6"
        cycleStart = start
        cycleStep = step
        cycleDays = cd
        cycleVisible.set(true)
        cycleText.set(tips)
        cycleChecked.set(true)
    }

    /**
     * Restores a saved cycle from its type code. For "6" the display text is rebuilt by
     * CycleTextHelper from the same three values. A null or unknown code resets the cycle, and
     * start, step and cycleDays are ignored for every other code.
     */
    fun applyCycle(cycleType: String?, start: Int, step: Int, cycleDays: String) {
        when (cycleType) {
            "1" -> applyDaily()
            "2" -> applyWeekly()
            "3" -> applyMonthly()
            "5" -> applyQuarterly()
            "4" -> applyNever()
            "6" -> applyCustomCycle(
                start,
                step,
                cycleDays,
                CycleTextHelper.describeCycleFromText(start, step, cycleDays)
            )
            else -> resetCycle()
        }
    }

    fun updateCategoryLabel(name: String?) {
        categorySelected.set(true)
        categoryText.set(name)
    }

    fun applyAssetsName(name: String?) {
        assetsNameVisible.set(true)
        assetsText.set(name)
    }

    /**
     * Looks up the label name and the asset inside launchIO, then applies the results through
     * launchUI. A non-numeric assetsId such as "abc" becomes 0 before the asset query. A found
     * label is shown with a '#' prefix. A found asset replaces this.assets and is announced as
     * "update_assets"; a missing one changes nothing.
     */
    fun loadAssetAndLabel(assetsId: String, labelId: String) {
        launchIO {
            val labelName = categoryDao.getLabelName(
                UserManager.userId(),
                "1",
                cid,
                labelId
            )
            val content = try {
                assetsId.toInt()
            } catch (e: Exception) {
                0
            }
            val assets = assetsDao.getAssets(UserManager.userId(), content)

            launchUI {
                labelName?.let {
                    applyLabelName("#${it}")
                }

                assets?.let {
                    this.assets = it
                    actionEvent.postValue("update_assets")
                }
            }
        }
    }

    /**
     * An empty name clears the label and restores the no-label text; any other name is shown and
     * stored exactly as given.
     */
    fun applyLabelName(name: String) {
        if ("".equals(name)) {
            labelName = ""
            labelVisible.set(false)
            labelText.set("不添加标签")
            return
        }
        labelVisible.set(true)
        labelText.set(name)
        labelName = name
    }

    /**
     * Drops the first character of labelName (the '#' prefix) before resolving the id by name, so
     * "#food" queries "food". A name of one character or less queries an empty name, and a null id
     * is sent as "0".
     */
    fun saveWithLabel(recordId: String?) {
        launchIO {
            val labelValue = if (labelName.length > 1) labelName.substring(1) else ""
            val labelId = categoryDao.getCategoryIdByName(
                UserManager.userId(),
                "1",
                cid,
                labelValue
            )
            launchUI {
                saveAutoTally(recordId, labelId ?: "0")
            }
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a message: category fields,
     * amount, start date, then cycle. The amount must parse as a non-zero double, so "0", "0.00"
     * and "abc" are rejected while "12.5" and "-3" pass.
     */
    fun saveAutoTally(recordId: String?, labelId: String) {
        if (categoryType == "" || categoryName == "" || categoryId == "") {
            showMessage("请选择类别")
            return
        }
        val startDate = formatStartDate()
        val money = amountText.get()
        val moneyValue = money?.toDoubleOrNull()
        if (TextUtils.isEmpty(money) || moneyValue == null || moneyValue == 0.0) {
            showMessage("请输入金额")
            return
        }
        if (TextUtils.isEmpty(startDate)) {
            showMessage("请选择首次记账日期")
            return
        }
        if (cycleType == "-1") {
            showMessage("请选择重复周期")
            return
        }
        // Only a custom cycle carries start, step and day values.
        val start: Int
        val step: Int
        val dayArr: String
        if (cycleType == "6") {
            start = cycleStart
            step = cycleStep
            dayArr = cycleDays
        } else {
            start = 0
            step = 0
            dayArr = ""
        }
        val endDate = formatEndDate()
        val whoId = TallyDefaults.defaultId()
        val remark = this.remark.get()
        val sessionKey = UserManager.sessionKey()
        // Millisecond timestamp sent with the request and signed with it. For example, session key
        // "ab", categoryType "1", categoryId "20", cycleType "3" and t "99" give the signed text
        // "ab120399".
        val t = System.currentTimeMillis().toString()
        // The signature covers only the session key, categoryType, categoryId, cycleType and t,
        // concatenated in that order.
        val sign = RequestSigner.signWithKey(
            sessionKey + categoryType + categoryId + cycleType + t
        )
        ApiServiceManager.getInstance().pushAutoRecord(
            categoryType,
            categoryId,
            categoryName,
            cycleType,
            money,
            startDate,
            endDate,
            whoId,
            remark,
            recordId,
            sessionKey,
            sign,
            t,
            assetsId.toString(),
            labelId,
            cid,
            start.toString(),
            step.toString(),
            dayArr
        ).enqueue(object :
            MainThreadCallback<NetRespRecordAutoPush>() {
            override fun onResponseInMainThread(
                call: Call<NetRespRecordAutoPush>,
                response: Response<NetRespRecordAutoPush>
            ) {
                // A non-2xx reply reports the generic network failure. A 2xx reply with no body
                // returns without posting any event, and a body that is not successful shows its
                // own msg.
                if (response.isSuccessful) {
                    val result = response.body() ?: return
                    if (result.isSuccessful) {
                        // The label comes from cycleTypeName, so cycle "3" logs the monthly label.
                        Analytics.onEventLabel(
                            getApplication(),
                            "addAutoTally",
                            cycleTypeName()
                        )
                        onSaveSuccess()
                    } else {
                        onSaveFailed(result.msg)
                    }
                } else {
                    onSaveFailed(getString(R.string.net_request_failed))
                }
            }

            override fun onFailureInMainThread(call: Call<NetRespRecordAutoPush>, t: Throwable) {
                onSaveFailed(getString(R.string.net_request_failed))
            }
        })
    }

    /**
     * Posts "save_failed" before showing the message. The delete request's network failure also
     * reports through here.
     */
    fun onSaveFailed(msg: String) {
        actionEvent.postValue("save_failed")
        showMessage(msg)
    }

    fun onSaveSuccess() {
        actionEvent.postValue("save_success")
    }

    /**
     * Must be non-empty, together with categoryName and categoryId, for saveAutoTally to proceed;
     * it is also the second part of the signed text.
     */
    var categoryType = ""

    fun refreshAssetsState() {
        // Assets show only when the preference id is 1 and assets were loaded; otherwise assetsId
        // keeps its previous value.
        val hasAccount =
            AssetsSharePreference.instance.getOfId() == 1
        if (!hasAccount || this.assets == null) {
            this.hasAssets.set(false)
            return
        }
        // From here assetsId follows the loaded asset; an aid of 0 counts as no asset id and
        // clears hasAssetId.
        this.hasAssets.set(true)
        val assets = this.assets
        assetsId = assets?.aid
        if (assetsId == 0) {
            hasAssetId.set(false)
        } else {
            hasAssetId.set(true)
        }
    }

    /**
     * Signs the session key, id and timestamp concatenated in that order. Success and server-side
     * failure both show a message and post to deleteLiveData. A non-2xx reply only shows the
     * network message, and a 2xx reply with no body does nothing.
     */
    fun deleteRecord(id: String?) {
        val sessionKey = UserManager.sessionKey()
        val t = System.currentTimeMillis().toString()
        val sign = RequestSigner.signWithKey(sessionKey + id + t)
        ApiServiceManager.getInstance()
            .deleteAutoPush(sessionKey, id, sign, t)
            .enqueue(object : MainThreadCallback<NetRespRecordAutoPushDel>() {
                override fun onFailureInMainThread(
                    call: Call<NetRespRecordAutoPushDel>,
                    t: Throwable
                ) {
                    onSaveFailed(getString(R.string.net_request_failed))
                }

                override fun onResponseInMainThread(
                    call: Call<NetRespRecordAutoPushDel>,
                    response: Response<NetRespRecordAutoPushDel>
                ) {
                    if (response.isSuccessful) {
                        val result = response.body() ?: return
                        if (result.isSuccessful) {
                            showMessage("删除成功")
                            deleteLiveData.postValue("del_success")
                        } else {
                            showMessage(result.msg)
                            deleteLiveData.postValue("del_failed")
                        }
                        return
                    }
                    showMessage(getString(R.string.net_request_failed))
                }
            })
    }
}
