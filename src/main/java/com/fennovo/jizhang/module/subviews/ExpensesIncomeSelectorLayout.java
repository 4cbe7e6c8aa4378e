/*
 * A two-state expenses/income switch where only the chosen view is visible, and type holds
 * "expenses" or "income". A click on either view changes nothing here; it only notifies
 * OnSelectorListener, and the state changes only through setType, selectExpenses or selectIncome.
 */
package com.fennovo.jizhang.module.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fennovo.invoice.helper.R;
import com.fennovo.sound.SoundManager;

public class ExpensesIncomeSelectorLayout extends RelativeLayout implements View.OnClickListener{
  View expensesView;
  View incomeView;
  /**
   * Starts as "expenses", but which view shows at first comes from the inflated layout until a
   * select method runs.
   */
  String type = "expenses";

  OnSelectorListener selectorListener;


  public ExpensesIncomeSelectorLayout(Context context) {
    super(context);
    initViews();
  }

  public ExpensesIncomeSelectorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ExpensesIncomeSelectorLayout(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews(){
    inflate(getContext() , getViewLayout() , this);
    bindViews();
  }

  /**
   * Public, and run from the constructor through initViews, so an override would run before its
   * subclass's fields are initialised.
   */
  public void bindViews(){
    expensesView = findViewById(R.id.expenses);
    incomeView = findViewById(R.id.income);
    expensesView.setOnClickListener(this);
    incomeView.setOnClickListener(this);
  }

  public void selectExpenses(){
    type = "expenses";
    expensesView.setVisibility(VISIBLE);
    incomeView.setVisibility(GONE);
  }

  public void selectIncome(){
    type  = "income" ;
    expensesView.setVisibility(GONE);
    incomeView.setVisibility(VISIBLE);
  }



  public String getType() {
    return type;
  }

  public int getViewLayout(){
    return R.layout.expenses_income_selector_layout;
  }

  @Override
  public void onClick(View v) {
      SoundManager.playSoundIfEnabled(0, getContext());
      SoundManager.playSoundIfEnabled(4, getContext());
    switch (v.getId()){
      case R.id.income:
      case R.id.expenses:
        // Both ids lead to the same callback without saying which was tapped; the listener reads
        // getType.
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
   * Any value other than "income", including null, selects expenses.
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
