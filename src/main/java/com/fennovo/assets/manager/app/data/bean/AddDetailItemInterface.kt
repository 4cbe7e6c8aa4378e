/*
 * Describes one row of the add or edit detail form: its label, hint, prefilled value, and the
 * input limits and keyboard behaviour the view applies. AddDetailItemBase implements most of these
 * from the param's post_value.
 */
package com.fennovo.assets.manager.app.data.bean

import android.text.InputFilter

interface AddDetailItemInterface {
    /**
     * 文本
     */
    fun getText(): String

    /**
     * 输入框提示文本
     */
    fun getHint(): String

    /**
     * 输入内容，用于编辑
     */
    fun getValue(): String

    /**
     * 是否不可编辑
     */
    fun isNotEditable(): Boolean

    /**
     * 返回输入限制长度 -1: 不限制  >=0: 具体限制
     */
    fun maxLength(): Int

    /**
     * 输入过滤器
     */
    fun getInputFilter(): Array<InputFilter>

    /**
     * 输入类型
     */
    fun getInputType(): Int

    /**
     * 是否必填
     */
    fun isRequired(): Boolean

    /**
     * 是否是输入金额框
     */
    fun isAmount(): Boolean

    /**
     * 关联上一步数据
     */
    fun assetCategoryParam(): AssetCategoryParam

    /**
     * 是否默认弹出软键盘
     */
    fun isShowKeyboardFirst(): Boolean
}
