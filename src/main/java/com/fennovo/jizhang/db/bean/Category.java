/*
 * Defines the row type for the category table and the helpers that turn its integer type codes
 * into a side (expenses or income) and a display label. Four codes split into system and custom
 * kinds for each side. The static helpers map in both directions between the integer codes and the
 * "expenses"/"income" strings. The instance methods read category_type() and pass it through those
 * same helpers. CREATOR, FACTORY and MAPPER chain together so that SQLDelight cursor rows become
 * AutoValue instances of this class.
 */
package com.fennovo.jizhang.db.bean;

import android.net.Uri;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.fennovo.jizhang.db.CategoryIconMapper;

@AutoValue
public abstract class Category implements CategoryModel, Parcelable {

    /**
     * Codes 0 and 1 are expenses, and codes 2 and 3 are income. The rest of this class treats any
     * code other than 2 or 3 as expenses.
     */
    public static final int TYPE_E_SYSTEM = 0;
    public static final int TYPE_E_CUSTOM = 1;
    public static final int TYPE_I_SYSTEM = 2;
    public static final int TYPE_I_CUSTOM = 3;

    public static final String TYPE_EXPENSES = "expenses";
    public static final String TYPE_INCOME = "income";
    public static final String TYPE_EXPENSES_SHOW = "支出";
    public static final String TYPE_INCOME_SHOW = "收入";

    public static Integer[] getExpensesType() {
        return new Integer[]{TYPE_E_SYSTEM, TYPE_E_CUSTOM};
    }

    public static Integer[] getIncomeType() {
        return new Integer[]{TYPE_I_SYSTEM, TYPE_I_CUSTOM};
    }

    /**
     * Any string other than exactly "income", including null, selects the expenses pair {0, 1}.
     */
    public static Integer[] getCategoryType(String type) {
        return Category.TYPE_INCOME.equals(type) ? getIncomeType() : getExpensesType();
    }

    public static int getCustomType(String type) {
        return Category.TYPE_INCOME.equals(type) ? TYPE_I_CUSTOM : TYPE_E_CUSTOM;
    }

    /**
     * Only codes 2 and 3 map to "income". Every other int maps to "expenses", so an out-of-range
     * value such as 7 is reported as expenses.
     */
    public static String getCategoryType(int type) {
        return type == TYPE_I_SYSTEM || type == TYPE_I_CUSTOM ? Category.TYPE_INCOME : Category.TYPE_EXPENSES;
    }

    public static String getCategoryTypeShow(String type) {
        return Category.TYPE_INCOME.equals(type) ? Category.TYPE_INCOME_SHOW : Category.TYPE_EXPENSES_SHOW;
    }

    public static String getCategoryTypeShow(int type) {
        return (type == TYPE_I_SYSTEM || type == TYPE_I_CUSTOM) ? Category.TYPE_INCOME_SHOW : Category.TYPE_EXPENSES_SHOW;
    }

    /**
     * Builds a Uri with scheme "res" and the resource id in decimal as its path, so an icon
     * resource can be passed wherever a Uri is expected.
     */
    public static Uri getIconUrl(int resId) {
        return new Uri.Builder().scheme("res").path(String.valueOf(resId)).build();
    }

    public static final String CUSTOM_ICON_NAME = "tallytype_custom";


    /**
     * A null type counts as not custom. Otherwise every code except 0 and 2 is custom, so 1 and 3
     * return true.
     */
    public boolean isCustomCategory() {
        Integer type = category_type();
        if (type == null) {
            return false;
        }
        return type != TYPE_E_SYSTEM && type != TYPE_I_SYSTEM;
    }

    public boolean isExpenses() {
        return TYPE_EXPENSES.equals(getCategoryType());
    }

    public boolean isIncome() {
        return TYPE_INCOME.equals(getCategoryType());
    }


    public String getCategoryType() {
        return getCategoryType(category_type());
    }

    public String getCategoryTypeShow() {
        return getCategoryTypeShow(category_type());
    }


    /**
     * Delegates to the shared CategoryIconMapper instance using icon_name(), so a null name is
     * passed through unchanged.
     */
    public int[] getIconResId() {
        return CategoryIconMapper.instance.getCategoryIcons(icon_name());
    }

    /**
     * MAPPER wraps FACTORY, which wraps this constructor reference. Each cursor row therefore
     * reaches the generated AutoValue constructor in column order.
     */
    public static final CategoryModel.Creator<Category> CREATOR = AutoValue_Category::new;

    public static final CategoryModel.Factory<Category> FACTORY = new CategoryModel.Factory<>(CREATOR);

    public static final CategoryModel.Mapper<Category> MAPPER = new CategoryModel.Mapper<>(FACTORY);

}
