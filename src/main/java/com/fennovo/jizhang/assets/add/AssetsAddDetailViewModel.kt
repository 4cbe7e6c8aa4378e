/*
 * Holds the form state for adding or editing one asset account and turns it into the list of input
 * fields the detail screen shows. Callers set `type`, `subType` and, when editing, `asset` before
 * calling `refreshItems`. That call reads the stored values, or empty strings when no asset is
 * set, and rebuilds `items` through `buildItems`. `submit` hands the entered params to the base
 * class's `submitAssets`. On success it broadcasts an `UpdateParams` event and posts true to
 * `submitResult`; on failure it posts false.
 */
package com.fennovo.jizhang.assets.add

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.assets.AssetTypeHelper
import com.fennovo.jizhang.assets.AssetsAppletBaseViewModel
import com.fennovo.jizhang.assets.detail.DetailItem
import com.fennovo.jizhang.assets.update.UpdateParams
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.utils.MoneyFormatter
import org.greenrobot.eventbus.EventBus

class AssetsAddDetailViewModel(application: Application) : AssetsAppletBaseViewModel(application) {

    var type = 0

    var subType = 0

    var readOnly = false

    var asset: Assets? = null

    val submitResult = MutableLiveData<Boolean>()

    val items = ObservableArrayList<AssetsAddField>()

    /**
     * Picks the field layout from `type` first, then `subType`, then specific `type` values.
     * Because `type == 1` and the `subType` 2–5 checks come first, the `type` 6/7/8 branches only
     * apply when `subType` is none of 2, 3, 4 or 5. If no branch matches, the list comes back
     * empty.
     */
    private fun buildItems(
        name: String,
        nameHint: String,
        remark: String,
        cardNumber: String,
        amount: String
    ): List<AssetsAddField> {
        val items = ArrayList<AssetsAddField>()
        if (type == 1) {
            items.add(
                AssetsAddField.createNameField(
                    "名称", nameHint, "", false, nameHint, type
                )
            )
            items.add(AssetsAddField.createRemarkField("备注", remark, "（选填）", true, nameHint, type))
            items.add(
                AssetsAddField.createAmountField(
                    "余额", amount, "", true, nameHint, type, true
                )
            )
        } else {
            if (subType == 2 || subType == 3) {
                // For types 19 and 30 the bank name is fixed and the amount cannot be edited.
                // Example: `subType` 3 with `type` 30 gives a preset bank field filled with the
                // stored `name`, the debt label as title, and `allowEdit` false passed as the
                // amount field's last argument.
                val allowEdit = type != 19 && type != 30
                val title = if (subType == 2) "余额" else "欠款"
                if (allowEdit) {
                    items.add(
                        AssetsAddField.createNameField(
                            "所在银行", nameHint, "", false, nameHint, type
                        )
                    )
                } else {
                    items.add(
                        AssetsAddField.createPresetNameField(
                            "所在银行", name, "", true, nameHint, type, true
                        )
                    )
                }
                items.add(
                    AssetsAddField.createCardNumberField(
                        "卡号（后四位）", cardNumber, "（选填）", true, nameHint, type
                    )
                )
                items.add(AssetsAddField.createRemarkField("备注", remark, "（选填）", true, nameHint, type))
                items.add(
                    AssetsAddField.createAmountField(
                        title, amount, "", true, nameHint, type, allowEdit
                    )
                )
            } else if (subType == 4) {
                // The same preset-versus-free pattern is keyed by a single type here: for `type`
                // 33 the stored name is shown preset and the amount's editable flag becomes false.
                if (type == 33) {
                    items.add(
                        AssetsAddField.createPresetNameField(
                            "名称", name, "", true, nameHint, type, true
                        )
                    )
                } else {
                    items.add(
                        AssetsAddField.createNameField(
                            "名称", nameHint, "", false, nameHint, type
                        )
                    )
                }
                items.add(AssetsAddField.createRemarkField("备注", remark, "（选填）", true, nameHint, type))
                items.add(
                    AssetsAddField.createAmountField(
                        "余额", amount, "", true, nameHint, type, type != 33
                    )
                )
            } else if (subType == 5) {
                if (type == 36) {
                    items.add(
                        AssetsAddField.createPresetNameField(
                            "资产名", name, "", true, nameHint, type, true
                        )
                    )
                } else {
                    items.add(
                        AssetsAddField.createNameField(
                            "资产名", nameHint, "", false, nameHint, type
                        )
                    )
                }
                items.add(AssetsAddField.createRemarkField("备注", remark, "（选填）", true, nameHint, type))
                items.add(
                    AssetsAddField.createAmountField(
                        "金额", amount, "", true, nameHint, type, type != 36
                    )
                )
            } else if (type == 6) {
                items.add(
                    AssetsAddField.createPresetNameField(
                        "名称", name, "", true, nameHint, type, true
                    )
                )
                items.add(AssetsAddField.createRemarkField("备注", remark, "（选填）", true, nameHint, type))
                items.add(
                    AssetsAddField.createPlainAmountField(
                        "欠款", amount, "", true, nameHint, type
                    )
                )
            } else if (type == 7 ||
                type == 8
            ) {
                items.add(
                    AssetsAddField.createPresetNameField(
                        "名称", name, "", true, nameHint, type, true
                    )
                )
                items.add(AssetsAddField.createRemarkField("备注", remark, "（选填）", true, nameHint, type))
                items.add(
                    AssetsAddField.createPlainAmountField(
                        "金额", amount, "", true, nameHint, type
                    )
                )
            }
        }
        return items
    }

    fun refreshItems() {
        // The hint comes from the type alone, so it is set even when adding a new asset with no
        // stored name.
        val nameHint = AssetTypeHelper.INSTANCE.bankName(type)
        val name = asset?.name ?: ""
        val remark = asset?.remark ?: ""
        val cardNumber = asset?.cardNum ?: ""
        // The stored amount is formatted to two decimals; with no asset the amount field starts as
        // an empty string.
        val amount = asset?.run {
            MoneyFormatter.twoDecimalFormat.format(amount)
        } ?: ""
        // Clearing and then adding replaces the whole observable list, so bound views see a
        // removal followed by an insertion rather than per-field updates.
        items.clear()
        items.addAll(buildItems(name, nameHint, remark, cardNumber, amount))
    }

    fun submit(params: Map<String, String>) {
        // Both values fall back when adding: the amount stays null and `rid` becomes an empty
        // string.
        val amount = asset?.run { MoneyFormatter.twoDecimalFormat.format(amount) }
        val rid = asset?.rid ?: ""
        submitAssets(rid, type.toString(), params, amount, {
            // The success callback's value goes into the event's `AccountTag`, with the asset's
            // `aid` in both id slots. That `aid` is null when no asset was set.
            EventBus.getDefault().post(
                UpdateParams(
                    1,
                    "add",
                    DetailItem.AccountTag(asset?.aid, asset?.aid, it)
                )
            )
            // `postValue` lets either callback run off the main thread.
            submitResult.postValue(true)
        }) {
            submitResult.postValue(false)
        }
    }
}
