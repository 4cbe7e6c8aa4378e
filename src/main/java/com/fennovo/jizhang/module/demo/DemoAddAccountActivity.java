/*
 * Drives an add-account screen: a ViewPager of expense and income category grids, a calculator for
 * the amount, and a remark field whose recommended-remark list takes the calculator's place while
 * the keyboard is up. The presenter loads categories for the current page's type and hands them
 * back through onCategoriesLoaded into that page. The calculator's submit and the keyboard's Done
 * both call showPrivacyDialog, whose dismiss callback starts SDKs, logs in and posts a DemoHelper
 * event. keyboardShowing and guideView carry state between the keyboard listener, showCalcPanel
 * and the guide mask.
 */
package com.fennovo.jizhang.module.demo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.common.widget.DatePickerDialog;
import com.fennovo.jizhang.config.ConfigInitializer;
import com.fennovo.jizhang.db.bean.AccountDetailModel;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.RecommendMark;
import com.fennovo.jizhang.db.dao.BookCategoryDao;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.module.addaccount.AddAccountPresenter;
import com.fennovo.jizhang.module.addaccount.AddAccountPresenterImpl;
import com.fennovo.jizhang.module.addaccount.AddAccountView;
import com.fennovo.jizhang.module.recommendremark.RecommendMarkView;
import com.fennovo.jizhang.module.splash.PrivacyDialog2;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.AppUtils;
import com.fennovo.jizhang.utils.MoneyFormatter;
import com.fennovo.jizhang.utils.NavigationBarUtils;
import com.fennovo.jizhang.utils.UmengHelper;
import com.fennovo.jizhang.widget.ClickableTabLayout;
import com.fennovo.jizhang.widget.guideview.GuideMaskHelper;
import com.fennovo.sound.SoundManager;
import com.yanzhenjie.sofia.StatusUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class DemoAddAccountActivity extends BaseAppJizhangActivity implements AddAccountView {

  TextView amountText;
  SkDemoCalcView calcView;
  ViewPager categoryPager;
  EditText remarkEdit;
  LinearLayout panelContainer;
  FrameLayout maskLayout;
  LinearLayout overlayLayout;
  View bottomBar;
  ClickableTabLayout categoryTabs;

  KPSwitchPanelLinearLayout panelLayout;
  RecommendMarkView recommendView;
  AddAccountPresenter presenter;
  /**
   * guideView is built by showGuideView and kept for later calls; hideGuide removes it from
   * guideContainer.
   */
  View guideView;
  ViewGroup guideContainer;
  View recommendMask;

  SkDemoAddAccountPagerAdapter pagerAdapter;

  /**
   * lastSubmitTime and submitIntervalMillis debounce the keyboard's Done action: a second Done
   * within 600 ms of the last accepted one is ignored.
   */
  long lastSubmitTime = 0;
  long submitIntervalMillis = 600;
  /**
   * The KeyboardUtil listener in initViews keeps this current, and showCalcPanel reads it to
   * decide whether the keyboard must be switched away.
   */
  boolean keyboardShowing = false;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Sofia.
    StatusUtils.setStatusBarDarkFont(this, true);

    setContentView(R.layout.activity_demo_add_account);
    BookCategoryDao bookCategoryDao = AccountApp.getDatabase(AccountApp.getInstance()).bookCategoryDao();
    DetailRepository detailRepository = AccountApp.getDatabase(AccountApp.getInstance()).detailRepository();
    // The presenter must exist before onResume, which calls refreshCategoryList and so loads
    // categories through it.
    presenter = new AddAccountPresenterImpl(this, detailRepository, bookCategoryDao);
    // initViews sets pagerAdapter and categoryPager, and getCurrentCategoryType needs both by the
    // time onResume runs.
    initViews();
    // A dialog the system made anew after a restart gets its callback again.
    androidx.fragment.app.Fragment restored = getSupportFragmentManager().findFragmentByTag("privacy_dialog1");
    if (restored instanceof PrivacyDialog2) setPrivacyCallback((PrivacyDialog2) restored);
  }

  /**
   * On a page change, the method clears the selection on every page and shows the calculator. It
   * hides the keyboard, the panel and the input container, then reloads categories for the new
   * page's type.
   */
  private void onCategoryPageSelected(int position) {
    resetCategoryLayouts();
    calcView.setVisibility(View.VISIBLE);
    KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
    panelContainer.setVisibility(View.GONE);
    refreshCategoryList();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Hands this view back to the presenter so it can release its observers as the activity goes
    // away.
    presenter.releaseObservers(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Categories are fetched again each time the screen returns to the foreground, not only on
    // first creation.
    refreshCategoryList();
  }

  /**
   * Loads categories for the current page's type. With page 1 selected, that type is "income", and
   * the result comes back through onCategoriesLoaded.
   */
  private void refreshCategoryList() {
    String type = getCurrentCategoryType();
    presenter.loadCategories(type);
  }

  /**
   * The order of this list fixes the pager indexes: page 0 is "expenses" and page 1 is "income",
   * and getCurrentCategoryType and onCategoriesLoaded both rely on that. Each layout gets its
   * listeners before setupAdapter is called.
   */
  private List<SkDemoCategoryGridLayout> createCategoryLayouts() {
    List<SkDemoCategoryGridLayout> layouts = new ArrayList<>();

    SkDemoCategoryGridLayout expensesLayout = new SkDemoCategoryGridLayout(this);
    expensesLayout.setType("expenses");
    expensesLayout.setOnCategorySelectedListener(createCategorySelectedListener());
    expensesLayout.setOnCategorySettingListener(createCategorySettingListener());
    expensesLayout.setupAdapter();
    layouts.add(expensesLayout);

    SkDemoCategoryGridLayout incomeLayout = new SkDemoCategoryGridLayout(this);
    incomeLayout.setType("income");
    incomeLayout.setOnCategorySelectedListener(createCategorySelectedListener());
    incomeLayout.setOnCategorySettingListener(createCategorySettingListener());
    incomeLayout.setupAdapter();
    layouts.add(incomeLayout);
    return layouts;
  }

  @NonNull
  private SkDemoCategoryGridLayout.OnCategorySelectListener createCategorySelectedListener() {
    return new SkDemoCategoryGridLayout.OnCategorySelectListener() {
      // Picking a category opens the input container and panel. It also points the
      // recommended-remark list at that category and clears any remark selected for the previous
      // one.
      @Override public void onCategorySelected(BookCategoryDetail category) {
        panelContainer.setVisibility(View.VISIBLE);
        panelLayout.setVisibility(View.VISIBLE);
        recommendView.setCategory(category.category());
        recommendView.clearSelection();
      }
    };
  }

  private String getCurrentCategoryType() {
    SkDemoAddAccountPagerAdapter adapter = pagerAdapter;
    int page = categoryPager.getCurrentItem();
    return adapter.getCategoryType(page);
  }

  @NonNull
  private SkDemoCategoryGridLayout.OnSettingClickListener createCategorySettingListener() {
    return new SkDemoCategoryGridLayout.OnSettingClickListener() {
      @Override public void onSettingClick() {

      }
    };
  }

  /**
   * Returns from remark mode to calculator mode: the calculator and bottom bar are shown, and the
   * recommended list, its mask and the guide are hidden. Mask, overlay, guide and recommend-mask
   * clicks call it, and so does an accepted Done.
   */
  private void showCalcPanel() {
    calcView.setVisibility(View.VISIBLE);
    recommendView.setVisibility(View.GONE);
    recommendMask.setVisibility(View.GONE);
    bottomBar.setVisibility(View.VISIBLE);
    hideGuide();

    // switchPanelAndKeyboard toggles between the panel and the keyboard, so it is called only
    // while the keyboard is reported as showing.
    if (keyboardShowing) {
      KPSwitchConflictUtil.switchPanelAndKeyboard(panelLayout, remarkEdit);
    }
  }

  private void hideGuide() {
    GuideMaskHelper.removeMaskView(guideView, guideContainer);
  }

  public void showPrivacyDialog() {
    // When isNotFastClick returns false, the tap counts as a rapid repeat and the dialog is not
    // shown again.
    if (!MoneyFormatter.isNotFastClick()) {
      return;
    }

    PrivacyDialog2 privacyDialog = PrivacyDialog2.Factory.create();
    setPrivacyCallback(privacyDialog);
    // The tag matches the lookup in onCreate, which reattaches the dismiss callback to a dialog
    // the system recreated.
    privacyDialog.show(getSupportFragmentManager(), "privacy_dialog1");
  }

  private void setPrivacyCallback(PrivacyDialog2 privacyDialog) {
    // On dismiss, the privacy flags are cleared and SDKs, ads and remote config are started.
    // Analytics init runs on its own thread, the user is logged in, and a DemoHelper event is
    // posted for EventBus subscribers.
    privacyDialog.setDismissCallback(() -> {
      AccountApp.needPrivacyConsent = false;
      AppUtils.setPrivacyDialogShown(false);
      AppUtils.initSdks(AccountApp.getInstance());
      AppUtils.initAds(AccountApp.getInstance());
      new Thread(() -> UmengHelper.init(AccountApp.getInstance().getApplicationContext())).start();
      ConfigInitializer.init();
      UserManager.login(this);
      org.greenrobot.eventbus.EventBus.getDefault().post(new DemoHelper());
      return null;
    });
  }

  public static final void launch(Context activity) {
    Intent intent = new Intent(activity, DemoAddAccountActivity.class);
    activity.startActivity(intent);
  }

  @SuppressLint("ClickableViewAccessibility")
  private void initViews() {
    View cancelBtn = findViewById(R.id.cancelBtn);
    cancelBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // finish is overridden below, so cancelling also plays the fade and slide-out animation.
        finish();
      }
    });

    remarkEdit = findViewById(R.id.ghost_remark_edit);
    amountText = findViewById(R.id.ghost_selected_amount_text);
    panelContainer = findViewById(R.id.ghost_input_layout);
    maskLayout = findViewById(R.id.ghost_mask_layout);
    overlayLayout = findViewById(R.id.ghost_overlay_layout);
    categoryTabs = findViewById(R.id.ghost_category_tab_layout);
    categoryPager = findViewById(R.id.ghost_category_pager);

    pagerAdapter = new SkDemoAddAccountPagerAdapter(createCategoryLayouts());
    categoryPager.setAdapter(pagerAdapter);
    categoryPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override public void onPageSelected(int position) {
        onCategoryPageSelected(position);
      }

      @Override public void onPageScrollStateChanged(int state) {
        // The sound plays on every scroll-state change, so one swipe that goes through dragging,
        // settling and idle plays it three times.
        playSoundEffect(0);
      }
    });
    categoryTabs.setItemClickCallback(o -> {
      playSoundEffect(0);
      return null;
    });
    categoryTabs.setupWithViewPager(categoryPager);

    guideContainer = findViewById(R.id.ghost_main_content);
    recommendMask = findViewById(R.id.ghost_recommend_mask_view);
    recommendView = findViewById(R.id.ghost_recommend_view);
    recommendView.setupAdapter();
    recommendMask.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showCalcPanel();
      }
    });

    recommendView.setOnRemarkSelectedListener(new RecommendMarkView.OnRemarkSelectedListener() {
      @Override public void onRemarkSelected(RecommendMark remark) {
        String remarkStr = remark.remark();
        // A null remark becomes an empty string, so setText and setSelection get valid input; a
        // remark "lunch" puts the cursor at index 5.
        if (remarkStr == null) remarkStr = "";
        remarkEdit.setText(remarkStr);
        remarkEdit.setSelection(remarkStr.length());
      }
    });

    bottomBar = findViewById(R.id.ghost_add_bottom_layout);
    bottomBar.setVisibility(View.VISIBLE);

    remarkEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        AccountDetailModel.GetRecommendMarkListModel mark = recommendView.getSelectedRecommendMark();
        if (mark == null) {
          return;
        }
        // A recommended remark stays selected only while the text matches it or is empty. With
        // "taxi" selected, typing "taxi fare" resets the selection, while clearing the field keeps
        // it.
        if (!TextUtils.isEmpty(s) && !s.toString().equals(mark.remark())) {
          recommendView.resetSelection();
        }
      }
    });
    maskLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showCalcPanel();
      }
    });

    overlayLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showCalcPanel();
      }
    });

    remarkEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          long currentTime = System.currentTimeMillis();
          // A repeat Done inside the window is dropped: with one accepted at 1000 and a repeat at
          // 1400, 400 < 600 and the method returns early.
          if (currentTime - lastSubmitTime < submitIntervalMillis) {
            return false;
          }
          // The time is recorded only for accepted presses, so ignored repeats don't push the
          // window further out.
          lastSubmitTime = System.currentTimeMillis();

          showPrivacyDialog();

          remarkEdit.clearFocus();
          showCalcPanel();
        }
        // Returning false in every case leaves the editor's default handling of the action in
        // place.
        return false;
      }
    });

    calcView = findViewById(R.id.ghost_calc_view);

    NavigationBarUtils.setOnNavigationBarListener(this, new NavigationBarUtils.OnNavigationBarListener() {
      @Override
      public void onChange(boolean show, int height) {
        // Any nonzero navigation bar height clears the calculator's padding; a height of 0 leaves
        // the padding as it was.
        if (height > 0) {
          calcView.setPadding(0, 0, 0, 0);
        }
      }
    });

    panelLayout = findViewById(R.id.panel_root);
    KeyboardUtil.attach(this, panelLayout, new KeyboardUtil.OnKeyboardShowingListener() {
      @Override
      public void onKeyboardShowing(boolean shown) {
        Log.d("devlog", String.format("Keyboard is %s", shown ? "showing" : "hiding"));
        keyboardShowing = shown;

        if (!shown) {
          // When the keyboard hides, calculator mode is restored by a task posted on the panel
          // with a 50 ms delay, rather than at once inside the callback.
          panelLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
              remarkEdit.clearFocus();
              panelLayout.setVisibility(View.VISIBLE);
              recommendView.setVisibility(View.GONE);
              recommendMask.setVisibility(View.GONE);
              bottomBar.setVisibility(View.VISIBLE);
              hideGuide();
            }
          }, 50);
        }
      }
    });
    panelLayout.setIgnoreRecommendHeight(true);
    remarkEdit.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        // On finger lift the screen switches to remark mode. The panel goes INVISIBLE and keeps
        // its space, the recommended list and mask are shown, the bottom bar is hidden, the guide
        // mask appears and the keyboard opens.
        if (event.getAction() == MotionEvent.ACTION_UP) {
          playSoundEffect(5);
          EventTracker.logEventWithLabel(activity, "tallyKbd", "点击备注");

          panelLayout.setVisibility(View.INVISIBLE);
          recommendView.setVisibility(View.VISIBLE);
          recommendMask.setVisibility(View.VISIBLE);
          bottomBar.setVisibility(View.GONE);
          showGuideView();
          KeyboardUtil.showKeyboard(remarkEdit);
        }
        // Returning false lets the EditText handle the same touch itself, such as placing the
        // cursor.
        return false;
      }
    });

    calcView.setCallback(new SkDemoCalcView.CalcCallback() {
      @Override public void onSubmit() {
        showPrivacyDialog();
      }

      @Override public void onExpressionChanged(String expr) {
        // An empty expression leaves the last amount on screen instead of blanking it.
        if (!"".equals(expr)) {
          amountText.setText(expr);
        }
      }
    });
    calcView.setSelectDateListener(new SkDemoCalcView.DateSelectListener() {
      @Override public void onDateSelected(Date date) {
        // A stopped activity shows no dialog, since committing a DialogFragment after its state is
        // saved can fail with a state-loss exception.
        if (isStopped()) {
          return;
        }
        SoundManager.playSoundIfEnabled(0, activity);
        SoundManager.playSoundIfEnabled(4, activity);
        DatePickerDialog datePickerDialog = new DatePickerDialog();
        // Dates before 1 January 2010 cannot be picked, and the dialog opens on the date the
        // calculator passed in.
        datePickerDialog.setMinDate(new DateTime().withDate(2010, 1, 1).toDate());
        datePickerDialog.setSoundEnabled(false);
        datePickerDialog.setHideYear(false);
        datePickerDialog.setTitle("选择日期");
        datePickerDialog.setSelectedDate(date);
        datePickerDialog.show(getSupportFragmentManager(), "date");
        // Both outcomes play the same two sounds and dismiss the dialog; only a pick pushes the
        // date into the calculator.
        datePickerDialog.setOnDateSelectListener(new DatePickerDialog.OnDateSelectListener() {
          @Override
          public void onDateSelected(Date date) {
            SoundManager.playSoundIfEnabled(0, activity);
            SoundManager.playSoundIfEnabled(4, activity);
            calcView.setDate(date);
            datePickerDialog.dismiss();
          }

          @Override
          public void onCancelClick() {
            SoundManager.playSoundIfEnabled(0, activity);
            SoundManager.playSoundIfEnabled(4, activity);
            datePickerDialog.dismiss();
          }
        });
      }
    });
  }

  private void resetCategoryLayouts() {
    pagerAdapter.resetAllLayouts();
  }

  private void showGuideView() {
    // The existing guideView is passed back in, and the returned view replaces it in the field
    // that hideGuide later removes.
    guideView = GuideMaskHelper.createMaskView(guideView, guideContainer, activity);
    guideView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showCalcPanel();
      }
    });
    GuideMaskHelper.showMask(guideView, guideContainer, activity);
  }

  @Override
  protected void handleActivityResult(int requestCode, @Nullable Intent data) {
    if (requestCode == Activity.RESULT_OK) {
      UserManager.handleLoginResult(data, this, true);
    }
    // The screen finishes after any result, whether or not a login result was handled.
    finish();
  }

  @Override
  public void onCategoriesLoaded(List<BookCategoryDetail> categories) {
    // Results fill whichever page is current when they arrive, with edit mode off.
    pagerAdapter.setCategoryDetails(categories, categoryPager.getCurrentItem(), false);
  }

  @Override
  public void finish() {
    super.finish();
    // The exit animation is applied after super.finish, so every finish path, cancel or activity
    // result, uses it.
    this.overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out);
  }
}
