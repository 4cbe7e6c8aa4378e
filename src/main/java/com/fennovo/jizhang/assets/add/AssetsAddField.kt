/*
 * Describes one input row of an asset-adding form, where the type key ("amount", "card_number",
 * "name" or "remark") decides the Android input type, the input filters and the character limit.
 * The companion factories fix that key and pass every other argument through in constructor order.
 * maxLength depends on type alone, and getInputFilters turns it into a LengthFilter. Amount fields
 * use the shared amountInputFilter instead, and a maxLength of -1 means no filter at all.
 */
package com.fennovo.jizhang.assets.add

import android.text.InputFilter
import android.text.InputType

import com.fennovo.assets.manager.app.data.bean.AddDetailItemBase

// cateName 与 inputLength 只作为参数传入，不保存
class AssetsAddField(
    val type: String,
    cateName: String,
    inputLength: Int,
    val showTxt: String,
    val showValue: String,
    val showHint: String,
    val enabled: Boolean,
    val required: Boolean
){
    /**
     * The factories differ only in the type key they set and in how required is given: it defaults
     * to false, must be passed, or is fixed to false.
     */
    companion object AssetsAddFieldFactory {
        fun createAmountField(showTxt: String, showValue: String, showHint: String, enabled: Boolean, cateName: String, inputLength: Int, required: Boolean = false): AssetsAddField {
            return AssetsAddField("amount", cateName, inputLength, showTxt, showValue,
                showHint, enabled, required)
        }

        fun createCardNumberField(showTxt: String, showValue: String, showHint: String, enabled: Boolean, cateName: String, inputLength: Int, required: Boolean = false): AssetsAddField {
            return AssetsAddField("card_number", cateName, inputLength, showTxt, showValue,
                showHint, enabled, required)
        }

        fun createNameField(showTxt: String, showValue: String, showHint: String, enabled: Boolean, cateName: String, inputLength: Int, required: Boolean = false): AssetsAddField {
            return AssetsAddField("name", cateName, inputLength, showTxt, showValue,
                showHint, enabled, required)
        }

        fun createRemarkField(showTxt: String, showValue: String, showHint: String, enabled: Boolean, cateName: String, inputLength: Int, required: Boolean = false): AssetsAddField {
            return AssetsAddField("remark", cateName, inputLength, showTxt, showValue,
                showHint, enabled, required)
        }

        /**
         * A name field that shows the stored asset name as its value.
         */
        fun createPresetNameField(showTxt: String, showValue: String, showHint: String, enabled: Boolean, cateName: String, inputLength: Int, required: Boolean): AssetsAddField {
            // Produces the same "name" field as createNameField, but required has no default here.
            return AssetsAddField("name", cateName, inputLength, showTxt, showValue,
                showHint, enabled, required)
        }

        /**
         * An amount field that is never required.
         */
        fun createPlainAmountField(showTxt: String, showValue: String, showHint: String, enabled: Boolean, cateName: String, inputLength: Int): AssetsAddField {
            // Same as createAmountField with required always false.
            return AssetsAddField("amount", cateName, inputLength, showTxt, showValue,
                showHint, enabled, false)
        }
    }

    /**
     * Types without a branch, such as "name" and "remark", fall back to plain text input.
     */
    fun getInputType() = when(type){
        "amount" ->  InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL //数字和小数点
        "card_number" -> InputType.TYPE_CLASS_NUMBER //数字
        else-> InputType.TYPE_CLASS_TEXT
    }

    /**
     * Example: a "remark" field returns one LengthFilter(20), and a "name" field returns one
     * LengthFilter(10).
     */
    fun getInputFilters(): Array<InputFilter> { //输入过滤器
        return  when(type){
            "amount" ->  arrayOf(AddDetailItemBase.amountInputFilter)
            else-> if (maxLength == -1){
                arrayOf()
            }else{
                //设置最大输入字符数
                arrayOf(InputFilter.LengthFilter(maxLength))
            }
        }
    }

    /**
     * Recomputed on each read from type; the inputLength constructor argument plays no part.
     */
    val maxLength: Int get() {
        return when(type){
            "name" -> 10
            "card_number" -> 4
            "remark" -> 20
            else -> -1
        }
    }
}
