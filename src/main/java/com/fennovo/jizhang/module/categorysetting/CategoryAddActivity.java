/*
 * Screen for adding a new income or expense category. onCreate titles the page from the "type"
 * extra, shows a "完成" save button in the toolbar and hosts a CategoryAddFragment under the tag
 * "add_category". Tapping save reads the name and icon from that fragment and hands them to the
 * presenter with the type; onFinish hides the progress indicator again.
 */
package com.fennovo.jizhang.module.categorysetting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.module.skin.SkinManager;

public class CategoryAddActivity extends BaseSubToolbarActivity implements CategoryAddView, View.OnClickListener {

    TextView saveButton;

    CategoryAddPresenter presenter;

    /**
     * Read from the Intent on each call; any value other than "income", including null, is titled
     * as an expense category.
     */
    public String getType() {
        return getIntent().getStringExtra("type");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rightTitleBtn) {
            // The progress indicator is shown before the fragment lookup and is hidden again only
            // in onFinish.
            setProgressVisibility(View.VISIBLE);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("add_category");
            if (fragment == null) {
                return;
            }
            if (fragment instanceof CategoryAddFragment) {
                CategoryAddFragment categoryAddFragment = (CategoryAddFragment) fragment;
                String iconName = categoryAddFragment.getIconName();
                String name = categoryAddFragment.getName();
                presenter.addCategory(name, iconName, getType());

            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.activity_category_add);
        String type = "income".equals(getType()) ? "收入" : "支出";
        setToolbarTitle("添加" + type + "类别");

        saveButton = (TextView) findViewById(R.id.rightTitleBtn);


        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("完成");
        saveButton.setOnClickListener(this);

        presenter = new CategoryAddPresenter(this);

        // The fragment is added only on first creation; after recreation the restored fragment
        // with the same tag is reused, so no second copy is stacked.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new CategoryAddFragment(), "add_category").commitAllowingStateLoss();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        setProgressVisibility(View.INVISIBLE);
    }
}
