/*
 * A bookkeeping entry panel that joins a calculator, which builds the amount expression shown in
 * amountText, with a remark field and a date picker. Results go to an OnCategoryAddListener as a
 * date choice or a confirm. The calculator and the soft keyboard take turns: back from the remark
 * field, or done with no amount, brings the calculator back. Each real calculator visibility
 * change and each setVisibility call reports to OnShowAreaChangeListener, so a host can re-read
 * getRootHeight and getRemarkLayoutHeight. setAccountDetail fills the fields from an existing
 * record.
 */
package com.fennovo.jizhang.module.subviews;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.utils.KeyboardUtils;
import com.fennovo.jizhang.widget.CustomEditText;
import com.fennovo.jizhang.widget.calc.CalcView;
import com.fennovo.sound.SoundManager;

import java.util.Date;

public class CategoryAddShadeLayout extends RelativeLayout {
  CalcView calcView;
  TextView amountText;
  CustomEditText remarkEdit;

  View remarkLayout;
  View rootLayout;

  AccountDetail accountDetail ;

  OnCategoryAddListener categoryAddListener;
  OnShowAreaChangeListener showAreaChangeListener ;

  /**
   * Kept so the one-shot layout listener added in setVisibility can remove itself from the same
   * observer.
   */
  ViewTreeObserver viewTreeObserver ;

  public CategoryAddShadeLayout(@NonNull Context context) {
    super(context);
    viewTreeObserver = getViewTreeObserver();
    initViews();
  }

  public CategoryAddShadeLayout(@NonNull Context context,
                                @Nullable AttributeSet attrs) {
    super(context, attrs);
    viewTreeObserver = getViewTreeObserver();
    initViews();
  }

  public CategoryAddShadeLayout(@NonNull Context context,
                                @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    viewTreeObserver = getViewTreeObserver();
    initViews();
  }

