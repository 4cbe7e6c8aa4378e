// Stand-in for PictureSelector 2.x (com.luck.picture.lib, the served one does not fit): pages through pictures, lets the user select them and returns the selection.
package com.luck.picture.lib;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.adapter.SimpleFragmentAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.observable.ImagesObservable;

import java.util.ArrayList;
import java.util.List;

public class PicturePreviewActivity extends PictureBaseActivity implements SimpleFragmentAdapter.OnCallBackActivity {
    /** The pictures paged through. */
    protected List<LocalMedia> images;
    protected List<LocalMedia> selectImages;
    protected ViewPager viewPager;
    protected TextView picture_left_back;
    protected TextView picture_right;
    protected TextView tv_ok;
    protected RelativeLayout select_bar_layout;
    private LinearLayout titleBar;
    private TextView titleView;
    private TextView checkView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        images = extras.getBoolean(PictureConfig.EXTRA_BOTTOM_PREVIEW, false)
                ? (List<LocalMedia>) extras.getSerializable(PictureConfig.EXTRA_PREVIEW_SELECT_LIST)
                : ImagesObservable.getInstance().readLocalMedias();
        if (images == null) {
            images = new ArrayList<>();
        }
        selectImages = (List<LocalMedia>) extras.getSerializable(PictureConfig.EXTRA_SELECT_LIST);
        selectImages = selectImages == null ? new ArrayList<>() : new ArrayList<>(selectImages);
        int position = extras.getInt(PictureConfig.EXTRA_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(0x99000000);
        picture_left_back = barText("返回", v -> closeActivity());
        titleBar.addView(picture_left_back);
        titleView = barText("", null);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        checkView = barText("", v -> toggleCurrent());
        titleBar.addView(checkView);
        picture_right = barText("完成", v -> confirm());
        titleBar.addView(picture_right);
        root.addView(titleBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        select_bar_layout = new RelativeLayout(this);
        int barId = getResources().getIdentifier("select_bar_layout", "id", getPackageName());
        select_bar_layout.setId(barId != 0 ? barId : View.generateViewId());
        select_bar_layout.setBackgroundColor(0x99000000);
        tv_ok = barText("完成", v -> confirm());
        RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        okParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        okParams.addRule(RelativeLayout.CENTER_VERTICAL);
        select_bar_layout.addView(tv_ok, okParams);
        root.addView(select_bar_layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        viewPager.setAdapter(createAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        viewPager.setCurrentItem(Math.max(0, Math.min(position, images.size() - 1)), false);
        updateTitle();
    }

    private TextView barText(String text, View.OnClickListener listener) {
        TextView view = new TextView(this);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        view.setOnClickListener(listener);
        return view;
    }

    /** The adapter of the pages. */
    protected SimpleFragmentAdapter createAdapter() {
        return new SimpleFragmentAdapter(images, this, this);
    }

    private int selectedIndex(LocalMedia media) {
        for (int i = 0; i < selectImages.size(); i++) {
            String path = selectImages.get(i).getPath();
            if (path != null && path.equals(media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void updateTitle() {
        if (images.isEmpty()) {
            titleView.setText("");
            checkView.setText("");
            return;
        }
        int current = viewPager.getCurrentItem();
        titleView.setText((current + 1) + "/" + images.size());
        checkView.setText(selectedIndex(images.get(current)) >= 0 ? "已选" : "选择");
    }

    private void toggleCurrent() {
        if (images.isEmpty()) {
            return;
        }
        LocalMedia media = images.get(viewPager.getCurrentItem());
        int index = selectedIndex(media);
        if (index >= 0) {
            selectImages.remove(index);
        } else if (config.selectionMode == PictureConfig.SINGLE) {
            selectImages.clear();
            selectImages.add(media);
        } else if (selectImages.size() < config.maxSelectNum) {
            selectImages.add(media);
        } else {
            Toast.makeText(this, "最多选择" + config.maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
        }
        updateTitle();
    }

    /** Returns the selection, or the current picture when nothing is selected. */
    private void confirm() {
        if (selectImages.isEmpty() && !images.isEmpty()) {
            selectImages.add(images.get(viewPager.getCurrentItem()));
        }
        compressImage(new ArrayList<>(selectImages));
    }

    /** A tap on a page shows or hides the bars. */
    @Override
    public void onActivityBackPressed() {
        // In this stub a tap on a page only toggles both bars and never leaves the screen, while
        // the library's preview handles the tap as a back press and closes.
        int visibility = titleBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        titleBar.setVisibility(visibility);
        select_bar_layout.setVisibility(visibility);
    }
}
