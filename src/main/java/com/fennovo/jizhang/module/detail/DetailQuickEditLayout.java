/*
 * Shows a bottom dialog over a list row so the user can change either a bill's amount (with a
 * calculator) or its remark text with an optional label tag. showAmountEditor and showEditor each
 * store the row's screen rectangle in anchorRect, set which panels are visible, and then call
 * showAsDialog, which moves this view into a new Dialog. Keyboard changes arrive through
 * onKeyboardShowing, which sets keyboardShown, offsetY and keyboardAbove; onLayout then uses those
 * values, together with the status and navigation bar heights, to place the edit panel over the
 * row and the remark list above the keyboard. Results leave through QuickEditListener: confirmed
 * amounts, submitted remark text prefixed by the tag, category taps and save requests. Labels are
 * loaded elsewhere and passed in through onLabelsLoaded; the chosen label is tracked in both
 * selectedLabelIndex and tagText.
 */
package com.fennovo.jizhang.module.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.dreamtobe.kpswitch.IPanelHeightTarget;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.assets.AssetTypeHelper;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountLabel;
import com.fennovo.jizhang.db.bean.Assets;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.RecommendMark;
import com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListActivity;
import com.fennovo.jizhang.module.label.SkAddLabelActivity;
import com.fennovo.jizhang.module.label.SkLabelManagerActivity;
import com.fennovo.jizhang.module.recommendremark.RecommendMarkListView;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.sound.TouchVibrator;
import com.fennovo.jizhang.utils.AppUtils2;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.widget.CustomEditText;
import com.fennovo.jizhang.widget.LabelView;
import com.fennovo.jizhang.widget.calc.CalcView;
import com.fennovo.sound.SoundManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 账单快捷编辑布局
 */
public class DetailQuickEditLayout extends RelativeLayout implements IPanelHeightTarget, View.OnClickListener, TextView.OnEditorActionListener, RecommendMarkListView.OnRemarkSelectedListener, CalcView.CalcCallback, CalcView.DateSelectListener {

    /**
     * Host activity that launches the add-label, label-manager and asset-list screens; it is null
     * until setActivity is called.
     */
    Activity activity;

    View detailPanel;
    View assetsPanel;
    SimpleDraweeView assetsIcon;
    TextView assetsName;
    TextView assetsFlag;
    private Category category;
    DismissListener dismissListener;

    View closeButton;
    /**
     * External list that is moved vertically so the edited row stays visible above the calculator;
     * it may be null, and every use checks for that.
     */
    View targetList;
    public CustomEditText remarkInput;
    LinearLayout editPanel;

    TextView amountText;

    CalcView calcView;
    RecommendMarkListView remarkList;

    FrameLayout categoryContainer;
    SkinThemeCateIconView cateIcon;
    TextView cateIconLabel;

    /**
     * Screen rectangle of the row being edited, stored by both show methods. While it is null, the
     * keyboard-shown handler returns early and onLayout does not place the edit panel.
     */
    Rect anchorRect;

    /**
     * Vertical shift in pixels, set by showAmountEditor and onKeyboardShowing and read by onLayout
     * and shiftTargetList.
     */
    int offsetY;


    /**
     * A new Dialog is created on every showAsDialog call; the dismiss paths check that it is
     * non-null and showing.
     */
    Dialog dialog;
    int statusBarHeight;
    /**
     * Override used by getScreenHeight; 0 means the value is taken from DensityUtils instead.
     */
    int screenHeight;
    QuickEditListener quickEditListener;


    FrameLayout tagContainer;
    TextView tagText;
    LabelView labelView;
    SkinThemeCateIconView tagIcon;

    CalcView.DateSelectListener dateListener;

    /**
     * initViews sets this to 0, so the spacing terms in the layout arithmetic add nothing unless
     * it is changed later.
     */
    int spacing = 10;
    /**
     * Set by setNavigationBarHeight; onKeyboardShowing may reduce it by the keyboard height.
     */
    int navigationBarHeight = 0;
    AccountDetail accountDetail = null;

    /**
     * Passed back through onDetailSelected, and chooses whether showEditor shows the category
     * icon.
     */
    Boolean expanded = false;
    /**
     * True while the label panel is open. A keyboard-hidden event then keeps the dialog open
     * instead of dismissing everything.
     */
    Boolean labelMode = false;
    /**
     * Position of the chosen label in labelView, or -1 when no label is chosen.
     */
    private int selectedLabelIndex = -1;

    private String bookId = "";
    private int labelType = 0;

    private String labelKey = "";
    /**
     * Set by onRecommendChanged(0); the next successful onLabelsLoaded then selects the first
     * label and clears this flag.
     */
    private boolean pendingLabelInit = false;