  private void initViews(){
    inflate(getContext() , R.layout.category_add_shade_layout , this);
    rootLayout = findViewById(R.id.rootLayout);
    calcView = findViewById(R.id.calcView);
    // A date picked in the calculator is only forwarded; it is dropped when no listener is set.
    calcView.setSelectDateListener(new CalcView.DateSelectListener() {
      @Override
      public void onDateSelect(Date date) {
        if(categoryAddListener != null){
          categoryAddListener.onDateSelected(date);
        }
      }
    });
    calcView.setCallback(new CalcView.CalcCallback() {
      @Override
      public void onExpressionChanged(String expression) {
        SoundManager.playSoundIfEnabled(0, getContext());
        SoundManager.playSoundIfEnabled(4, getContext());
        amountText.setText(expression);
      }

      @Override
      public void onConfirm() {
        if(categoryAddListener != null){
          categoryAddListener.onConfirm();
        }
      }
    });
    // Looked up after the callback is registered; the callback reads the field only when fired, by
    // which time it is set.
    amountText = findViewById(R.id.amountText);
    remarkEdit = findViewById(R.id.remarkEdit);
    remarkEdit.setFocusable(true);
    remarkEdit.setFocusableInTouchMode(true);
    remarkEdit.setOnPreImeListener(new CustomEditText.OnPreImeListener() {
      @Override
      public boolean onPreIme(KeyEvent event) {
        // A back key release while the calculator is hidden (keyboard up for the remark) is
        // consumed and swaps back to the calculator; any other key returns false and keeps its
        // normal handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
            && event.getAction() == KeyEvent.ACTION_UP) {
          if (calcView.getVisibility() != View.VISIBLE) {
            remarkEdit.clearFocus();
            setCalcViewShow(true);
            return true;
          }
        }
        return false;
      }
    });
    remarkEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action is handled. With an amount entered it confirms at once; otherwise
        // the calculator is shown after a 300 ms delay.
        if(actionId == EditorInfo.IME_ACTION_DONE){
          remarkEdit.clearFocus();
          hideKeyboard();
          if(!TextUtils.isEmpty(amountText.getText().toString())){
            if(categoryAddListener != null){
              categoryAddListener.onConfirm();
            }
          }else{
            calcView.postDelayed(new Runnable() {
              @Override
              public void run() {
                setCalcViewShow(true);
              }
            } , 300);
          }
        }
        // Returning false leaves the IME's default handling of the action in place.
        return false;
      }
    });
    remarkEdit.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        event.getAction();
        return false;
      }
    });
    remarkLayout = findViewById(R.id.remarkLayout);
    remarkLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the remark row opens the keyboard only when KeyboardUtils reports it is not
        // already shown.
        if(!KeyboardUtils.isKeyboardShown()){
          showKeyboard();
        }
      }
    });
  }

  public void hideKeyboard(){
    KeyboardUtils.hideKeyboard(remarkEdit , getContext());
  }

  public void showKeyboard(){
     KeyboardUtils.showKeyboard(remarkEdit , getContext());
  }

  /**
   * Returns the absolute value of amountText parsed as a double, so "-12.5" yields 12.5. Empty
   * text or an unfinished expression such as "3+4" makes parseDouble throw, and the result is 0.
   */
  public Double getAccountCount(){
    try {
      return  Math.abs(Double.parseDouble(amountText.getText().toString()));
    }catch (Exception e){
      e.printStackTrace();
      return 0d ;
    }
  }

  /**
   * Both height getters return measured sizes, which stay 0 until the first measure pass.
   */
  public int getRemarkLayoutHeight(){
    return remarkLayout.getMeasuredHeight();
  }

  public String getRemarkName(){
    return remarkEdit.getText().toString();
  }

  public int getRootHeight(){
    return rootLayout.getMeasuredHeight();
  }

  /**
   * accountDetail must be non-null. An empty remark does not clear the field, so earlier remark
   * text stays.
   */
  public void setAccountDetail(AccountDetail accountDetail){
    this.accountDetail = accountDetail;
    if(!TextUtils.isEmpty(accountDetail.remark())){
      remarkEdit.setText(accountDetail.remark());
    }
    amountText.setText(accountDetail.getAccountString());
    calcView.setDate(accountDetail.getDate());
  }

  /**
   * The listener fires only on an actual visibility change, so repeated calls with the same flag
   * notify once. INVISIBLE, not GONE, keeps the calculator's space in the layout.
   */
  public void setCalcViewShow(boolean isShow) {
    if(isShow){
      remarkEdit.setCursorVisible(false);
      if(calcView.getVisibility() != View.VISIBLE){
        calcView.setVisibility(View.VISIBLE);
        if(showAreaChangeListener != null){
          showAreaChangeListener.onShowAreaChanged();
        }
      }
    }else{
      remarkEdit.setCursorVisible(true);
      if(calcView.getVisibility() != View.INVISIBLE){
        calcView.setVisibility(View.INVISIBLE);
        if(showAreaChangeListener != null){
          showAreaChangeListener.onShowAreaChanged();
        }
      }
    }
  }

  public void setDate(Date date){
    calcView.setDate(date);
  }

  public void setOnCategoryAddListener(OnCategoryAddListener l){
    this.categoryAddListener = l;
  }

  public void setOnShowAreaChangeListener(OnShowAreaChangeListener l){
    this.showAreaChangeListener = l;
  }

  public static interface OnCategoryAddListener {
    public void onDateSelected(Date date);
    public void onConfirm();
  }

  public static interface OnShowAreaChangeListener {
    public void onShowAreaChanged();
  }

  /**
   * Every call adds a layout listener that reports one area change on the next layout pass. It
   * unregisters itself after that pass.
   */
  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    viewTreeObserver = getViewTreeObserver();
    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        if(showAreaChangeListener != null){
          showAreaChangeListener.onShowAreaChanged();
        }
        // The captured observer may have died since registration; a fresh one is fetched so the
        // removal does not fail.
        if (!viewTreeObserver.isAlive()) {
          viewTreeObserver = getViewTreeObserver();
        }
        // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN); older releases only have
        // removeGlobalOnLayoutListener.
        int currentVersion = Build.VERSION.SDK_INT;
        if(currentVersion >= Build.VERSION_CODES.JELLY_BEAN) {
          viewTreeObserver.removeOnGlobalLayoutListener(this);
        }else{
          viewTreeObserver.removeGlobalOnLayoutListener(this);
        }
      }
    });
  }
}
