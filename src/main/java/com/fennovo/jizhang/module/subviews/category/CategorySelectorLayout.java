/*
 * A two-tab switch between expenses and income that highlights exactly one tab and tells a
 * listener which one was tapped. onClick plays a sound, moves the highlight, records the type
 * string and calls the listener. selectExpenses and selectIncome move only the highlight.
 * selectedViews is filled in onFinishInflate, so the exclusive highlighting works only for
 * instances inflated from XML.
 */
package com.fennovo.jizhang.module.subviews.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovo.invoice.helper.R;
import com.fennovo.sound.SoundManager;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectorLayout extends RelativeLayout implements View.OnClickListener {
    TextView expensesView;
    TextView incomeView;
    /**
     * Stays empty until a tab is tapped while a listener is set.
     */
    String type = "";

    CategorySelectorListener listener;
    /**
     * Stays empty when this view is built in code, since onFinishInflate then never fills it.
     * setSelected would then set v without clearing the other tab.
     */
    List<TextView> selectedViews = new ArrayList<>();

    public CategorySelectorLayout(Context context) {
        super(context);
        initViews();
    }

    public CategorySelectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CategorySelectorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), 2131494138, this);
        incomeView = findViewById(R.id.income);
        expensesView = findViewById(R.id.expenses);

        incomeView.setOnClickListener(this);
        expensesView.setOnClickListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        selectedViews = new ArrayList<>();
        selectedViews.add(incomeView);
        selectedViews.add(expensesView);
    }

    private void setSelected(View v) {
        // Clears every other listed tab, then selects v, so at most one tab stays highlighted.
        for (int i = 0, length = selectedViews.size(); i < length; i++) {
            View view = selectedViews.get(i);
            if (view != null && !view.equals(v)) {
                view.setSelected(false);
            }
        }
        v.setSelected(true);
    }

    /**
     * Moves only the highlight: type and the listener are left as they are.
     */
    public void selectExpenses() {
        setSelected(findViewById(R.id.expenses));
    }

    public void selectIncome() {
        setSelected(findViewById(R.id.income));
    }

    public String getType() {
        return type;
    }

    @Override
    public void onClick(View v) {
        // The sound plays on every tap, including a tap on the tab that is already selected.
        SoundManager.playSoundIfEnabled(0, getContext());

        setSelected(v);
        switch (v.getId()) {
            case R.id.expenses:
                // type is updated only together with the listener call. Without a listener,
                // getType keeps its old value even though the highlight moved.
                if (listener != null) {
                    type = "expenses";
                    listener.onExpensesSelected();
                }
                break;

            case R.id.income:
                if (listener != null) {
                    type = "income";
                    listener.onIncomeSelected();
                }
                break;
        }
    }

    public void setOnCategorySelectorListener(CategorySelectorListener listener) {
        this.listener = listener;
    }

    public interface CategorySelectorListener {
        void onExpensesSelected();

        void onIncomeSelected();
    }
}
