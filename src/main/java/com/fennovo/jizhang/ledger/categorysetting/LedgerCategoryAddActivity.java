/*
 * Screen for adding a new income or expense category. onCreate themes the page, titles it from the
 * intent's "type" extra, shows a done button and adds a CategoryAddFragment under the tag
 * "add_category". Tapping done reads the icon and name from that fragment and hands them, with the
 * type, to LedgerCategoryPresenter. onFinish, a CategoryAddView callback, sets the progress
 * visibility back.
 */
package com.fennovo.jizhang.ledger.categorysetting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.module.categorysetting.CategoryAddFragment;
import com.fennovo.jizhang.module.categorysetting.CategoryAddView;
import com.fennovo.jizhang.module.skin.SkinManager;

public class LedgerCategoryAddActivity extends BaseSubToolbarActivity implements CategoryAddView, View.OnClickListener {
    TextView rightButton;
    LedgerCategoryPresenter presenter;

    /**
     * Reads the intent extra on every call and returns null when the extra is absent.
     */
    public String getType() {
        return this.getIntent().getStringExtra("type");
    }

    @Override
    public void onClick(View view) {
        // Sets progress visibility to 0 before the lookup; onFinish later sets it to 4. The
        // fragment is found by the tag that onCreate used, so the lookup also works on a restored
        // fragment.
        if (view.getId() == R.id.rightTitleBtn) {
            this.setProgressVisibility(0);
            Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("add_category");
            if (fragment == null) {
                return;
            }
            if (fragment instanceof CategoryAddFragment) {
                CategoryAddFragment addFragment = (CategoryAddFragment) fragment;
                String iconName = addFragment.getIconName();
                String categoryName = addFragment.getName();
                this.presenter.addCategory(categoryName, iconName, this.getType());
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.INSTANCE.applySkinTheme(LedgerBookManager.INSTANCE.getThemeId(), this, null);
        this.setContentView(R.layout.activity_layout_add_category);
        String t = getType();
        // Any type other than "income", null included, titles the page as an expense category.
        String ts = "income".equals(t) ? "收入" : "支出";
        this.setToolbarTitle("添加" + ts + "类别");
        this.rightButton = this.findViewById(R.id.rightTitleBtn);
        this.rightButton.setVisibility(View.VISIBLE);
        this.rightButton.setText("完成");
        this.rightButton.setOnClickListener(this);
        // Created before the saved-state check, so a recreated activity also has a presenter.
        this.presenter = new LedgerCategoryPresenter(this);
        // On recreation the fragment manager restores the tagged fragment itself, and adding
        // another would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        Fragment fragment = new CategoryAddFragment();
        ft.add(R.id.fragment_container, fragment, "add_category");
        // commitAllowingStateLoss does not throw if the activity state was already saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.setProgressVisibility(4);
    }
}
