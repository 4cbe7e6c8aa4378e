/*
 * Represents one account-detail row returned by the week, month and year category-total queries.
 * It adds derived strings for dates, remarks and names. The remark helpers split a remark into its
 * tag and its untagged text through AppUtils2, and the name falls back to the category name when
 * no usable remark text is left.
 */
package com.fennovo.jizhang.db.bean;

import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.fennovo.jizhang.utils.AppUtils2;
import com.fennovo.jizhang.utils.DateUtils2;

@AutoValue
public abstract class CategoryTotalDetail implements AccountDetailModel.GetCategoryTotalDetailByWeekModel,
        AccountDetailModel.GetCategoryTotalDetailByMonthModel,
        AccountDetailModel.GetCategoryTotalDetailByYearModel {

    /**
     * A single creator and the week mapper serve all three query shapes.
     */
    public static final AccountDetailModel.GetCategoryTotalDetailByWeekCreator<CategoryTotalDetail> CREATOR = AutoValue_CategoryTotalDetail::new;

    public static final AccountDetailModel.GetCategoryTotalDetailByWeekMapper<CategoryTotalDetail> MAPPER = new AccountDetailModel.GetCategoryTotalDetailByWeekMapper<>(CREATOR);

    /**
     * Plain concatenation of year, month and day with no separator.
     */
    public String getDate() {
        return year() + month() + day();
    }

    public String getDateShow() {
        return DateUtils2.formatChineseFull(DateUtils2.parseDateParts(year(), month(), day()));
    }

    public String getRemarkName() {
        return TextUtils.isEmpty(remark()) ? category_name() : remark();
    }

    public String getNoLabelRemark() {
        return AppUtils2.INSTANCE.removeRemarkTag(remark());
    }

    public String getRemarkLabel() {
        return AppUtils2.INSTANCE.extractRemarkTag(remark());
    }

    public String getYearMonth() {
        return year() + month();
    }

    /**
     * Returns categoryName when the remark is empty, or when removing its tag leaves an empty
     * string. Otherwise it returns the untagged remark.
     */
    public String getName(String categoryName) {
        if (TextUtils.isEmpty(remark())) {
            return categoryName;
        }
        String noLabelRemark = getNoLabelRemark();
        return noLabelRemark.isEmpty() ? categoryName : noLabelRemark;
    }

    /**
     * Treats a null total as 0.
     */
    public double getTotal() {
        return total() == null ? 0 : total();
    }
}
