/*
 * Holds the form rules shared by every add or edit row, and each rule is chosen from the param's
 * post_value: hint, required flag, length limit, input type and filters. Subclasses supply
 * getValue and isNotEditable, and isShowKeyboardFirst combines that with the required flag.
 */
package com.fennovo.assets.manager.app.data.bean

import android.text.InputFilter
import android.text.InputType

import com.fennovo.assets.manager.app.widget.DecimalDigitsFilter

abstract class AddDetailItemBase : AddDetailItemInterface {

    companion object {
        /**
         * This is the hint for the two optional fields, remark and card_number. isRequired
         * compares against it, so any other post_value counts as required.
         */
        const val optional: String = "(选填)"

        /**
         * 小数点前的数字位数
         */
        private const val DECIMAL_POINT_BEFORE = 9

        /**
         * 小数点后的数值位数
         */
        private const val DECIMAL_POINT_AFTER = 2

        /**
         * 输入金额 输入框过滤器
         */
        val amountInputFilter: DecimalDigitsFilter = DecimalDigitsFilter(DECIMAL_POINT_BEFORE, DECIMAL_POINT_AFTER)
    }

    private val assetCategoryParam: AssetCategoryParam

    constructor(assetCategoryParam: AssetCategoryParam) {
        this.assetCategoryParam = assetCategoryParam
    }

    override fun assetCategoryParam() = assetCategoryParam

    override fun getHint(): String = if ("remark" == assetCategoryParam.post_value || "card_number" == assetCategoryParam.post_value) optional else ""

    /**
     * Required is derived from the hint, so changing the list in getHint also changes which rows
     * are required and which open the keyboard first.
     */
    override fun isRequired() = optional != getHint()

    /**
     * Amount rows get only the shared decimal filter (9 digits before the point, 2 after). For
     * other rows, a maxLength of -1 gives no filter and any other value gives a LengthFilter. For
     * example, "card_number" gets LengthFilter(4).
     */
    override fun getInputFilter(): Array<InputFilter> = if (isAmount()) arrayOf(amountInputFilter) else if (maxLength() == -1) arrayOf() else arrayOf(InputFilter.LengthFilter(maxLength()))

    override fun getInputType(): Int = if ("remark" == assetCategoryParam.post_value) InputType.TYPE_CLASS_TEXT else if ("amount" == assetCategoryParam.post_value) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL else if ("card_number" == assetCategoryParam.post_value) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT

    override fun maxLength(): Int = if ("remark" == assetCategoryParam.post_value) 20 else if ("card_number" == assetCategoryParam.post_value) 4 else if ("name" == assetCategoryParam.post_value) 10 else -1

    override fun isAmount() = "amount" == assetCategoryParam.post_value

    /**
     * True only for editable, required rows. A locked "name" row or a "remark" row returns false.
     */
    override fun isShowKeyboardFirst() = !isNotEditable() && getHint() != optional

    override fun getText(): String = assetCategoryParam.show_txt
}
