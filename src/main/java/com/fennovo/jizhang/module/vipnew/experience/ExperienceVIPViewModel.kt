/*
 * Drives a weekly VIP-trial task screen. It fetches activity data with a signed request, turns it
 * into a flat list of typed rows in `items`, and reports progress as status strings through
 * `statusLiveData`. Which list builder runs depends on `needsRefresh`, which `checkRewardChannel`
 * may clear on an IO coroutine from a remote channel list, so it must finish before `loadActivity`
 * replies to take effect. Lottery draws post a `LuckDrawResult` to `luckDrawLiveData` and log the
 * prize. A separate path reads local DDI data and a decrypted preference to request a video ad and
 * keep its `adPid`.
 */
package com.fennovo.jizhang.module.vipnew.experience

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.configparams.ConfigParams
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.api.AdClient
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.AppConfig
import com.fennovo.jizhang.config2.AdPreferences
import com.fennovo.jizhang.config2.InterfacePreferences
import com.fennovo.jizhang.module.abtest.ABTestViewModel
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vipnew.experience.ExperienceItem.ExperienceConfig
import com.fennovo.jizhang.module.vipnew.experience.ExperienceItem.ExperienceRange
import com.fennovo.jizhang.module.vipnew.experience.ExperienceItem.ExperienceRecord
import com.fennovo.jizhang.module.vipnew.experience.ExperienceItem.TitleInfo
import com.fennovo.jizhang.net.resp.AdVideoBean
import com.fennovo.jizhang.net.resp.ExperienceVIPActivityBean
import com.fennovo.jizhang.net.resp.ExperienceVIPLuckDrawBean
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.tradesdk.bean.DdiDataBean
import retrofit2.Call
import retrofit2.Response

class ExperienceVIPViewModel(application: Application) : ABTestViewModel(application) {
    /**
     * `result` is "success", "failed" or "net_failed" as posted by `drawLottery`. `drawBean` is
     * set only on success.
     */
    class LuckDrawResult(var result: String, val drawBean: ExperienceVIPLuckDrawBean? = null)


    private val detailRepo = AccountApp.accountComponent(application).detailRepo
    /**
     * Holds the last successful body from `loadActivity`. `buildTaskItems` returns early while it
     * is null, but `buildWeekItems` still builds a default list from it.
     */
    private var activityData: ExperienceVIPActivityBean? = null

    /**
     * `loadActivity` posts "failed" or "success" here, and the ad request posts "ad_success",
     * "ad_failed" or "ad_net_failed".
     */
    val statusLiveData = MutableLiveData<String>() //请求此界面的网络请求
    val luckDrawLiveData = MutableLiveData<LuckDrawResult>() //请求抽奖结果
    val items = ObservableArrayList<ExperienceItem>()
    /**
     * Starts true, so `buildTaskItems` is used. It turns false only when `checkRewardChannel`
     * finds the app channel in the remote config, which switches to `buildWeekItems`.
     */
    private var needsRefresh = true //是否展示服务端下发的任务列表
    var rewardEnabled = false
    /**
     * Replaced only when an ad response has a nonzero status and a nonempty pid.
     */
    var adPid = "0" //拿到的视频id
    var taskId = 0L //任务Id
    /**
     * Set to 67dp on the first list build, then reused and passed to every header row.
     */
    var startValue = 0
    var selectedTask: ExperienceItem.ExperienceRecord? = null //拿到要做的任务


    /**
     * Decrypts a stored preference and counts its comma-separated parts after dropping trailing
     * empty ones. An empty preference splits to [""], which is dropped, giving 0. "a,b," gives 2,
     * and "a,,b" keeps the middle empty part, giving 3.
     */
    private fun countEntries(): Int {
        val foo = InterfacePreferences.getInstance().getFooAbc()
        val decrypted = if (foo != "") {
            RemarkImageManager2.decryptString(foo)
        } else {
            ""
        }
        val parts = decrypted.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
        return parts.size
    }

