/*
 * Builds the remark-and-account strip used while entering a record. It inflates a fixed layout,
 * looks up its child views once and gives them and a few setters to the host. The constructor runs
 * the private initView. That method sets the tip visibility from a stored preference and the image
 * and label selectors' visibility from the current user. It then hooks the remark field so that
 * each edit, and each delete key pressed with the cursor at offset 0, reach one
 * RemarkTextChangeListener. setAssets fills the account icon, name and flag and records the id
 * that getAssetsId returns.
 */
package com.fennovo.jizhang.module.subviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.assets.AssetTypeHelper;
import com.fennovo.jizhang.assets.AssetsSharePreference;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.db.bean.Assets;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.widget.CustomEditText;

import java.util.ArrayList;

public class RemarkAndAccountInputBar extends RelativeLayout {

    View barTopView;

    View assetsHintView;

    SimpleDraweeView assetIconView;

    TextView assetNameTv;

    View rightLayoutView;

    View tipView;

    TextView assetFlagTv;

    CustomEditText remarkNameView;

    /**
     * Known labels that setSelectLabel checks against. While this is null, no label counts as
     * known.
     */
    ArrayList<String> labelLists = null;

    TextView accountCountView;

    TextView switchBtn;

    FrameLayout imageSelectFl;

    SkinThemeCateIconView imageSelectCiv;

    TextView imageSelectTv;

    TextView labelTv;

    FrameLayout labelSelectFl;

    SkinThemeCateIconView labelSelectCiv;

    /**
     * Id of the selected account, written by setAssets or setAssetsId. 0 is the default account.
     */
    int assetsId = 0;

    /**
     * The only receiver of remark events. Both callbacks check it for null, so edits made before
     * setOnRemarkTextChangeListener are dropped.
     */
    RemarkTextChangeListener textChangeListener;

    /**
     * onTextChanged receives the whole text after every edit. onDeleteAtStart fires on a delete
     * key-down while the selection starts at offset 0.
     */
    public interface RemarkTextChangeListener {
        void onTextChanged(String text);
        void onDeleteAtStart();
    }

    public RemarkAndAccountInputBar(Context context) {
        this(context, null);
    }

