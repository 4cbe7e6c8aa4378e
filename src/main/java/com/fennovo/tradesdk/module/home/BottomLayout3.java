/*
 * A three-tab bottom bar (home, teach, mine) that inflates its own layout and tracks which tab
 * view is selected. A tap reaches onClick, and selectHome or selectMine do the same from code.
 * Each path calls setSelected, which clears the selected state on the other children of rootLayout
 * and sets it on the chosen view. notifyItemSelected then passes that view's resource id to the
 * one registered listener. The listener has to be set before selectHome or selectMine runs, or the
 * views change with no callback.
 */
package com.fennovo.tradesdk.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.widget.BadgeButton;

import java.util.ArrayList;
import java.util.List;

public class BottomLayout3 extends LinearLayout implements View.OnClickListener{


    ViewGroup rootLayout;

    TextView homeTabText;
    TextView teachTabText;
    BadgeButton mineBadgeButton;

    View homeTabIndicator;
    View teachTabIndicator;
    View mineTabIndicator;

    /**
     * Filled by initViews in home, teach, mine order, the same order as tabTexts.
     */
    List<View> indicators = new ArrayList<>();
    List<TextView> tabTexts = new ArrayList<>();


    public BottomLayout3(Context context) {
        super(context);
        initViews();
    }

    public BottomLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BottomLayout3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void setSelectedIndicator(View view) {

    }

    private void setSelectedText(TextView view) {

    }

    /**
     * Only one listener is held; with none registered, selection still updates the views but
     * nobody is notified.
     */
    private void notifyItemSelected(int id) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(id);
        }
    }


    /**
     * Every constructor calls this, so each instance inflates its layout once; the findViewById
     * calls below depend on that inflation having run first.
     */
    public void initViews() {
        View.inflate(getContext(), R.layout.trade_main_bottom_layout3, this);

        indicators = new ArrayList<>();

        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rootLayout = findViewById(R.id.bottomLayoutRoot);
        findViewById(R.id.homeTab).setOnClickListener(this);
        findViewById(R.id.teachTab).setOnClickListener(this);
        findViewById(R.id.mineTab).setOnClickListener(this);


        homeTabText = (TextView) findViewById(R.id.homeTabText);
        teachTabText = (TextView) findViewById(R.id.teachTabText);
        mineBadgeButton = (BadgeButton) findViewById(R.id.mine_badge_btn);

        tabTexts.add(homeTabText);
        tabTexts.add(teachTabText);
        tabTexts.add(mineBadgeButton);

        homeTabIndicator = findViewById(R.id.homeTabIndicator);
        teachTabIndicator = findViewById(R.id.teachTabIndicator);
        mineTabIndicator = findViewById(R.id.mineTabIndicator);


        indicators.add(homeTabIndicator);
        indicators.add(teachTabIndicator);
        indicators.add(mineTabIndicator);
    }


    public void selectHome() {
        // The listener fires even when home is already selected, so its tab-switch work runs
        // again.
        setSelected(findViewById(R.id.homeTab));
        notifyItemSelected(R.id.homeTab);
    }


    public void selectMine() {
        setSelected(findViewById(R.id.mineTab));
        notifyItemSelected(R.id.mineTab);
    }


    @Override
    public void onClick(View v) {
        setSelected(v);
        // The id is R.id.homeTab, teachTab or mineTab, because within this class only those three
        // views get this click listener.
        notifyItemSelected(v.getId());


    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        onItemSelectedListener = l;
    }

    OnItemSelectedListener onItemSelectedListener;

    public static interface OnItemSelectedListener {
        public void onItemSelected(int id);
    }


    /**
     * An overload beside View.setSelected(boolean): it takes the tab to select rather than a flag,
     * and it leaves this layout's own selected state unchanged.
     */
    public void setSelected(View view) {
        int childCount = rootLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = rootLayout.getChildAt(i);
            if (!child.equals(view)) {
                child.setSelected(false);
            }
        }


        // An id other than the three tabs skips the branches below, but the view is still marked
        // selected.
        int id = view.getId();
        //切换图标及字体颜色
        if (id == R.id.homeTab) {
            setSelectedIndicator(homeTabIndicator);
            setSelectedText(homeTabText);

        } else if (id == R.id.teachTab) {

            setSelectedIndicator(teachTabIndicator);
            setSelectedText(teachTabText);

        } else if (id == R.id.mineTab) {
            setSelectedIndicator(mineTabIndicator);
            setSelectedText(mineBadgeButton);
        }


        view.setSelected(true);
    }


}