    // 按周构建默认任务列表
    private fun buildWeekItems() {
        // Clearing first means repeated loads replace the rows instead of appending duplicates.
        items.clear()
        if (startValue == 0) {
            startValue = DensityUtils.dp(67)
        }
        val weekData = activityData?.week_data
        val weekStatus = weekData?.items
        // Counts status entries equal to 1, and a null list gives 0. For example, [1,0,1,1,0,0,0]
        // gives 3.
        val finishedCount = (weekStatus?.count { it == 1 }) ?: 0
        val weekNumber = "第${weekData?.week_num}周"
        val weekDateDesc = formatDateRange(weekData?.sw_date, weekData?.ew_date)
        items.add(
            ExperienceItem(
                viewType = 1, data = ExperienceConfig(
                    title = weekNumber,
                    duration = weekDateDesc,
                    itemsStatusList = weekStatus,
                    finishedCount = finishedCount,
                    startValue = startValue,
                )
            )
        )
        // The row order is: header (type 1), 12dp spacer, 24dp spacer with the top background
        // (type 4), title row (type 3), task rows (type 2), 13dp spacer with the bottom
        // background, and a 20dp spacer.
        items.add(ExperienceItem(viewType = 4, ExperienceRange(DensityUtils.dp(12))))
        items.add(ExperienceItem(viewType = 4, ExperienceRange(DensityUtils.dp(24), bgRes = R.mipmap.bg_experience_vip_top)))
        items.add(ExperienceItem(viewType = 3, TitleInfo("", "")))
        if (finishedCount < 6) {
            // Adds 6 − finishedCount placeholder rows whose titles run from finishedCount+2 up to
            // 7. For finishedCount 2, index runs 2..5, giving titles 4, 5, 6, 7. For 0, it gives
            // six rows titled 2 to 7.
            for (index in 2..(8 - (1 + finishedCount))) {
                items.add(
                    ExperienceItem(
                        viewType = 2,
                        data = ExperienceRecord(
                            id = 0,
                            title = "${finishedCount + index}",
                            subtitle = "可得1天体验版VIP",
                            status = 0,
                            operate = 0,
                            type = index.toString(),
                            iconVisibility = false,
                        )
                    )
                )
            }
        } else {
            // At six or more finished, a single placeholder with an empty title and type is shown
            // instead.
            items.add(
                ExperienceItem(
                    viewType = 2,
                    data = ExperienceRecord(
                        id = 0,
                        title = "",
                        subtitle = "可得1天体验版VIP",
                        status = 0,
                        operate = 0,
                        type = "",
                        iconVisibility = false,
                    )
                )
            )
        }
        items.add(ExperienceItem(viewType = 4, ExperienceRange(DensityUtils.dp(13), bgRes = R.mipmap.bg_experience_vip_bottom)))
        items.add(ExperienceItem(viewType = 4, ExperienceRange(DensityUtils.dp(20))))
    }

    //请求视频广告
    private fun sendSignedRequest(uid: String, timeMillis: Int, dd: String, atms: String) {
        val uidStr = UserManager.getUid()
        val time = System.currentTimeMillis().toString()
        val signContent = StringBuilder(uidStr)
            .append(dd)
            .append(timeMillis)
            .append(uid)
            .append(atms)
            .append(time)
        val sign = RequestSigner.signWithKey(signContent)

        val api = AdClient.instance.getApi()

        val call = api.getAdVideo(uidStr, time, dd, timeMillis, uid, atms, 2, sign)

        // The first lambda handles any HTTP response and the second handles transport failure.
        // Both report only through `statusLiveData`.
        callEnqueue(call, {
            if (it.isSuccessful() && it.data != null) {
                //广告接口正常返回
                val adVideo = it.data as AdVideoBean
                // A response counts as success only with a nonzero status and a nonempty pid. Any
                // other case reports "ad_failed" and leaves `adPid` unchanged.
                if (adVideo.status != 0 && adVideo.pid != "") {
                    adPid = adVideo.pid
                    launchUI { statusLiveData.postValue("ad_success") }
                } else {
                    launchUI { statusLiveData.postValue("ad_failed") }
                }
            } else {
                //AD接口返回空或者失败
                statusLiveData.postValue("ad_failed")
            }
        }, {
            //AD请求失败
            launchUI { statusLiveData.postValue("ad_net_failed") }
        })
    }