    public RemarkAndAccountInputBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemarkAndAccountInputBar(Context context,
                                    AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context,attrs,defStyleAttr);
    }


    /**
     * Runs once from the constructor. Every other method dereferences the views found here, so it
     * has to come first.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.remark_account_bar_layout, this);
        barTopView = this.findViewById(R.id.remark_top);
        rightLayoutView = this.findViewById(R.id.amount_layout);
        assetIconView = this.findViewById(R.id.sharea_asset_icon);
        assetNameTv = this.findViewById(R.id.share_asset_name);
        assetFlagTv = this.findViewById(R.id.assets_name_flag);
        tipView = this.findViewById(R.id.inputbar_tip_layout);
        assetsHintView = this.findViewById(R.id.assets_hint);
        // A stored value at or below 0 hides the tip and hint, and 1 shows them. Any other value
        // keeps the visibility the layout declares.
        int offState = AssetsSharePreference.Companion.getInstance().getOfId();
        if (offState <= 0) {
            tipView.setVisibility(View.GONE);
            assetsHintView.setVisibility(View.GONE);
        } else if (offState == 1){
            tipView.setVisibility(View.VISIBLE);
            assetsHintView.setVisibility(View.VISIBLE);
        }
        remarkNameView = this.findViewById(R.id.remark_name);
        accountCountView = this.findViewById(R.id.adds_money_count);
        switchBtn = this.findViewById(R.id.switch_btn);
        imageSelectFl = this.findViewById(R.id.add_select_image_fl);
        imageSelectCiv = this.findViewById(R.id.add_select_image_civ);
        imageSelectTv = this.findViewById(R.id.select_tag_tv);
        labelTv = this.findViewById(R.id.add_remark_label);
        labelSelectFl = this.findViewById(R.id.add_select_label_fl);
        labelSelectCiv = this.findViewById(R.id.add_select_label_civ);
        // Both selectors start hidden, so with no signed-in user they stay hidden until
        // showSelectViews is called.
        imageSelectFl.setVisibility(View.GONE);
        labelSelectCiv.setVisibility(View.GONE);
        if (UserSession.getCurrentUser() != null) {
            if (UserManager.isSelectEnabled()) {
                imageSelectFl.setVisibility(VISIBLE);
            } else {
                imageSelectFl.setVisibility(GONE);
            }
            if (UserManager.isSelectEnabled()) {
                labelSelectCiv.setVisibility(VISIBLE);
            } else {
                labelSelectCiv.setVisibility(GONE);
            }
        }
        remarkNameView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of delete counts, so one press gives one callback. Returning
                // false lets the field still handle the key as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (remarkNameView.getSelectionStart() == 0) {
                        if (textChangeListener != null) {
                            textChangeListener.onDeleteAtStart();
                        }
                    }
                }
                return false;
            }
        });

        remarkNameView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged is the hook used, since it sees the finished text; the other
                // two hooks are left empty.
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(s.toString());
                }
            }
        });

    }

    public void setOnRemarkTextChangeListener(RemarkTextChangeListener listener) {
        textChangeListener = listener;
    }

    /**
     * setAssets(null) also ends up here.
     */
    public void hideTips() {
        if (tipView != null) {
            tipView.setVisibility(GONE);
        }
        if (assetsHintView != null) {
            assetsHintView.setVisibility(GONE);
        }
    }

    /**
     * Runs a 300 ms alpha 0-to-1 animation on the hint only. It does not change visibility, so a
     * hint set to GONE stays unseen.
     */
    public void fadeInTip() {
        if (assetsHintView != null) {
            Animation animation = new AlphaAnimation(0, 1);
            animation.setDuration(300);
            assetsHintView.startAnimation(animation);
        }
    }

    /**
     * An aid of 0 selects the default account and the generic icon. Otherwise the icon comes from
     * the type id. A card number is added in parentheses: name "Bank" with card "1234" shows
     * "Bank(1234)". A null account only hides the tips and keeps the previous id and texts.
     */
    public void setAssets(Assets assets) {
        if (assets != null) {
            if (assets.getAid() == 0) {
                assetsId = 0;
                assetIconView.setActualImageResource(R.drawable.normal);
            } else {
                assetsId = assets.getAid();
                assets.isDebt();
                assetIconView.setActualImageResource(AssetTypeHelper.INSTANCE.iconForType(assets.getCid()));

            }

            String cardNum;
            if (!assets.getCardNum().isEmpty()) {
                cardNum = "(" + assets.getCardNum() + ")";
            } else {
                cardNum = "";
            }
            assetNameTv.setText(assets.getName() + cardNum);

            String flag = assets.flagTextSimple();

            // The flag view is shown only when the account has non-empty flag text.
            if (TextUtils.isEmpty(flag)) {
                assetFlagTv.setVisibility(GONE);
            } else {
                assetFlagTv.setText(flag);
                assetFlagTv.setVisibility(VISIBLE);
            }
        } else {
            this.hideTips();
        }
    }

    /**
     * isShown is true only when the label and all its ancestors are visible, so a hidden bar
     * reports false even with a label set.
     */
    public boolean isRemarkLabelShown() {
        return this.labelTv.isShown();
    }

    /**
     * The bar inflates its views and wires its listeners when it is created, so hosts that call
     * these before using it (the ledger's add screen) find it ready; there is nothing left to do.
     */
    public void initView() {
    }

    public void initAdapter() {
    }

    /**
     * Unlike the user check at construction, this shows both selectors whether or not a user is
     * signed in.
     */
    public void showSelectViews() {
        if (imageSelectFl != null) {
            imageSelectFl.setVisibility(VISIBLE);
        }
        if (labelSelectCiv != null) {
            labelSelectCiv.setVisibility(VISIBLE);
        }
    }

    /**
     * Toggles the selector's fill layer and the tag caption together.
     */
    public void setImageSelected(boolean selected) {
        if (selected) {
            imageSelectCiv.getFillImageView().setVisibility(VISIBLE);
            imageSelectTv.setVisibility(VISIBLE);
        } else {
            imageSelectCiv.getFillImageView().setVisibility(GONE);
            imageSelectTv.setVisibility(GONE);
        }
    }

    /**
     * Parses the amount text and drops the sign, so "-12.5" gives 12.5. Empty or non-numeric text
     * is logged and gives 0.
     */
    public double getAccountCount() {
        String amountStr = accountCountView.getText().toString();
        try {
            return Math.abs(Double.parseDouble(amountStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getAssetsId() {
        return assetsId;
    }

    public View getBarTopView() {
        return barTopView;
    }

    public FrameLayout getImageSelectFl() {
        return imageSelectFl;
    }

    public SkinThemeCateIconView getLabelSelectCiv() {
        return labelSelectCiv;
    }

    public FrameLayout getLabelSelectFl() {
        return labelSelectFl;
    }

    public TextView getRemarkLabelTv() {
        return labelTv;
    }

    public String getRemarkName() {
        return remarkNameView.getText().toString();
    }

    public EditText getRemarkNameView() {
        return remarkNameView;
    }

    public View getRightLayoutView() {
        return rightLayoutView;
    }

    public String getSelectLabelStr() {
        return labelTv.getText().toString();
    }

    public TextView getSwitchBtn() {
        return switchBtn;
    }

    public View getTipView() {
        return tipView;
    }

    public void setLabelSelected(boolean selected) {
        if (selected) {
            labelSelectCiv.getFillImageView().setVisibility(VISIBLE);
        } else {
            labelSelectCiv.getFillImageView().setVisibility(GONE);
        }
    }

    /**
     * An empty label clears and hides both the caption and the fill. Otherwise the caption shows
     * the label, and the fill shows only if labelLists holds an equal entry. With the list [food,
     * taxi], "taxi" fills and "bus" does not.
     */
    public void setSelectLabel(String label) {
        if (label.equals("")) {
            labelSelectCiv.getFillImageView().setVisibility(GONE);
            labelTv.setVisibility(GONE);
            labelTv.setText("");
        } else {
            boolean hasLabel = false;
            if (labelLists != null) {
                for (String tempLabel : labelLists) {
                    if (tempLabel.equals(label)) {
                        hasLabel = true;
                    }
                }
            }
            if (hasLabel) {
                labelSelectCiv.getFillImageView().setVisibility(VISIBLE);
            } else {
                labelSelectCiv.getFillImageView().setVisibility(GONE);
            }
            labelTv.setVisibility(VISIBLE);
            labelTv.setText(label);
        }
    }

    public void setAccountCount(String accountCount) {
        accountCountView.setText(accountCount);
    }

    public void setAssetsId(int assetsId) {
        this.assetsId = assetsId;
    }

    public void setLabelLists(ArrayList<String> labelLists) {
        this.labelLists = labelLists;
    }



    /**
     * Null is taken as empty. The cursor goes to the end of the text but never past offset 50, so
     * 30 characters puts it at 30 and 80 characters puts it at 50.
     */
    public void setRemarkName(String remarkName) {
        if (remarkName == null) {
            remarkName = "";
        }
        remarkNameView.setText(remarkName);
        remarkNameView.setSelection(Math.min(50, remarkName.length()));
    }
}
