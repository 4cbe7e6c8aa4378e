/*
 * A FrameLayout wrapping a RecyclerView. Every constructor ends in init, which inflates the list
 * layout and gives the list a LinearLayoutManagerPlus. Callers then supply an adapter, such as
 * LoansListAdapter or CreditCardListAdapter, through setAdapter.
 */
package com.fennovo.jizhang.module.find.subview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.widget.recyclerview.LinearLayoutManagerPlus;

public class DiscoverListLayout extends FrameLayout{

    public DiscoverListLayout(@NonNull Context context) {
        // The shorter constructors chain to the three-argument one with null attributes and a zero
        // default style, so init runs exactly once per instance.
        this(context, null);
    }

    public DiscoverListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverListLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21. defStyleRes goes to the
     * superclass only.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DiscoverListLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }


    RecyclerView discoverListView;
    /**
     * Must finish before setAdapter, which uses the list view found here.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.discover_listview_layout, this);
        discoverListView = findViewById(R.id.discoverListView);
        discoverListView.setLayoutManager(new LinearLayoutManagerPlus(context));

    }

    public void setAdapter(RecyclerView.Adapter adapter){
        discoverListView.setAdapter(adapter);
    }


}