    /**
     * Set before the add-label screen opens. The next keyboard-shown event is consumed once so
     * that it does not rearrange the layout.
     */
    private boolean labelAdding = false;

    public DetailQuickEditLayout(Context context) {
        this(context, null);
    }

    public DetailQuickEditLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailQuickEditLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();


    }

    /**
     * The view is removed from any current parent first, because a view can have only one parent
     * and setContentView would otherwise fail. The window is pinned to the bottom, and its height
     * is the screen height minus the status bar; for example, 2340 − 80 gives 2260 px.
     */
    private void showAsDialog() {
        dialog = new Dialog(getContext(), R.style.SK_Base_Dialog);

        ViewGroup parent = (ViewGroup) this.getParent();

        if (parent != null) {
            parent.removeView(this);
        }

        dialog.setContentView(this);

        int height = DensityUtils.getStatusBarHeight(getContext());

        height = getScreenHeight() - height;


        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        dialog.setCancelable(true);

        // Cancelling only dismisses panels in amount mode, where dismissPanels also moves the
        // target list back.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (isAmountVisible()) {
                    dismissPanels();
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        dialog.show();
    }

    /**
     * The icon image and its label are always shown or hidden together.
     */
    private void setCateIconVisible(boolean visible) {
        if (visible) {
            cateIcon.getFillImageView().setVisibility(View.VISIBLE);
            cateIconLabel.setVisibility(View.VISIBLE);
        } else {
            cateIcon.getFillImageView().setVisibility(View.GONE);
            cateIconLabel.setVisibility(View.GONE);
        }
    }

    /**
     * False while remarks are loading, so that a keyboard-shown event does not reveal the list
     * before it has content.
     */
    private boolean remarkListVisible = true;

    /**
     * Does nothing without a category. Otherwise it hides the list state, reloads the remarks for
     * the category, and on load shows the list and relayouts.
     */
    private void refreshRemarks() {
        if (category != null) {
            remarkListVisible = false;
            remarkList.setCategory(category);
            remarkList.loadRemarks(category.category_name(), category.ext_cid(), new RecommendMarkListView.OnLoadedListener() {
                @Override
                public void onLoaded() {
                    remarkListVisible = true;
                    remarkList.setVisibility(View.VISIBLE);
                    requestLayout();
                }
            }, 0);
        }
    }

    /**
     * A screen height of 0 falls back to the device value from DensityUtils.
     */
    private int getScreenHeight() {
        if (this.screenHeight == 0) {
            return DensityUtils.getScreenHeight();
        }

        return this.screenHeight;
    }

    public static DetailQuickEditLayout create(Context context) {
        return new DetailQuickEditLayout(context);
    }

    /**
     * The layout must be inflated before any findViewById call, and every id looked up here must
     * exist in the layout returned by getLayout.
     */
    private void initViews() {
        statusBarHeight = DensityUtils.getStatusBarHeight(getContext());

        spacing = 0;
        View.inflate(getContext(), getLayout(), this);

        remarkList = (RecommendMarkListView) findViewById(R.id.recommend);
        remarkList.setOnRemarkSelectedListener(this);
        remarkList.setupAdapter();

        calcView = (CalcView) findViewById(R.id.calcView);
        calcView.setCallback(this);
        calcView.setSelectDateListener(this);

        closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(this);

        editPanel = (LinearLayout) findViewById(R.id.edit_panel);
        // The edit panel and the amount text both start hidden; showEditor or showAmountEditor
        // makes one of them visible.
        editPanel.setVisibility(View.GONE);
        editPanel.setOnClickListener(this);

        remarkInput = (CustomEditText) findViewById(R.id.remarkInput);
        remarkInput.setOnEditorActionListener(this);

        amountText = (TextView) findViewById(R.id.amountText);
        amountText.setVisibility(View.GONE);

        categoryContainer = (FrameLayout) findViewById(R.id.category_container);

        cateIcon = (SkinThemeCateIconView) findViewById(R.id.cateIcon);
        cateIcon.setOnClickListener(this);

        cateIconLabel = (TextView) findViewById(R.id.cateIconLabel);

        // The category icon stays hidden until showEditor is called with isExt set to true.
        setCateIconVisible(false);


        tagContainer = (FrameLayout) findViewById(R.id.tag_container);
        tagContainer.setOnClickListener(this);
        tagIcon = (SkinThemeCateIconView) findViewById(R.id.tagCateIcon);
        detailPanel = findViewById(R.id.detailPanel);
        assetsPanel = findViewById(R.id.assets);
        assetsPanel.setOnClickListener(this);

        assetsIcon = (SimpleDraweeView) findViewById(R.id.assets_icon);
        assetsName = (TextView) findViewById(R.id.assets_name);
        assetsFlag = (TextView) findViewById(R.id.assets_flag);

        tagText = (TextView) findViewById(R.id.tagText);
        tagText.setOnClickListener(this);

        labelView = (LabelView) findViewById(R.id.labelView);
        labelView.setScrollable(false);
        labelView.hideDivider();
        labelView.setCallback(new LabelView.Callback2() {
            @Override
            public void onAddClick() {
                // labelAdding makes onKeyboardShowing ignore the next keyboard-shown event.
                labelAdding = true;
                SkAddLabelActivity.Launcher.start(
                        activity,
                        bookId,
                        labelType,
                        labelKey,
                        "快捷编辑");
            }


            // LabelView has no confirm or clear button, so onConfirm and onClearLabel are not
            // callbacks of Callback2; its add button and empty hint both add a label.
            @Override
            public void onAddButtonClick() {
                onAddClick();
            }

            @Override
            public void onEmptyHintClick() {
                onAddClick();
            }

            // Submits the remark with the selected tag in front, separated by one space; for
            // example, tag "#food" and remark "lunch" give "#food lunch". Unlike onEditorAction,
            // the remark is not trimmed here.
            public void onConfirm() {
                String s = remarkInput.getText().toString();

                String tag = tagText.getText().toString();

                if (!tag.isEmpty()) {
                    s = tag + " " + s;
                }

                if (quickEditListener != null) {
                    quickEditListener.onTextSubmitted(s);
                }

                hideLabelPanel();
            }

            // Clears the tag text, its icon and the list selection, and resets the index to -1.
            public void onClearLabel() {
                selectedLabelIndex = -1;

                tagText.setText("");
                tagText.setVisibility(GONE);

                tagIcon.getFillImageView().setVisibility(GONE);

                labelView.clearSelection();
            }

            @Override
            public void onLabelClick(int position) {
                // 最后一项是“添加标签”
                if ((position + 1) == labelView.getCount()) {
                    labelAdding = true;
                    SkAddLabelActivity.Launcher.start(
                            activity,
                            bookId,
                            labelType,
                            labelKey,
                            "快捷编辑");
                } else {
                    // Tapping the label that is already selected turns the selection off.
                    if (position == selectedLabelIndex) {
                        selectedLabelIndex = -1;
                        tagText.setText("");
                        tagText.setVisibility(GONE);

                        tagIcon.getFillImageView().setVisibility(GONE);

                        labelView.clearSelection();
                    } else {
                        // The selected label's text becomes the tag shown in front of the remark
                        // input.
                        selectedLabelIndex = position;
                        tagText.setText(labelView.getLabel(position));
                        tagText.setVisibility(VISIBLE);

                        tagIcon.getFillImageView().setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void onManageClick() {

                SoundManager.playSoundIfEnabled(0, getContext());
                SoundManager.playSoundIfEnabled(4, getContext());

                SkLabelManagerActivity.Companion.start(
                        activity,
                        bookId,
                        labelKey,
                        labelType);
            }
        });
        // Pressing backspace with the caret at position 0 removes the tag, as if deleting a chip
        // in front of the text. Returning false leaves the key event unconsumed, so the EditText
        // still handles it.
        remarkInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_DEL &&
                        remarkInput.getSelectionStart() == 0) {

                    selectedLabelIndex = -1;
                    tagText.setText("");
                    tagText.setVisibility(GONE);

                    tagIcon.getFillImageView().setVisibility(GONE);

                    labelView.clearSelection();
                }
                return false;
            }
        });

    }

    /**
     * offsetTopAndBottom moves the view relative to where it is now. showAmountEditor moves the
     * list by -dy and stores dy in offsetY, so this call moves it back by the same amount.
     */
    private void shiftTargetList() {
        if (targetList != null) {
            targetList.offsetTopAndBottom(offsetY);
        }
    }

    /**
     * Fades the assets panel in over 300 ms when it exists.
     */
    public void showAssets() {
        if (assetsPanel != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(300);
            assetsPanel.startAnimation(alphaAnimation);
        }
    }

    /**
     * Id of the bound asset, or 0 when none is bound; it is sent with onAmountConfirmed and to the
     * asset picker.
     */
    int assetId = 0;

    /**
     * A null asset is ignored. Asset id 0 shows the "more" icon. A non-empty card number is added
     * in parentheses, so name "Bank" with card "1234" shows "Bank(1234)". The flag text is hidden
     * when it is empty.
     */
    public void bindAssets(Assets assets) {
        if (assets != null) {
            assetsPanel.setVisibility(View.VISIBLE);

            assetId = assets.getAid();

            assets.isDebt();

            if (assets.getAid() == 0) {
                assetsIcon.setActualImageResource(R.drawable.assets_more);
            } else {
                assetsIcon.setActualImageResource(AssetTypeHelper.INSTANCE.iconForType(assets.getCid()));
            }

            String cardName = "";

            if (!assets.getCardNum().isEmpty()) {
                cardName = "(" + assets.getCardNum() + ")";
            }

            assetsName.setText(assets.getName() + cardName);

            String flagText = assets.flagTextSimple();
            if (TextUtils.isEmpty(flagText)) {
                assetsFlag.setVisibility(GONE);
            } else {
                assetsFlag.setText(flagText);
                assetsFlag.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Type 0 marks the first label for selection on the next label load and reloads remarks. Type
     * 2 clears the tag when it equals "#" plus the given tag, then runs a full refresh. Type 1
     * only reloads remarks. Every type, including unknown ones, resets the selected index.
     */
    public void onRecommendChanged(int type, String tag) {
        if (type == 0) {
            pendingLabelInit = true;
            if (category != null)
                remarkList.loadRemarks(category.category_name(), category.ext_cid(), new RecommendMarkListView.OnLoadedListener() {
                    @Override
                    public void onLoaded() {

                    }
                }, 0);
        } else if (type == 2) {
            if (tagText.getText().toString().equals("#" + tag)) {
                tagText.setText("");
                tagText.setVisibility(GONE);
                tagIcon.getFillImageView().setVisibility(GONE);
            }

            refreshRemarks();
        } else if (type == 1) {
            if (category != null)
                remarkList.loadRemarks(category.category_name(), category.ext_cid(), new RecommendMarkListView.OnLoadedListener() {
                    @Override
                    public void onLoaded() {

                    }
                }, 0);
        }

        selectedLabelIndex = -1;
    }

    /**
     * Reports the absolute amount, the calculator's date and the current asset id, then closes the
     * amount panels.
     */
    @Override
    public void onConfirm() {
        SoundManager.playSoundIfEnabled(1, getContext());
        if (quickEditListener != null) {
            Date date = calcView.getDate();
            quickEditListener.onAmountConfirmed(this.getAccountCount(), date, assetId);
        }
        dismissPanels();
    }

    /**
     * amountText mirrors the calculator's output text; getAccountCount parses it when the amount
     * is confirmed.
     */
    @Override
    public void onExpressionChanged(String res) {
        SoundManager.playSoundIfEnabled(0, getContext());
        amountText.setText(res);
    }

    /**
     * A mark starting with "#" becomes the tag. Any other mark replaces the remark text, with the
     * caret moved to the end.
     */
    @Override
    public void onRemarkSelected(RecommendMark remarkText) {
        String remark = remarkText.remark();

        if (remark.startsWith("#")) {
            tagText.setText(remark);
            tagText.setVisibility(VISIBLE);
            tagIcon.getFillImageView().setVisibility(VISIBLE);
        } else {
            this.remarkInput.setText(remark);
            this.remarkInput.setSelection(this.remarkInput.getText().length());
        }
    }


    /**
     * Last visibility reported by onKeyboardShowing. onClick and onLayout use it to choose between
     * their branches.
     */
    boolean keyboardShown = false;

    /**
     * When the keyboard hides outside label mode, this closes the dialog, hides the remark list,
     * resets the target list and notifies dismissListener. When the keyboard shows, it computes
     * offsetY, so that onLayout can lift the edit panel above the keyboard and remark list.
     */
    @Override
    public void onKeyboardShowing(boolean visible) {
        keyboardShown = visible;
        if (!visible) {
            if (!labelMode) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                remarkList.setVisibility(GONE);
                if (this.targetList != null) {
                    this.targetList.offsetTopAndBottom(0);
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
            requestLayout();
        } else {
            // Without an anchor there is nothing to place.
            if (anchorRect == null) {
                return;
            }
            if (labelAdding) {
                labelAdding = false;
                return;
            }

            if (remarkListVisible) {
                remarkList.setVisibility(VISIBLE);
            }
            labelMode = false;
            //键盘弹出

            int statusBarHeight = DensityUtils.getStatusBarHeight(getContext());

            final int bottom = getBottom();

            // This first value is replaced in both branches below.
            this.offsetY = bottom - anchorRect.bottom;

            int listHeight = 0;

            if (remarkList.getVisibility() == VISIBLE) {
                listHeight = remarkList.getMeasuredHeight();
            }

            int keyboardHeight = KeyboardUtil.getValidPanelHeight(getContext());

            // 确定高度
            if (navigationBarHeight >= keyboardHeight) {
                navigationBarHeight = navigationBarHeight - keyboardHeight;
            }

            // Lowest y the edit panel can reach without being covered. Example: bottom 2000, list
            // 120 and keyboard 800 give 1080.
            int adjustHeight = bottom - listHeight - keyboardHeight;

            keyboardAbove = true;
            //键盘遮住了编辑区域
            if (adjustHeight <= anchorRect.bottom) {
                keyboardAbove = false;
                // Continuing the example, with anchor bottom 1200, spacing 0, status bar 80 and
                // navigation bar 0, the shift is 1200 − 1080 + 0 − 80 + 0 = 40.
                this.offsetY = anchorRect.bottom - adjustHeight + spacing - statusBarHeight + navigationBarHeight;
            } else {
                this.offsetY = navigationBarHeight;
            }

            requestLayout();
        }
    }

    @Override
    public void refreshHeight(int height) {

    }

    @Override
    public void onDateSelect(Date date) {
        if (this.dateListener != null) {
            this.dateListener.onDateSelect(date);
        }
    }

    private boolean keyboardAbove = false;

    /**
     * Returns the absolute value of the amount text. "12.5" gives 12.5 and "-3" gives 3. Empty
     * text, or any text that Double.parseDouble rejects, gives 0 after printing the stack trace.
     */
    public double getAccountCount() {
        String text = amountText.getText().toString();
        double count;
        try {
            count = Math.abs(Double.parseDouble(text));
        } catch (Exception e) {
            e.printStackTrace();
            count = 0;
        }
        return count;
    }

    /**
     * initViews inflates whatever layout this returns.
     */
    public int getLayout() {
        return R.layout.layout_detail_quick_edit;
    }

    /**
     * Hides the calculator and detail panels, closes the dialog, and moves the target list back by
     * offsetY.
     */
    public void dismissPanels() {
        this.detailPanel.setVisibility(GONE);
        this.calcView.setVisibility(GONE);

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        shiftTargetList();
    }

    /**
     * Every click plays the same two sounds before the switch on the view id.
     */
    @Override
    public void onClick(View v) {

        SoundManager.playSoundIfEnabled(0, getContext());
        SoundManager.playSoundIfEnabled(4, getContext());

        switch (v.getId()) {
            case R.id.closeButton:
                labelMode = false;

                // If the keyboard is up, hiding it leads to onKeyboardShowing(false), which does
                // the full dismiss because labelMode was just cleared. Otherwise only the label
                // panel and dialog are closed. Outside edit and amount modes, the view is just
                // made invisible.
                if (isEditPanelVisible()) {

                    if (keyboardShown) {
                        KeyboardUtil.hideKeyboard(remarkInput);
                    } else {
                        hideLabelPanel();
                    }
                } else if (isAmountVisible()) {
                    this.dismissPanels();
                } else {
                    this.setVisibility(View.INVISIBLE);
                    this.remarkList.setVisibility(View.GONE);
                    shiftTargetList();
                }
                break;

            case R.id.cateIcon:
                TouchVibrator.INSTANCE.vibrate();
                //单击了分类
                if (keyboardShown) {
                    // With the keyboard shown, the listener runs 100 ms after KeyboardUtil.hideKeyboard, not at once.
                    KeyboardUtil.hideKeyboard(remarkInput);
                    // The 100 ms delay is posted on tagContainer; it lets the keyboard start
                    // hiding before the listener reacts.
                    tagContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (quickEditListener != null) {
                                quickEditListener.onDetailSelected(
                                        accountDetail,
                                        anchorRect,
                                        expanded);
                            }
                        }
                    }, 100);
                } else {
                    hideLabelPanel();
                    if (quickEditListener != null) {
                        quickEditListener.onDetailSelected(accountDetail, anchorRect, expanded);
                    }
                }

                break;
            case R.id.tag_container:
            case R.id.tagText:


                TouchVibrator.INSTANCE.vibrate();

                // Without a login, the tag tap plays its sound and vibration and nothing else
                // happens.
                if (!com.fennovo.jizhang.module.user.UserManager.checkLogin()) {

                } else if (com.fennovo.jizhang.module.user.UserManager.isLabelEnabled()) {

                    //标签模式
                    labelMode = true;
                    // labelMode is set before the keyboard is hidden, so the resulting
                    // keyboard-hidden event keeps the dialog open.
                    labelView.setVisibility(View.VISIBLE);
                    remarkList.setVisibility(View.GONE);

                    KeyboardUtil.hideKeyboard(remarkInput);

                    remarkInput.clearFocus();

                    String tag = tagText.getText().toString();

                    // Selects the label that matches the current tag, if there is one.
                    if (!TextUtils.isEmpty(tag)) {
                        selectedLabelIndex = labelView.selectLabel(tag);
                    }

                    // The delayed relayout runs onLayout again after the keyboard has started
                    // hiding, using the labelMode placement.
                    labelView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestLayout();
                        }
                    }, 100);

                    //显示标签

                } else {
                    if (quickEditListener != null) {
                        quickEditListener.onSaveRequested();
                    }
                }
                break;
            case R.id.assets:
                // Opens the asset list with the current asset id passed through.
                SkAssetsDefaultListActivity.Companion.start(activity, false, false, assetId, -1);
                break;
        }


    }


    /**
     * Only the Done action submits, with the trimmed remark and the tag in front. Returning false
     * leaves the action unconsumed, so the default IME handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            SoundManager.playSoundIfEnabled(0, getContext());
            SoundManager.playSoundIfEnabled(4, getContext());

            String s = remarkInput.getText().toString().trim();

            String tag = tagText.getText().toString();

            if (!tag.isEmpty()) {
                s = tag + " " + s;
            }


            if (quickEditListener != null) {
                quickEditListener.onTextSubmitted(s);
            }

            hideLabelPanel();

        }

        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int listHeight = 0;

        if (remarkList.getVisibility() == VISIBLE) {
            listHeight = remarkList.getMeasuredHeight();
        }


        // The remark list sits just above the space reserved at the bottom: the KeyboardUtil.getValidPanelHeight value, half
        // the spacing, and the navigation bar.
        int bottom = b - KeyboardUtil.getValidPanelHeight(getContext()) - spacing / 2 - navigationBarHeight;

        // Example: b = 2200, panel height 800, spacing 0 and navigation bar 0 give a bottom of
        // 1400; a list 120 high then gets a top of 1280.
        int top = bottom - listHeight;

        if (keyboardShown) {
            //键盘弹出来了
            remarkList.layout(l, top, r, bottom);
            if (anchorRect != null) {
                // The anchor is converted from screen coordinates to this view's coordinates by
                // subtracting the view origin and the status bar, and then lifted by offsetY.
                int lx = anchorRect.left - l;
                int ty = anchorRect.top - t - statusBarHeight - offsetY;

                if (keyboardAbove) {
                    ty = ty + navigationBarHeight;
                }

                // The panel is 40 dp wider than the row; showEditor sets the same width in its
                // layout params.
                int rx = lx + (anchorRect.right - anchorRect.left) + DensityUtils.dp2px(40);
                int by = ty + (anchorRect.bottom - anchorRect.top);
                editPanel.layout(lx, ty, rx, by);
            }
        } else {
            // In label mode the keyboard is hidden but the panel keeps its lifted position, with
            // the navigation bar height added back.
            if (labelMode) {
                if (anchorRect != null) {
                    int lx = anchorRect.left - l;
                    int ty = anchorRect.top - t - statusBarHeight - offsetY + navigationBarHeight;
                    int rx = lx + (anchorRect.right - anchorRect.left) + DensityUtils.dp2px(40);
                    int by = ty + (anchorRect.bottom - anchorRect.top);
                    editPanel.layout(lx, ty, rx, by);
                }
            } else {
                if (anchorRect != null) {
                    int lx = anchorRect.left - l;
                    // With no keyboard and no label panel, the panel sits directly over the row
                    // without any shift.
                    int ty = anchorRect.top - t - statusBarHeight;
                    int rx = lx + (anchorRect.right - anchorRect.left) + DensityUtils.dp2px(40);
                    int by = ty + (anchorRect.bottom - anchorRect.top);
                    editPanel.layout(lx, ty, rx, by);
                }
            }
        }
    }

    /**
     * Hides the label list and closes the dialog if it is showing.
     */
    public void hideLabelPanel() {
        labelView.setVisibility(GONE);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setActivity(FragmentActivity theActivity) {
        this.activity = theActivity;
    }

    public boolean isAmountVisible() {
        return amountText.getVisibility() == VISIBLE;
    }

    /**
     * Setting a category starts a remark reload for it.
     */
    public void setCategory(Category item) {
        this.category = item;
        refreshRemarks();
    }

    public void setDate(Date date) {
        this.calcView.setDate(date);
    }

    /**
     * Only the bill's date is used; it is passed to the calculator.
     */
    public void setDetail(AccountDetail item) {
        this.calcView.setDate(item.getDate());
    }

    public void setNavigationBarHeight(int height) {
        this.navigationBarHeight = height;
    }

    public void setOnDetailQuiclEditLayoutDismissListener(DismissListener l) {
        this.dismissListener = l;
    }

    public void setOnQuickEditListener(QuickEditListener l) {
        this.quickEditListener = l;
    }

    public void setSelectDateListener(CalcView.DateSelectListener l) {
        this.dateListener = l;
    }

    public void setTargetList(View view) {
        this.targetList = view;
    }

    public boolean isEditPanelVisible() {
        return editPanel.getVisibility() == View.VISIBLE;
    }

    /**
     * Only "success" with non-empty data or "empty" change state; any other result, and "success"
     * with empty data, leave everything as it is. On success, a trailing "添加标签" entry is added
     * after the label names. It is the last item, which onLabelClick treats as the add action.
     */
    public void onLabelsLoaded(String result, List<AccountLabel> data) {

        if ("success".equals(result)) {
            if (data != null && data.size() > 0) {

                ArrayList<String> labels = new ArrayList<>();

                for (AccountLabel item : data) {
                    labels.add(item.nameStr());
                }

                labels.add("添加标签");

                if (this.labelView != null) {

                    this.labelView.setLabels(labels);

                    // The first label is taken as the tag, and its index is recorded.
                    if (pendingLabelInit) {
                        pendingLabelInit = false;

                        tagText.setText(labelView.getLabel(0));
                        tagText.setVisibility(VISIBLE);
                        tagIcon.getFillImageView().setVisibility(VISIBLE);

                        selectedLabelIndex = labelView.selectLabel(labelView.getLabel(0));
                    } else {
                        String tag = tagText.getText().toString();
                        if (!tag.equals("")) {
                            selectedLabelIndex = labelView.selectLabel(tag);
                            boolean match = false;
                            // The tag icon stays visible only when the tag text exactly equals one
                            // of the listed names.
                            for (String item : labels) {
                                if (item.equals(tag)) {
                                    match = true;
                                }
                            }

                            if (match) {
                                tagIcon.getFillImageView().setVisibility(VISIBLE);
                            } else {
                                tagIcon.getFillImageView().setVisibility(GONE);
                            }

                        }

                    }

                }

            }
        } else if ("empty".equals(result)) {
            // With no labels, the label list is cleared and the tag icon is hidden, but the tag
            // text itself is left as it is.
            if (this.labelView != null) {
                this.labelView.setLabels(null);
            }
            tagIcon.getFillImageView().setVisibility(GONE);
        }

    }

    /**
     * Switches to amount mode: it shows the calculator and the amount text over the row, moves the
     * target list up if the calculator would cover the row, and then opens the dialog.
     */
    public void showAmountEditor(String amount, Rect rect) {
        setVisibility(View.VISIBLE);


        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) detailPanel.getLayoutParams();
        lp.setMargins(0, 0, 0, navigationBarHeight);

        this.remarkList.setVisibility(GONE);

        this.anchorRect = rect;

        detailPanel.setVisibility(View.VISIBLE);


        //处理资产
        int ofId = com.fennovo.jizhang.assets.AssetsSharePreference.Companion.getInstance().getOfId();

        // Calculator height in dp. It becomes 280 only when ofId is 1 and the assets panel is
        // shown. Values above 1 keep 240 and leave the assets panel's visibility unchanged.
        int calcHeight = 240;

        if (ofId <= 0) {
            assetsPanel.setVisibility(View.GONE);
        } else {
            if (ofId == 1) {
                calcHeight = 280;
                assetsPanel.setVisibility(View.VISIBLE);
            }
        }

        calcView.setVisibility(View.VISIBLE);
        calcView.setInit(true);
        calcView.setCalcContent(amount);

        amountText.setVisibility(View.VISIBLE);
        editPanel.setVisibility(View.GONE);

        Rect targetRect = new Rect();

        // The amount text's margins are computed relative to this view's own visible rectangle on
        // screen.
        getGlobalVisibleRect(targetRect);


        amountText.setText(amount);

        RelativeLayout.LayoutParams alp = (RelativeLayout.LayoutParams) amountText.getLayoutParams();

        offsetY = 0;

        int statusBarHeight = DensityUtils.getStatusBarHeight(getContext());

        int screenHeight = getScreenHeight() - statusBarHeight;


        int anchorSpacing = screenHeight - rect.bottom;


        // If this view is not laid out yet its rectangle is empty, so the full screen below the
        // status bar is used instead.
        if (targetRect.isEmpty()) {
            targetRect.left = 0;
            targetRect.top = 0;
            targetRect.right = DensityUtils.getScreenWidth();
            targetRect.bottom = screenHeight;
        }


        // Example: screen 2340 minus status bar 80 gives 2260; a row bottom of 1900 leaves 360 px
        // below it. At density 3, 240 dp is 720 px, so dy = 720 − 360 + 0 + 0 = 360, and the list
        // moves up 360 px.
        if (anchorSpacing <= DensityUtils.dp2px(calcHeight)) {
            //需要位移

            int dy = DensityUtils.dp2px(calcHeight) - anchorSpacing + spacing + navigationBarHeight;

            offsetY = dy;

            if (targetList != null) {
                targetList.offsetTopAndBottom(-dy);
                alp.setMargins(
                        rect.left - targetRect.left,
                        rect.top - targetRect.top - dy - this.statusBarHeight,
                        rect.right - targetRect.right,
                        rect.bottom - targetRect.bottom - dy);

            }

        } else {
            //不需要位移
            alp.setMargins(
                    rect.left - targetRect.left,
                    rect.top - targetRect.top - this.statusBarHeight,
                    rect.right - targetRect.right,
                    targetRect.bottom - rect.bottom);
        }
        // The amount text gets exactly the row's size, so it covers the original amount.
        alp.width = rect.right - rect.left;
        alp.height = rect.bottom - rect.top;

        amountText.setLayoutParams(alp);

        detailPanel.setLayoutParams(lp);

        showAsDialog();

    }

    /**
     * Returns this instance so the call can be chained after create.
     */
    public DetailQuickEditLayout setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    /**
     * Switches to remark mode: it splits the tag out of the text, fills the remark input, sizes
     * the edit panel to the row, and opens the dialog. The category and tag areas appear only for
     * a signed-in user with quick edit enabled.
     */
    public void showEditor(String text, Rect rect, boolean isExt, AccountDetail item, String bookid, int theLabelType, String theLabelKey) {

        categoryContainer.setVisibility(View.GONE);
        tagContainer.setVisibility(View.GONE);

        if (com.fennovo.jizhang.common.user.UserSession.getUser() != null) {

            if (com.fennovo.jizhang.module.user.UserManager.isQuickEditEnabled()) {
                categoryContainer.setVisibility(View.VISIBLE);
            } else {
                categoryContainer.setVisibility(View.GONE);
            }


            if (com.fennovo.jizhang.module.user.UserManager.isQuickEditEnabled()) {
                tagContainer.setVisibility(View.VISIBLE);
            } else {
                tagContainer.setVisibility(View.GONE);
            }
        }

        setVisibility(View.VISIBLE);


        LayoutParams labelParams = (LayoutParams) labelView.getLayoutParams();
        labelParams.setMargins(0, 0, 0, navigationBarHeight);

        detailPanel.setVisibility(View.GONE);
        calcView.setVisibility(View.GONE);

        this.anchorRect = rect;

        editPanel.setVisibility(View.VISIBLE);

        amountText.setVisibility(View.GONE);


        labelView.setVisibility(GONE);
        labelView.clearSelection();

        selectedLabelIndex = -1;
        pendingLabelInit = false;

        // A null book id is stored as an empty string before it is passed to the label screens.
        this.bookId = bookid;
        if (this.bookId == null) {
            this.bookId = "";
        }

        this.labelType = theLabelType;
        this.labelKey = theLabelKey;

        String tag = AppUtils2.INSTANCE.extractRemarkTag(text);

        if (!tag.isEmpty()) {
            tagText.setText(tag);
            tagText.setVisibility(VISIBLE);

            tagIcon.getFillImageView().setVisibility(VISIBLE);
        } else {
            tagText.setText("");
            tagText.setVisibility(GONE);

            tagIcon.getFillImageView().setVisibility(GONE);
        }

        String cleanText = AppUtils2.INSTANCE.removeRemarkTag(text);

        // When the text without its tag is empty, the input is filled with theLabelKey instead, so
        // theLabelKey must be non-null in that case.
        if (!cleanText.isEmpty()) {
            theLabelKey = cleanText;
        }

        remarkInput.setText(theLabelKey);

        remarkInput.setSelection(theLabelKey.length());


        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editPanel.getLayoutParams();

        // Matches the width that onLayout uses: row width plus 40 dp.
        lp.width = rect.right - rect.left + DensityUtils.dp2px(40);

        lp.height = rect.bottom - rect.top;

        showAsDialog();

        // These values are stored after the dialog is shown, and are read later by
        // onDetailSelected.
        this.expanded = isExt;

        if (isExt) {
            setCateIconVisible(true);
        } else {
            setCateIconVisible(false);
        }

        this.accountDetail = item;

    }

    /**
     * Called when the keyboard hides while label mode is off.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * onAmountConfirmed comes from the calculator's confirm, and onDetailSelected from a
     * category-icon tap. onSaveRequested comes from a tag tap when labels are disabled, and
     * onTextSubmitted from Done or the label confirm.
     */
    public interface QuickEditListener {
        void onAmountConfirmed(Double res, Date date, int assetId);

        void onDetailSelected(AccountDetail item, Rect anchorRect, Boolean expanded);

        void onSaveRequested();

        void onTextSubmitted(String text);
    }
}
