/*
 * Keeps the whole currency list as one JSON string in a private SharedPreferences file and
 * rebuilds Currency objects from it on every read. seedDefaults fills that entry from the built-in
 * snapshot only while it is empty. fetchRemote overwrites it after a successful response, so reads
 * return the snapshot until a fetch completes. Both read methods put a base currency with rate
 * 1.0, built from the bean's currency and name, alongside the listed ones, and no list is kept in
 * fields.
 */
package com.fennovo.currency.app.data.repository

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.fennovo.currency.app.SharkCurrencyApp
import com.fennovo.currency.app.api.SharkCurrencyClient
import com.fennovo.currency.app.data.Currency
import com.fennovo.currency.app.net.resp.NetResponseCurrencyList
import com.fennovo.currency.app.sync.SyncPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * 数据源：内置默认汇率快照 + SharedPreferences 缓存（远程更新回填此缓存）。
 */
class CurrencyDataSource {

    companion object {
        private const val PREF_NAME = "currency_list_prep"
        private const val KEY_LIST = "list"

        /**
         * 内置默认快照（rate = 1 CNY 可兑该币数量），缓存为空时写入。
         */
        private val DEFAULT_SNAPSHOT = "{\"currency\":\"CNY\",\"list\":{\"USD\":{\"name\":\"\u7f8e\u5143\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.1461},\"TWD\":{\"name\":\"\u65b0\u53f0\u5e01\",\"price\":0.0,\"priceHint\":0.0,\"rate\":4.5087},\"QAR\":{\"name\":\"\u5361\u5854\u5c14\u91cc\u4e9a\u5c14\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.53248},\"IDR\":{\"name\":\"\u5370\u5c3c\u76fe\",\"price\":0.0,\"priceHint\":0.0,\"rate\":2165.4},\"ISK\":{\"name\":\"\u51b0\u5c9b\u514b\u6717\",\"price\":0.0,\"priceHint\":0.0,\"rate\":16.24461},\"AED\":{\"name\":\"\u963f\u8054\u914b\u8fea\u62c9\u59c6\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.5373},\"GBP\":{\"name\":\"\u82f1\u9551\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.11302},\"LKR\":{\"name\":\"\u65af\u91cc\u5170\u5361\u5362\u6bd4\",\"price\":0.0,\"priceHint\":0.0,\"rate\":23.633},\"DKK\":{\"name\":\"\u4e39\u9ea6\u514b\u6717\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.94393},\"CAD\":{\"name\":\"\u52a0\u62ff\u5927\u5143\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.1919},\"RON\":{\"name\":\"\u7f57\u9a6c\u5c3c\u4e9a\u5217\u4f0a\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.58218},\"MYR\":{\"name\":\"\u6797\u5409\u7279\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.6059},\"SAR\":{\"name\":\"\u6c99\u7279\u91cc\u4e9a\u5c14\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.54868},\"SEK\":{\"name\":\"\u745e\u5178\u514b\u6717\",\"price\":0.0,\"priceHint\":0.0,\"rate\":1.2741},\"SGD\":{\"name\":\"\u65b0\u52a0\u5761\u5143\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.201},\"HKD\":{\"name\":\"\u6e2f\u5e01\",\"price\":0.0,\"priceHint\":0.0,\"rate\":1.1467},\"AUD\":{\"name\":\"\u6fb3\u5927\u5229\u4e9a\u5143\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.201},\"CHF\":{\"name\":\"\u745e\u58eb\u6cd5\u90ce\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.1411},\"KRW\":{\"name\":\"\u97e9\u5143\",\"price\":0.0,\"priceHint\":0.0,\"rate\":164.823},\"NZD\":{\"name\":\"\u65b0\u897f\u5170\u5143\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.219},\"THB\":{\"name\":\"\u6cf0\u56fd\u94e2\",\"price\":0.0,\"priceHint\":0.0,\"rate\":4.7998},\"EUR\":{\"name\":\"\u6b27\u5143\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.12648},\"KZT\":{\"name\":\"\u54c8\u8428\u514b\u575a\u6208\",\"price\":0.0,\"priceHint\":0.0,\"rate\":54.96599},\"NOK\":{\"name\":\"\u632a\u5a01\u514b\u6717\",\"price\":0.0,\"priceHint\":0.0,\"rate\":1.23435},\"RUB\":{\"name\":\"\u5362\u5e03\",\"price\":0.0,\"priceHint\":0.0,\"rate\":10.1599},\"MOP\":{\"name\":\"\u6fb3\u95e8\u5143\",\"price\":0.0,\"priceHint\":0.0,\"rate\":1.18272},\"INR\":{\"name\":\"\u5370\u5ea6\u5362\u6bd4\",\"price\":0.0,\"priceHint\":0.0,\"rate\":10.5423},\"JPY\":{\"name\":\"\u65e5\u5143\",\"price\":0.0,\"priceHint\":0.0,\"rate\":16.189},\"CZK\":{\"name\":\"\u6377\u514b\u514b\u6717\",\"price\":0.0,\"priceHint\":0.0,\"rate\":3.2476},\"BRL\":{\"name\":\"\u5df4\u897f\u96f7\u4e9a\u5c14\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.59474},\"PLN\":{\"name\":\"\u6ce2\u5170\u5179\u7f57\u63d0\",\"price\":0.0,\"priceHint\":0.0,\"rate\":0.54533},\"PHP\":{\"name\":\"\u83f2\u5f8b\u5bbe\u6bd4\u7d22\",\"price\":0.0,\"priceHint\":0.0,\"rate\":7.8529},\"ZAR\":{\"name\":\"\u5357\u975e\u5170\u7279\",\"price\":0.0,\"priceHint\":0.0,\"rate\":2.2276},\"NPR\":{\"name\":\"\u5c3c\u6cca\u5c14\u5362\u6bd4\",\"price\":0.0,\"priceHint\":0.0,\"rate\":16.77788}},\"name\":\"\u4eba\u6c11\u5e01\"}"
    }

