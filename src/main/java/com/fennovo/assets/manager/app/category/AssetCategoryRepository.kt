/*
 * Fetches asset categories, the home category set, asset history and push results from
 * SharkAssetsNetClient and hands each outcome to a ResultCallback through the Retrofit callback
 * classes in this package. The companion CategoryCache keeps two separate per-user caches in one
 * SharedPreferences file: a serialized category list with its number, and a serialized default
 * (home) category set with its number, each key being a prefix followed by the uid. The two load
 * methods first replay the cached data when a cached number exists, then enqueue a request. Their
 * callbacks overwrite the cache only when the server's number differs from the cached one.
 */
package com.fennovo.assets.manager.app.category

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.assets.manager.app.AppUtils
import com.fennovo.assets.manager.app.net.SharkAssetsNetClient
import com.fennovo.assets.manager.app.data.bean.AssetCategory
import com.fennovo.assets.manager.app.data.bean.HistoryResult
import com.fennovo.assets.manager.app.data.bean.HomeItem
import com.fennovo.assets.manager.app.data.bean.HomeResult
import com.fennovo.assets.manager.app.net.data.SharkAssetsCategoryResp
import com.fennovo.assets.manager.app.net.data.SharkAssetsDefaultCategoryResp
import com.fennovo.assets.manager.app.net.data.SharkAssetsPusInfoResp
import com.fennovo.assets.manager.app.repository.ResultCallback
import com.fennovo.assets.manager.app.util.AssetKeyBuilder
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.common.user.UserSession
import retrofit2.Call

class AssetCategoryRepository {

    companion object CategoryCache {

        /**
         * Reads the JSON written by saveCategoryData. loadCategories calls it only after finding a
         * non-empty card number for the same uid, and CategoryCallback writes the number and the
         * data together.
         */
        fun getCategoryData(uid: String): SharkAssetsCategoryResp.CategoryData {
            val str =
                AppUtils.application().context.getSharedPreferences(CATEGORY_DEFAULT_PREF, Context.MODE_PRIVATE).getString("$CC_DATE$uid", "")
            return Gson().fromJson(str, SharkAssetsCategoryResp.CategoryData::class.java)
        }

        /**
         * An empty result, including after clearCache, is what loadCategories treats as nothing
         * cached.
         */
        fun getCardNumber(uid: String): String {
            return AppUtils.application().context.getSharedPreferences(CATEGORY_DEFAULT_PREF, Context.MODE_PRIVATE)
                .getString("$CC_NUMBER$uid", "") ?: ""
        }

        fun saveCategoryData(categoryData: SharkAssetsCategoryResp.CategoryData, uid: String) {
            AppUtils.application().context
                .getSharedPreferences(CATEGORY_DEFAULT_PREF, Context.MODE_PRIVATE)
                .edit()
                .putString("$CC_DATE$uid", Gson().toJson(categoryData))
                .apply()
        }

        fun saveCardNumber(number: String, uid: String) {
            AppUtils.application().context
                .getSharedPreferences(CATEGORY_DEFAULT_PREF, Context.MODE_PRIVATE)
                .edit()
                .putString("$CC_NUMBER$uid", number)
                .apply()
        }

        /**
         * Blanks all four keys for the uid instead of removing them. It uses commit, so the values
         * are written before it returns, unlike the apply-based setters. Afterwards both number
         * getters return empty, so neither load method replays cached data.
         */
        fun clearCache(uid: String) {
            val editor = AppUtils.application().context
                .getSharedPreferences(CATEGORY_DEFAULT_PREF, Context.MODE_PRIVATE)
                .edit()
            editor.putString("$CC_NUMBER$uid", "");
            editor.putString("$CC_DATE$uid", "")
            editor.putString("$CD_NUMBER$uid", "")
            editor.putString("$CD_DATE$uid", "")
            editor.commit()
        }

        fun newInstance(): AssetCategoryRepository = AssetCategoryRepository()

        /**
         * One preferences file holds both caches: the CC_ keys belong to the category list and the
         * CD_ keys to the default set. Renaming any prefix strands the values already stored under
         * the old key.
         */
        private const val CATEGORY_DEFAULT_PREF = "category_default_pref"
        private const val CC_NUMBER = "cc_number"
        private const val CC_DATE = "cc_date"
        private const val CD_DATE = "cd_date"
        private const val CD_NUMBER = "cd_number"

        fun getDefaultCategoryData(uid: String): SharkAssetsDefaultCategoryResp.CategoryData {
            val str =
                AppUtils.application().context.getSharedPreferences(CATEGORY_DEFAULT_PREF, Context.MODE_PRIVATE).getString("$CD_DATE$uid", "")
            return Gson().fromJson(str, SharkAssetsDefaultCategoryResp.CategoryData::class.java)
        }

        fun getDefaultCardNumber(uid: String): String {
            return AppUtils.application().context.getSharedPreferences(CATEGORY_DEFAULT_PREF, Context.MODE_PRIVATE)
                .getString("$CD_NUMBER$uid", "") ?: ""
        }

        fun saveDefaultCategoryData(categoryData: SharkAssetsDefaultCategoryResp.CategoryData, uid: String) {
            AppUtils.application().context
                .getSharedPreferences(CATEGORY_DEFAULT_PREF, Context.MODE_PRIVATE)
                .edit()
                .putString("$CD_DATE$uid", Gson().toJson(categoryData))
                .apply()
        }

        fun saveDefaultCardNumber(number: String, uid: String) {
            AppUtils.application().context
                .getSharedPreferences(CATEGORY_DEFAULT_PREF, Context.MODE_PRIVATE)
                .edit()
                .putString("$CD_NUMBER$uid", number)
                .apply()
        }
    }

