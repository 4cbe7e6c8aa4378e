/*
 * A header panel showing the selected month as year and month labels, with that month's expense
 * and income totals. Taps on the date open a picker dialog that sets the date itself. Left, right
 * and eye taps are only forwarded to OnPanelClickListener; the host then moves months through
 * moveToPreviousMonth or moveToNextMonth, which update currentDate and report to
 * OnDateChangeListener. firstDate and lastDate bound canGoBack and canGoForward by year-month. The
 * last amount strings are cached so updateAmountVisibility can re-render them masked or unmasked.
 */
package com.fennovo.jizhang.module.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.common.widget.DatePickerDialog;
import com.fennovo.jizhang.module.skin.widget.SkThemeImageView;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MonthCycleUtil;
import com.fennovo.jizhang.utils.SpanUtils;
import com.fennovo.sound.SoundManager;

import java.util.Date;

public class DateSelectorAndExpensesIncomeSummary extends RelativeLayout
    implements View.OnClickListener {
  TextView yearText;
  TextView dateText;
  TextView expensesText;
  TextView incomeText;
  ImageView eyeIcon;
  private SkThemeImageView hideImage;
  private Date currentDate;
  /**
   * hideAmounts turns the masking feature on (eye icon shown) and showAmounts is the current
   * reveal choice; amounts are masked only when hideAmounts is true and showAmounts is false.
   */
  private boolean hideAmounts = false;
  private boolean showAmounts = true;
  /**
   * Last values given to setExpenses and setIncome, kept even while masked; null until first set.
   */
  private String expensesValue = null;
  private String incomeValue = null;
  //用来判断有没有到最后一个 record
  private Date lastDate;
  private Date firstDate;

  private OnPanelClickListener panelClickListener;

  OnDateChangeListener dateChangeListener;

  public DateSelectorAndExpensesIncomeSummary(Context context) {
    super(context);
    currentDate = new Date();
    initViews();
  }

  public DateSelectorAndExpensesIncomeSummary(Context context, AttributeSet attrs) {
    super(context, attrs);
    currentDate = new Date();
    initViews();
  }

  public DateSelectorAndExpensesIncomeSummary(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    currentDate = new Date();
    initViews();
  }

  /**
   * Writes the mask and returns true when amounts must be hidden, so callers skip their normal
   * formatting.
   */
  private boolean maskAmount(TextView textView) {
    if (hideAmounts && !showAmounts) {
      textView.setText("******");
      return true;
    }
    return false;
  }

  private void initViews() {
    inflate(getContext(), R.layout.date_selector_and_expenses_income_layout, this);
    hideImage = findViewById(R.id.hide_img);
    expensesText = findViewById(R.id.expenses);
    incomeText = findViewById(R.id.income);
    yearText = findViewById(R.id.year);
    TextView unitLabel = findViewById(R.id.totalLabel);
    dateText = findViewById(R.id.date);
    TextView totalAmountLabel = findViewById(R.id.income_label);
    TextView expensesLabel = findViewById(R.id.expenses_label);
    eyeIcon = findViewById(R.id.eyeIcon);
    findViewById(R.id.dateLayout).setOnClickListener(this);
    findViewById(R.id.left_part).setOnClickListener(this);
    findViewById(R.id.right_part).setOnClickListener(this);
    eyeIcon.setOnClickListener(this);

  }

  private void notifyPreviousDate() {
    if (dateChangeListener != null) {
      dateChangeListener.onDateMovedBack();
    }
  }

  private void notifyDateChanged(boolean isSameMonth) {
    if (dateChangeListener != null) {
      dateChangeListener.onDateChanged(isSameMonth);
    }
  }

  /**
   * Compares DateUtils2.yearMonthKey values, so the day of the month does not matter; equal keys
   * give false. Returns false until setFirstDate has been called.
   */
  public boolean canGoBack() {
    if (null == firstDate) {
      return false;
    }
    long firstYearMonth = DateUtils2.yearMonthKey(firstDate);
    long currentYearMonth = DateUtils2.yearMonthKey(currentDate);
    return currentYearMonth > firstYearMonth;
  }

  /**
   * Mirror of canGoBack against lastDate; false until setLastDate has been called.
   */
  public boolean canGoForward() {
    if (null == lastDate) {
      return false;
    }
    long currentYearMonth = DateUtils2.yearMonthKey(currentDate);
    long lastYearMonth = DateUtils2.yearMonthKey(lastDate);
    return currentYearMonth < lastYearMonth;
  }

  public void hideImageView() {
    if (hideImage != null) {
      hideImage.setVisibility(GONE);
    }
  }

  public Date getDate() {
    return currentDate;
  }

  /**
   * Going back reports onDateMovedBack instead of onDateChanged.
   */
  public void moveToPreviousMonth() {
    setDate(MonthCycleUtil.INSTANCE.getPreviousMonth(currentDate));
    notifyPreviousDate();
  }

  /**
   * Moving forward always reports onDateChanged(false), since the month differs.
   */
  public void moveToNextMonth() {
    setDate(MonthCycleUtil.INSTANCE.getNextMonth(currentDate));
    notifyDateChanged(false);
  }

  /**
   * Re-renders the labels for the current date and reports onDateChanged(true), letting listeners
   * reload the same month.
   */
  public void refreshDate(){
    setDate(getDate());
    notifyDateChanged(true);
  }

  public void updateAmountVisibility(boolean hideAmounts, boolean showAmounts){
    this.hideAmounts = hideAmounts;
    this.showAmounts = showAmounts;
    // The eye icon appears only when masking is enabled, and it is selected while amounts are
    // hidden.
    eyeIcon.setVisibility(hideAmounts ? View.VISIBLE : View.GONE);
    eyeIcon.setSelected(!showAmounts);
    // Re-applies the cached values so the new mask state shows at once; a null cached value leaves
    // its text as it was unless masked.
    setExpenses(expensesValue);
    setIncome(incomeValue);
  }

  @Override
  public void onClick(View v) {
    SoundManager.playSoundIfEnabled(0, getContext());
    SoundManager.playSoundIfEnabled(4, getContext());
    switch (v.getId()) {
      case R.id.dateLayout:

        Context context = getContext();
        if (context instanceof FragmentActivity) {
          // No dialog opens while the host activity reports it is stopped, or when the context is
          // not a FragmentActivity.
          if (context instanceof BaseAppJizhangActivity
                  && ((BaseAppJizhangActivity) context).isStopped()) {
            return;
          }

          FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
          DatePickerDialog dialog = new DatePickerDialog();
          dialog.setHideYear(true);
          dialog.setSelectedDate(currentDate);
          dialog.show(fragmentManager, "dateDialog");
          dialog.setOnDateSelectListener(new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
              // isSameMonth is computed before setDate overwrites currentDate; in the other order
              // it would always be true.
              boolean isSameMonth = DateUtils2.isSameMonth(currentDate, date);
              DateSelectorAndExpensesIncomeSummary.this.setDate(date);
              notifyDateChanged(isSameMonth);
              dialog.dismiss();
            }

            @Override
            public void onCancelClick() {
              dialog.dismiss();
            }
          });

        }
        break;
      case R.id.left_part:
        //点击选择上月
        if (this.panelClickListener != null) {
          this.panelClickListener.onLeftClick();
        }
        break;
      case R.id.right_part:
        //点击选择下个月
        if (this.panelClickListener != null) {
          this.panelClickListener.onRightClick();
        }
        break;
      // Passes the current showAmounts and changes no state here; a new state takes effect only
      // through updateAmountVisibility.
      case R.id.eyeIcon:
        if(this.panelClickListener != null){
          panelClickListener.onVisibilityToggle(showAmounts);
        }
        break;
    }
  }

  /**
   * A null timestamp just re-renders the current date.
   */
  public void setDate(Long date) {
    if (date != null) {
      setDate(new Date(date.longValue()));
    } else {
      setDate(this.currentDate);
    }
  }

  /**
   * A null date is ignored. Otherwise currentDate is replaced and both labels are rewritten, the
   * year with the 年 suffix.
   */
  public void setDate(Date date) {
    if (date == null) {
      return;
    }
    currentDate = date;
    int year = DateUtils2.getYearNumber(date);
    String month = DateUtils2.formatMonth(date.getTime());
    yearText.setText(year + "年");
    dateText.setText(month + "");
  }

  public void setExpenses(String expenses) {
    expensesValue = expenses;
    if (maskAmount(expensesText)) {
      return;
    }
    // A null value leaves the existing text. Other values are formatted by SpanUtils with sizes 19
    // and 13 in the text's current color.
    if (expenses != null) {
      expensesText.setText(SpanUtils.formatDecimalWithColor(expenses, 19, 13, expensesText.getCurrentTextColor()));
    }
  }

  /**
   * Expects non-null epoch milliseconds; a null Long fails on unboxing.
   */
  public void setFirstDate(Long firstDate) {
    this.firstDate = new Date(firstDate);
  }

  public void setIncome(String income) {
    incomeValue = income;
    if (maskAmount(incomeText)) {
      return;
    }
    if (income != null) {
      incomeText.setText(SpanUtils.formatDecimalWithColor(income, 19, 13, expensesText.getCurrentTextColor()));
    }
  }

  /**
   * 设置账单结束时间
   */
  public void setLastDate(Long lastDate) {
    // Same rule as setFirstDate: non-null epoch milliseconds.
    this.lastDate = new Date(lastDate);
  }

  public void setOnDateChangeListener(OnDateChangeListener l) {
    this.dateChangeListener = l;
  }

  /**
   * 设置监听
   */
  public void setOnPanelClickListener(OnPanelClickListener l) {
    this.panelClickListener = l;
  }

  /**
   * 点击左右箭头切换月份
   */
  public interface OnPanelClickListener {
    public void onLeftClick();

    public void onRightClick();

    public void onVisibilityToggle(boolean isVisible);
  }

  public static interface OnDateChangeListener {
    public void onDateMovedBack();

    public void onDateChanged(boolean isSameMonth);
  }
}
