/*
 * Sends one-time conversion reports (activation, registration, payment, next-day retention) to a
 * monitoring endpoint, but only when the app channel is one of the listed brands. State lives in
 * the "pref_ocpd" preferences: an "ocpd_<type>" flag per event and the activation date.
 * reportActivation and reportRetention first ask PmsClient for server time and store it in
 * SharkPreferences.serverTms, then continue whether or not that fetch worked. Retention can only
 * be reported after an activation date is stored. Each report is signed and sent through
 * SkOcpdService, and ReportCallback ignores the result.
 */
package com.fennovo.jizhang.monitor

import android.content.Context
import android.content.SharedPreferences
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.AppUtils2
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.PmsClient
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.net.resp.NetServerTms
import com.fennovo.jizhang.net.resp.ResponseInfo
import org.joda.time.DateTime
import org.joda.time.Days
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OcpdUtil {

    private val prefs: SharedPreferences =
        AccountApp.getApp().getSharedPreferences("pref_ocpd", Context.MODE_PRIVATE)

    // 上报 OCPD 转化的渠道
    private val brands = arrayOf("vivo", "huawei", "oppo", "honor")

    fun reportOnce(vivoCvType: String) {
        if (!isBrandSupported()) return
        val key = "ocpd_$vivoCvType"
        // A stored value of 0 means this event type was never sent, so each type is reported at
        // most once per install.
        if (prefs.getInt(key, 0) != 0) return
        // The flag is written before the request starts, so a failed request is not sent again.
        prefs.edit().putInt(key, 1).apply()
        reportEvent(vivoCvType)
        if ("ACTIVATION" == vivoCvType) {
            // The activation date comes from the stored server time, not the device clock, so
            // checkRetention compares dates on the same clock.
            val tms = SharkPreferences.instance.serverTms
            val dateStr = DateTime(tms).toString("yyyy-MM-dd")
            prefs.edit().putString("ocpd_activation_date", dateStr).apply()
        }
    }

    /**
     * The channel must match one entry in brands exactly, including case.
     */
    private fun isBrandSupported(): Boolean {
        val channel = AppInfo.getChannel()
        for (b in brands) {
            if (b == channel) return true
        }
        return false
    }

    private fun reportEvent(vivoCvType: String) {
        val sub = UserSession.getUid()
        // This millisecond timestamp goes into both the request and the signature.
        val ts = System.currentTimeMillis().toString()
        val oaidPh = SkDeviceUtil.getOaidPlaceholder(AppUtils2.getApp())
        val oaid = SkDeviceUtil.getOaid(AppUtils2.getApp())
        val channel = AppInfo.getChannel()

        // The signature covers uid, OAID placeholder, channel, OAID, a fixed tag, the timestamp
        // and a salt, in that order. Changing any field or the order changes the sign.
        val sign = RequestSigner.md5Short(
            StringBuilder(sub).append(oaidPh).append(channel)
                .append(oaid).append("Tally").append(ts).append("<sign-salt>")
        )

        SkOcpdService.instance.getApi()
            .reportMonitor(toTypeCode(vivoCvType), sub, ts, "2", sign)
            .enqueue(ReportCallback())
    }

    /**
     * 激活上报：确认渠道后先同步服务器时间，再上报
     */
    fun reportActivation() {
        // This check avoids a server-time request when activation was already sent. reportOnce
        // checks the same flag again.
        val sent = prefs.getInt("ocpd_ACTIVATION", 0)
        if (!isBrandSupported() || sent != 0) return

        PmsClient.instance.getApi().getServerTms()
            .enqueue(object : Callback<ResponseInfo<NetServerTms>> {
                override fun onResponse(
                    call: Call<ResponseInfo<NetServerTms>>,
                    resp: Response<ResponseInfo<NetServerTms>>
                ) {
                    if (resp.isSuccessful() && resp.body() != null && resp.body()!!.isSuccessful() && resp.body()!!.getData() != null) {
                        try {
                            // If tmsLong throws, the previously stored server time stays in use.
                            SharkPreferences.instance.serverTms = resp.body()!!.getData()!!.tmsLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Activation is reported even when the server time could not be refreshed.
                    reportOnce("ACTIVATION")
                }

                override fun onFailure(call: Call<ResponseInfo<NetServerTms>>, t: Throwable) {
                    reportOnce("ACTIVATION")
                }
            })
    }

    /**
     * 检查次日留存：激活日期为昨天则上报，已过则标记为已处理
     */
    fun checkRetention() {
        val activationDate = prefs.getString("ocpd_activation_date", "")
        val tms = SharkPreferences.instance.serverTms
        // Shifting server time back one day lets a plain string compare find the day after
        // activation. Example: activation on day D and server time on D+1 gives nowDate D, which
        // matches, so retention is reported.
        val nowDate = DateTime(tms).plusDays(-1).toString("yyyy-MM-dd")
        val yesterday = DateTime.parse(nowDate)
        val activation = DateTime.parse(activationDate)
        val days = Days.daysBetween(activation, yesterday)
        // Example: server time on D+3 gives nowDate D+2 and dayGap 2. Server time on day D gives
        // dayGap -1, so nothing is stored and a later check can still report.
        val dayGap = days.getDays()

        if (activationDate.equals(nowDate) && isBrandSupported()) {
            reportOnce("RETENTION_1")
        } else if (dayGap > 0) {
            // The next-day window has passed, so the retention flag is set without reporting. This
            // stops future checks.
            prefs.edit().putInt("ocpd_RETENTION_1", 1).apply()
        }
    }

    /**
     * 次日留存上报：确认渠道后同步服务器时间，再检查日期
     */
    fun reportRetention() {
        val activationDate = prefs.getString("ocpd_activation_date", "")
        val sent = prefs.getInt("ocpd_RETENTION_1", 0)
        // Without a stored activation date there is nothing to compare, so the server-time request
        // is skipped.
        if (!isBrandSupported() || sent != 0 || activationDate.equals("")) return

        PmsClient.instance.getApi().getServerTms()
            .enqueue(object : Callback<ResponseInfo<NetServerTms>> {
                override fun onResponse(
                    call: Call<ResponseInfo<NetServerTms>>,
                    resp: Response<ResponseInfo<NetServerTms>>
                ) {
                    if (resp.isSuccessful() && resp.body() != null && resp.body()!!.isSuccessful() && resp.body()!!.getData() != null) {
                        try {
                            SharkPreferences.instance.serverTms = resp.body()!!.getData()!!.tmsLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    checkRetention()
                }

                override fun onFailure(call: Call<ResponseInfo<NetServerTms>>, t: Throwable) {
                    checkRetention()
                }
            })
    }

    /**
     * Event types not listed here are sent with code 0.
     */
    private fun toTypeCode(vivoCvType: String): Int {
        return when (vivoCvType) {
            "ACTIVATION" -> 1
            "REGISTER" -> 2
            "PAY" -> 3
            "RETENTION_1" -> 4
            else -> 0
        }
    }

    companion object {
        /**
         * One shared instance is created on first access, under a lock.
         */
        val instance: OcpdUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OcpdUtil()
        }
    }
}
