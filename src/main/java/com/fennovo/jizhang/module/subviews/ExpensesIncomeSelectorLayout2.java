/*
 * A two-state expenses/income switch where both views stay visible and the choice is shown through
 * their selected state. Unlike the single-view variant, a click first applies the new selection
 * and then notifies OnSelectorListener, so getType already gives the new value inside the
 * callback. bindViews ends by selecting expenses, so the initial state is always defined.
 */
package com.fennovo.jizhang.module.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fennovo.invoice.helper.R;
import com.fennovo.sound.SoundManager;

public class ExpensesIncomeSelectorLayout2 extends RelativeLayout implements View.OnClickListener{
  View expensesView;
  View incomeView;
  String type = "expenses";

  OnSelectorListener selectorListener;


  public ExpensesIncomeSelectorLayout2(Context context) {
    super(context);
    initViews();
  }

  public ExpensesIncomeSelectorLayout2(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ExpensesIncomeSelectorLayout2(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews(){
    inflate(getContext() , getViewLayout() , this);
    bindViews();
  }

  public void bindViews(){
    expensesView = findViewById(R.id.expenses);
    incomeView = findViewById(R.id.income);
    expensesView.setOnClickListener(this);
    incomeView.setOnClickListener(this);
    // Makes the selected state match the "expenses" default of type right after inflation.
    selectExpenses();
  }

  public void selectExpenses(){
    type = "expenses";
    expensesView.setSelected(true);
    incomeView.setSelected(false);
  }

  public void selectIncome(){
    type  = "income" ;
    expensesView.setSelected(false);
    incomeView.setSelected(true);
  }



  public String getType() {
    return type;
  }

  public int getViewLayout(){
    return R.layout.expenses_income_selector_layout2;
  }

  @Override
  public void onClick(View v) {
      SoundManager.playSoundIfEnabled(0, getContext());
      SoundManager.playSoundIfEnabled(4, getContext());
    // Clicking the view that is already selected still notifies the listener.
    switch (v.getId()){
      case R.id.income:
        selectIncome();
        if(selectorListener != null){
          selectorListener.onSelectorChanged();
        }
        break;
      case R.id.expenses:
        selectExpenses();
        if(selectorListener != null){
          selectorListener.onSelectorChanged();
        }
        break;
    }
  }

  public void setOnSelectorListener(OnSelectorListener l){
    this.selectorListener = l;
  }

  /**
   * Any value other than "income", including null, selects expenses; no listener is notified.
   */
  public void setType(String type) {
    if ("income".equals(type)) {
      selectIncome();
    } else {
      selectExpenses();
    }
  }

  public static interface OnSelectorListener{
    public void onSelectorChanged();
  }
}