    //按服务端任务数据构建列表
    private fun buildTaskItems() {
        // Returning before `items.clear()` leaves the current list untouched when no activity data
        // is loaded.
        val weekData = activityData ?: return
        items.clear()
        if (startValue == 0) {
            startValue = DensityUtils.dp(67)
        }
        // The header and its 12dp spacer are added only when week data exists. Here the title is
        // the bare week_num, unlike the "第N周" label in `buildWeekItems`.
        val weekData2 = weekData.week_data
        if (weekData2 != null) {
            val finishedCount = weekData2.items?.count { it == 1 } ?: 0
            val weekNumber = "${weekData2.week_num}"
            val weekDateDesc = formatDateRange(weekData2.sw_date, weekData2.ew_date)
            items.add(
                ExperienceItem(
                    viewType = 1, data = ExperienceConfig(
                        title = weekNumber,
                        duration = weekDateDesc,
                        itemsStatusList = weekData2.items,
                        finishedCount = finishedCount,
                        startValue = startValue,
                    )
                )
            )
            items.add(ExperienceItem(viewType = 4, ExperienceRange(DensityUtils.dp(12))))
        }
        items.add(ExperienceItem(viewType = 4, ExperienceRange(DensityUtils.dp(24), bgRes = R.mipmap.bg_experience_vip_top)))
        items.add(ExperienceItem(viewType = 3, TitleInfo("", "")))
        val taskData = weekData.task_data
        if (taskData != null) {
            // Adds one row per server task, in server order. Null status or operate become 0, an
            // `is_icon` of 1 shows the icon, and `status_txt` goes into `type`.
            for (data in taskData) {
                items.add(
                    ExperienceItem(
                        viewType = 2,
                        data = ExperienceRecord(
                            id = data.task_id,
                            title = data.title,
                            subtitle = data.subtitle,
                            status = data.status ?: 0,
                            type = data.status_txt,
                            operate = data.operate ?: 0,
                            iconVisibility = data.is_icon == 1,
                        )
                    )
                )
            }
        }
        items.add(ExperienceItem(viewType = 4, ExperienceRange(DensityUtils.dp(13), bgRes = R.mipmap.bg_experience_vip_bottom)))
        items.add(ExperienceItem(viewType = 4, ExperienceRange(DensityUtils.dp(20))))
    }


    //构建带签名的任务参数 JSON
    fun buildExtraJson(): String {
        val uid = UserManager.getUid()
        val time = System.currentTimeMillis().toString()
        val signStr = SignHelper.signFirst(StringBuilder(uid).append(taskId).append(time))
        val jsonMap = mapOf("sign" to signStr, "" to time, "task_id" to taskId, "uid" to uid)
        return Gson().toJson(jsonMap)
    }

    //打点上报抽奖结果
    private fun logLotteryResult(prizeType: Int?, prizeValue: String?) {
        // Prize type 0 logs empty content, and types 1 and 2 log the prize value as text, so a
        // null value becomes "null". Any other type, including null, returns without logging.
        val content = when (prizeType) {
            0 -> {
                ""
            }

            1 -> {
                "$prizeValue" + ""
            }

            2 -> {
                "$prizeValue"
            }

            else -> {
                return
            }
        }
        EventTracker.logEventValue("BoonEntry_lotteryResult", content)
    }

    //获取服务接口
    private fun getApi() = ItgClient.instance.getApi()
    //请求活动信息
    fun loadActivity() {
        // The signature covers uid, the timestamp and the trailing 1, and that same 1 is also sent
        // as the last request argument.
        val uid = UserManager.getUid()
        val time = System.currentTimeMillis().toString()
        val sign = SignHelper.signFirst(StringBuilder(uid).append(time).append(1))
        getApi().getExperienceVipActivity(uid, time, sign, 1)
            .enqueue(object : ApiCallback2<ResponseInfo<ExperienceVIPActivityBean>>() {
                override fun onFailure(
                    call: Call<ResponseInfo<ExperienceVIPActivityBean>>,
                    throwable: Throwable?
                ) {
                    statusLiveData.postValue("failed")
                    ToastHelper.show(getString(R.string.net_request_failed))
                }

                override fun onResponse(
                    call: Call<ResponseInfo<ExperienceVIPActivityBean>>,
                    response: Response<ResponseInfo<ExperienceVIPActivityBean>>
                ) {
                    val body = response.body()
                    // A transport success still counts as failure when the body is missing or
                    // reports failure. The server message is toasted when present, otherwise a
                    // generic network error.
                    if (!response.isSuccessful || body == null || !body.isSuccessful) {
                        statusLiveData.postValue("failed")
                        val msg = response.body()?.msg
                        if (!msg.isNullOrEmpty()) {
                            ToastHelper.show(msg)
                        } else {
                            ToastHelper.show(getString(R.string.net_request_failed))
                        }
                        return
                    }
                    // The data is stored and the rows are rebuilt before "success" is posted, so
                    // observers reacting to it see the new list.
                    activityData = body.data
                    if ((!needsRefresh)) {

                        buildWeekItems()
                    } else {
                        buildTaskItems()
                    }
                    statusLiveData.postValue("success")
                }
            })
    }

