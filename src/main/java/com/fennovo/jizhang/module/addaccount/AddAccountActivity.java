/*
 * Runs the bookkeeping entry screen. A two-page pager holds expense and income category grids,
 * above a remark and amount input bar and a bottom panel that swaps between a calculator keyboard,
 * a label keyboard and the soft keyboard. onCreate builds the views, injects the presenter, then
 * reads the launch intent's "type" extra (0 plain, 1 edit, 2 fixed date, 3 template, as set by the
 * static start methods) to prefill state. Category, label and asset choices live in fields and in
 * view models whose LiveData updates the input bar, and EventBus events adjust labels, assets and
 * the attached image. saveAccount reads all of these and updates or creates a record through the
 * presenter before closing.
 */
package com.fennovo.jizhang.module.addaccount;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.assets.AssetsSharePreference;
import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.common.userprofile.UserAvatarBottomDialog;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.common.utils.ImmersiveUtils;
import com.fennovo.jizhang.common.utils.PermissionUtil;
import com.fennovo.jizhang.common.widget.DatePickerDialog;
import com.fennovo.jizhang.config2.SharkPreferences;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailModel;
import com.fennovo.jizhang.db.bean.AccountLabel;
import com.fennovo.jizhang.db.bean.Assets;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.BookCategoryModel;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.RecommendMark;
import com.fennovo.jizhang.db.dao.BookCategoryDao;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.event.AssetsTypeHolder;
import com.fennovo.jizhang.event.ConstantHolder;
import com.fennovo.jizhang.event.DetailHolder;
import com.fennovo.jizhang.event.LongHolder;
import com.fennovo.jizhang.guide.GuideCompleteListener;
import com.fennovo.jizhang.guide.GuideHelper;
import com.fennovo.jizhang.module.addaccount.pictureselecter.AddPictureSelectorActivity;
import com.fennovo.jizhang.module.assets.AssetState;
import com.fennovo.jizhang.module.assets.SkAssetsSettingViewModel;
import com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListActivity;
import com.fennovo.jizhang.module.appwidget.WidgetHelper;
import com.fennovo.jizhang.module.categorysetting.CategorySettingActivity;
import com.fennovo.jizhang.module.detail.DetailModifyActivity;
import com.fennovo.jizhang.module.detail.QuickEditPrefs;
import com.fennovo.jizhang.module.label.LabelEvent;
import com.fennovo.jizhang.module.label.SkAddLabelActivity;
import com.fennovo.jizhang.module.label.SkLabelManagerActivity;
import com.fennovo.jizhang.module.label.SkLabelManagerViewModel;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.previewpic.PreviewPicActivity;
import com.fennovo.jizhang.module.recommendremark.RecommendMarkView;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.smartmessage.SmartMessageManager;
import com.fennovo.jizhang.module.sound.TouchVibrator;
import com.fennovo.jizhang.module.subviews.RemarkAndAccountInputBar;
import com.fennovo.jizhang.module.subviews.category.CategoryGridLayout;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.VipHelper;
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2;
import com.fennovo.jizhang.utils.AppUtils2;
import com.fennovo.jizhang.utils.CameraHelper;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MoneyFormatter;
import com.fennovo.jizhang.utils.NavigationBarUtils;
import com.fennovo.jizhang.widget.ClickableTabLayout;
import com.fennovo.jizhang.widget.LabelView;
import com.fennovo.jizhang.widget.calc.CalcView;
import com.fennovo.jizhang.widget.guideview.GuideMaskHelper;
import com.fennovo.provider.FileProviderHelper;
import com.fennovo.sound.SoundManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Implements AddAccountView so the presenter can hand loaded categories back through
 * onCategoriesLoaded.
 */
public class AddAccountActivity extends BaseAppJizhangActivity implements AddAccountView {

    /**
     * Request code given to the picture selector in openImagePicker and matched in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 188;
    /**
     * Used by both camera branches of openCamera; when the result arrives, the photo is read back
     * from cameraImagePath.
     */
    private static final int REQUEST_CODE_PICK_CAMERA = 2;
    /**
     * Camera permission request code. onRequestPermissionsResult retries openCamera only under
     * this code and passes every other code to super.
     */
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 102;
    private static final String TAG = "AddAccount";
    @Inject
    AddAccountPresenter presenter;
    LabelView labelView;
    SkLabelManagerViewModel labelManagerViewModel;
    SkAssetsSettingViewModel assetsSettingViewModel;
    RemarkAndAccountInputBar inputBar;
    CalcView calcView;
    RecommendMarkView recommendMarkView;
    View maskView;
    ClickableTabLayout tabLayout;
    ViewPager viewPager;
    ViewGroup rootLayout;
    View bottomPanel;
    KPSwitchPanelLinearLayout panelLayout;
    EditText remarkEdit;
    AddAccountPagerAdapter pagerAdapter;
    /**
     * Updated by the KeyboardUtil listener. showCalcPanel and showLabelPanel switch between panel
     * and keyboard through KPSwitchConflictUtil only while it is true.
     */
    boolean isKeyboardShowing = false;
    /**
     * Chooses the first page: "income" selects page 1, and any other value leaves page 0,
     * including null from a missing extra. onCreate also uses it to pick the income or general
     * default asset.
     */
    String cateType = "express";
    /**
     * Debounce state shared by the label keyboard's add button and the remark's IME done action. A
     * second trigger within 600 ms, for example 400 ms after the first, is ignored.
     */
    long lastClickTime = 0;
    long clickIntervalMs = 600;
    /**
     * Set when an image path is accepted or restored from the haveImg extra when editing, and
     * cleared by the DetailHolder event.
     */
    boolean hasImage = false; // 是否已选择备注图片
    /**
     * Index of the highlighted label in labelView, with -1 meaning none. onLabelClick toggles it,
     * and it is reset whenever the category or the label list changes.
     */
    private int selectedLabelIndex = -1;
    /**
     * Set by a LabelEvent of type 0 so that the next successful label load selects the first
     * label.
     */
    private boolean labelPending = false;
    /**
     * Category data handed to the label manager and add-label screens; filled on category
     * selection, in edit mode and from a template.
     */
    private String categoryExtCid = "";
    private int categoryType = 0;
    private String categoryName = "";
    /**
     * Photo file path written in openCamera and read in onActivityResult, so it must keep its
     * value between the two calls.
     */
    private String cameraImagePath = "";
    /**
     * Last chosen category. refreshCategory reselects it in the adapter after each tab change and
     * resume, and the template tracking event uses its name.
     */
    private Category currentCategory = null;
    /**
     * Given to GuideHelper for the date guide; completion needs no action.
     */
    private GuideCompleteListener guideListener = new GuideCompleteListener() {
        @Override
        public void onComplete(@NonNull String identify) {
        }
    };
    View guideView;
    /**
     * True for deep links from the widget or the quick notification, and for template launches. It
     * makes saveAccount open DetailModifyActivity instead of MainActivity for the new record.
     */
    private boolean fromWidget = false;


    @NonNull
    private CategoryGridLayout.CategorySettingListener createCategorySettingListener() {
        return new CategoryGridLayout.CategorySettingListener() {
            @Override
            public void onSettingClick() {
                EventTracker.logEventWithLabel(activity, "点击设置类别", "记账页");
                SoundManager.playSoundIfEnabled(0, activity);
                SoundManager.playSoundIfEnabled(4, activity);
                if (!UserManager.isLoggedIn()) {
                    UserManager.startLogin(activity);
                } else {
                    if (getType() == 1) {
                        boolean sapp = getIntent().getBooleanExtra("isSapp", false);
                        CategorySettingActivity.startForSapp(activity, getCurrentCategoryType(), getCategoryExtra(), sapp);
                    } else if (getIntent().getBooleanExtra("is_quick_entry", false)) {
                        CategorySettingActivity.startWithType(activity, getCurrentCategoryType());
                    } else {
                        CategorySettingActivity.startWithBackOption(activity, getCurrentCategoryType(), true);
                    }
                }
            }
        };
    }


