/*
 * Overlay that slides one of two bars down from above its own top edge while a background view
 * fades in behind it. Type 1 shows a member filter (all members, one member, custom); types 2 and
 * 3 show a two-option toggle. showShade records the type, refreshes labels and check marks, fades
 * in shadeLayer or shade depending on showShadeLayer, and moves the bar down by its height;
 * hideShade reverses both. Each option click updates the check marks and stored toggle state,
 * reports to the OnSelectionListener with the current type, then hides the overlay.
 * showingSelectedType, set only by showShade, decides which toggle field the setters write and
 * which bar hideShade moves back.
 */
package com.fennovo.jizhang.family.board;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.family.cache.FamilyManager;
import com.fennovo.sound.SoundManager;

public class FamilySelectorShadeLayout extends RelativeLayout implements View.OnClickListener {
    boolean isShowing = false;
    /**
     * Chooses which view fades. True uses shadeLayer, which hides the overlay when tapped; false
     * uses shade, which gets no click listener here.
     */
    boolean showShadeLayer = true;
    /**
     * The type last passed to showShade. It is 0 until then, and hideShade and the toggle setters
     * treat 0 like type 3: they move funcSort and write the time-or-amount field.
     */
    private int showingSelectedType = 0;

    /**
     * Toggle state for type 3: 0 checks ascCheck (the first option) and 1 checks descCheck.
     */
    private int timeOrMoneySortSelectedState = 0;

    /**
     * Toggle state for type 2, with the same encoding. Being public, it can be preset before
     * showShade and read afterwards.
     */
    public int incomeOrMoneySortType = 0;

    TextView memberDetailLabel;
    TextView allMembersLabel;
    TextView currentMemberLabel;

    TextView sortLabelLeft;
    TextView sortLabelRight;

    View allCheck;
    View memberCheck;
    View customCheck;

    View descCheck;
    View ascCheck;

    View allOption;
    View memberOption;
    View customOption;

    View descOption;
    View ascOption;
    View featureBottomBar;
    View funcSort;


    View shadeLayer;//背景阴影
    View shade;

    OnSelectionListener listener;

    /**
     * The callbacks carry the type from showShade. For types 2 and 3 the toggle reuses them:
     * onAllSelected means the first option and onMemberSelected means the second.
     */
    public static interface OnSelectionListener {
        void onAllSelected(int type);

        void onMemberSelected(int type);

        void onCustomSelected();
    }

    public FamilySelectorShadeLayout(Context context) {
        super(context);
        this.inflateLayout();
    }

