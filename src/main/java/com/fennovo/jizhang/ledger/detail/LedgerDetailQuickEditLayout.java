/*
 * Hosts an in-place editor for one ledger entry inside a bottom-gravity Dialog. showCalc overlays
 * the amount at an anchor rectangle with a calculator and reports through onSaveAmount. showEditor
 * places a remark field at the anchor, with a label picker and recommended remarks, and reports
 * through onRemarkSubmit. The setters must run before either show method, because the show methods
 * read navigationBarHeight and the label callbacks dereference activity. Keyboard changes arrive
 * through onKeyboardShowing, which sets offsetY and the keyboardVisible, labelPickerOpen and
 * inputAboveKeyboard flags; onLayout then reads them to place the edit panel and recommend list by
 * hand, while onLabelsLoaded and the click, key and remark callbacks keep selectedLabelIndex and
 * the shown label in step.
 */
package com.fennovo.jizhang.ledger.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.dreamtobe.kpswitch.IPanelHeightTarget;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.RecommendMark;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity;
import com.fennovo.jizhang.ledger.label.LedgerAddLabelActivity;
import com.fennovo.jizhang.ledger.label.LedgerLabelManagerActivity;
import com.fennovo.jizhang.module.recommendremark.RecommendMarkListView;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.sound.TouchVibrator;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.utils.AppUtils2;
import com.fennovo.jizhang.widget.CustomEditText;
import com.fennovo.jizhang.widget.LabelView;
import com.fennovo.jizhang.widget.calc.CalcView;
import com.fennovo.sound.SoundManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own kpswitch panel target, click listener, IME listener, remark listener and
 * calculator callback, so every interaction funnels into the shared fields below.
 */
