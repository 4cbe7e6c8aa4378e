package com.fennovo.jizhang.module.label;

/**
 * Callbacks from the label edit dialog: one when a label is saved, one when its delete button is
 * pressed.
 */
public interface LabelEditListener {
    /**
     * 标签编辑弹窗保存回调
     *
     * @param labelID   标签id
     * @param labelName 标签名
     */
    void onLabelSaved(Integer labelID, int delete, String labelName);

    /**
     * 标签编辑弹窗删除按钮被点击
     *
     * @param labelID   标签id
     * @param labelName 标签名
     */
    void onLabelRemoved(Integer labelID, String labelName);
}