    /** 全部币种（含基准 CNY），供首页/币种列表使用。 */
    fun getCurrencies(): List<Currency> {
        // Returns an empty list when nothing is stored. Each entry's code is replaced by its map
        // key, so key USD yields a Currency with code USD. The bean is parsed fresh on each call,
        // so this mutation touches no shared object.
        val bean = getCurrencyListBean()
        val list: MutableList<Currency> = ArrayList()
        if (bean != null) {
            list.add(Currency(bean.currency, bean.name, 1.0, 0.0))
            bean.list?.forEach { (k, v) ->
                v.code = k
                list.add(v)
            }
        }
        return list
    }

    fun getCurrenciesByCodes(codes: List<String>): List<Currency> {
        val currencies: MutableList<Currency> = ArrayList()
        val bean = getCurrencyListBean()
        bean?.let {
            val map: MutableMap<String, Currency> = HashMap()
            val baseCurrency = Currency(it.currency, it.name, 1.0, 0.0)
            // This match is exact and case-sensitive. With base CNY, passing cny skips it, and the
            // later uppercase lookup finds nothing unless the list itself has a CNY key.
            if (codes.contains(baseCurrency.code)) {
                map[baseCurrency.code] = baseCurrency
            }
            // The code loop sits inside this check, so a bean with a null list returns an empty
            // result even when the base code was requested.
            if (null != bean.list) {
                // Added after the base entry, so a list key equal to the base code replaces the
                // base currency.
                map.putAll(bean.list!!)
                for (code in codes) {
                    // The lookup is uppercased, but the stored code is the caller's string:
                    // passing usd finds the USD entry and sets its code to usd. Output follows the
                    // order of codes and skips codes with no entry. A repeated code adds the same
                    // instance twice.
                    map[code.uppercase(Locale.getDefault())]?.let { cry ->
                        cry.code = code
                        currencies.add(cry)
                    }
                }
            }
        }
        return currencies
    }

    /** 用内置快照兜底（无缓存时写入）。 */
    fun seedDefaults() = seedCache(DEFAULT_SNAPSHOT)

    /** 后台拉取最新汇率并回填缓存。 */
    fun fetchRemote() {
        // When getApi() returns null, no request is made. The call runs asynchronously, so the
        // cache is unchanged when this method returns, and new rates appear only on a later read.
        SharkCurrencyClient.instance.getApi()?.getSingleRate("cny")?.enqueue(object : Callback<NetResponseCurrencyList?> {
            override fun onResponse(call: Call<NetResponseCurrencyList?>, response: Response<NetResponseCurrencyList?>) {
                if (response.isSuccessful) {
                    val resp = response.body()
                    if (resp != null && resp.isSuccessful()) {
                        // The update mark is set before the write. Both happen only when the HTTP
                        // status and the body's own success flag both indicate success.
                        SyncPrefs.markUpdated()
                        cacheBean(resp.data)
                    }
                }
            }
            override fun onFailure(call: Call<NetResponseCurrencyList?>, t: Throwable) {
                // A failure is only logged, and whatever list was stored before stays in use.
                timber.log.Timber.e("onFailure $t")
            }
        })
    }

    // ---- 本地缓存 ----
    private fun getCurrencyListBean(): NetResponseCurrencyList.CurrencyListBean? {
        val listJson = SharkCurrencyApp.instance.application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(KEY_LIST, "")
        // A missing key reads as the empty default and yields null. Malformed JSON makes Gson
        // throw JsonSyntaxException to the caller.
        return if (TextUtils.isEmpty(listJson)) null
        else Gson().fromJson(listJson, NetResponseCurrencyList.CurrencyListBean::class.java)
    }

    private fun cacheBean(currencyListBean: NetResponseCurrencyList.CurrencyListBean) {
        // Overwrites the entry unconditionally. apply() updates the in-memory preferences at once
        // and writes to disk in the background.
        SharkCurrencyApp.instance.application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_LIST, Gson().toJson(currencyListBean)).apply()
    }

    private fun seedCache(json: String) {
        val pre = SharkCurrencyApp.instance.application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Writes only while the entry is empty, so a fetched list is never replaced by the
        // snapshot. Call it before the first read, or both read methods return empty lists.
        if (TextUtils.isEmpty(pre.getString(KEY_LIST, ""))) {
            pre.edit().putString(KEY_LIST, json).apply()
        }
    }
}
