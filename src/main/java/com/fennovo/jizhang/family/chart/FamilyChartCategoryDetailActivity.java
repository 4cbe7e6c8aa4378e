/*
 * Hosts a FamilyChartFragment for one category. launch packs the category, the date range bean,
 * the income or expense type, the date type and the initial tab tag into intent extras. onCreate
 * reads them back through the getters and passes them as fragment arguments. The fragment is added
 * only on a first creation. accountMode is held here with a getter and setter and defaults to
 * "account".
 */
package com.fennovo.jizhang.family.chart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.family.base.FamilyBaseActivity;

public class FamilyChartCategoryDetailActivity extends FamilyBaseActivity {


    private String accountMode = "account";

    /**
     * Extra keys here must match the getters below. Note that the type is stored as "categoryType"
     * here, while the fragment arguments use "category_type".
     */
    public static void launch(Context context, WeekMonthYearBean bean, String categoryIds, String type, String dateType, String categoryName, String currentFragmentTag) {
        Intent intent = new Intent(context, FamilyChartCategoryDetailActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("categoryId", categoryIds);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("categoryType", type);
        intent.putExtra("currentFragmentTag", currentFragmentTag);
        intent.putExtra("dateType", dateType);
        context.startActivity(intent);
    }

    public WeekMonthYearBean getBean() {
        return getIntent().getParcelableExtra("bean");
    }

    /**
     * Missing string extras become empty strings, so the fragment never receives null for these
     * values; getBean, by contrast, can return null.
     */
    public String getCategoryId() {
        final String s = getIntent().getStringExtra("categoryId");
        return s != null ? s : "";
    }

    public String getCategoryName() {
        final String s = getIntent().getStringExtra("categoryName");
        return s != null ? s : "";
    }

    public String getCategoryType() {
        final String s = getIntent().getStringExtra("categoryType");

        return s != null ? s : "";
    }

    public String getCurrentFragmentTag() {
        final String s = getIntent().getStringExtra("currentFragmentTag");

        return s != null ? s : "";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String categoryId = getCategoryId();
        final String categoryType = getCategoryType();
        final String dateType = getDateType();
        final String currentFragmentTag = getCurrentFragmentTag();
        final WeekMonthYearBean bean = getBean();
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                    FamilyChartFragment.newInstanceWithArgs(bean, categoryId, categoryType, dateType, currentFragmentTag, getCategoryName())).commit();
        }
    }

    public String getDateType() {
        final String s = getIntent().getStringExtra("dateType");
        return s != null ? s : "";
    }

    public String getAccountMode() {
        return accountMode;
    }

    public void setAccountMode(String accountMode) {
        this.accountMode = accountMode;
    }
}
