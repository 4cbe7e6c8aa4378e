package com.fennovo.jizhang.module.label;

/**
 * Confirm and cancel report the same selection fields, so a listener tells the two outcomes apart
 * only by which method is called.
 */
public interface LabelSelectListener {
    /**
     * 返回标签选择的分组信息
     *
     * @param date         日期
     * @param checkedNum   被选中的标签个数
     * @param checkedIdStr 被选中的标签id
     * @param checkIds     被选中的标签id分組
     */
    void onLabelConfirmed(String date, Integer checkedNum, String checkedIdStr, int checkIds);

    /**
     * 返回标签选择的分组信息
     *
     * @param date         日期
     * @param checkedNum   被选中的标签个数
     * @param checkedIdStr 被选中的标签id
     * @param checkIds     被选中的标签id分組
     */
    void onLabelCancelled(String date, Integer checkedNum, String checkedIdStr, int checkIds);
}
