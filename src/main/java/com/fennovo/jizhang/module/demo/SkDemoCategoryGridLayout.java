/*
 * Grid of book categories, four per row, in a RecyclerView whose adapter is created in
 * onFinishInflate. When the view is built in code, setupAdapter must therefore be called before
 * any method that touches adapter. The selection lives in the adapter as a list position.
 * setSelectedCategory stores a category whose id setCategories later matches to restore that
 * position. A tap on a cell sets the position, scrolls to it, rebinds every cell so only that cell
 * shows its check, and reports the BookCategoryDetail through OnCategorySelectListener.
 * getCategory reads the selection back, or null when there is none.
 */
package com.fennovo.jizhang.module.demo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.module.sound.TouchVibrator;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;

import logging.core.Logger;

import java.util.List;

public class SkDemoCategoryGridLayout extends RelativeLayout {

    RecyclerView recyclerView;
    CategoryAdapter adapter;
    OnCategorySelectListener selectListener;
    Category selectedCategory;
    /**
     * Category type key, expenses by default; getTypeShow turns it into display text through
     * Category.getCategoryTypeShow.
     */
    String type = "expenses";
    OnSettingClickListener settingListener;

    public SkDemoCategoryGridLayout(Context context) {
        super(context);
        initView();
    }

    public SkDemoCategoryGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SkDemoCategoryGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_category_grid, this);
        recyclerView = findViewById(R.id.recycler_view);
        // Nested scrolling is off, so the grid does not run its own nested scroll inside a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setupAdapter() {
        // Four columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CategoryAdapter(getContext());
        recyclerView.setAdapter(adapter);

    }

    public void clearSelection() {
        adapter.clearSelection();
    }

    public void setCategories(List<BookCategoryDetail> categories, Boolean isExpenses) {
        adapter.setCategories(categories);
    }

    public BookCategoryDetail getCategory() {
        return adapter.getSelectedCategory();
    }

    public String getType() {
        return type;
    }

    public String getTypeShow() {
        return Category.getCategoryTypeShow(type);
    }

    /**
     * Runs after XML inflation, which is the point where the adapter gets created.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupAdapter();
    }

    /**
     * Writes the height straight into the existing layout params, so the view must already have
     * them, for example by being added to a parent. It then rebinds and scrolls back to the
     * selected cell.
     */
    public void setListHeight(int height) {
        getLayoutParams().height = height;
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.selectedPosition);
    }

    public void setOnCategorySelectedListener(OnCategorySelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnCategorySettingListener(OnSettingClickListener listener) {
        this.settingListener = listener;
    }

    /**
     * Takes effect on the next setCategories call, which matches it by category_id, so set it
     * before the list.
     */
    public void setSelectedCategory(Category category) {
        this.selectedCategory = category;
    }

    public void setType(String type) {
        this.type = type;
    }

    public interface OnCategorySelectListener {
        void onCategorySelected(BookCategoryDetail category);
    }

    public interface OnSettingClickListener {
        void onSettingClick();
    }

    private class CategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        LayoutInflater inflater;

        List<BookCategoryDetail> categories;

        /**
         * Position of the selected cell, or -1 for none; this is the only selection state and each
         * bind reads it.
         */
        int selectedPosition = -1;

        public CategoryAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return categories == null ? 0 : categories.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (categories == null) {
                return 0;
            } else if (categories.size() > position) {
                return 0;
            } else {
                return 1;
            }
        }

        /**
         * Returns null when nothing is selected or when the position lies past the current list,
         * for example after a shorter list is set.
         */
        public BookCategoryDetail getSelectedCategory() {
            if (selectedPosition != -1 && categories.size() > selectedPosition) {
                return categories.get(selectedPosition);
            } else {
                return null;
            }
        }

        /**
         * Rebinds every cell so the check mark disappears.
         */
        public void clearSelection() {
            selectedPosition = -1;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            if (categories.size() > position) {
                holder.bindView(categories.get(position));
            } else {
                holder.bindView(null);
            }
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    return new CategoryViewHolder(inflater.inflate(R.layout.item_category_grid, parent, false));
                case 1:
                    return new EmptyViewHolder(inflater.inflate(R.layout.item_category_grid_empty, parent, false));
                default:
                    return new CategoryViewHolder(inflater.inflate(R.layout.item_category_grid_unused, parent, false));
            }
        }

        /**
         * Keeps the list by reference. With a stored selectedCategory, each entry's category_id is
         * compared and the last match becomes the selection. With no match, or no stored category,
         * the previous position is kept. The grid scrolls to the selection once it is refreshed.
         */
        public void setCategories(List<BookCategoryDetail> categories) {
            this.categories = categories;
            if (selectedCategory != null) {
                for (int i = 0; i < categories.size(); i++) {
                    BookCategoryDetail category = categories.get(i);
                    String category_id = category.category().category_id();
                    if (selectedCategory.category_id().equals(category_id)) {
                        selectedPosition = i;
                    }
                }
            }
            notifyDataSetChanged();
            if (selectedPosition != -1) {
                recyclerView.scrollToPosition(selectedPosition);
            }
        }

        class CategoryViewHolder extends BaseViewHolder<BookCategoryDetail> {

            ImageView checkIcon;
            ImageView iconView;
            TextView nameView;

            public CategoryViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void createView(View view) {
                checkIcon = view.findViewById(R.id.check_icon);
                iconView = view.findViewById(R.id.icon);
                nameView = view.findViewById(R.id.name);
                // Same selection steps as clickListener below, without the vibration.
                view.setOnClickListener(v -> {
                    BookCategoryDetail bookCategoryDetail = categories.get(getLayoutPosition());
                    Category category = bookCategoryDetail.category();
                    selectedPosition = getLayoutPosition();
                    getOuter().recyclerView.scrollToPosition(selectedPosition);
                    Logger.log("category is selected " + category);
                    notifyDataSetChanged();
                    if (selectListener != null) {
                        selectListener.onCategorySelected(bookCategoryDetail);
                    }
                });
            }

            @Override
            public void bindView(BookCategoryDetail category) {
                // Each bind installs clickListener as the cell's click handler.
                itemView.setOnClickListener(clickListener);
                // Selection is decided by comparing positions, so every cell has to be rebound
                // whenever it changes.
                boolean selected = selectedPosition == getLayoutPosition();
                Category bean = category.category();
                // Both images use the first entry of the category's icon array. The check image is
                // shown only on the selected cell, and setSelected lets selector drawables reflect
                // the state.
                iconView.setImageResource(bean.getIconResId()[0]);
                checkIcon.setImageResource(bean.getIconResId()[0]);
                if (selected) {
                    checkIcon.setVisibility(VISIBLE);
                } else {
                    checkIcon.setVisibility(GONE);
                }
                nameView.setText(bean.category_name());
                itemView.setSelected(selected);
            }

            /**
             * Gives the anonymous listener below a reference to the enclosing adapter.
             */
            final CategoryAdapter getAdapter() {
                return CategoryAdapter.this;
            }


            /**
             * Reads the tapped entry by layout position, makes it the selection, scrolls to it and
             * rebinds every cell so the old check mark clears. The vibration and the callback both
             * happen only when a select listener is set.
             */
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookCategoryDetail bookCategoryDetail = getAdapter().categories.get(getLayoutPosition());
                    Category category = bookCategoryDetail.category();
                    selectedPosition = getLayoutPosition();
                    getOuter().recyclerView.scrollToPosition(selectedPosition);
                    Logger.log("category is selected " + category);
                    notifyDataSetChanged();
                    if (selectListener != null) {
                        TouchVibrator.INSTANCE.vibrate();
                        selectListener.onCategorySelected(bookCategoryDetail);
                    }
                }
            };

        }

        /**
         * Placeholder cell that binds no data; tapping it calls OnSettingClickListener if one is
         * set.
         */
        class EmptyViewHolder extends BaseViewHolder {

            public EmptyViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void bindView(Object category) {

            }

            @Override
            public void createView(View view) {
                view.setOnClickListener(v -> {
                    if (settingListener != null) {
                        settingListener.onSettingClick();
                    }
                });
            }
        }
    }

    /**
     * Lets the view holders reach the enclosing layout's recyclerView.
     */
    final SkDemoCategoryGridLayout getOuter() {
        return SkDemoCategoryGridLayout.this;
    }

}
