/*
 * Holds the rows of the add-detail form and turns the entered values into a push request. Rows
 * come from fillItems for a fresh form, or from loadItems for a form pre-filled from a category
 * and sub-category, which also remembers the sub-category's amount. submit validates the values,
 * picks fields by post_value, builds a sign and calls the repository's pushAsset. Every outcome is
 * posted on events as a TypedEvent: type 1 carries a message, type 2 the AssetPushInfo, and type 3
 * a Throwable.
 */
package com.fennovo.assets.manager.app.module.add

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.assets.manager.app.AppUtils
import com.fennovo.assets.manager.app.data.bean.AddDetailItem
import com.fennovo.assets.manager.app.data.bean.AddDetailItemInterface
import com.fennovo.assets.manager.app.data.bean.AddDetailUpdateItem
import com.fennovo.assets.manager.app.data.bean.AssetCategoryParam
import com.fennovo.assets.manager.app.data.bean.DefaultCategory
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub
import com.fennovo.assets.manager.app.net.data.SharkAssetsPusInfoResp.AssetPushInfo
import com.fennovo.assets.manager.app.repository.ResultCallback
import com.fennovo.assets.manager.app.repository.CategoryRepositoryHolder
import com.fennovo.assets.manager.app.util.AssetKeyBuilder
import com.fennovo.sapp.event.SingeLiveEvent
import com.fennovo.sapp.event.TypedEvent

open class SharkAssetsAddDetailViewModel(application: Application) : AndroidViewModel(application) {
    private val items = ObservableArrayList<AddDetailItemInterface>()
    private val events = SingeLiveEvent<TypedEvent>()
    /**
     * Only loadItems sets this, so it stays null for forms built by fillItems; submit passes it to
     * pushAsset unchanged.
     */
    private var subAmount: String? = null

    fun fillItems(
        assetName: String?,
        categoryId: Int?,
        params: MutableList<AssetCategoryParam>?
    ) {
        // Clearing first makes a repeat call replace the rows instead of appending to them.
        items.clear()
        items.addAll(AddDetailItem.createList(assetName, categoryId, params))
    }

    /**
     * Stops at the first failing row after posting a type-1 message, so one call shows at most one
     * message; which row is reported first follows the map's iteration order.
     */
    private fun validateParams(paramsMap: Map<AddDetailItemInterface, String>): Boolean {
        for (param in paramsMap) {
            val addDetailItem = param.key
            val value = param.value
            // The name is only checked when its row reports isRequired; otherwise an empty name
            // passes.
            if (addDetailItem.assetCategoryParam().post_value == "name" && addDetailItem.isRequired() && TextUtils.isEmpty(
                    value
                )
            ) {
                events.value = TypedEvent(1, "请输入${addDetailItem.assetCategoryParam().show_txt}")
                return false
            }
            // The card number may be empty, but a non-empty one must be exactly four characters:
            // "1234" passes and "123" fails.
            if (addDetailItem.assetCategoryParam().post_value == "card_number" && !TextUtils.isEmpty(
                    value
                ) && value.length != 4
            ) {
                events.value = TypedEvent(1, "请输入四位卡号")
                return false
            }
            // The amount is mandatory whether or not its row is marked required.
            if (addDetailItem.assetCategoryParam().post_value == "amount" && TextUtils.isEmpty(value)) {
                events.value = TypedEvent(1, "请输入${addDetailItem.assetCategoryParam().show_txt}")
                return false
            }
        }
        return true

    }

    fun submit(
        categoryId: Int,
        categoryValue: String,
        paramsMap: Map<AddDetailItemInterface, String>,
        onSuccess: ((AssetPushInfo) -> Unit)?
    ) {
        if (!validateParams(paramsMap)) {
            // On failure a type-3 event with an empty Throwable follows the type-1 message, and
            // nothing is sent.
            events.value = TypedEvent(3, Throwable())
            return
        }
        var assetName = ""
        var assetFrom = ""
        var cardNo = ""
        var money = ""
        val uid = AppUtils.uid()
        // The same time string goes into both the sign and the request.
        val time = System.currentTimeMillis().toString()

        val assetCategoryId = categoryId
        // Rows with any other post_value are ignored; if two rows share a post_value, the later
        // one in iteration order wins.
        for (item in paramsMap) {
            val addDetailItem = item.key
            val value = item.value
            if (addDetailItem.assetCategoryParam().post_value == "name") {
                assetName = value
            } else if (addDetailItem.assetCategoryParam().post_value == "remark") {
                assetFrom = value
            } else if (addDetailItem.assetCategoryParam().post_value == "card_number") {
                cardNo = value
            } else if (addDetailItem.assetCategoryParam().post_value == "amount") {
                money = value
            }
        }
        // The sign input joins the values with no separators: uid "7", category 12, money "50" and
        // time "1700" give "712501700".
        var sign = StringBuilder()
            .append(uid)
            .append(assetCategoryId)
            .append(money)
            .append(time)
            .run { AssetKeyBuilder.buildAssetKey(this) }
        // The result arrives through the callback, and submit returns before it does.
        CategoryRepositoryHolder.getInstanceLazy().getRepository().pushAsset(
            uid,
            categoryValue,
            assetCategoryId.toString(),
            assetName,
            assetFrom,
            cardNo,
            money,
            sign,
            time,
            subAmount,
            object : ResultCallback<AssetPushInfo> {
                override fun onSuccess(info: AssetPushInfo, ok: Boolean) {
                    // The caller's callback runs before the type-2 event is posted.
                    onSuccess?.invoke(info)
                    events.value = TypedEvent(2, info)
                }

                override fun onError(e: Throwable) {
                    events.value = TypedEvent(3, e)
                }
            })
    }

    fun getEvents(): SingeLiveEvent<TypedEvent> {
        return events
    }

    /**
     * Returns the live list, so later fillItems or loadItems calls change what bound views show.
     */
    fun getItems(): ObservableArrayList<AddDetailItemInterface> {
        return items
    }

    fun loadItems(category: DefaultCategory?, sub: DefaultCategorySub?) {
        // When the category or its params are null, nothing changes, and both the rows and
        // subAmount keep their earlier values.
        category?.params?.let {
            items.clear()
            subAmount = sub?.amount
            items.addAll(AddDetailUpdateItem.createList(category, sub, it))
        }
    }
}