public class LedgerDetailQuickEditLayout extends RelativeLayout implements IPanelHeightTarget, View.OnClickListener, TextView.OnEditorActionListener,
        RecommendMarkListView.OnRemarkSelectedListener, CalcView.CalcCallback, CalcView.DateSelectListener {
    
    /**
     * initViews resets this to 0, so the gap terms in the offset and layout arithmetic add nothing
     * in the code as shown.
     */
    int gap = 10;
    /**
     * Set by setNavigationBarHeight and used as the bottom margin of the calculator and label
     * list. onKeyboardShowing and onLayout overwrite it with itself minus the keyboard height
     * whenever it is at least that height. Example: 900 with a 700 keyboard becomes 200, and a
     * later pass leaves 200 alone because it is now smaller than 700.
     */
    int navigationBarHeight = 0;
    private Category currentCategory;

    TextView selectedLabelText;
    LedgerRecommendMarkListView recommendMarkList;

    TextView amountText;

    TextView categoryLabelText;

    /**
     * Keeps the name passed to showEditor for the label manager screen; showEditor's parameter of
     * the same name is reused for the remark text without touching this field.
     */
    private String ledgerName = "";
    AccountDetail accountDetail = null;

    QuickEditListener quickEditListener;
    public CustomEditText remarkEditText;
    Dialog dialog;
    CalcView calcView;
    View targetView;
    /**
     * In calculator mode, the distance targetView was moved up, which restoreTargetOffset adds
     * back. In keyboard mode, the amount subtracted from the edit panel's top in onLayout.
     */
    int offsetY;
    public interface QuickEditListener {
         /**
          * Receives the absolute amount parsed by getAccountCount and the calculator's current
          * date.
          */
         void onSaveAmount(Double amount, Date date);

         /**
          * Receives the detail, anchor and permission flag stored by the last showEditor call.
          */
         void onEditRequested(AccountDetail detail, Rect rect, Boolean hasPermission);

         /**
          * Receives the remark text, prefixed with the shown label and a space when a label is
          * set.
          */
         void onRemarkSubmit(String remark);

    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Position in labelView of the chosen label, or -1 for none; onLabelClick compares against it
     * to toggle a label off.
     */
    private int selectedLabelIndex =-1;
    private String ledgerId = "";
    private int ledgerType = 0;

    /**
     * Set by onSelectionChanged with type 0 and consumed by the next successful onLabelsLoaded,
     * which then picks the first label; showEditor clears it.
     */
    private boolean pendingLabelSelect = false;
    /**
     * Set just before launching the add-label screen, so the next keyboard-shown event returns
     * early once without recomputing offsets.
     */
    private boolean returningFromLabelAdd = false;

     /**
      * A nonzero value from setScreenHeight wins over the measured screen height.
      */
     private int getScreenHeight() {
        return screenHeightOverride == 0 ? DensityUtils.getScreenHeight() : screenHeightOverride;
    }

    DismissListener dismissListener;
    Rect anchorRect;
    FragmentActivity activity;
    /**
     * True when the edit panel already clears the keyboard; onLayout then adds navigationBarHeight
     * back to the panel's top.
     */
    private boolean inputAboveKeyboard = false;
    SkinThemeCateIconView categoryIcon;

    int screenHeightOverride = 0;
    CalcView.DateSelectListener selectDateListener;



    public LedgerDetailQuickEditLayout(Context context) {
        this(context, null);
    }

    public LedgerDetailQuickEditLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the child views are inflated and the findViewById fields are
     * filled before any setter or show method can run.
     */
    public LedgerDetailQuickEditLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    FrameLayout permissionLayout;
    FrameLayout labelAddFrame;
    SkinThemeCateIconView selectedLabelIcon;

    /**
     * Toggles the category icon image and its caption together; it starts hidden and showEditor
     * shows it only when hasPermission is true.
     */
    private void setCategoryVisible(boolean visible) {
        if (visible) {
            categoryIcon.getFillImageView().setVisibility(VISIBLE);
            categoryLabelText.setVisibility(VISIBLE);
        } else {
            categoryIcon.getFillImageView().setVisibility(GONE);
            categoryLabelText.setVisibility(GONE);
        }
    }

    /**
     * False while a remark load is in flight; onKeyboardShowing reveals the list only when this is
     * true.
     */
    private boolean recommendMarksVisible = true;

    /**
     * Does nothing without a category. Otherwise it hides the list flag, reloads remarks for the
     * category, and on completion shows the list and requests layout, because onLayout sizes the
     * list from its measured height.
     */
    private void refreshRecommendMarks() {
        if (currentCategory != null) {
            recommendMarksVisible = false;
            recommendMarkList.setCategory(currentCategory);
            recommendMarkList.loadRemarks(currentCategory.category_name(), currentCategory.ext_cid(), new RecommendMarkListView.OnLoadedListener() {
                @Override
                public void onLoaded() {
                    recommendMarksVisible = true;
                    recommendMarkList.setVisibility(VISIBLE);
                    requestLayout();
                }
            }, 0);
        }
    }

    LabelView labelView;

    /**
     * Measured once here; showDialog, onKeyboardShowing and showCalc declare their own local of
     * the same name, but onLayout and the amount margins use this field.
     */
    int statusBarHeight;

    private void initViews() {
        statusBarHeight = DensityUtils.getStatusBarHeight(getContext());

        gap = 0;

        // Inflates the layout from getLayout straight into this view, so that layout must provide
        // every id looked up below.
        inflate(getContext(), getLayout(), this);

        recommendMarkList = findViewById(R.id.recommend_mark_list);
        recommendMarkList.setOnRemarkSelectedListener(this);
        recommendMarkList.setupAdapter();

        calcView = findViewById(R.id.calc_drawer);
        calcView.setCallback(this);
        calcView.setSelectDateListener(this);

        cancelView = findViewById(R.id.background_view);
        cancelView.setOnClickListener(this);

        editPanel = findViewById(R.id.edit_panel);
        // The edit panel and amount text start hidden; showEditor or showCalc later makes exactly
        // one of them visible.
        editPanel.setVisibility(GONE);
        editPanel.setOnClickListener(this);
        remarkEditText = findViewById(R.id.remark_edit_text);
        remarkEditText.setOnEditorActionListener(this);

        amountText = findViewById(R.id.amount_text);
        amountText.setVisibility(GONE);

        permissionLayout = findViewById(R.id.permission_layout);

        categoryIcon = findViewById(R.id.module_icon);
        categoryIcon.setOnClickListener(this);
        categoryLabelText = findViewById(R.id.module_text);
        setCategoryVisible(false);

        labelAddFrame = findViewById(R.id.label_add_frame);
        labelAddFrame.setOnClickListener(this);

        selectedLabelIcon = findViewById(R.id.label_icon);
        selectedLabelText = findViewById(R.id.label_text);
        selectedLabelText.setOnClickListener(this);

        labelView = findViewById(R.id.module_list);
        labelView.setScrollable(false);
        labelView.hideDivider();
        labelView.setCallback(new LabelView.Callback2() {
            @Override
            public void onManageClick() {
                // The manage screen opens only when checkVipPrivilege returns true. The source
                // string only changes with VIP expiry.
                String source = UserManager.isVipExpired() ? "VIPexpired_CooperationSetting" : "VIPdialog_CooperationSetting";
                if (LedgerBookManager.INSTANCE.checkVipPrivilege(activity.getSupportFragmentManager(), source, SharkVipPrivilegeTypeV2.MULTI_LEDGER)) {
                    try {
                        SoundManager.playSoundIfEnabled(0, getContext());
                        SoundManager.playSoundIfEnabled(4, getContext());
                        // An empty ledgerId (the default, or null turned into empty by showEditor)
                        // makes Long.parseLong throw, and the catch swallows it, so nothing opens.
                        LedgerLabelManagerActivity.Factory.start(activity, Long.parseLong(ledgerId), ledgerName, ledgerType);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }

            @Override
            public void onAddClick() {
                String source = UserManager.isVipExpired() ? "VIPexpired_CooperationSetting" : "VIPdialog_CooperationSetting";
                if (LedgerBookManager.INSTANCE.checkVipPrivilege(activity.getSupportFragmentManager(), source, SharkVipPrivilegeTypeV2.MULTI_LEDGER)) {
                    try {
                        // The flag is raised before the launch so that, on return, the keyboard
                        // reappearing is not treated as a fresh edit.
                        returningFromLabelAdd = true;
                        LedgerAddLabelActivity.Launcher.startAdd(activity, Long.parseLong(ledgerId), ledgerType);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }

            @Override
            public void onAddButtonClick() {
                // Unlike the IME Done path, the remark is not trimmed here. Example: label "#Food"
                // and remark "lunch" give "#Food lunch", then the picker and dialog close.
                String text = remarkEditText.getText().toString();
                String labelText = selectedLabelText.getText().toString();
                if (!labelText.isEmpty()) {
                    text = labelText + " " + text;
                }
                if (quickEditListener != null) {
                    quickEditListener.onRemarkSubmit(text);
                }
                hideLabelPicker();
            }

            @Override
            public void onEmptyHintClick() {
                // Clears the chosen label in the same four steps used by onLabelClick's toggle and
                // by the backspace handler.
                selectedLabelIndex = -1;
                selectedLabelText.setText("");
                selectedLabelText.setVisibility(GONE);
                selectedLabelIcon.getFillImageView().setVisibility(GONE);
                labelView.clearSelection();
            }

            @Override
            public void onLabelClick(int postion) {
                // The last entry is the "add label" item shown to owners/admins
                if (postion + 1 == labelView.getCount() && LedgerBookManager.INSTANCE.isOwnerOrAdmin()) {
                    String source = UserManager.isVipExpired() ? "VIPexpired_CooperationSetting" : "VIPdialog_CooperationSetting";
                    if (LedgerBookManager.INSTANCE.checkVipPrivilege(activity.getSupportFragmentManager(), source, SharkVipPrivilegeTypeV2.MULTI_LEDGER)) {
                        try {
                            returningFromLabelAdd = true;
                            LedgerAddLabelActivity.Launcher.startAdd(activity, Long.parseLong(ledgerId), ledgerType);
                        } catch (NumberFormatException ignored) {
                        }
                    }
                } else if (postion == selectedLabelIndex) {
                    selectedLabelIndex = -1;
                    selectedLabelText.setText("");
                    selectedLabelText.setVisibility(GONE);
                    selectedLabelIcon.getFillImageView().setVisibility(GONE);
                    labelView.clearSelection();
                } else {
                    selectedLabelIndex = postion;
                    selectedLabelText.setText(labelView.getLabel(selectedLabelIndex));
                    selectedLabelText.setVisibility(VISIBLE);
                    selectedLabelIcon.getFillImageView().setVisibility(VISIBLE);
                }
            }
        });

        // Backspace with the cursor at position 0 removes the label, which includes an empty
        // remark field. Returning false lets the edit text still process the key.
        remarkEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    int selectStart = remarkEditText.getSelectionStart();
                    if (selectStart == 0) {
                        selectedLabelIndex = -1;
                        selectedLabelText.setText("");
                        selectedLabelText.setVisibility(GONE);
                        selectedLabelIcon.getFillImageView().setVisibility(GONE);
                        labelView.clearSelection();
                    }
                }
                return false;
            }
        });
    }

    /**
     * offsetTopAndBottom is relative, so adding offsetY undoes the upward move of -offsetY made in
     * showCalc; with offsetY 0 the target stays put.
     */
    private void restoreTargetOffset() {
        if (targetView != null) {
            targetView.offsetTopAndBottom(offsetY);
        }
    }

    /**
     * Builds a new Dialog on every call and detaches this view from any previous parent first,
     * since a View can only have one parent when set as content.
     */
    private void showDialog() {
        dialog = new Dialog(getContext(), R.style.SK_Base_Dialog);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        dialog.setContentView(this);

        int statusBarHeight = DensityUtils.getStatusBarHeight(getContext());
        // The window fills the width and the screen height minus the status bar. Example: a 2340
        // screen with an 80 status bar gives a 2260 tall window pinned to the bottom.
        int availableHeight = getScreenHeight() - statusBarHeight;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, availableHeight);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                // Back or outside cancel only runs this path in calculator mode. It then hides the
                // calculator and notifies dismissListener; in editor mode the cancel just closes
                // the dialog.
                if (isAmountVisible() && calcView.getVisibility() == VISIBLE) {
                    hideCalc();
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        dialog.show();
    }

    /**
     * All three type codes reset selectedLabelIndex at the end. Type 0 also marks the next label
     * load to pick its first label. Types 0 and 1 reload remarks for the current category.
     */
    public void onSelectionChanged(int type, String name) {
        if (type == 0) {
            pendingLabelSelect = true;
            if (currentCategory != null) {
                recommendMarkList.loadRemarks(currentCategory.category_name(), currentCategory.ext_cid(), new RecommendMarkListView.OnLoadedListener() {
                    @Override
                    public void onLoaded() {
                    }
                }, 0);
            }
        } else if (type == 2) {
            String projectTag = selectedLabelText.getText().toString();
            // Type 2 clears the shown label only when its text is "#" plus the given name.
            // Example: name "Food" clears "#Food" and leaves "#Trip". Remarks are then refreshed.
            if (projectTag.equals("#" + name)) {
                selectedLabelText.setText("");
                selectedLabelText.setVisibility(GONE);
                selectedLabelIcon.getFillImageView().setVisibility(GONE);
            }
            refreshRecommendMarks();
        } else if (type == 1) {
            if (currentCategory != null) {
                recommendMarkList.loadRemarks(currentCategory.category_name(), currentCategory.ext_cid(), new RecommendMarkListView.OnLoadedListener() {
                    @Override
                    public void onLoaded() {
                    }
                }, 0);
            }
        }
        selectedLabelIndex = -1;
    }

    @Override
    public void onConfirm() {
        // The amount and date go out before hideCalc closes the dialog and puts the target list
        // back.
        SoundManager.playSoundIfEnabled(1, getContext());
        if (quickEditListener != null) {
            Date date = calcView.getDate();
            quickEditListener.onSaveAmount(getAccountCount(), date);
        }
        hideCalc();
    }

    @Override
    public void onExpressionChanged(String expression) {
        SoundManager.playSoundIfEnabled(0, getContext());
        // amountText mirrors the raw expression, and getAccountCount later parses this text.
        amountText.setText(expression);
    }

    @Override
    public void onRemarkSelected(RecommendMark remarkItem) {
        String remarkStr = remarkItem.remark();
        // Remarks beginning with "#" fill the label slot without changing selectedLabelIndex. Any
        // other remark replaces the field text, with the cursor placed at the end.
        if (remarkStr.startsWith("#")) {
            selectedLabelText.setText(remarkStr);
            selectedLabelText.setVisibility(VISIBLE);
            selectedLabelIcon.getFillImageView().setVisibility(VISIBLE);
        } else {
            remarkEditText.setText(remarkStr);
            remarkEditText.setSelection(remarkEditText.getText().length());
        }
    }

    /**
     * Read by onClick to decide between hiding the keyboard and closing the picker, and by
     * onLayout to choose a placement branch.
     */
    boolean keyboardVisible = false;

    // Soft keyboard shown or hidden
    @Override
    public void onKeyboardShowing(boolean visible) {
        // While labelPickerOpen is true the dialog is kept. onClick sets the flag before calling
        // KeyboardUtil.hideKeyboard on the remark field, so this branch does not close the picker it just opened.
        keyboardVisible = visible;
        // With the picker closed, losing the keyboard ends the whole edit: the dialog closes, the
        // remark list hides and dismissListener fires. In both cases requestLayout re-runs
        // onLayout with keyboardVisible false.
        if (!visible) {
            if (!labelPickerOpen) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                recommendMarkList.setVisibility(GONE);

                if (targetView != null) {
                    targetView.offsetTopAndBottom(0);
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
            requestLayout();
        } else {
            // No anchor means neither show method has run, so there is nothing to position.
            if (anchorRect == null) {
                return;
            }
            // Swallows exactly one keyboard-shown event after the add-label screen and clears the
            // flag.
            if (returningFromLabelAdd) {
                returningFromLabelAdd = false;
                return;
            }
            if (recommendMarksVisible) {
                recommendMarkList.setVisibility(VISIBLE);
            }
            // The keyboard showing means the remark field has focus, so the picker is treated as
            // closed.
            labelPickerOpen = false;

            int statusBarHeight = DensityUtils.getStatusBarHeight(getContext());
            int layoutBottom = getBottom();
            // Example: layoutBottom 1920, a list 150 tall and KeyboardUtil.getValidPanelHeight 700 give editPanelBottom 1070.
            // With anchor bottom 1300, status bar 80 and nav 0, offsetY = 1300 - 1070 + 0 - 80 =
            // 150.
            offsetY = layoutBottom - anchorRect.bottom;

            int recommendListHeight = recommendMarkList.getVisibility() == VISIBLE ? recommendMarkList.getMeasuredHeight() : 0;
            int keyboardHeight = KeyboardUtil.getValidPanelHeight(getContext());
            // This subtraction persists in the field, so later layouts see the reduced value.
            if (navigationBarHeight >= keyboardHeight) {
                navigationBarHeight = navigationBarHeight - keyboardHeight;
            }
            
            int editPanelBottom = layoutBottom - recommendListHeight - KeyboardUtil.getValidPanelHeight(getContext());
            inputAboveKeyboard = true;
            // Shifts only when the anchor bottom reaches the line above the list and keyboard.
            // Example: layoutBottom 1920, no list and a 700 keyboard give 1220; an anchor bottom
            // of 1000 takes the else branch, where offsetY equals navigationBarHeight and onLayout
            // adds it back, leaving the panel at the anchor.
            if (editPanelBottom <= anchorRect.bottom) {
                inputAboveKeyboard = false;
                offsetY = anchorRect.bottom - editPanelBottom + gap - statusBarHeight + navigationBarHeight;
            } else {
                offsetY = navigationBarHeight;
            }
            requestLayout();
        }
    }

    /**
     * The height passed in is ignored; every calculation reads KeyboardUtil.getValidPanelHeight
     * instead.
     */
    @Override
    public void refreshHeight(int height) {
    }

    @Override
    public void onDateSelect(Date selectedDate) {
        // Forwards the calculator's date pick only when a listener was set through
        // setSelectDateListener.
        if (selectDateListener != null) {
            selectDateListener.onDateSelect(selectedDate);
        }
    }

    /**
     * Returns the absolute value, so "-12.5" gives 12.5. Any text Double.parseDouble rejects, such
     * as empty text or an unevaluated "12+3", prints the stack trace and gives 0.0.
     */
    public double getAccountCount() {
        String amountStr = amountText.getText().toString();
        try {
            double amount = Double.parseDouble(amountStr);
            return Math.abs(amount);
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0.0d;
        }
    }

    /**
     * Called from the constructor through initViews, so a subclass override runs before the
     * subclass's own fields are initialized.
     */
    public int getLayout() {
        return R.layout.view_ledger_detail_quick_edit;
    }

    /**
     * amountText stays VISIBLE afterwards, so isAmountVisible stays true until showEditor hides
     * it.
     */
    public void hideCalc() {
        calcView.setVisibility(GONE);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        restoreTargetOffset();
    }

    /**
     * Leaves editPanel visibility unchanged; only the label list hides and the dialog closes.
     */
    public void hideLabelPicker() {
        labelView.setVisibility(GONE);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * True while the label list is shown with the keyboard hidden. onKeyboardShowing then keeps
     * the dialog open, and onLayout uses the picker placement.
     */
    Boolean labelPickerOpen = false;
    /**
     * Stored by showEditor; it is forwarded in onEditRequested and decides whether the category
     * icon is shown.
     */
    Boolean hasPermission = false;
    LinearLayout editPanel;
    View cancelView;
    
    @Override
    public void onClick(View view) {
        // Sounds play for every click, including edit_panel clicks, which match no case and do
        // nothing else.
        SoundManager.playSoundIfEnabled(0, getContext());
        SoundManager.playSoundIfEnabled(4, getContext());
        switch (view.getId()) {
            case R.id.background_view:
                // Clearing the flag first means a keyboard-hidden report through onKeyboardShowing
                // closes the dialog instead of keeping it. The checks run in order: editor, then
                // calculator, then a plain hide that also restores the target list.
                labelPickerOpen = false;
                if (isEditPanelVisible()) {
                    if (keyboardVisible) {
                        KeyboardUtil.hideKeyboard(remarkEditText);
                    } else {
                        hideLabelPicker();
                    }
                } else if (isAmountVisible()) {
                    hideCalc();
                } else {
                    setVisibility(INVISIBLE);
                    recommendMarkList.setVisibility(GONE);
                    restoreTargetOffset();
                }
                break;
            case R.id.label_add_frame:
            case R.id.label_text:
                TouchVibrator.INSTANCE.vibrate();
                // Must be set before KeyboardUtil.hideKeyboard(remarkEditText) below; d() reads it when called with
                // visible false.
                labelPickerOpen = true;
                labelView.setVisibility(VISIBLE);
                // The picker replaces the remark list in the same area, so the list is hidden
                // before the keyboard goes.
                recommendMarkList.setVisibility(GONE);

                KeyboardUtil.hideKeyboard(remarkEditText);
                remarkEditText.clearFocus();

                String labelText = selectedLabelText.getText().toString();
                // Re-syncs the picker highlight with the label text shown, taking the index
                // labelView.selectLabel returns.
                if (!TextUtils.isEmpty(labelText)) {
                    selectedLabelIndex = labelView.selectLabel(labelText);
                }
                // Another layout is requested 100 ms later, so onLayout places the panel with
                // labelPickerOpen set after the keyboard change.
                labelView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestLayout();
                    }
                }, 100L);
                break;
            case R.id.module_icon:
                TouchVibrator.INSTANCE.vibrate();
                if (keyboardVisible) {
                    KeyboardUtil.hideKeyboard(remarkEditText);
                    // With the keyboard showing, onEditRequested is posted 100 ms after KeyboardUtil.hideKeyboard;
                    // otherwise it runs at once after hideLabelPicker.
                    labelAddFrame.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (quickEditListener != null) {
                                // accountDetail, anchorRect and hasPermission are the values
                                // stored by the last showEditor call.
                                quickEditListener.onEditRequested(accountDetail, anchorRect, hasPermission);
                            }
                        }
                    }, 100L);
                } else {
                    hideLabelPicker();
                    if (quickEditListener != null) {
                        quickEditListener.onEditRequested(accountDetail, anchorRect, hasPermission);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the Done action submits, and returning false keeps the default IME handling.
        // Example: label "#Trip" and remark "  taxi " give "#Trip taxi", while an empty remark
        // gives "#Trip " with a trailing space.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            SoundManager.playSoundIfEnabled(0, getContext());
            SoundManager.playSoundIfEnabled(4, getContext());
            String text = remarkEditText.getText().toString().trim();
            String labelText = selectedLabelText.getText().toString();
            if (!labelText.isEmpty()) {
                text = labelText + " " + text;
            }
            if (quickEditListener != null) {
                quickEditListener.onRemarkSubmit(text);
            }
            hideLabelPicker();
        }
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super lays the children out by their RelativeLayout rules first; the code below then
        // overrides the positions of the recommend list and edit panel.
        super.onLayout(changed, left, top, right, bottom);

        // The recommend list bottom is bottom minus KeyboardUtil.getValidPanelHeight and navigationBarHeight; its top is that
        // minus the list's measured height, or equal to it when the list is not VISIBLE.
        int listHeight = recommendMarkList.getVisibility() == VISIBLE ? recommendMarkList.getMeasuredHeight() : 0;
        // Example: bottom 1920, a 700 keyboard and navigationBarHeight 0 give listBottom 1220; a
        // 150 tall visible list then gets listTop 1070.
        int listBottom = bottom - KeyboardUtil.getValidPanelHeight(getContext()) - gap / 2 - navigationBarHeight;
        int listTop = listBottom - listHeight;
        
        if (keyboardVisible) {
            recommendMarkList.layout(left, listTop, right, listBottom);
            
            // The anchor is converted to this view's coordinates and moved up by offsetY, and the
            // width gains 40dp. Example: anchor top 1200, bottom 1300, top 0, status bar 80 and
            // offsetY 150 give a panel from 970 to 1070, ending on the list top.
            if (anchorRect != null) {
                int editLeft = anchorRect.left - left;
                int editTop = anchorRect.top - top - statusBarHeight - offsetY;
                if (inputAboveKeyboard) {
                    editTop = editTop + navigationBarHeight;
                }
                int editRight = editLeft + anchorRect.right - anchorRect.left + DensityUtils.dp2px(40);
                int editBottom = editTop + anchorRect.bottom - anchorRect.top;
                editPanel.layout(editLeft, editTop, editRight, editBottom);
            }
        } else {
            if (labelPickerOpen) {
                if (anchorRect != null) {
                    // Applies the same keyboard-height reduction as onKeyboardShowing, then adds
                    // navigationBarHeight to the top, so the panel keeps the keyboard-time offsetY
                    // after the keyboard is gone.
                    int keyboardHeight = KeyboardUtil.getValidPanelHeight(getContext());
                    if (navigationBarHeight >= keyboardHeight) {
                        navigationBarHeight = navigationBarHeight - keyboardHeight;
                    }
                    int editLeft = anchorRect.left - left;
                    int editTop = anchorRect.top - top - statusBarHeight - offsetY + navigationBarHeight;
                    int editRight = editLeft + anchorRect.right - anchorRect.left + DensityUtils.dp2px(40);
                    int editBottom = editTop + anchorRect.bottom - anchorRect.top;
                    editPanel.layout(editLeft, editTop, editRight, editBottom);
                }
            } else if (anchorRect != null) {
                // With neither the keyboard nor the picker showing, the panel sits exactly over
                // the anchor, less the status bar, with no offset.
                int editLeft = anchorRect.left - left;
                int editTop = anchorRect.top - top - statusBarHeight;
                int editRight = editLeft + anchorRect.right - anchorRect.left + DensityUtils.dp2px(40);
                int editBottom = editTop + anchorRect.bottom - anchorRect.top;
                editPanel.layout(editLeft, editTop, editRight, editBottom);
            }
        }
    }

    /**
     * Must run before any label manage or add tap, since those callbacks call
     * activity.getSupportFragmentManager.
     */
    public void setActivity(FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
    }

    public boolean isAmountVisible() {
        return amountText.getVisibility() == View.VISIBLE;
    }

    public boolean isEditPanelVisible() {
        return editPanel.getVisibility() == View.VISIBLE;
    }

    public void setCategory(Category category) {
        // A null category keeps the category cleared and skips loading, so the previous remark
        // list stays as it was.
        currentCategory = category;
        refreshRecommendMarks();
    }

    public void setDate(Date date) {
        calcView.setDate(date);
    }

    public void setDetail(AccountDetail accountDetail) {
        // Only the detail's date is used, and it goes to the calculator.
        calcView.setDate(accountDetail.getDate());
    }

    public void setNavigationBarHeight(int height) {
        // Read by showCalc and showEditor for bottom margins, so set it before calling them.
        navigationBarHeight = height;
    }

    public void setOnDetailQuiclEditLayoutDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnQuickEditListener(QuickEditListener quickEditListener) {
        this.quickEditListener = quickEditListener;
    }

    public void setSelectDateListener(CalcView.DateSelectListener dateSelectListener) {
        selectDateListener = dateSelectListener;
    }

    public void setTargetList(View view) {
        // The view that showCalc moves up and restoreTargetOffset moves back.
        targetView = view;
    }

    public void onLabelsLoaded(String status, List<LedgerAccountLabelEntity> labels) {
        // Only "success" and "empty" are handled; any other status, or "success" with a null or
        // empty list, changes nothing.
        if ("success".equals(status)) {
            if (labels != null && labels.size() > 0) {
                ArrayList<String> labelNames = new ArrayList();
                for (LedgerAccountLabelEntity label : labels) {
                    labelNames.add(label.nameStr());
                }
                // The extra entry is appended last so that onLabelClick can recognise it by
                // position.
                if (LedgerBookManager.INSTANCE.isOwnerOrAdmin()) {
                    labelNames.add("添加标签");
                }
                if (labelView != null) {
                    labelView.setLabels(labelNames);

                    // The first label is taken when onSelectionChanged with type 0 marked a
                    // pending pick; the flag is cleared so only this load applies it.
                    if (pendingLabelSelect) {
                        pendingLabelSelect = false;
                        selectedLabelText.setText(labelView.getLabel(0));
                        selectedLabelText.setVisibility(VISIBLE);
                        selectedLabelIcon.getFillImageView().setVisibility(VISIBLE);
                        selectedLabelIndex = labelView.selectLabel(labelView.getLabel(0));
                    } else {
                        String selectedLabel = selectedLabelText.getText().toString();
                        if (!selectedLabel.equals("")) {
                            selectedLabelIndex = labelView.selectLabel(selectedLabel);
                            // The shown label is checked against the new names. If it is gone,
                            // only the icon is hidden and its text stays.
                            boolean found = false;
                            for (String labelName : labelNames) {
                                if (labelName.equals(selectedLabel)) {
                                    found = true;
                                }
                            }
                            if (found) {
                                selectedLabelIcon.getFillImageView().setVisibility(VISIBLE);
                            } else {
                                selectedLabelIcon.getFillImageView().setVisibility(GONE);
                            }
                        }
                    }
                }
            }
        } else if ("empty".equals(status)) {
            if (labelView != null) {
                labelView.setLabels(null);
            }
            selectedLabelIcon.getFillImageView().setVisibility(GONE);
        }
    }

    public void showCalc(String amount, Rect anchorRect) {
        // The work runs in this order: the view becomes visible, calculator and amount are set up,
        // the anchor placement is computed, then showDialog moves the view into a new window.
        setVisibility(VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) calcView.getLayoutParams();
        // The bottom margin keeps the calculator above the navigation bar; these params are
        // applied just before showDialog.
        params.setMargins(0, 0, 0, navigationBarHeight);
        recommendMarkList.setVisibility(GONE);

        this.anchorRect = anchorRect;
        calcView.setVisibility(View.VISIBLE);
        calcView.setInit(true);
        calcView.setCalcContent(amount);
        amountText.setVisibility(View.VISIBLE);
        editPanel.setVisibility(GONE);

        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        
        amountText.setText(amount);
        RelativeLayout.LayoutParams amountParams = (RelativeLayout.LayoutParams) amountText.getLayoutParams();
        offsetY = 0;
        int statusBarHeight = DensityUtils.getStatusBarHeight(getContext());
        int availableHeight = getScreenHeight() - statusBarHeight;
        int availableBottom = availableHeight - anchorRect.bottom;

        // An empty visible rectangle, as before this view is laid out, falls back to the full
        // screen width and the available height.
        if (rect.isEmpty()) {
            rect.left = 0;
            rect.top = 0;
            rect.right = DensityUtils.getScreenWidth();
            rect.bottom = availableHeight;
        }

        int calcViewHeight;
        // Before its first measure the calculator reports height 0, so 200dp stands in for its
        // height.
        if (calcView.getHeight() == 0) {
            calcViewHeight = DensityUtils.dp2px(200);
        } else {
            calcViewHeight = calcView.getHeight();
        }
        
        // Shift the target list up when the calculator would cover the anchor
        if (availableBottom <= calcViewHeight) {
            // Example: available height 2260 and anchor bottom 2000 leave 260 below the anchor; a
            // 600 tall calculator with gap 0 and navigationBarHeight 0 gives offsetY 340, so the
            // list moves up 340.
            offsetY = calcViewHeight - availableBottom + gap + navigationBarHeight;
            if (targetView != null) {
                targetView.offsetTopAndBottom(-offsetY);
                int leftMargin = anchorRect.left - rect.left;
                int topMargin = anchorRect.top - rect.top;
                int rightMargin = anchorRect.right - rect.right;
                int bottomMargin = anchorRect.bottom - rect.bottom;
                // The amount text follows the moved list by subtracting offsetY, and the status
                // bar field, from its top margin. Without a target list this branch leaves the
                // amount margins as they were.
                amountParams.setMargins(leftMargin, topMargin - offsetY - this.statusBarHeight, rightMargin, bottomMargin - offsetY);
            }
        } else {
            // The anchor has room below it, so the amount text sits at the anchor with no shift.
            int leftMargin = anchorRect.left - rect.left;
            int topMargin = anchorRect.top - rect.top - this.statusBarHeight;
            int rightMargin = anchorRect.right - rect.right;
            amountParams.setMargins(leftMargin, topMargin, rightMargin, rect.bottom - anchorRect.bottom);
        }
        // The amount text takes the anchor's exact size, so it covers the value being edited.
        amountParams.width = anchorRect.right - anchorRect.left;
        amountParams.height = anchorRect.bottom - anchorRect.top;
        amountText.setLayoutParams(amountParams);
        calcView.setLayoutParams(params);
        showDialog();
    }

    public void showEditor(String remark, Rect anchorRect, boolean hasPermission, AccountDetail accountDetail, String ledgerId, int ledgerType, String ledgerName) {
        // The permission row and label-add frame show only with a signed-in user. Owners and
        // admins additionally get label editing rights in the picker.
        permissionLayout.setVisibility(GONE);
        labelAddFrame.setVisibility(GONE);
        if (UserSession.getCurrentUser() != null) {
            permissionLayout.setVisibility(VISIBLE);
            labelAddFrame.setVisibility(VISIBLE);
            if (LedgerBookManager.INSTANCE.isOwnerOrAdmin()) {
                labelView.setPermission(true);
            } else {
                labelView.setPermission(false);
            }
        }
        setVisibility(VISIBLE);
        ((RelativeLayout.LayoutParams) labelView.getLayoutParams()).setMargins(0, 0, 0, navigationBarHeight);
        calcView.setVisibility(GONE);
        this.anchorRect = anchorRect;
        editPanel.setVisibility(VISIBLE);
        amountText.setVisibility(GONE);
        labelView.setVisibility(GONE);
        // Resets picker and selection state from any earlier edit before the new remark is parsed.
        labelView.clearSelection();
        selectedLabelIndex = -1;
        pendingLabelSelect = false;
        this.ledgerId = ledgerId;
        // A null id is stored as empty, which makes the label screen launches fail to parse and
        // open nothing.
        if (ledgerId == null) {
            this.ledgerId = "";
        }
        this.ledgerType = ledgerType;
        this.ledgerName = ledgerName;

        // Split the stored remark into its label tag and its plain text
        String labelPart = AppUtils2.INSTANCE.extractRemarkTag(remark);
        if (!labelPart.isEmpty()) {
            selectedLabelText.setText(labelPart);
            selectedLabelText.setVisibility(VISIBLE);
            selectedLabelIcon.getFillImageView().setVisibility(VISIBLE);
        } else {
            selectedLabelText.setText("");
            selectedLabelText.setVisibility(GONE);
            selectedLabelIcon.getFillImageView().setVisibility(GONE);
        }
        String contentPart = AppUtils2.INSTANCE.removeRemarkTag(remark);
        // An empty remark shows the category name (ledgerName), which onRemarkSubmit takes back as
        // no change. A remark with a label tag, or a category without a name, shows its own text.
        if (!contentPart.isEmpty() || !labelPart.isEmpty() || ledgerName == null) {
            ledgerName = contentPart;
        }
        // The null check above means ledgerName is never null here, so setText and length are
        // always given a string.
        remarkEditText.setText(ledgerName);
        remarkEditText.setSelection(ledgerName.length());

        RelativeLayout.LayoutParams panelParams = (RelativeLayout.LayoutParams) editPanel.getLayoutParams();
        // The panel takes the anchor's height and its width plus 40dp, the same size onLayout
        // gives it.
        panelParams.width = anchorRect.right - anchorRect.left + DensityUtils.dp2px(40);
        panelParams.height = anchorRect.bottom - anchorRect.top;
        showDialog();
        // These are stored after the dialog shows and are only read later, by onClick on the
        // category icon.
        this.hasPermission = hasPermission;
        if (hasPermission) {
            setCategoryVisible(true);
        } else {
            setCategoryVisible(false);
        }
        this.accountDetail = accountDetail;
    }

    /**
     * Returns this for chaining; passing 0 goes back to the measured screen height.
     */
    public LedgerDetailQuickEditLayout setScreenHeight(int height) {
        screenHeightOverride = height;
        return this;
    }
}
