/*
 * A drop-down expenses/income picker whose panel onLayout keeps just above this view's top edge.
 * showSelector slides it down by its own height while fading in an overlay, and hideSelector
 * slides it back while fading the overlay out. The overlay is the clickable shadeLayer when
 * showShadeLayer is true, otherwise the secondary overlayView. Tapping expenses or income switches
 * the indicator, notifies OnExpensesOrIncomeSelectedListener, then hides the panel; tapping
 * shadeLayer only hides it.
 */
package com.fennovo.jizhang.module.subviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fennovo.invoice.helper.R;
import com.fennovo.sound.SoundManager;

public class ExpensesIncomeSelectorShadeLayout extends RelativeLayout
        implements View.OnClickListener {
    View overlayView;
    View secondOverlayView;
    View selectorPanel;

    View incomeIndicator;
    View expensesIndicator;

    View incomeButton;
    View expensesButton;
    /**
     * Set when show or hide starts, not when the animation ends.
     */
    boolean panelShown = false;
    /**
     * Read by both showSelector and hideSelector, so change it only while the panel is hidden, or
     * the other overlay stays up.
     */
    boolean showShadeLayer = true;

    OnExpensesOrIncomeSelectedListener selectedListener;

    public ExpensesIncomeSelectorShadeLayout(Context context) {
        super(context);
        initViews();
    }

    public ExpensesIncomeSelectorShadeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ExpensesIncomeSelectorShadeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), getViewLayout(), this);
        bindViews();
    }

    public void bindViews() {
        expensesIndicator = findViewById(R.id.expenses_indicator);
        incomeIndicator = findViewById(R.id.income_indicator);

        expensesButton = findViewById(R.id.expenses);
        incomeButton = findViewById(R.id.income);
        selectorPanel = findViewById(R.id.expenses_income_selector);
        overlayView = findViewById(R.id.shadeLayer);
        secondOverlayView = findViewById(R.id.overlayView);

        expensesButton.setOnClickListener(this);
        incomeButton.setOnClickListener(this);
        overlayView.setOnClickListener(this);
    }

    public void hideSelector() {
        panelShown = false;
        if (showShadeLayer) {
            // The fade takes 150 ms; afterwards shadeLayer turns INVISIBLE while the secondary
            // overlay turns GONE.
            overlayView.animate().alpha(0).setDuration(150).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    overlayView.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            secondOverlayView.animate().alpha(0).setDuration(150).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    secondOverlayView.setVisibility(View.GONE);
                }
            });
        }

        // translationY 0 puts the panel back at its hidden spot above the top edge, over 200 ms.
        selectorPanel.animate().translationY(0).setDuration(200);
    }

    public boolean isPanelShown() {
        return panelShown;
    }

    /**
     * Notifies even when expenses is already chosen; hiding the panel is left to onClick.
     */
    public void selectExpenses() {
        expensesIndicator.setVisibility(VISIBLE);
        incomeIndicator.setVisibility(GONE);

        if (selectedListener != null) {
            selectedListener.onExpensesSelected();
        }
    }

    public void selectIncome() {
        expensesIndicator.setVisibility(GONE);
        incomeIndicator.setVisibility(VISIBLE);

        if (selectedListener != null) {
            selectedListener.onIncomeSelected();
        }
    }

    public void showSelector() {
        panelShown = true;

        // Read at call time, so before the first layout it is 0 and the panel does not move.
        // Example: a 120 px panel laid out at -120..0 with translationY 120 lands at 0..120.
        int height = selectorPanel.getHeight();
        if (showShadeLayer) {
            overlayView.animate().alpha(1).setDuration(150).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Keeps the overlay visible once the fade-in finishes.
                    overlayView.setVisibility(View.VISIBLE);
                }
            });
            // Made visible right away so the alpha animation can be seen; the end listener only
            // sets it again.
            overlayView.setVisibility(View.VISIBLE);
        } else {
            secondOverlayView.animate().alpha(1).setDuration(150).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    secondOverlayView.setVisibility(View.VISIBLE);
                }
            });
            secondOverlayView.setVisibility(View.VISIBLE);
        }

        selectorPanel.animate().translationY(height).setDuration(200);
    }

    public int getExpensesOrIncomeSelector() {
        return selectorPanel.getHeight();
    }

    public int getViewLayout() {
        return R.layout.expenses_income_selector_shade_layout;
    }

    @Override
    public void onClick(View v) {
        SoundManager.playSoundIfEnabled(0, getContext());
        SoundManager.playSoundIfEnabled(4, getContext());
        // Only shadeLayer gets a click listener, so the secondary overlay never dismisses on tap.
        switch (v.getId()) {
            case R.id.expenses:
                selectExpenses();
                hideSelector();
                break;
            case R.id.income:
                selectIncome();
                hideSelector();
                break;
            case R.id.shadeLayer:
                hideSelector();
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // After the normal layout pass, the panel is re-laid at full width with its bottom on this
        // view's top, using the height from that pass.
        super.onLayout(changed, left, top, right, bottom);
        int panelMeasureHeight = selectorPanel.getHeight();
        selectorPanel.layout(0, -panelMeasureHeight, right - left, 0);
    }

    public void setOnExpensesOrIncomeSelectedListener(OnExpensesOrIncomeSelectedListener l) {
        this.selectedListener = l;
    }

    /**
     * Sets equal left and right padding and zeroes the vertical padding.
     */
    public void setShadeLayerPadding(int padding){
        selectorPanel.setPadding(padding , 0 , padding , 0);
    }

    public void setShowShadeLayer(boolean show) {
        showShadeLayer = show;
    }

    public interface OnExpensesOrIncomeSelectedListener {
        void onExpensesSelected();

        void onIncomeSelected();
    }
}
