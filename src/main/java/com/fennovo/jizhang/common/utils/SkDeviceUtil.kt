/*
 * Reads, caches and derives device identifiers in the "devicePrep" preferences. initOaid fills the
 * cached OAID from two providers when no valid value is stored, and getOaid reads that cache.
 * getAndroidId prefers the identifier from AppInfo. Otherwise it encodes a cached Android ID with
 * reverseAndEncode, which substitutes characters through mapCharAt and mapDigit.
 */
package com.fennovo.jizhang.common.utils

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.SharedPreferencesCompat
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.fennovo.common.utils.AppUtils2
import com.fennovo.common.utils.DeviceUtils
import com.fennovo.jizhang.common.AppInfo
import com.umeng.commonsdk.UMConfigure
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.regex.Pattern

object SkDeviceUtil {

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getOaidPlaceholder(context: Context): String {
        return ""
    }

    /**
     * Matches a value made only of the characters 0, |, _ and -, so such a stored OAID is returned
     * as empty. An empty string does not match.
     */
    private val invalidIdPattern = Pattern.compile("^[0|_|-]+$")

    // oaid不存在时返回空
    @JvmStatic
    fun getOaid(context: Context): String {
        val sp = context.getSharedPreferences("devicePrep", Context.MODE_PRIVATE)
        val oaid = sp.getString("deviceOaId", "")
        return if (invalidIdPattern.matcher(oaid).matches()) "" else oaid ?: ""
    }

    // 优先使用已有的设备ID，否则读取AndroidId并编码
    @JvmStatic
    fun getAndroidId(context: Context): String {
        // An identifier already known to AppInfo is returned as is. Only the fallback Android ID,
        // fetched once and then cached, gets encoded.
        val id = AppInfo.getDeviceInfo(AppUtils2.getAppContext()).androidId
        if ("" == id) {
            val sp = context.getSharedPreferences("devicePrep", Context.MODE_PRIVATE)
            var androidId = sp.getString("deviceAndroidId", "") ?: ""
            if (androidId == "") {
                androidId = DeviceUtils.getAndroidId(context)
                SharedPreferencesCompat.EditorCompat.getInstance()
                    .apply(sp.edit().putString("deviceAndroidId", androidId))
            }
            return reverseAndEncode(androidId)
        } else {
            return id
        }

    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun initOaid(context: Context) {
        val oaid = getOaid(context)
        // Skips all SDK setup when a valid OAID is already cached. If the certificate asset cannot
        // be read, InitCert receives an empty string.
        if (oaid == "") {
            // 初始化oaid证书
            val assetContent = readAssetText(context, "com.fennovo.jizhang.cert.pem")
            MdidSdkHelper.InitCert(context, assetContent)
            MdidSdkHelper.InitSdk(
                context, true, object : IIdentifierListener {
                    override fun onSupport(idSupplier: IdSupplier) {
                        val oaid = idSupplier.oaid
                        try {
                            putOaid(context, oaid)
                        } catch (e: Exception) {
                        }
                    }
                }
            )
            // Both providers may deliver a value. The MDID listener above always writes, while
            // this callback writes only if nothing valid is stored yet, so an MDID value can
            // replace this one but not the reverse. Errors in either callback are swallowed.
            UMConfigure.getOaid(
                context
            ) { s ->
                try {
                    if (getOaid(context) == "" && s != null) {
                        putOaid(context, s)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun putOaid(context: Context, oaid: String) {
        val sp = context.getSharedPreferences("devicePrep", Context.MODE_PRIVATE)
        SharedPreferencesCompat.EditorCompat.getInstance()
            .apply(sp.edit().putString("deviceOaId", oaid))
    }

    fun mapCharAt(curStr: String, i: Int): String {
        val curChar: String = curStr.substring(i, i + 1);
        return mapDigit(curChar);
    }

    /**
     * Only 16-character input is encoded; other lengths come back unchanged. Because reverseStr[15
     * - i] equals idStr[i], step i appends the i-th character from the end and then the mapped
     * i-th character. For "0123456789abcdef", step 10 appends "5" then "A".
     */
    fun reverseAndEncode(idStr: String): String {
        if (idStr.length == 16) {
            var normalStr = "";
            val reverseStr = StringBuilder(idStr).reverse().toString()

            for (i in 0 until 16) {
                val curChar: String = reverseStr.substring(i, i + 1);
                normalStr += curChar + mapCharAt(reverseStr, 15 - i)
            }
            return "NVIUW$normalStr" + "ODKE"
        } else {
            return idStr
        }
    }

    /**
     * Digits become three-character strings, and every other character is upper-cased with the
     * default locale, so each digit adds two characters to the encoded length.
     */
    fun mapDigit(curStr: String): String {
        when (curStr) {
            "0" -> return "TCN"
            "1" -> return "E-H"
            "2" -> return "VEF"
            "3" -> return "DCD"
            "4" -> return "DE-"
            "5" -> return "GLW"
            "6" -> return "MMP"
            "7" -> return "LB-"
            "8" -> return "Q-O"
            "9" -> return "WNE"
            else -> return curStr.uppercase(Locale.getDefault())
        }
    }

    /**
     * A '\n' follows every line, including the last, so a non-empty asset always yields text
     * ending in a newline. An IOException yields an empty string.
     */
    fun readAssetText(context: Context, assetFileName: String): String {
        return try {
            val stream = context.assets.open(assetFileName)
            BufferedReader(InputStreamReader(stream)).use { reader ->
                val stringBuilder = StringBuilder()
                var line: String? = reader.readLine()

                while (line != null) {
                    stringBuilder.append(line).append('\n')
                    line = reader.readLine()
                }
                stringBuilder.toString()
            }
        } catch (e: IOException) {
            ""
        }
    }

}
