/*
 * Opens the report for one category. start packs the period bean, category identifiers, date type
 * and tab tag into Intent extras, and the getters read them back, turning a missing string into ""
 * so callers need no null check. onCreate applies the current skin, inflates the layout, titles
 * the toolbar with the category name and logs the visit. It then passes all the extras to
 * ChartFragment.newCategoryInstance, which puts that fragment into detail mode.
 */
package com.fennovo.jizhang.module.chart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennovo.analytics.Analytics;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.module.skin.SkinManager;

public class ChartCategoryDetailActivity extends BaseSubToolbarActivity {

    /**
     * The account choice lives only in this activity instance. It starts as "account" and is not
     * written to savedInstanceState here.
     */
    private String selectedAccount = "account";

    public static void start(Context context,
                             WeekMonthYearBean bean,
                             String categoryId,
                             String categoryType,
                             String dateType, String categoryName,
                                           String extCid,
                                           String currentTag) {
        // The extra keys written here must match the literal keys the getters read, or the getter
        // quietly returns "" (or null for the bean).
        Intent intent = new Intent(context, ChartCategoryDetailActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("categoryType", categoryType);
        intent.putExtra("currentFragmentTag", currentTag);
        intent.putExtra("dateType", dateType);
        intent.putExtra("extCid", extCid);
        context.startActivity(intent);
    }

    public WeekMonthYearBean getBean() {
        // Returns null when no bean extra was passed.
        return (WeekMonthYearBean) getIntent().getParcelableExtra("bean");
    }

    public String getCategoryId() {
        String categoryId = getIntent().getStringExtra("categoryId");
        if (categoryId == null) {
            return "";
        }
        return categoryId;
    }

    public String getCategoryName() {
        String categoryName = getIntent().getStringExtra("categoryName");
        if (categoryName == null) {
            return "";
        }
        return categoryName;
    }

    public String getCategoryType() {
        String categoryType = getIntent().getStringExtra("categoryType");
        if (categoryType == null) {
            return "";
        }
        return categoryType;
    }

    public String getCurrentFragmentTag() {
        String currentFragmentTag = getIntent().getStringExtra("currentFragmentTag");
        if (currentFragmentTag == null) {
            return "";
        }
        return currentFragmentTag;
    }

    public String getDateType() {
        String selectedDateType = getIntent().getStringExtra("dateType");
        if (selectedDateType == null) {
            return "";
        }
        return selectedDateType;
    }

    public String getExtCid() {
        String cid = getIntent().getStringExtra("extCid");
        if (cid == null) {
            return "";
        }
        return cid;
    }

    public String getAccount() {
        return selectedAccount;
    }

    public void setAccount(String account) {
        this.selectedAccount = account;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The skin is applied before setContentView, so it is in place before the layout is
        // inflated.
        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.chart_category_detail_activity);
        String categoryName = getCategoryName();
        setToolbarTitle(categoryName);
        // The entry is logged under the category name, which is "" when no name extra was passed.
        Analytics.Companion.trackKeyValue("enterCateDetailRaking", categoryName);

        String categoryId = getCategoryId();
        String categoryType = getCategoryType();
        String dateType = getDateType();
        String extCid = getExtCid();
        String currentFragmentTag = getCurrentFragmentTag();
        WeekMonthYearBean bean = getBean();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is added only on a fresh start, because on recreation the fragment manager
        // restores it. The commit still runs and is empty in that case.
        if (savedInstanceState == null) transaction.add(R.id.fragment_container,
                ChartFragment.newCategoryInstance(bean,
                        categoryId, categoryType, dateType, extCid, currentFragmentTag));
        transaction.commit();
    }
}