    /**
     * 显示计算器键盘，隐藏软键盘和标签键盘
     */
    private void showCalcPanel() {
        labelView.setVisibility(View.GONE);
        calcView.setVisibility(View.VISIBLE);
        recommendMarkView.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.VISIBLE);
        refreshGuide();
        // With the soft keyboard up, the switch util hides it and shows the panel. Otherwise the
        // panel is already placed, and only the visibility changes above apply.
        if (isKeyboardShowing) {
            KPSwitchConflictUtil.switchPanelAndKeyboard(panelLayout, remarkEdit);
        }
    }

    /**
     * Removes the mask that showGuide adds over rootLayout while the remark is being typed.
     */
    private void refreshGuide() {
        GuideMaskHelper.removeMaskView(guideView, rootLayout);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Builds the Dagger component with both DAOs from the app database and injects presenter.
     * onCreate runs this after initViews and before any setCurrentItem, because a page change
     * reaches onTabChanged and refreshCategory, which call the presenter.
     */
    private void initPresenter() {
        BookCategoryDao bookCategoryDao = AccountApp.getDatabase(AccountApp.getInstance()).getBookCategoryDao();
        DetailRepository detailRepository = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        DaggerAddAccountComponent.Builder builder = DaggerAddAccountComponent.builder();
        builder.module(new AddAccountModule(this, detailRepository, bookCategoryDao));
        builder.build().injectMembers(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // The adapter holds two grids, expense at index 0 and income at index 1. That is why page
        // 1 means income throughout this class.
        pagerAdapter = new AddAccountPagerAdapter(createCategoryViews());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, whether swiped, tapped or set in code, resets the panels and
                // reloads categories through onTabChanged.
                onTabChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    playSoundEffect(0);
                }
            }
        });
        tabLayout.setItemClickCallback((index) -> {
            // Returning null satisfies the callback's return type; the tap only plays a sound.
            playSoundEffect(0);
            return null;
        });
        tabLayout.setupWithViewPager(viewPager);


        this.rootLayout = findViewById(R.id.ll_content);


        labelManagerViewModel = ViewModelProviders.of(this).get(SkLabelManagerViewModel.class);
        // Rebuilds both label lists on each load. On "success", the names are shown with a
        // trailing "添加标签" entry: labels A and B give [A, B, 添加标签], so position 2 is the add entry
        // that onLabelClick checks for. On "empty", the label view is cleared.
        labelManagerViewModel.getLoadState().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String loadState) {
                if ("success".equals(loadState)) {
                    SkLabelManagerViewModel viewModel = labelManagerViewModel;
                    if (viewModel != null) {
                        List<AccountLabel> labelViewModels = viewModel.getLabels();
                        if (labelViewModels != null && labelViewModels.size() > 0) {
                            ArrayList<String> showLabels = new ArrayList<>();
                            for (AccountLabel labelViewModel : labelViewModels) {
                                showLabels.add(labelViewModel.nameStr());
                            }
                            showLabels.add("添加标签");
                            inputBar.setLabelLists(showLabels);

                            if (labelView != null) {
                                labelView.setLabels(showLabels);
                                if (labelPending) {
                                    labelPending = false;
                                    // 新添加的标签排在第一位，直接选中
                                    inputBar.setSelectLabel(labelView.getLabel(0));
                                    selectedLabelIndex = labelView.selectLabel(labelView.getLabel(0));
                                } else {
                                    // Otherwise the label already held by the input bar is
                                    // selected again, because setLabels replaced the view's
                                    // contents and the label's index may have moved.
                                    String selectLabel = inputBar.getSelectLabelStr();
                                    if (!selectLabel.equals("")) {
                                        selectedLabelIndex = labelView.selectLabel(selectLabel);
                                        inputBar.setSelectLabel(selectLabel);
                                    }
                                }
                            }
                        }
                    }
                } else if ("empty".equals(loadState)) {
                    if (labelView != null) {
                        labelView.setLabels(null);
                    }
                }
            }
        });


        assetsSettingViewModel = ViewModelProviders.of(this).get(SkAssetsSettingViewModel.class);
        assetsSettingViewModel.getPrimaryAction().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String action) {
                // 监听资产改变，更新输入栏的资产
                if ("update_item".equals(action)) {
                    if (assetsSettingViewModel != null && inputBar != null) {
                        // Reads the state just set by updatePrimary, which onTabChanged, onCreate
                        // and applyTemplate call with the action "update_item".
                        AssetState assetState = assetsSettingViewModel.getPrimaryState().get();
                        Assets assets = assetState.getAssets();
                        inputBar.setAssets(assets);
                    }
                }
            }
        });


        labelView = findViewById(R.id.labelView);
        labelView.setScrollable(true);
        labelView.setCallback(new LabelView.Callback2() {

            @Override
            public void onAddButtonClick() {
                // Uses the shared debounce. The record is saved only with a non-empty remark and a
                // non-zero amount. Either way, the remark loses focus and the calculator comes
                // back.
                long timeGap = System.currentTimeMillis() - lastClickTime;
                if (timeGap < clickIntervalMs) {
                    return;
                }
                EventTracker.logEventWithLabel(activity, "tagKbd", "标签键盘点击完成");
                lastClickTime = System.currentTimeMillis();
                if (!TextUtils.isEmpty(inputBar.getRemarkName()) && 0.0 != inputBar.getAccountCount()) {
                    saveAccount();
                }
                remarkEdit.clearFocus();
                showCalcPanel();
            }

            @Override
            public void onManageClick() {
                playSoundEffect(0);
                playSoundEffect(4);
                SkLabelManagerActivity.Companion.start(AddAccountActivity.this.getSelfActivity(), categoryExtCid, categoryName, categoryType);
            }

            @Override
            public void onLabelClick(int position) {
                // The last position is the appended "添加标签" entry, which opens the add-label screen
                // for the category on the current page. Tapping the already selected label clears
                // it, and any other position selects it.
                if (position + 1 == labelView.getCount()) {
                    BookCategoryModel.Book_category_detailModel category = pagerAdapter.getCategoryAt(viewPager.getCurrentItem());
                    if (category == null) {
                        return;
                    }
                    SkAddLabelActivity.Launcher.start(getSelfActivity(), category.category().ext_cid(), category.category().category_type(), category.category().category_name(), "记账键盘");
                } else if (position == selectedLabelIndex) {
                    selectedLabelIndex = -1;
                    inputBar.setSelectLabel("");
                    labelView.clearSelection();
                } else {
                    selectedLabelIndex = position;
                    inputBar.setSelectLabel(labelView.getLabel(position));
                }
            }

            @Override
            public void onAddClick() {
                // Unlike the add entry in the list, this uses the stored category fields rather
                // than the grid's current item.
                SkAddLabelActivity.Launcher.start(getSelfActivity(), categoryExtCid, categoryType, categoryName, "记账键盘");
            }

            @Override
            public void onEmptyHintClick() {
                // Clears the label only while the input bar is showing one.
                if (inputBar.isRemarkLabelShown()) {
                    selectedLabelIndex = -1;
                    inputBar.setSelectLabel("");
                    labelView.clearSelection();
                }
            }

        });


        maskView = findViewById(R.id.mask);
        recommendMarkView = findViewById(R.id.recommend_mark_view);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalcPanel();
            }
        });

        recommendMarkView.setupAdapter();
        recommendMarkView.setOnRemarkSelectedListener(new RecommendMarkView.OnRemarkSelectedListener() {
            @Override
            public void onRemarkSelected(RecommendMark recommendMark) {
                String remark = recommendMark.remark();
                // Recommendations starting with "#" are labels, the prefix the selected label
                // string carries, so they select a label instead of replacing the remark text.
                if (remark.startsWith("#")) {
                    inputBar.setSelectLabel(remark);
                    selectedLabelIndex = labelView.selectLabel(remark);
                } else {
                    inputBar.setRemarkName(remark);
                }
            }
        });

        bottomPanel = findViewById(R.id.bottomPanel);
        bottomPanel.setVisibility(View.VISIBLE);

        inputBar = findViewById(R.id.inputBar);
        // Starts with no image, no label and an unlinked asset; the asset view model's observer
        // later replaces the asset.
        inputBar.setImageSelected(false);
        inputBar.setSelectLabel("");
        inputBar.setAssets(AssetState.AssetStateFactory.createUnlinked(false).getAssets());
        inputBar.setOnRemarkTextChangeListener(new RemarkAndAccountInputBar.RemarkTextChangeListener() {
            @Override
            public void onDeleteAtStart() {
                // Backspace at the start of the remark removes the displayed label, with the same
                // reset as deselecting in the label view.
                if (inputBar.isRemarkLabelShown()) {
                    selectedLabelIndex = -1;
                    inputBar.setSelectLabel("");
                    labelView.clearSelection();
                }
            }

            @Override
            public void onTextChanged(String s) {
                AccountDetailModel.GetRecommendMarkListModel recommendMark = recommendMarkView.getSelectedRecommendMark();
                if (recommendMark != null) {
                    // Typing text that differs from the chosen recommendation drops its highlight;
                    // clearing the remark keeps it.
                    if (!TextUtils.isEmpty(s) && !s.equals(recommendMark.remark())) {
                        recommendMarkView.resetSelection();
                    }
                }
            }
        });
        inputBar.getBarTopView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalcPanel();
            }
        });
        inputBar.getRightLayoutView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TouchVibrator.INSTANCE.vibrate();
                showCalcPanel();
            }
        });


        inputBar.getImageSelectFl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEventWithLabel(activity, "tallyKbd", "点击图片");
                TouchVibrator.INSTANCE.vibrate();
                // 有图片时预览，无图片时VIP可选图，非VIP弹出VIP引导
                if (getType() == 1) {
                    // 编辑页路径
                    if (hasImage) {
                        EventTracker.logEventWithLabel(activity, "clickPicNote", "有图时_点击");
                        AccountDetail detail = getDetailExtra();
                        PreviewPicActivity.PreviewLauncher.start(
                                getContext2(),
                                presenter.getType(),
                                null,
                                detail,
                                false,
                                true);
                    } else if (UserManager.isVip()) {
                        // 无图片&&VIP 点击
                        EventTracker.logEventWithLabel(activity, "clickPicNote", "无图时_点击_VIP");
                        showImageSourceDialog();
                    } else {
                        // 无图片&&非VIP 点击
                        EventTracker.logEventWithLabel(activity, "clickPicNote", "无图时_点击_非VIP");
                        // The entry tag tells the VIP guide whether the user's VIP has expired or
                        // was never held.
                        String from = UserManager.isVipExpired()
                                ? "VIPexpired_PicNote" : "VIPdialog_PicNote";
                        VipHelper.showVipGuide(
                                getSelfActivity(),
                                getSupportFragmentManager(),
                                SharkVipPrivilegeTypeV2.REMARK_IMG,
                                from);
                    }
                } else {
                    // 记账页、历史添加、模板记录等路径
                    if ("".equals(presenter.getType())) {
                        if (UserManager.isVip()) {
                            // 无图片&&VIP 点击
                            EventTracker.logEventWithLabel(activity, "clickPicNote", "无图时_点击_VIP");
                            showImageSourceDialog();
                        } else {
                            // 无图片&&非VIP 点击
                            EventTracker.logEventWithLabel(activity, "clickPicNote", "无图时_点击_非VIP");
                            String from = UserManager.isVipExpired()
                                    ? "VIPexpired_PicNote" : "VIPdialog_PicNote";
                            VipHelper.showVipGuide(
                                    getSelfActivity(),
                                    getSupportFragmentManager(),
                                    SharkVipPrivilegeTypeV2.REMARK_IMG,
                                    from);
                        }
                    } else {
                        // 有图片时直接预览
                        EventTracker.logEventWithLabel(activity, "clickPicNote", "有图时_点击");
                        PreviewPicActivity.PreviewLauncher.start(
                                getContext2(),
                                presenter.getType(),
                                null,
                                null,
                                false,
                                true);
                    }
                }
            }
        });
        // The label keyboard starts hidden. The label button and the label text in the input bar
        // both open it through showLabelPanel.
        inputBar.setLabelSelected(false);
        labelView.setVisibility(View.GONE);
        inputBar.getLabelSelectFl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLabelPanel();
            }
        });

        inputBar.getRemarkLabelTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLabelPanel();
            }
        });

        inputBar.getTipView().setOnClickListener(v -> {
            // Restores the calculator panel, then opens the asset list with the input bar's
            // current asset id.
            EventTracker.logEventWithLabel(activity, "tallyKbd", "点击资产关联");
            TouchVibrator.INSTANCE.vibrate();
            showCalcPanel();
            SkAssetsDefaultListActivity.Companion.start(this.getSelfActivity(), false, true, inputBar.getAssetsId(), -1);
        });


        remarkEdit = inputBar.getRemarkNameView();

        remarkEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Follows the same debounce and save rule as the label keyboard's add button.
                // Returning false in every case lets the editor's default handling run as well.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    long timeGap = System.currentTimeMillis() - lastClickTime;
                    if (timeGap < clickIntervalMs) {
                        return false;
                    }
                    lastClickTime = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(inputBar.getRemarkName()) && 0.0 != inputBar.getAccountCount()) {
                        saveAccount();
                    }
                    remarkEdit.clearFocus();
                    showCalcPanel();
                }
                return false;
            }
        });

        calcView = findViewById(R.id.calcKeyboard);
        calcView.setCallback(new CalcView.CalcCallback() {
            @Override
            public void onConfirm() {
                // The confirm key always tries to save; saveAccount itself rejects a zero amount.
                saveAccount();
            }

            @Override
            public void onExpressionChanged(String expression) {
                // Each expression change is mirrored into the input bar's amount. A sound plays
                // only for a non-empty expression.
                if (!"".equals(expression)) {
                    SoundManager.playSoundIfEnabled(0, activity);
                }
                inputBar.setAccountCount(expression);
            }
        });

        calcView.setSelectDateListener(new CalcView.DateSelectListener() {
            @Override
            public void onDateSelect(Date date) {
                // Skips the dialog while the activity is stopped, because showing a DialogFragment
                // after state is saved can throw.
                if (isStopped()) {
                    return;
                }
                SoundManager.playSoundIfEnabled(0, activity);
                SoundManager.playSoundIfEnabled(4, activity);
                DatePickerDialog datePickerDialog = new DatePickerDialog();
                // Dates before 1 January 2010 cannot be picked. The chosen date goes back into the
                // calculator, where saveAccount reads it.
                datePickerDialog.setMinDate(new DateTime().withDate(2010, 1, 1).toDate());
                datePickerDialog.setShowTime(false);
                datePickerDialog.setShowWeek(false);
                datePickerDialog.setTitle("选择日期");
                datePickerDialog.setSelectedDate(date);
                datePickerDialog.show(getSupportFragmentManager(), "date");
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

        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode and the other modes play different sounds before the shared close.
                if (getType() == 1) {
                    SoundManager.playSoundIfEnabled(0, activity);
                } else {
                    SoundManager.playSoundIfEnabled(3, activity);
                }

                EventTracker.logEventWithLabel(activity, "取消记账", "取消记账");
                closeWithSound();
            }
        });

        panelLayout = findViewById(R.id.panel_layout);
        // Tracks keyboard visibility for the panel switches. When the keyboard hides, a task
        // posted 50 ms later on the panel clears the remark focus, shows the panel and bottom
        // panel again, and hides the recommendation list, the mask and the guide.
        KeyboardUtil.attach(this, panelLayout, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean show) {
                Log.d(TAG, String.format("Keyboard is %s", show ? "showing" : "hiding"));
                isKeyboardShowing = show;
                if (!show) {
                    // 收起
                    panelLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            remarkEdit.clearFocus();

                            panelLayout.setVisibility(View.VISIBLE);
                            recommendMarkView.setVisibility(View.GONE);
                            maskView.setVisibility(View.GONE);
                            bottomPanel.setVisibility(View.VISIBLE);
                            refreshGuide();
                        }
                    }, 50);
                }
            }
        });
        panelLayout.setIgnoreRecommendHeight(true);
        // Binds the input bar's switch button. Switching to the panel hides the recommendations,
        // mask and guide. Switching to the keyboard focuses the remark, shows the recommendations
        // and the guide mask, and hides the bottom panel.
        KPSwitchConflictUtil.attach(panelLayout, inputBar.getSwitchBtn(), remarkEdit,
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(View v, boolean switchToPanel) {
                        if (switchToPanel) {
                            remarkEdit.clearFocus();
                            recommendMarkView.setVisibility(View.GONE);
                            maskView.setVisibility(View.GONE);
                            bottomPanel.setVisibility(View.VISIBLE);
                            refreshGuide();
                        } else {
                            remarkEdit.requestFocus();
                            recommendMarkView.setVisibility(View.VISIBLE);
                            maskView.setVisibility(View.VISIBLE);
                            bottomPanel.setVisibility(View.GONE);
                            showGuide();
                        }
                    }
                });

        // 点击备注输入框时切换到软键盘
        remarkEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger up, the panel becomes INVISIBLE rather than GONE, so its layout space
                // stays reserved while the keyboard opens. Returning false lets the EditText still
                // handle the touch for focus and cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    playSoundEffect(5);
                    EventTracker.logEventWithLabel(activity, "tallyKbd", "点击备注");
                    panelLayout.setVisibility(View.INVISIBLE);
                    recommendMarkView.setVisibility(View.VISIBLE);
                    maskView.setVisibility(View.VISIBLE);
                    bottomPanel.setVisibility(View.GONE);
                    showGuide();
                    KeyboardUtil.showKeyboard(remarkEdit);
                }
                return false;
            }
        });
        NavigationBarUtils.addNavigationListener(this,
                new NavigationBarUtils.NavigationListener() {
                    @Override
                    public void onNavigationChanged(boolean isShowing, int navigationHeight) {
                        // Any positive navigation bar height removes the calculator's padding; a
                        // zero height leaves the padding unchanged.
                        if (navigationHeight > 0) {
                            calcView.setPadding(0, 0, 0, 0);
                        }
                    }
                });
    }

    /**
     * Rebuilds the adapter's grid layouts; onTabChanged calls it first.
     */
    private void refreshPagerAdapter() {
        pagerAdapter.refreshLayouts();
    }

    /**
     * Converts maxSize from KB to bytes by shifting 10 bits: 500 << 10 = 512000, so a 600000-byte
     * file counts as too large. A missing file returns false. A maxSize of zero or below returns
     * true for any path.
     */
    private boolean isImageTooLarge(int maxSize, String path) {
        if (maxSize > 0) {
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }
            return file.length() > ((maxSize) << 10);
        }
        return true;
    }

    private void openAppSettings() {
        ImmersiveUtils.openAppSettings(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showLabelPanel() {
        // For a logged-out user only the vibration happens. With VIP privilege, the label keyboard
        // replaces the calculator, pulling the panel back from the soft keyboard if needed.
        // Without it, the VIP guide opens.
        TouchVibrator.INSTANCE.vibrate();
        if (UserManager.isLoggedIn()) {
            if (UserManager.hasVipPrivilege()) {
                EventTracker.logEventWithLabel(activity, "tallyKbd", "点击标签_VIP");
                labelView.setVisibility(View.VISIBLE);
                calcView.setVisibility(View.GONE);
                if (isKeyboardShowing) {
                    KPSwitchConflictUtil.switchPanelAndKeyboard(panelLayout, remarkEdit);
                }
            } else {
                EventTracker.logEventWithLabel(activity, "tallyKbd", "点击标签_非VIP");
                VipHelper.showVipGuide(
                        getContext2(),
                        getSupportFragmentManager(),
                        SharkVipPrivilegeTypeV2.ACCOUNT_TAG,
                        "VIPdialog_tag");
            }
        }
    }


    /**
     * Edit mode only. Selects page 1 for an income category and page 0 otherwise, then shows the
     * panel and input bar, which a page change hides through onTabChanged.
     */
    private void restoreCategoryTab() {
        if (1 == getType()) {
            Category category = getCategoryExtra();
            if (category != null) {
                if ("income".equals(category.category_type_main())) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(0);
                }
                recommendMarkView.setCategory(category);
            }
            panelLayout.setVisibility(View.VISIBLE);
            inputBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by cancel and by every save that gets past its guards.
     */
    private void closeWithSound() {
        SoundManager.playSoundIfEnabled(4, activity);
        finish();
    }

    /**
     * Type 0 is the plain entry mode; onCreate picks the default asset for the page in this mode.
     */
    public static final void start(Context context) {
        Intent intent = new Intent(context, AddAccountActivity.class);
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }

    /**
     * Same as start, except that for users with VIP privilege the stored add type from
     * SharkPreferences goes into cateType, so onCreate opens the matching page.
     */
    public static void startWithCateType(Context context) {
        Intent intent = new Intent(context, AddAccountActivity.class);
        intent.putExtra("type", 0);
        if (UserManager.hasVipPrivilege()) {
            SharkPreferences sharkPreferences = SharkPreferences.Companion.getInstance();
            String retainedType = sharkPreferences.getSettingAddType();
            if (!TextUtils.isEmpty(retainedType)) {
                intent.putExtra("cateType", retainedType);
            }
        }
        context.startActivity(intent);
    }

    /**
     * Type 3 carries a template's category, asset, remark and name. onCreate applies them through
     * applyTemplate, and saveAccount logs the template name.
     */
    public static void startWithCategory(Context context, Category category, int labelId, int assetId, String remark, String tempName) {
        Intent intent = new Intent(context, AddAccountActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("category", category);
        intent.putExtra("label_id", labelId);
        intent.putExtra("asset_id", assetId);
        intent.putExtra("remark", remark);
        intent.putExtra("template_name", tempName);
        context.startActivity(intent);
    }

    /**
     * Type 1 edits an existing record; onCreate restores the detail, its category and the image
     * flag.
     */
    public static final void startForEdit(Context context, AccountDetail detail, Category category, Boolean haveImg) {
        Intent intent = new Intent(context, AddAccountActivity.class);
        intent.putExtra("detail", detail);
        intent.putExtra("category", category);
        intent.putExtra("type", 1);
        intent.putExtra("haveImg", haveImg);
        context.startActivity(intent);
    }

    /**
     * Edit launch marked with isSapp. The flag changes how the category settings screen is started
     * and lets a ConstantHolder event close this screen.
     */
    public static final void startForEditFromSapp(Context context, AccountDetail detail, Category category, Boolean haveImg) {
        Intent intent = new Intent(context, AddAccountActivity.class);
        intent.putExtra("detail", detail);
        intent.putExtra("category", category);
        intent.putExtra("type", 1);
        intent.putExtra("haveImg", haveImg);
        intent.putExtra("isSapp", true);
        context.startActivity(intent);
    }

    /**
     * Type 2 records on a given day and is started for a result with request code 110; saveAccount
     * returns the new detail in the result intent. The month is put into Calendar.MONTH as given,
     * so it follows Calendar's zero-based months.
     */
    public static void startForDate(Fragment fragment, int year, int month, int day) {
        Intent intent = new Intent(fragment.getContext(), AddAccountActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("day", day);
        if (UserManager.hasVipPrivilege()) {
            SharkPreferences sharkPreferences = SharkPreferences.Companion.getInstance();
            String retainedType = sharkPreferences.getSettingAddType();
            if (!TextUtils.isEmpty(retainedType)) {
                intent.putExtra("cateType", retainedType);
            }
        }
        fragment.startActivityForResult(intent, 110);
    }

    public int getType() {
        // Launch mode from the intent. A missing extra, as in a deep link, counts as 0.
        return getIntent().getIntExtra("type", 0);
    }

    /**
     * Resets the screen for the new page. The calculator is shown; the label keyboard, soft
     * keyboard and input bar are hidden until a category is picked; categories reload. The primary
     * asset switches to the income default on page 1 and to the general default otherwise.
     */
    private void onTabChanged(int position) {
        refreshPagerAdapter();
        labelView.setVisibility(View.GONE);
        calcView.setVisibility(View.VISIBLE);
        KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
        inputBar.setVisibility(View.GONE);
        refreshCategory();
        AssetsSharePreference preference;
        if (assetsSettingViewModel != null) {
            preference = AssetsSharePreference.Companion.getInstance();
            int defaultAssetId = preference.getDaId();
            int assetId = position == 1 ? AssetsSharePreference.Companion.getInstance().getDaIncomeId() : defaultAssetId;
            assetsSettingViewModel.updatePrimary(assetId, true, "update_item");
        }
    }

    public void openCamera() {
        // Stops when the permission util starts a request; onRequestPermissionsResult calls this
        // method again after a grant.
        if (PermissionUtil.requestPermission(this, Manifest.permission.CAMERA, REQUEST_CODE_PERMISSION_CAMERA)) {
            return;
        }
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            showToast(getString(R.string.no_sdcard));
            return;
        }

        // Above Android 9, CameraHelper chooses the file. Otherwise the photo goes to camera.jpg
        // in external storage through a content URI, and a failed launch shows a no-camera toast.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // 调用系统相机
            cameraImagePath = CameraHelper.INSTANCE.takePhoto(this, REQUEST_CODE_PICK_CAMERA);
        } else {
            // 调用系统相机
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // 指定调用相机拍照后照片的储存路径
            File tempFile = new File(Environment.getExternalStorageDirectory(), "camera.jpg");
            cameraImagePath = tempFile.getAbsolutePath();
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderHelper.getUriForFile(this, tempFile));
            try {
                startActivityForResult(intentCamera, REQUEST_CODE_PICK_CAMERA);
            } catch (Exception e) {
                showToast(getString(R.string.no_camera));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results already carry a compressed path from the picker, so the first entry goes
        // straight to handleImagePath.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> result = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                if (!result.isEmpty()) {
                    handleImagePath(result.get(0).getCompressPath());
                }
            }
        } else if (requestCode == REQUEST_CODE_PICK_CAMERA) {
            // Camera results have only the raw file, so a LocalMedia is built from cameraImagePath
            // and sent through compression first.
            if (resultCode == RESULT_OK) {
                LocalMedia media = new LocalMedia();
                media.setPath(cameraImagePath);
                media.setPictureType(com.luck.picture.lib.config.PictureMimeType.createImageType(cameraImagePath));
                media.setMimeType(1);
                ArrayList<LocalMedia> localMediaList = new ArrayList<>();
                localMediaList.add(media);
                compressImages(localMediaList);
            }
        }
    }

    /**
     * Compresses with Luban, leaving files under 100 KB alone, and passes the first output to
     * handleImagePath, which compresses again if the file still exceeds 500 KB.
     */
    private void compressImages(List<LocalMedia> result) {
        com.luck.picture.lib.compress.Luban.Builder mCompressImage = com.luck.picture.lib.compress.Luban.with(this);
        mCompressImage.loadMediaData(result);
        mCompressImage.ignoreBy(100);
        mCompressImage.setCompressListener(new com.luck.picture.lib.compress.OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<LocalMedia> list) {
                LocalMedia media = list.get(0);
                handleImagePath(media.getCompressPath());
            }

            @Override
            public void onError(Throwable e) {
                showToast("图片压缩失败");
            }
        });
        mCompressImage.launch();
    }

    /**
     * Paths over 500 KB go to compressImage, whose callback sets the same state. Only a small
     * enough path is stored in the presenter and shown as selected right away.
     */
    private void handleImagePath(String path) {
        // 图片超过500KB时先压缩
        if (isImageTooLarge(500, path)) {
            compressImage(new File(path));
            return;
        }
        hasImage = true;
        inputBar.setImageSelected(true);
        presenter.setImagePath(path);
    }

    /**
     * Fold screens get the sk_fold_margin on both sides of the pager, input bar, panel and
     * recommendations; other screens get zero. It runs again on each configuration change.
     */
    private void updatePadding() {
        if (AppUtils.isFoldScreen(this)) {
            int padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            viewPager.setPadding(padding, 0, padding, 0);
            inputBar.setPadding(padding, 0, padding, 0);
            panelLayout.setPadding(padding, 0, padding, 0);
            recommendMarkView.setPadding(padding, 0, padding, 0);
        } else {
            viewPager.setPadding(0, 0, 0, 0);
            inputBar.setPadding(0, 0, 0, 0);
            panelLayout.setPadding(0, 0, 0, 0);
            recommendMarkView.setPadding(0, 0, 0, 0);
        }
    }


    @Override
    public void onConfigurationChanged(
            @NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    /**
     * Logs one of eight labels built from three facts: whether there is a remark, whether there is
     * an image, and whether the date is today. An empty remark with an image on yesterday's date
     * logs "无备注_有图片_非当天". The remark passed in already includes any label prefix.
     */
    private void trackRemarkDate(String remark, long millis) {
        String picType = "";
        if (hasImage || !"".equals(presenter.getType())) {
            picType = "有图片";
        } else {
            picType = "无图片";
        }
        if (TextUtils.isEmpty(remark)) {
            boolean isToday = DateUtils2.isSameDay(new Date(millis), new Date());
            if (isToday) {
                EventTracker.logEventWithLabel(activity, "tallyRmrkDate", "无备注_" + picType + "_当天");
            } else {
                EventTracker.logEventWithLabel(activity, "tallyRmrkDate", "无备注_" + picType + "_非当天");
            }
        } else {
            boolean isToday = DateUtils2.isSameDay(new Date(millis), new Date());
            if (isToday) {
                EventTracker.logEventWithLabel(activity, "tallyRmrkDate", "有备注_" + picType + "_当天");
            } else {
                EventTracker.logEventWithLabel(activity, "tallyRmrkDate", "有备注_" + picType + "_非当天");
            }
        }
    }

    /**
     * Opens a single-choice gallery limited to PNG and JPEG, with no camera or crop and with
     * compression on. The result comes back to onActivityResult under REQUEST_CODE_PICK_IMAGE.
     */
    private void openImagePicker() {
        // 打开PictureSelector
        Intent intent = new Intent(getContext2(), AddPictureSelectorActivity.class);
        intent.putExtra("selected", true);
        intent.putExtra("isAdd", true);

        List<String> extraFormats = new ArrayList<>();
        extraFormats.add("image/png");
        extraFormats.add("image/jpeg");
        extraFormats.add("image/jpg");
        com.luck.picture.lib.PictureSelectionModel pictureSelectionModel = com.luck.picture.lib.PictureSelector
                .create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
        pictureSelectionModel.theme(R.style.picture_white_style);
        pictureSelectionModel.supportedMimeTypes(extraFormats);
        pictureSelectionModel.minSelectNum(1);
        pictureSelectionModel.imageSpanCount(4);
        pictureSelectionModel.selectionMode(PictureConfig.SINGLE);
        pictureSelectionModel.previewImage(true);
        pictureSelectionModel.isCamera(false);
        pictureSelectionModel.enableCrop(false);
        pictureSelectionModel.compress(true);
        pictureSelectionModel.glideOverride(160, 160);
        pictureSelectionModel.minimumCompressSize(100);
        pictureSelectionModel.showCropGrid(false);
        pictureSelectionModel.hideBottomControls(true);
        pictureSelectionModel.cropCompressQuality(60);
        pictureSelectionModel.previewVideo(false);
        pictureSelectionModel.withAspectRatio(1, 1);
        pictureSelectionModel.forResult(REQUEST_CODE_PICK_IMAGE, intent);
    }

    private void showGuide() {
        // Reuses or creates the mask over rootLayout while a remark is being typed; tapping it
        // returns to the calculator panel.
        guideView = GuideMaskHelper.createMaskView(guideView, rootLayout, activity);
        guideView.setOnClickListener(v -> showCalcPanel());
        GuideMaskHelper.showMask(guideView, rootLayout, activity);
    }

    @SuppressLint("CheckResult")
    private void compressImage(File file) {
        me.shouheng.compress.Compress compress = me.shouheng.compress.Compress.with(getContext2(), file);
        me.shouheng.compress.strategy.compress.Compressor options = me.shouheng.compress.strategy.Strategies.compressor();
        compress.strategy(options);
        options.setConfig(Bitmap.Config.ARGB_8888);
        options.setMaxWidth(750);
        options.setMaxHeight(750);
        options.setScaleMode(1);
        options.asFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File compressedImage) throws Exception {
                        hasImage = true;
                        inputBar.setImageSelected(true);
                        presenter.setImagePath(compressedImage.getPath());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast("图片压缩失败");
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: views come first, then the presenter, and only then any
        // setCurrentItem, because a page change runs onTabChanged, which uses both the presenter
        // and the asset view model.
        super.onCreate(savedInstanceState);
        // 使用自定义的皮肤
        SkinManager.INSTANCE.applyCurrentSkin(this, null);

        setContentView(R.layout.activity_add_account);
        // Registered here and unregistered in onDestroy, so the four event handlers below only run
        // while this screen exists.
        EventBus.getDefault().register(this);
        swipeBackEnabled = false;
        initViews();
        initPresenter();

        updatePadding();
        Uri data = getIntent().getData();

        // A deep-link URI sets the page from its type query and marks widget or notification
        // launches. Without a URI, only users with VIP privilege read the cateType extra, and a
        // missing extra gives null, which leaves page 0.
        if (data != null) {
            String type = data.getQueryParameter("type");
            if ("income".equals(type)) {
                cateType = "income";
            } else {
                cateType = "express";
            }
            String from = data.getQueryParameter("from");
            if ("app_widget".equals(from) || "quick_notification".equals(from)) {
                this.fromWidget = true;
            }
        } else if (UserManager.hasVipPrivilege()) {
            cateType = getIntent().getStringExtra("cateType");
        }

        if ("income".equals(cateType)) {
            viewPager.setCurrentItem(1);
        }

        // Edit mode fills the amount, remark, label, date and image flag from the record, loads
        // labels for its category, and resets the presenter's image path to empty.
        if (getType() == 1) {
            AccountDetail accountDetail = getDetailExtra();
            Category category = getCategoryExtra();
            currentCategory = getCategoryExtra();
            if (accountDetail != null && category != null) {
                pagerAdapter.selectCategory(category);
                inputBar.setAccountCount(accountDetail.getAccountString());
                inputBar.setRemarkName(accountDetail.getNoLabelRemark());
                String label = accountDetail.getRemarkLabel();
                inputBar.setSelectLabel(label);
                if (!TextUtils.isEmpty(label)) {
                    // The label may not be in labelView yet; once labels load, the label observer
                    // selects the input bar's label again.
                    selectedLabelIndex = labelView.selectLabel(label);
                }
                if (category.ext_cid() != null) {
                    labelManagerViewModel.setExtCid(category.ext_cid());
                }
                labelManagerViewModel.loadLabels(true);
                categoryExtCid = category.ext_cid();
                categoryType = category.category_type();
                categoryName = category.category_name();
                calcView.setDate(accountDetail.getDate());
                calcView.setCalcContent(accountDetail.getAccountString());
                calcView.setInit(true);
                // The image flag comes only from the launch extra; the picture itself is not
                // loaded here.
                hasImage = getIntent().getBooleanExtra("haveImg", false);
                if (hasImage) {
                    inputBar.setImageSelected(true);
                } else {
                    inputBar.setImageSelected(false);
                }
                presenter.setImagePath("");
            }
            // Runs after the fields are filled so that its page switch, and the resulting
            // onTabChanged reset, come before the panel and input bar are made visible.
            restoreCategoryTab();

            if (accountDetail != null) {
                // 配置资产
                if (assetsSettingViewModel != null) {
                    // A record without an asset id uses 0.
                    int assetId = 0;
                    if (accountDetail.asset_id() != null) {
                        assetId = accountDetail.asset_id().intValue();
                    }
                    assetsSettingViewModel.updatePrimary(assetId, false, "update_item");
                }
            }
        } else if (getType() == 2) {
            Calendar now = Calendar.getInstance();
            // Missing date extras fall back to today's year, month and day.
            int year = getIntent().getIntExtra("year", now.get(Calendar.YEAR));
            int month = getIntent().getIntExtra("month", now.get(Calendar.MONTH));
            int day = getIntent().getIntExtra("day", now.get(Calendar.DAY_OF_MONTH));
            now.set(Calendar.YEAR, year);
            now.set(Calendar.MONTH, month);
            now.set(Calendar.DAY_OF_MONTH, day);
            calcView.setDate(now.getTime());
            if (assetsSettingViewModel != null) {
                int defaultAssetId = AssetsSharePreference.Companion.getInstance().getDaId();
                int assetId = "income".equals(cateType) ? AssetsSharePreference.Companion.getInstance().getDaIncomeId() : defaultAssetId;
                assetsSettingViewModel.updatePrimary(assetId, true, "update_item");
            }
        } else if (getType() == 0) {
            if (assetsSettingViewModel != null) {
                int defaultAssetId = AssetsSharePreference.Companion.getInstance().getDaId();
                int assetId = "income".equals(cateType) ? AssetsSharePreference.Companion.getInstance().getDaIncomeId() : defaultAssetId;
                assetsSettingViewModel.updatePrimary(assetId, true, "update_item");
            }
        } else if (getType() == 3) {
            // Template launches also set fromWidget, so saving opens the detail screen instead of
            // the main screen.
            applyTemplate();
            fromWidget = true;
        }
    }

    private void applyTemplate() {
        // 应用记账模板并选择模板对应的类别
        if (!UserManager.isVip()) {
            if (UserManager.isVipExpired()) {
                EventTracker.logEventValue("Template_Account_AddPage", "过期VIP弹窗曝光");
            }
            viewPager.setCurrentItem(0);
            String entryPage = UserManager.isVipExpired() ? "VIPexpired_Template" : "VIPdialog_Template";
            VipHelper.showVipGuide(
                    getSupportFragmentManager(),
                    SharkVipPrivilegeTypeV2.ACCOUNT_TEMPLATE,
                    entryPage);
        } else {
            Category category = getCategoryExtra();
            // With VIP but no category in the intent, a notice is shown and nothing is prefilled.
            if (category == null) {
                new AlertDialog.Builder(this)
                        .setMessage("当前模板已发生变化")
                        .setPositiveButton("知道了", (dialog, which) -> {
                        })
                        .show();
                return;
            }
            currentCategory = category;
            pagerAdapter.selectCategory(category);
            String rawRemark = getIntent().getStringExtra("remark");
            // The template remark is split into its "#" label and the remaining text, which go to
            // the label slot and the remark field separately.
            String labelRemark = AppUtils2.INSTANCE.extractRemarkTag(rawRemark);
            inputBar.setSelectLabel(labelRemark);
            if (!TextUtils.isEmpty(labelRemark)) {
                selectedLabelIndex = labelView.selectLabel(labelRemark);
            }
            inputBar.setRemarkName(AppUtils2.INSTANCE.removeRemarkTag(rawRemark));
            if (category.ext_cid() != null) {
                labelManagerViewModel.setExtCid(category.ext_cid());
            }
            labelManagerViewModel.loadLabels(true);
            categoryExtCid = category.ext_cid();
            categoryType = category.category_type();
            categoryName = category.category_name();
            calcView.setInit(true);
            recommendMarkView.setCategory(category);
            if ("income".equals(category.category_type_main())) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
            // 按照模板资产配置资产
            if (AssetsSharePreference.Companion.getInstance().getOfId() == 1 && assetsSettingViewModel != null) {
                int assetId = getIntent().getIntExtra("asset_id", 0);
                assetsSettingViewModel.updatePrimary(assetId, false, "update_item");
            }
            // Made visible last, because the setCurrentItem just above can hide the input bar
            // through onTabChanged.
            panelLayout.setVisibility(View.VISIBLE);
            inputBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's observers along with the EventBus registration made in
        // onCreate.
        presenter.releaseObservers(this);
        EventBus.getDefault().unregister(this);
    }

    private void refreshCategory() {
        // Reapplies the last chosen category, then reloads categories for the current page; the
        // results arrive in onCategoriesLoaded.
        if (currentCategory != null) {
            pagerAdapter.selectCategory(currentCategory);
        }
        presenter.loadCategories(getCurrentCategoryType());
    }

    // 创建ViewPager的支出、收入两页类别
    private List<CategoryGridLayout> createCategoryViews() {
        // The order fixes the page indexes, expense first and income second. Each grid gets its
        // own listener instances.
        List<CategoryGridLayout> views = new ArrayList<>();

        CategoryGridLayout expenseView = new CategoryGridLayout(this);
        expenseView.setType("expenses");
        expenseView.setOnCategorySelectedListener(createCategorySelectedListener());
        expenseView.setOnCategorySettingListener(createCategorySettingListener());
        expenseView.initAdapter();
        views.add(expenseView);

        CategoryGridLayout incomeView = new CategoryGridLayout(this);
        incomeView.setType("income");
        incomeView.setOnCategorySelectedListener(createCategorySelectedListener());
        incomeView.setOnCategorySettingListener(createCategorySettingListener());
        incomeView.initAdapter();
        views.add(incomeView);

        return views;
    }

    @NonNull
    private CategoryGridLayout.CategorySelectedListener createCategorySelectedListener() {
        return new CategoryGridLayout.CategorySelectedListener() {
            @Override
            public void onCategorySelected(BookCategoryDetail bookCategoryDetail) {
                SoundManager.playSoundIfEnabled(0, activity);
                SoundManager.playSoundIfEnabled(5, activity);
                String id = bookCategoryDetail.category().ext_cid();
                if (id == null) {
                    id = "0";
                }
                categoryExtCid = id;
                categoryType = bookCategoryDetail.category().category_type();
                categoryName = bookCategoryDetail.category().category_name();
                currentCategory = bookCategoryDetail.category();
                if (labelManagerViewModel != null) {
                    labelManagerViewModel.setExtCid(id);
                    selectedLabelIndex = -1;
                    inputBar.setSelectLabel("");
                    labelView.clearSelection();
                    labelManagerViewModel.loadLabels(true);
                }
                inputBar.setVisibility(View.VISIBLE);
                panelLayout.setVisibility(View.VISIBLE);
                recommendMarkView.setCategory(bookCategoryDetail.category());
                recommendMarkView.clearSelection();

                String key = "date";
                GuideHelper.isShown(key);
                GuideHelper.showGuide(key, activity, getStringOrNull(R.string.tips_title), getStringOrNull(R.string.tips_1), calcView.findViewById(R.id.vg_date), true, 11, getResources().getDimensionPixelSize(R.dimen.add_date_guide_width), getResources().getDimensionPixelSize(R.dimen.add_date_guide_height), guideListener);
            }
        };
    }

    private String getCurrentCategoryType() {
        // The adapter's type string for the current page, used for loading categories and for the
        // settings screen.
        return pagerAdapter.getTypeAt(viewPager.getCurrentItem());
    }

    @Override
    public void onCategoriesLoaded(List<BookCategoryDetail> categories) {
        // Presenter callback; the adapter uses the current page index when it places the list.
        pagerAdapter.loadCategories(categories, viewPager.getCurrentItem(), false);
    }

    public Category getCategoryExtra() {
        return getIntent().getParcelableExtra("category");
    }

    public AccountDetail getDetailExtra() {
        return getIntent().getParcelableExtra("detail");
    }

    /**
     * 点击保存关闭界面
     */
    public void saveAccount() {
        // The guards run in order: a fast repeat click, a zero amount, then no category on the
        // current page. Each returns without closing. The selected label is prepended to the
        // trimmed remark, so "#food" with " lunch " gives "#food lunch". The date comes from the
        // calculator or, failing that, the current time.
        if (!MoneyFormatter.isNotFastClick()) {
            return;
        }
        SoundManager.playSoundIfEnabled(1, activity);
        if (0.0 == inputBar.getAccountCount()) {
            return;
        }
        SoundManager.playSoundIfEnabled(3, activity);

        BookCategoryDetail category = pagerAdapter.getCategoryAt(viewPager.getCurrentItem());
        if (category == null) {
            return;
        }

        String remarkName = inputBar.getRemarkName();
        remarkName = remarkName.trim();
        String label = inputBar.getSelectLabelStr();
        String result = "";
        if (!label.equals("")) {
            remarkName = label + " " + remarkName;
            result = "有标签";
        } else {
            result = "无标签";
        }
        EventTracker.logEventWithLabel(activity, "tallyRmrkDate_tag", result);
        Long millis = null;
        if (calcView.getDate() != null) {
            millis = calcView.getDate().getTime();
        } else {
            millis = Long.valueOf(System.currentTimeMillis());
        }
        // Edit mode updates the existing record in place, keeping its record, client and server
        // ids and taking the category from the current page.
        if (getType() == 1) {
            AccountDetailModel accountDetail = getDetailExtra();
            if (accountDetail != null) {
                presenter.updateAccount(
                        accountDetail.record_id(),
                        category.book_category().bid(),
                        category.category().category_id(),
                        remarkName,
                        inputBar.getAccountCount(),
                        millis,
                        accountDetail.client_id(),
                        accountDetail.server_id(),
                        inputBar.getAssetsId());
                // Records the edited record's client id in QuickEditPrefs.
                QuickEditPrefs.enabled = true;
                QuickEditPrefs.defaultValue = accountDetail.client_id();
            }
        } else if (getType() == 2) {
            String cateType = category.category().getCategoryTypeShow();
            String cateName = category.category().category_name();
            // The input bar's asset is attached only when getOfId() returns 1; otherwise 0 is
            // stored.
            int assetId = AssetsSharePreference.Companion.getInstance().getOfId() == 1 ? inputBar.getAssetsId() : 0;
            AccountDetail detail = presenter.createAccount(
                    category.book_category().bid(),
                    category.category().category_id(),
                    remarkName,
                    inputBar.getAccountCount(),
                    millis,
                    assetId,
                    ""
            );
            EventTracker.logEventWithLabel(activity, "记账成功", cateType + "-" + cateName);
            trackRemarkDate(remarkName, millis);
            {
                // 通知父界面刷新流水列表
                Intent intent = new Intent();
                intent.putExtra("detail", detail);
                setResult(RESULT_OK, intent);
            }
            SmartMessageManager.INSTANCE.triggerDayMessages(detail, cateName, cateType);
            WidgetHelper.INSTANCE.updateExpenseWidgets(this);
        } else {
            // Plain and template modes create the record and then open a follow-up screen for it.
            Category mCategory = category.category();
            String cateType = category.category().getCategoryTypeShow();
            String cateName = category.category().category_name();
            int assetId = AssetsSharePreference.Companion.getInstance().getOfId() == 1 ? inputBar.getAssetsId() : 0;
            AccountDetail detail = presenter.createAccount(
                    category.book_category().bid(),
                    category.category().category_id(),
                    remarkName,
                    inputBar.getAccountCount(),
                    millis,
                    assetId,
                    ""
            );

            // Widget, notification and template launches go to the detail screen; the others go
            // back to the main screen with the new record.
            if (this.fromWidget) {
                DetailModifyActivity.startFromAppWidget(this.activity, detail, mCategory);
            } else {
                MainActivity.startWithNewDetail(this.activity, detail, mCategory);
            }

            trackRemarkDate(remarkName, millis);
            EventTracker.logEventWithLabel(activity, "记账成功", cateType + "-" + cateName);
            QuickEditPrefs.initialized = true;
            QuickEditPrefs.defaultValue = detail.client_id();
            SmartMessageManager.INSTANCE.triggerDayMessages(detail, cateName, cateType);
            // Posts the record's time as a LongHolder on EventBus.
            EventBus.getDefault().post(new LongHolder(millis));
        }

        if (getType() == 3) {
            // 使用记账模板记账时额外记录埋点
            String tempname = getIntent().getStringExtra("template_name");
            if (!TextUtils.isEmpty(tempname)) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("Type", "手动记账");
                properties.put("Name", tempname);
                properties.put("Category", currentCategory.category_name());
                EventTracker.logEventParams("Template_Account_Add", properties);
            }
        }

        // Reached by every save that passes the guards, in edit mode even when the detail extra is
        // missing.
        closeWithSound();
    }

    @Override
    public void finish() {
        super.finish();
        // Only plain and date modes use the fade and slide exit animation;
        // overridePendingTransition has to follow super.finish to take effect.
        if (getType() == 0 || 2 == getType()) {
            overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Categories reload on every resume, so the grids reflect changes made in the settings
        // screens.
        refreshCategory();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hides the util's permission dialog first, then retries the camera on a grant or explains
        // the denial.
        PermissionUtil.hideDialog(this);
        if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showPermissionDeniedDialog();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showPermissionDeniedDialog() {
        // Any exception from building or showing the dialog is swallowed.
        try {
            new AlertDialog.Builder(this)
                    .setTitle("相机和存储权限未开启")
                    .setMessage("无法拍摄照片，请在设置-应用-示例应用中开启相机及存储权限")
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openAppSettings();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create()
                    .show();
        } catch (Exception e) {
        }
    }

    private void showImageSourceDialog() {
        UserAvatarBottomDialog dialog = UserAvatarBottomDialog.newInstance();
        // The bottom sheet reports the clicked view id as which: camera, gallery or cancel, and
        // each choice dismisses it.
        dialog.display(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == R.id.choiceFromCamera) {
                    openCamera();
                    dialog.dismiss();
                } else if (which == R.id.pickFromGallery) {
                    openImagePicker();
                    dialog.dismiss();
                } else if (which == R.id.cancelBtn) {
                    dialog.dismiss();
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConstantHolder booleanHolder) {
        // Any ConstantHolder closes the screen, but only when it was launched with isSapp.
        if (getIntent().getBooleanExtra("isSapp", false)) {
            onFinish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AssetsTypeHolder assetsTypeHolder) {
        // Applies an asset posted from elsewhere. When its id differs from the previous one, the
        // input bar's tip fades in 65 ms later.
        if (inputBar != null) {
            int originAssetsId = inputBar.getAssetsId();
            inputBar.setAssets(assetsTypeHolder.getAssets());
            if (originAssetsId != assetsTypeHolder.getAssets().getAid()) {
                inputBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inputBar.fadeInTip();
                    }
                }, 65);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DetailHolder detailHolder) {
        // Drops the image choice from the presenter, the flag and the input bar together.
        presenter.setImagePath("");
        hasImage = false;
        inputBar.setImageSelected(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LabelEvent labelEvent) {
        // Handles label changes. Type 0 marks the next load to select the first label. Type 2
        // clears the selection when it matches the event's label with its "#" prefix. In every
        // case the index is reset and labels reload for the current page's category, and the
        // observer selects the label again from the input bar.
        BookCategoryModel.Book_category_detailModel category = pagerAdapter.getCategoryAt(viewPager.getCurrentItem());
        if (category == null) {
            return;
        }
        if (labelManagerViewModel != null) {
            if (labelEvent.getType() == 0) {
                labelPending = true;
            } else if (labelEvent.getType() == 2) {
                if (inputBar.getSelectLabelStr().equals("#" + labelEvent.getLabel())) {
                    inputBar.setSelectLabel("");
                }
            }
            selectedLabelIndex = -1;
            labelManagerViewModel.setExtCid(category.category().ext_cid());
            labelManagerViewModel.loadLabels(true);
        }
    }
}
