/*
 * Shows book categories in a four-column grid and reports the one the user taps to a listener; an
 * optional trailing cell opens category settings. setData stores the extra-cell flag and passes
 * the list to the inner adapter. The adapter keeps the selected index and redraws every cell
 * whenever it changes, so each cell can compare its own position with that index. A category given
 * earlier through setSelectedCategory is matched by id when data arrives, and the grid scrolls to
 * it. initAdapter must have run before setData, clearSelection or setListHeight; onFinishInflate
 * calls it only when this view is inflated from XML.
 */
package com.fennovo.jizhang.module.subviews.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.sound.TouchVibrator;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class CategoryGridLayout extends RelativeLayout {

    RecyclerView recyclerView;
    CategoryAdapter adapter;
    Category selectedCategory;
    String type = "expenses";
    /**
     * Set by setData; when true, the settings cell is dropped for users who are neither owner nor
     * admin of the current book.
     */
    Boolean showExtraItem = false;

    CategorySelectedListener categorySelectedListener;
    CategorySettingListener categorySettingListener;

    public CategoryGridLayout(Context context) {
        super(context);
        initView();
    }

    public CategoryGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CategoryGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The grid layout is inflated with this view as its parent, so the RecyclerView below is
        // found among this view's own children.
        inflate(getContext(), 2131494135, this);
        recyclerView = findViewById(R.id.category_grid);
        // With nested scrolling off, the grid does not pass its scrolls to an enclosing scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void initAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new CategoryAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    public void clearSelection() {
        adapter.clearSelection();
    }

    public void setData(List<BookCategoryDetail> categories, Boolean showExtraItem) {
        this.showExtraItem = showExtraItem;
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

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initAdapter();
    }

    /**
     * Writes the height straight into the current layout params, then rebinds every cell and
     * scrolls back to the selected index so it stays in view at the new size.
     */
    public void setListHeight(int height) {
        getLayoutParams().height = height;
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.selectedPosition);
    }

    private class CategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        List<BookCategoryDetail> categories;
        int selectedPosition = -1;
        LayoutInflater inflater;

        public CategoryAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // One trailing item opens the category settings
            int count = 1;
            // Example: 7 categories give 8 cells, or 7 when showExtraItem is true and the user is
            // not owner or admin; a null list gives 0 either way.
            if (showExtraItem && !LedgerBookManager.instance.isOwnerOrAdmin()) {
                count = 0;
            }

            if (categories != null) {
                count += categories.size();
            } else {
                count = 0;
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is a category cell and type 1 is the trailing settings cell. With no list,
            // every position counts as type 0.
            if (categories == null) {
                return 0;
            }

            if (categories.size() > position) {
                return 0;
            } else {
                return 1;
            }
        }

        public BookCategoryDetail getSelectedCategory() {
            // Returns null when nothing is selected, or when the index is past the end of a list
            // that was set later and is shorter.
            if (selectedPosition != -1 && categories.size() > selectedPosition) {
                return categories.get(selectedPosition);
            }
            return null;
        }

        /**
         * Resets the index and redraws the cells, so none keeps its highlight.
         */
        public void clearSelection() {
            selectedPosition = -1;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            if (categories.size() > position) {
                holder.bindView(categories.get(position));
            } else {
                // The trailing settings cell gets null, which EmptyViewHolder ignores.
                holder.bindView(null);
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than 1 falls back to a category cell.
            switch (viewType) {
                case 0:
                    return new CategoryItemViewHolder(inflater.inflate(2131494132, parent, false));
                case 1:
                    return new EmptyViewHolder(inflater.inflate(2131494134, parent, false));
                default:
                    return new CategoryItemViewHolder(inflater.inflate(2131494132, parent, false));
            }
        }

        /**
         * When a preselected category exists, the list must not be null, because it is walked by
         * index. The last entry whose category_id matches wins. If none matches, selectedPosition
         * keeps its earlier value rather than going back to -1.
         */
        public void setCategories(List<BookCategoryDetail> categories) {
            this.categories = categories;

            if (selectedCategory != null) {
                for (int i = 0; i < categories.size(); i++) {
                    String category_id = categories.get(i).category().category_id();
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

        class CategoryItemViewHolder extends BaseViewHolder<BookCategoryDetail> {
            SkinThemeCateIconView iconView;
            TextView nameView;

            /**
             * bindView puts this listener on itemView at every bind, so a bound cell runs this
             * version, which also vibrates. The stored index is the cell's layout position, and
             * every cell is rebound so the highlight moves.
             */
            View.OnClickListener clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookCategoryDetail item = categories.get(getLayoutPosition());
                    Category category = item.category();

                    selectedPosition = getLayoutPosition();
                    recyclerView.scrollToPosition(selectedPosition);

                    timber.log.Timber.d("category is selected " + category);
                    notifyDataSetChanged();

                    if (categorySelectedListener != null) {
                        TouchVibrator.INSTANCE.vibrate();
                        categorySelectedListener.onCategorySelected(item);
                    }
                }
            };

            public CategoryItemViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            @Override
            public void createView(View view) {
                iconView = view.findViewById(R.id.icon);
                nameView = view.findViewById(R.id.name);

                // Same selection steps as clickListener but without the vibration. bindView later
                // replaces the item view's listener with clickListener.
                view.setOnClickListener(v -> {
                    BookCategoryDetail item = categories.get(getLayoutPosition());
                    Category category = item.category();

                    selectedPosition = getLayoutPosition();
                    recyclerView.scrollToPosition(selectedPosition);

                    timber.log.Timber.d("category is selected " + category);
                    notifyDataSetChanged();

                    if (categorySelectedListener != null) {
                        categorySelectedListener.onCategorySelected(item);
                    }
                });
            }

            @Override
            public void bindView(BookCategoryDetail item) {
                itemView.setOnClickListener(clickListener);
                // The highlight comes only from comparing this position with the adapter's index.
                // That is why each selection change rebinds every cell.
                boolean isSelected = selectedPosition == getLayoutPosition();
                Category category = item.category();
                // Only the first entry of the category's icon id array is shown.
                iconView.setStrokeImageResource(category.getIconResId()[0]);
                iconView.setSelected(isSelected);
                nameView.setText(category.category_name());
                this.itemView.setSelected(isSelected);
            }
        }

        class EmptyViewHolder extends BaseViewHolder {

            public EmptyViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            @Override
            public void createView(View view) {
                // Only the trailing cell reaches the settings listener; nothing happens if that
                // listener is unset.
                view.setOnClickListener(v -> {
                    if (categorySettingListener != null) {
                        categorySettingListener.onSettingClick();
                    }
                });
            }

            @Override
            public void bindView(Object o) {

            }
        }

    }

    public void setOnCategorySelectedListener(CategorySelectedListener listener) {
        categorySelectedListener = listener;
    }

    public void setOnCategorySettingListener(CategorySettingListener listener) {
        categorySettingListener = listener;
    }

    /**
     * Stored only; it is matched against the list the next time setData runs and does not change
     * the current highlight.
     */
    public void setSelectedCategory(Category selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    /**
     * Stored only for getType and getTypeShow; the adapter and the list contents don't depend on
     * it.
     */
    public void setType(String type) {
        this.type = type;
    }

    public interface CategorySelectedListener {
        void onCategorySelected(BookCategoryDetail category);
    }

    public interface CategorySettingListener {
        void onSettingClick();
    }
}