    /**
     * Can deliver categories twice, first from the cache when a number is stored and then from the
     * network. With a stored number of "12" and a server number of 12, the caller gets the cached
     * list via onSuccess and then onError("no data"). With a server number of 13 it gets a second
     * onSuccess with the fresh list, and the cache is updated.
     */
    fun loadCategories(callback: ResultCallback<List<AssetCategory>>) {
        val uid = AppUtils.uid()
        val cachedNumber: String? = CategoryCache.getCardNumber(uid)
        if (!TextUtils.isEmpty(cachedNumber)) {
            callback.onSuccess(CategoryCache.getCategoryData(uid).list)
        }
        // The stored number is not sent in this request; it is only handed to CategoryCallback for
        // the unchanged-number comparison.
        SharkAssetsNetClient.instance.getCategory(AppConfigStore.getAppName(), AppUtils.appVersion(), AppConfigStore.getPlatform(), AppUtils.channel()).enqueue(
            CategoryCallback(
                callback,
                cachedNumber,
                uid
            )
        )
    }


    /**
     * 加载首页数据
     */
    fun loadHomeCategory(callback: ResultCallback<HomeResult>) {
        // Works like loadCategories but for the home set, converted through
        // HomeItem.createHomeResult, so the caller can again see a cached onSuccess followed by a
        // network result.
        val uid = AppUtils.uid()
        val timeStamp = System.currentTimeMillis().toString()
        // The signature covers "category" followed by the uid and the timestamp, and the same
        // timeStamp string goes into the request, so both must come from this one call. It is
        // computed for guests too, although their request does not carry it.
        val sign = RequestSigner.signWithKey(StringBuilder("category$uid$timeStamp"))
        val cachedNumber: String? = CategoryCache.getDefaultCardNumber(uid)
        if (!TextUtils.isEmpty(cachedNumber)) {
            callback.onSuccess(HomeItem.createHomeResult(CategoryCache.getDefaultCategoryData(uid)))
        }
        // Both branches share DefaultCategoryCallback and the uid-keyed cache. Only the logged-in
        // request sends the uid, timestamp, cached number and signature, and a missing number is
        // sent as an empty string.
        if (UserSession.isLoggedIn()) {
            //已登陆
            enqueueDefaultCategory(
                SharkAssetsNetClient.instance.getDefaultCategory(
                    uid,
                    timeStamp,
                    cachedNumber ?: "",
                    sign,
                    AppConfigStore.getAppName(),
                    AppUtils.appVersion(),
                    AppConfigStore.getPlatform(),
                    AppUtils.channel()
                ),
                callback,
                uid,
                cachedNumber
            )
        } else {
            //未登陆
            enqueueDefaultCategory(
                SharkAssetsNetClient.instance.getGuestDefaultCategory(
                    AppConfigStore.getAppName(),
                    AppUtils.appVersion(),
                    AppConfigStore.getPlatform(),
                    AppUtils.channel()
                ),
                callback,
                uid,
                cachedNumber
            )
        }
    }