    //根据渠道配置判断是否隐藏激励视频
    fun checkRewardChannel() {
        // Runs on IO. A missing or empty config leaves `needsRefresh` as it was. The check is a
        // case-insensitive substring match of the channel within the whole config string.
        this.launchIO {
            val rewardChannels = ConfigParams.getConfigOrDefault(
                getApplication(),
                "hideRewardVideoChannel",
                ""
            )
            if (!rewardChannels.isNullOrEmpty()) {
                val channel = AppConfig.getChannel()
                needsRefresh = !rewardChannels.contains(channel, ignoreCase = true)
            }
        }
    }

    //抽奖接口
    fun drawLottery(taskId: Long) {
        // The `taskId` parameter shadows the field of the same name. The signature covers uid,
        // this taskId and the timestamp, in that order.
        val uid = UserManager.getUid()
        val time = System.currentTimeMillis().toString()
        val sign = SignHelper.signFirst(StringBuilder(uid).append(taskId).append(time))
        getApi().drawExperienceVipPrize(uid, taskId, time, sign)
            .enqueue(object : ApiCallback2<ResponseInfo<ExperienceVIPLuckDrawBean>>() {
                override fun onFailure(
                    call: Call<ResponseInfo<ExperienceVIPLuckDrawBean>>,
                    throwable: Throwable?
                ) {
                    luckDrawLiveData.postValue(LuckDrawResult("net_failed"))
                    ToastHelper.show(getString(R.string.net_request_failed))
                }

                override fun onResponse(
                    call: Call<ResponseInfo<ExperienceVIPLuckDrawBean>>,
                    response: Response<ResponseInfo<ExperienceVIPLuckDrawBean>>
                ) {
                    // A successful body with null data is also treated as a failed draw.
                    if (!response.isSuccessful || response.body() == null || !response.body()!!.isSuccessful || response.body()?.data == null) {
                        luckDrawLiveData.postValue(LuckDrawResult("failed"))
                        ToastHelper.show("")
                        return
                    }
                    luckDrawLiveData.postValue(LuckDrawResult("success", response.body()!!.data))
                    // The result is posted first, then the prize type and value are logged through
                    // `logLotteryResult`.
                    logLotteryResult(response.body()?.data?.prize_type, response.body()?.data?.value)
                }
            })
    }

    //拿到设备id进行网络请求
    fun loadUserId() {
        // On an IO coroutine, reads the record count from `detailRepo` and passes it as text to
        // `sendDeviceData` as `uid`, which ends in the signed ad request.
        this.launchIO {
            val userDeviceId = detailRepo.getAllDataCount()
            sendDeviceData(userDeviceId.toString())
        }
    }

    //读取本地 DDI 数据后发起签名请求
    private fun sendDeviceData(uid: String) {
        // The `timeMillis` value sent and signed is the part count from `countEntries`.
        val timeMillis = countEntries()
        val dd: String
        val atms: String
        val ddiJson = AdPreferences.getInstance().getActiveDd()
        // With no stored DDI JSON, dd and atms are empty strings but are still signed and sent.
        if (ddiJson != "") {
            val ddiData = Gson().fromJson(ddiJson, DdiDataBean::class.java)
            dd = ddiData.getDD()
            atms = ddiData.getAtms()
        } else {
            dd = ""
            atms = ""
        }
        sendSignedRequest(uid, timeMillis, dd, atms)
    }

    // 拼接起止日期文案
    private fun formatDateRange(sw: String?, ew: String?): String {
        // Returns an empty string when either date is null, empty or fails to parse. Dates in the
        // same year use month-day format, and dates in different years use the full Chinese
        // format. The two parts are joined with no separator.
        if (sw.isNullOrEmpty() || ew.isNullOrEmpty()) return ""

        val startDate = DateUtils2.parseIsoDate(sw) ?: return ""
        val endDate = DateUtils2.parseIsoDate(ew) ?: return ""

        return if (DateUtils2.isSameYear(startDate, endDate)) {
            val s = DateUtils2.formatMonthDay(startDate)
            val e = DateUtils2.formatMonthDay(endDate)
            "$s$e"
        } else {
            val s = DateUtils2.formatChineseFull(startDate)
            val e = DateUtils2.formatChineseFull(endDate)
            "$s$e"
        }


    }


}