    public FamilySelectorShadeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflateLayout();
    }

    public FamilySelectorShadeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.inflateLayout();
    }

    /**
     * Inflates into this view itself before binding, because bindViews looks up the inflated
     * children.
     */
    private void inflateLayout() {
        View.inflate(this.getContext(), this.getViewLayout(), this);
        this.bindViews();
    }

    /**
     * Sets labels and check marks for the panel about to appear. Type 1 uses selectedState (0 all,
     * 1 member, anything else custom) and member nicknames from FamilyManager. Types 2 and 3
     * ignore selectedState and read their stored toggle field, labelling the options
     * expense/income or by time/by amount. Any other type changes nothing.
     */
    private void applyTabState(int type, int selectedState) {
        if (type == 1) {
            // 成员信息栏
            this.funcSort.setVisibility(View.GONE);
            this.featureBottomBar.setVisibility(View.VISIBLE);
            this.allMembersLabel.setText("全部成员");


            this.currentMemberLabel.setText(FamilyManager.INSTANCE.getInviterNick());
            this.memberDetailLabel.setText(FamilyManager.INSTANCE.getInviteeNick());

            this.customOption.setVisibility(View.VISIBLE);
            if (selectedState == 0) {
                this.allCheck.setVisibility(View.VISIBLE);
                this.memberCheck.setVisibility(View.INVISIBLE);
                this.customCheck.setVisibility(View.INVISIBLE);
            } else if (selectedState == 1) {
                this.allCheck.setVisibility(View.INVISIBLE);
                this.memberCheck.setVisibility(View.VISIBLE);
                this.customCheck.setVisibility(View.INVISIBLE);
            } else {
                this.allCheck.setVisibility(View.INVISIBLE);
                this.memberCheck.setVisibility(View.INVISIBLE);
                this.customCheck.setVisibility(View.VISIBLE);
            }
        } else if (type == 2) {
            this.featureBottomBar.setVisibility(View.GONE);
            this.funcSort.setVisibility(View.VISIBLE);
            this.sortLabelLeft.setText("支出");
            this.sortLabelRight.setText("收入");

            if (this.incomeOrMoneySortType == 0) {
                this.ascCheck.setVisibility(View.VISIBLE);
                this.descCheck.setVisibility(View.INVISIBLE);
            } else {
                this.ascCheck.setVisibility(View.INVISIBLE);
                this.descCheck.setVisibility(View.VISIBLE);
            }
        } else if (type == 3) {
            this.featureBottomBar.setVisibility(View.GONE);
            this.funcSort.setVisibility(View.VISIBLE);
            this.sortLabelLeft.setText("按时间");
            this.sortLabelRight.setText("按金额");

            if (this.timeOrMoneySortSelectedState == 0) {
                this.ascCheck.setVisibility(View.VISIBLE);
                this.descCheck.setVisibility(View.INVISIBLE);
            } else {
                this.ascCheck.setVisibility(View.INVISIBLE);
                this.descCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Looks up the children by id and registers this view as click handler for the five options
     * and shadeLayer; onClick dispatches on the same ids.
     */
    public void bindViews() {
        this.allCheck = this.findViewById(R.id.family_selector_shade_all_check_bg);
        this.memberCheck = this.findViewById(R.id.family_selector_shade_all_member_left_text);
        this.customCheck = this.findViewById(R.id.family_selector_selected_bg);
        this.ascCheck = this.findViewById(R.id.family_selector_desc_check);
        this.descCheck = this.findViewById(R.id.family_selector_familly_desc_icon);
        this.allMembersLabel = (TextView) this.findViewById(R.id.family_selector_shade_all_member_middle_text);
        this.currentMemberLabel = (TextView) this.findViewById(R.id.family_selector_shade_single_member_left_text);
        this.memberDetailLabel = (TextView) this.findViewById(R.id.family_selector_selected_custom);
        this.sortLabelLeft = (TextView) this.findViewById(R.id.family_selector_selected_custom_date);
        this.sortLabelRight = (TextView) this.findViewById(R.id.family_selector_single_member_middle_text);
        this.allOption = this.findViewById(R.id.family_selector_shade_all_check);
        this.memberOption = this.findViewById(R.id.family_selector_shade_all_member);
        this.customOption = this.findViewById(R.id.family_selector_shade_all_desc);
        this.ascOption = this.findViewById(R.id.family_selector_family_desc_icon);
        this.descOption = this.findViewById(R.id.family_selector_desc_icon);
        this.featureBottomBar = this.findViewById(R.id.feature_layout_bottom);
        this.funcSort = this.findViewById(R.id.feature_sort);
        this.shadeLayer = this.findViewById(R.id.shade_layer);
        this.shade = this.findViewById(R.id.shade);
        this.allOption.setOnClickListener(this);
        this.memberOption.setOnClickListener(this);
        this.customOption.setOnClickListener(this);
        this.ascOption.setOnClickListener(this);
        this.descOption.setOnClickListener(this);
        this.shadeLayer.setOnClickListener(this);
    }

    /**
     * Fades the chosen background to transparent over 150 ms and hides it only when the fade ends,
     * so an invisible shadeLayer no longer takes taps. The bar returns to translation 0, which
     * onLayout places above the top edge.
     */
    public void hideShade() {
        this.isShowing = false;
        if (FamilySelectorShadeLayout.this.showShadeLayer) {
            this.shadeLayer.animate().alpha(0.0F).setDuration(150L).setListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    FamilySelectorShadeLayout.this.shadeLayer.setVisibility(View.INVISIBLE);

                }
            });
        } else {
            this.shade.animate().alpha(0.0F).setDuration(150L).setListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    FamilySelectorShadeLayout.this.shade.setVisibility(View.GONE);

                }
            });
        }

        // showShade moved featureBottomBar for type 1 and funcSort for every other type, so the
        // same bar is moved back here.
        if (FamilySelectorShadeLayout.this.showingSelectedType == 1) {
            this.featureBottomBar.animate().translationY(0.0F).setDuration(200L);
        } else {
            this.funcSort.animate().translationY(0.0F).setDuration(200L);
        }
    }

    /**
     * Changes only the check marks, not the stored toggle fields, and the listener receives the
     * current type.
     */
    public void selectAll() {
        this.allCheck.setVisibility(View.VISIBLE);
        this.memberCheck.setVisibility(View.INVISIBLE);
        this.customCheck.setVisibility(View.INVISIBLE);
        if (this.listener != null) {
            this.listener.onAllSelected(showingSelectedType);
        }

    }

    public void selectMember() {
        this.allCheck.setVisibility(View.INVISIBLE);
        this.memberCheck.setVisibility(View.VISIBLE);
        this.customCheck.setVisibility(View.INVISIBLE);
        if (this.listener != null) {
            this.listener.onMemberSelected(showingSelectedType);
        }
    }

    public void selectCustom() {
        this.allCheck.setVisibility(View.INVISIBLE);
        this.memberCheck.setVisibility(View.INVISIBLE);
        this.customCheck.setVisibility(View.VISIBLE);
        if (this.listener != null) {
            this.listener.onCustomSelected();
        }

    }

    /**
     * Writes 0 to the income/expense field for type 2 or to the time/amount field otherwise, then
     * reports through onAllSelected.
     */
    public void setAscending() {
        if (FamilySelectorShadeLayout.this.showingSelectedType == 2) {
            FamilySelectorShadeLayout.this.incomeOrMoneySortType = 0;
        } else {
            FamilySelectorShadeLayout.this.timeOrMoneySortSelectedState = 0;
        }

        this.ascCheck.setVisibility(View.VISIBLE);
        this.descCheck.setVisibility(View.INVISIBLE);
        if (this.listener != null) {
            this.listener.onAllSelected(showingSelectedType);
        }

    }

    public int getViewLayout() {
        return R.layout.family_selector_shade;
    }

    /**
     * Mirrors setAscending with state 1 and reports through onMemberSelected.
     */
    public void setDescending() {
        if (FamilySelectorShadeLayout.this.showingSelectedType == 2) {
            FamilySelectorShadeLayout.this.incomeOrMoneySortType = 1;
        } else {
            FamilySelectorShadeLayout.this.timeOrMoneySortSelectedState = 1;
        }

        this.ascCheck.setVisibility(View.INVISIBLE);
        this.descCheck.setVisibility(View.VISIBLE);
        if (this.listener != null) {
            this.listener.onMemberSelected(showingSelectedType);
        }

    }

    /**
     * Must run before the option setters so that showingSelectedType matches the panel on screen.
     * The background is made visible before its alpha animation so the fade can be seen.
     */
    public void showShade(int type, int selectedState) {
        this.showingSelectedType = type;
        this.applyTabState(type, selectedState);
        this.isShowing = true;
        if (FamilySelectorShadeLayout.this.showShadeLayer) {
            this.shadeLayer.setVisibility(View.VISIBLE);
            this.shadeLayer.animate().alpha(1.0F).setDuration(150L).setListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    FamilySelectorShadeLayout.this.shadeLayer.setVisibility(View.VISIBLE);

                }
            });
        } else {
            this.shade.setVisibility(View.VISIBLE);
            this.shade.animate().alpha(1.0F).setDuration(150L).setListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    FamilySelectorShadeLayout.this.shade.setVisibility(View.VISIBLE);

                }
            });
        }

        // Translating by the bar's own height moves it from just above the top edge to just inside
        // it. Before the bar has been laid out its height is 0, so it does not move.
        if (type == 1) {
            int height = this.featureBottomBar.getHeight();
            this.featureBottomBar.animate().translationY((float) height).setDuration(200L);
        } else {
            int height = this.funcSort.getHeight();
            this.funcSort.animate().translationY((float) height).setDuration(200L);
        }

    }

    public void onClick(View v) {
        // Both sounds play on every click, before the id is checked.
        SoundManager.playSoundIfEnabled(0, getContext());
        SoundManager.playSoundIfEnabled(4, getContext());
        // Every option click hides the overlay after its update; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.family_selector_shade_all_check://全部成员
                this.selectAll();
                this.hideShade();
                return;
            case R.id.family_selector_shade_all_member: //单个成员
                this.selectMember();
                this.hideShade();
                return;
            case R.id.family_selector_shade_all_desc: //自定义
                this.selectCustom();
                this.hideShade();
                return;
            case R.id.family_selector_family_desc_icon:
                this.setAscending();
                this.hideShade();
                return;
            case R.id.family_selector_desc_icon:
                this.setDescending();
                this.hideShade();
                return;
            case R.id.shade_layer:
                this.hideShade();
                return;
        }
    }

    /**
     * Runs after super so these positions win: both bars end at this view's top edge, one bar
     * height above it (in the bars' own parent's coordinates), until showShade slides one down.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.featureBottomBar.layout(0, -this.featureBottomBar.getHeight(), right - left, 0);
        this.funcSort.layout(0, -this.funcSort.getHeight(), right - left, 0);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops all reports.
     */
    public void setOnExpensesOrIncomeSelectedListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Set this before showShade and leave it unchanged until hideShade, because each reads it to
     * decide which background to animate; changing it in between fades a different view than the
     * one shown.
     */
    public void setShowShadeLayer(boolean useShadeLayer) {
        this.showShadeLayer = useShadeLayer;
    }
}