    /**
     * Gives the logged-in and guest calls the same callback wiring, so a change to result handling
     * applies to both.
     */
    private fun enqueueDefaultCategory(
        call: Call<SharkAssetsDefaultCategoryResp>,
        callback: ResultCallback<HomeResult>,
        uid: String,
        cachedNumber: String?
    ) {
        call.enqueue(
            DefaultCategoryCallback(
                callback,
                cachedNumber,
                uid
            )
        )
    }

    /**
     * Sends a deleteAsset request for the record rid, signed over uid, rid and timestamp through
     * AssetKeyBuilder. On success it reports the response's msg text.
     */
    fun fetchRecordMessage(rid: String, callback: ResultCallback<String>) {
        val uid = AppUtils.uid()
        val timeStamp = System.currentTimeMillis().toString()
        val sign = AssetKeyBuilder.buildAssetKey("$uid$rid$timeStamp")
        SharkAssetsNetClient.instance.deleteAsset(
            rid,
            uid,
            timeStamp,
            sign,
            AppConfigStore.getAppName(),
            AppUtils.appVersion(),
            AppConfigStore.getPlatform(),
            AppUtils.channel()
        ).enqueue(MessageCallback(callback))
    }

    /**
     * Requests a record's history, signing "log" followed by uid, rid and timestamp. page is
     * passed through as given, null included, and HistoryCallback hands the server's next_page
     * back in the result.
     */
    fun fetchHistory(rid: String, page: Long?, callback: ResultCallback<HistoryResult>) {
        val uid = AppUtils.uid()
        val timeStamp = System.currentTimeMillis().toString()
        val sign = AssetKeyBuilder.buildAssetKey("log$uid$rid$timeStamp")
        SharkAssetsNetClient.instance.getHistory(
            rid,
            uid,
            timeStamp,
            sign,
            page,
            AppConfigStore.getAppName(),
            AppUtils.appVersion(),
            AppConfigStore.getPlatform(),
            AppUtils.channel()
        ).enqueue(HistoryCallback(callback))
    }

    /**
     * Unlike the fetch methods, this one takes uid, sign and tms from the caller, so the caller
     * must build the signature. The method adds only the app name, version, platform and channel.
     */
    fun pushAsset(
        uid: String, rid: String,
        cid: String, name: String, remark: String, card_number: String,
        amount: String, sign: String, tms: String, extra: String?,
        callback: ResultCallback<SharkAssetsPusInfoResp.AssetPushInfo>
    ) {
        SharkAssetsNetClient.instance.pushInfo(
            uid, rid,
            cid, name, remark, card_number,
            amount, sign, tms, extra, AppConfigStore.getAppName(),
            AppUtils.appVersion(), AppConfigStore.getPlatform(),
            AppUtils.channel()
        ).enqueue(PushCallback(callback))
    }


    /**
     * Sends the same request as pushAsset with extra fixed to null, but answers through
     * SimplePushCallback. That callback does not check the body's own success flag, so it reports
     * success for bodies that PushCallback would reject.
     */
    fun pushAssetSimple(
        uid: String, rid: String,
        cid: String, name: String, remark: String, card_number: String,
        amount: String, sign: String, tms: String,
        callback: ResultCallback<SharkAssetsPusInfoResp.AssetPushInfo>
    ) {
        SharkAssetsNetClient.instance.pushInfo(
            uid, rid,
            cid, name, remark, card_number,
            amount, sign, tms, null, AppConfigStore.getAppName(),
            AppUtils.appVersion(), AppConfigStore.getPlatform(),
            AppUtils.channel()
        ).enqueue(SimplePushCallback(callback))
    }
}
