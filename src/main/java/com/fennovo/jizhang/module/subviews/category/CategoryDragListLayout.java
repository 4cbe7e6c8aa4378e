/*
 * Shows a book's categories in a vertical RecyclerView that can be reordered by long-press drag,
 * split by a separator row into main categories above and "more" categories below. setUp builds
 * the adapter, the drag manager and the wrapped adapter the RecyclerView uses, so it must run
 * before categories are set, added, removed or read. setCategoryList then fills the rows. Row
 * buttons either move a category across the separator, flipping its is_more flag, or pass delete
 * and edit requests to the OnCategoryOperateListener. Drags rewrite the dragged category's flag
 * and report reorders to the OnItemMoveListener, and each button move tells the listener which
 * other categories shifted.
 */
package com.fennovo.jizhang.module.subviews.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.db.bean.BookCategory;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.module.categorysetting.CategoryAccountDetailActivity;
import com.fennovo.jizhang.module.categorysetting.SkCategoryDeleteDialog;
import com.fennovo.jizhang.module.datachange.changeout.SkDataChangeOutActivity;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.sound.TouchVibrator;
import com.fennovo.jizhang.sync2.SyncManager;
import com.fennovo.jizhang.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the RecyclerView and its adapter; the adapter and its holders reach the listeners and the
 * RecyclerView through this outer instance.
 */
public class CategoryDragListLayout extends RelativeLayout {
    RecyclerView recyclerView;
    CategoryDragListAdapter adapter;
    /**
     * Adapter produced by the drag manager around adapter; this one, not adapter, is set on the
     * RecyclerView.
     */
    RecyclerView.Adapter wrappedAdapter;
    RecyclerViewDragDropManager expandableManager;
    OnItemMoveListener moveListener;
    OnCategoryOperateListener operateListener;
    /**
     * When true, the next setItems scrolls to the row just above the separator and then clears the
     * flag, so the scroll happens once.
     */
    boolean pendingScroll = false;

    /**
     * Holder for the separator row (view type 3); it has no widgets, and it hides itself when it
     * is the last row, meaning no category sits in the more section.
     */
    class FooterViewHolder extends BaseDraggableViewHolder<CategoryDragListAdapter.ItemData> {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void createView(View itemView) {

        }

        @Override
        public void bindView(@NonNull CategoryDragListAdapter.ItemData item) {
            int position = getLayoutPosition();

            if (adapter.items.size() - 1 == position) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
        }
    }
    public class CategoryDragListAdapter
            extends RecyclerView.Adapter<BaseDraggableViewHolder<CategoryDragListAdapter.ItemData>>
            implements DraggableItemAdapter<BaseDraggableViewHolder<CategoryDragListAdapter.ItemData>>,
            RecyclerViewDragDropManager.OnItemDragEventListener {
        /**
         * Rows in display order: categories with viewType 0 and separator rows with viewType 3. It
         * is null until setItems runs; getItemCount, getItemId and getItemViewType allow for that,
         * the other methods do not.
         */
        List<ItemData> items;
        LayoutInflater inflater;
        /**
         * Category being dragged, set when a drag starts; its is_more flag is rewritten as the
         * drag crosses the separator, and it is not cleared when the drag ends.
         */
        BookCategory draggedCategory;
        /**
         * Id that marks the separator row, searched for by findMoreIndex. It starts at 0 and is
         * set to -1 by addMoreItem and insertMoreItem, the only value they are given in this
         * class.
         */
        long moreItemId = 0;

        /**
         * Holder for a category row: createView finds the widgets and wires both buttons once, and
         * bindView sets their state from the row's flags and its position relative to the
         * separator.
         */
        class ItemViewHolder extends BaseDraggableViewHolder<ItemData>{
            /** The adapter, for CategoryDeleteCallback, which opens the delete dialog through it. */
            final CategoryDragListAdapter outer = CategoryDragListAdapter.this;

            @Override
            public void createView(View itemView) {
                container = findViewById(R.id.item_container);
                divider = findViewById(R.id.item_divider);
                tagText = (TextView) findViewById(R.id.name_tag);
                nameText = (TextView) findViewById(R.id.name_text);
                iconView = (SkinThemeCateIconView) findViewById(R.id.icon_view);
                moreButton = (ImageView) findViewById(R.id.more_button);
                deleteButton = (ImageView) findViewById(R.id.delete_btn);
                arrowView = (ImageView) findViewById(R.id.arrow_right);
                // The position is re-read on every click because the holder may have moved or been
                // detached.
                moreButton.setOnClickListener(view -> {
                    int pos = getLayoutPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The list may have shrunk since layout, so a position past the end is
                    // ignored.
                    if (pos >= items.size()) {
                        return;
                    }
                    ItemData itemData = items.get(pos);
                    BookCategoryDetail detail = itemData.detail;
                    if (detail == null) {
                        return;
                    }
                    // Main-section row: a custom category goes to the listener's delete handling,
                    // a built-in one is moved below the separator, possibly only after a sync.
                    if (detail.book_category().is_more() == 0) {
                        if (detail.category().isCustomCategory()) {
                            if (operateListener != null) {
                                operateListener.onDelete(detail);
                            }
                        } else {
                            // Position and separator index are read again here and passed on, so
                            // the later move or callback works on the row that was clicked.
                            int curPosition = getLayoutPosition();
                            int moreIndex = findMoreIndex();
                            if (curPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            if (curPosition >= items.size()) {
                                return;
                            }
                            ItemData data = items.get(curPosition);

                            // 普通分类需要询问数据是否可以被删除
                            if (operateListener.requiresSync(data.detail)) {
                                // The move is deferred: resetSync gets a CategoryDeleteCallback
                                // holding this holder, the row position and the separator index.
                                SyncManager.resetSync(new CategoryDeleteCallback(this, curPosition, moreIndex));
                            } else {
                                // 可直接删除
                                moveItemIntoMore(curPosition, moreIndex);
                            }
                        }
                    } else {
                        // More-section row: the category goes back just above the separator; with
                        // rows A, separator, B, C, clicking C gives A, C, separator, B.
                        moveItemOutOfMore(getLayoutPosition(), findMoreIndex());
                    }
                });
                deleteButton.setOnClickListener(view -> {
                    if (operateListener == null) {
                        return;
                    }
                    int pos = getLayoutPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (pos >= items.size()) {
                        return;
                    }
                    ItemData itemData = items.get(pos);
                    BookCategoryDetail detail = itemData.detail;
                    if (detail == null) {
                        return;
                    }
                    // Only custom categories show this button, and only they are passed to onEdit.
                    if (detail.category().isCustomCategory()) {
                        operateListener.onEdit(detail);
                    }
                });
            }

            @Override
            public void bindView(@NonNull ItemData item) {
                BookCategoryDetail detail = item.detail;
                if (detail == null) {
                    return;
                }
                if (detail.category().isCustomCategory()) {
                    tagText.setVisibility(VISIBLE);
                } else {
                    tagText.setVisibility(GONE);
                }
                int moreIndex = findMoreIndex();
                // The button is hidden only when the separator is at index 1 and this row is at
                // index 0, the single remaining main category, so the main section cannot be
                // emptied from here. With A, separator, B, row A hides it; with A, B, separator,
                // both A and B show it.
                if (moreIndex == 0 || moreIndex != 1 || getLayoutPosition() != 0) {
                    moreButton.setVisibility(VISIBLE);
                } else {
                    moreButton.setVisibility(GONE);
                }

                nameText.setText(detail.category().category_name() == null ? "" : detail.category().category_name());
                iconView.setStrokeImageResource(detail.category().getIconResId()[0]);
                if (detail.category().isCustomCategory()) {
                    deleteButton.setVisibility(VISIBLE);
                } else {
                    deleteButton.setVisibility(GONE);
                }
                // A main row shows the edit icon and the arrow; a more row shows the add icon and
                // never the delete button, even for a custom category.
                if (detail.book_category().is_more() == 0) {
                    moreButton.setImageResource(R.drawable.ic_category_edit);
                    arrowView.setVisibility(VISIBLE);
                } else {
                    moreButton.setImageResource(R.drawable.ic_category_add);
                    arrowView.setVisibility(GONE);
                    deleteButton.setVisibility(GONE);
                }
                int curPos = getLayoutPosition();
                int newMoreIndex = findMoreIndex();
                // The divider is dropped on the last row and on the row just above the separator,
                // so no line runs into the separator or past the end.
                if (curPos == adapter.items.size() - 1) {
                    divider.setVisibility(GONE);
                } else if (newMoreIndex != 0 && newMoreIndex == curPos + 1) {
                    divider.setVisibility(GONE);
                } else {
                    divider.setVisibility(VISIBLE);
                }
                // Only the last row gets a 40dp bottom margin; other rows reset it to 0, because
                // holders are recycled between positions.
                if (curPos == adapter.items.size() - 1) {
                    ((MarginLayoutParams)container.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dp2px(40));
                } else {
                    ((MarginLayoutParams)container.getLayoutParams()).setMargins(0, 0, 0, 0);
                }
            }

            View container;
            View divider;
            TextView tagText;
            TextView nameText;
            SkinThemeCateIconView iconView;
            ImageView moreButton;
            ImageView deleteButton;
            ImageView arrowView;

            public ItemViewHolder(View itemView) {
                super(itemView);
            }
        }

        CategoryDragListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            // Ids come from getItemId: the category's book_category id, or the separator's id.
            setHasStableIds(true);
        }

        /**
         * Linear scan for the first row whose id equals moreItemId.
         */
        private int findMoreIndex() {
            for (int i = 0; i < items.size(); ++i) {
                ItemData itemData = items.get(i);
                if (itemData.id == moreItemId) {
                    return i;
                }
            }
            return 0;  // 0 表示没有更多项
        }

        /**
         * Asks how to delete the category at position: the tip depends on hasTransactions, keeping
         * starts SkDataChangeOutActivity to move its data out, and deleting starts
         * CategoryAccountDetailActivity with the position and separator index. The position is
         * fixed when the dialog opens and read again from items when a button is pressed; the
         * context must be a FragmentActivity for the fragment manager cast.
         */
        final void showDeleteDialog(int position, int moreIndex) {
            String hint0 = getResources().getString(R.string.category_setting_remove_tip0);
            boolean hasTransaction = operateListener.hasTransactions(items.get(position).detail);
            String hint = hasTransaction ? getResources().getString(R.string.category_setting_remove_tip1) : hint0;
            SkCategoryDeleteDialog dialog = new SkCategoryDeleteDialog();
            dialog.setTip(hint);
            dialog.setListener(new SkCategoryDeleteDialog.DeleteDialogListener() {
                @Override
                public void onKeep() {
                    EventTracker.logEventValue("categoryDelDialog","转移数据");
                    BookCategoryDetail model = items.get(position).detail;
                    SkDataChangeOutActivity.Companion.start(getContext(),
                            model.category().category_id(),
                            model.category().getCategoryType(),
                            model.category().category_name());
                }

                @Override
                public void onDelete() {
                    EventTracker.logEventValue("categoryDelDialog","仍然删除");
                    BookCategoryDetail model = items.get(position).detail;
                    CategoryAccountDetailActivity.start(getContext(), model.category().getCategoryType(), model.category().category_id(), model.category().category_name(), position, moreIndex, false);
                }
            });
            dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "category_delete_dialog");
        }

        /**
         * Appends a separator row with viewType 3 and id startIndex, and records that id in
         * moreItemId so findMoreIndex can find it; insertMoreItem does the same at a given index.
         */
        private void addMoreItem(List<ItemData> newItems, int startIndex) {
            ItemData more = new ItemData();
            more.id = startIndex;
            moreItemId = startIndex;
            more.viewType = 3;
            newItems.add(more);
        }

        private void insertMoreItem(List<ItemData> newItems, int startIndex, int insertIndex) {
            ItemData more = new ItemData();
            more.id = startIndex;
            moreItemId = startIndex;
            more.viewType = 3;
            newItems.add(insertIndex, more);
        }

        /**
         * Moves the row at currentPosition to the top of the more section. With A, B, separator, C
         * and moreIndex 2, clicking A gives B, separator, A, C: removing A shifts the separator to
         * 1, so inserting at 2 lands just below it. With no separator (moreIndex 0) one is
         * appended first, so A, B, C becomes A, B, C, separator and then B, C, separator, A.
         */
        public void moveItemIntoMore(int currentPosition, int moreIndex) {
            if (moreIndex == 0) {
                insertMoreItem(items, -1, items.size());
                moreIndex = findMoreIndex();
                notifyItemInserted(moreIndex);
            }
            CategoryDragListAdapter.ItemData data = items.remove(currentPosition);
            // The flag is set before the listener is told, so onCategoryMoved sees the category
            // already in the more section.
            data.detail.book_category().setIs_more(1);
            items.add(moreIndex, data);
            // A view of items over the rows that shifted up, separator included; only its category
            // rows are reported. In the A, B, separator, C example it holds B and the separator,
            // so B alone is reported.
            List<ItemData> updateList = items.subList(currentPosition, moreIndex);
            if (currentPosition == 0) {
                recyclerView.scrollToPosition(currentPosition);
            }
            // Besides the move, rows whose position-dependent state changed are rebound: the moved
            // row, the separator when it becomes second to last, and row 0 when it is the only
            // main row left, which hides its button.
            notifyItemMoved(currentPosition, moreIndex);
            notifyItemChanged(moreIndex);
            int newMoreIndex = findMoreIndex();
            if (items.size() - 2 == findMoreIndex()) {
                notifyItemChanged(findMoreIndex());
            }
            if (newMoreIndex != 0 && newMoreIndex == 1) {
                notifyItemChanged(0);
            }
            if (operateListener != null) {
                List<BookCategoryDetail> changeList = new ArrayList<>();
                for (ItemData item : updateList) {
                    if (item.viewType == 0) {
                        changeList.add(item.detail);
                    }
                }
                operateListener.onCategoryMoved(data.detail, changeList);
            }
        }

        /**
         * Puts the row at currentPosition just above the separator and clears its flag. With A,
         * separator, B, C and moreIndex 1, clicking C at 3 gives A, C, separator, B. updateList
         * spans from the lower to the higher index inclusive, here C, separator, B, and the moved
         * category is left out by comparing cid, so B is reported.
         */
        public void moveItemOutOfMore(int currentPosition, int moreIndex) {
            ItemData data = items.remove(currentPosition);
            data.detail.book_category().setIs_more(0);
            items.add(moreIndex, data);
            int minIndex = Math.min(currentPosition, moreIndex);
            int maxIndex = Math.max(currentPosition, moreIndex);
            List<ItemData> updateList = items.subList(minIndex, maxIndex + 1);
            notifyItemMoved(currentPosition, moreIndex);
            // The separator is rebound when it becomes the last row so it hides, and row 0 when
            // the separator reaches index 2, since row 0 is no longer the only main row and shows
            // its button again.
            if (items.size() - 1 == findMoreIndex()) {
                notifyItemChanged(findMoreIndex());
            }
            int newMoreIndex = findMoreIndex();
            if (newMoreIndex != 0 && newMoreIndex == 2) {
                notifyItemChanged(0);
            }
            // The moved row and the one above it are rebound so their divider and icon states
            // match the new order.
            notifyItemChanged(moreIndex);
            if (moreIndex - 1 >= 0) {
                notifyItemChanged(moreIndex - 1);
            }
            if (operateListener != null) {
                List<BookCategoryDetail> changeList = new ArrayList<>();
                for (ItemData item : updateList) {
                    if (item.viewType == 0 && data.detail.book_category().cid() != item.detail.book_category().cid()){
                        changeList.add(item.detail);
                    }
                }
                operateListener.onCategoryMoved(data.detail, changeList);
            }
        }

        /**
         * Removes the row whose id equals the category's book_category id; nothing happens when no
         * row matches, and the separator is left in place.
         */
        public void removeItem(BookCategoryDetail category) {
            Long targetId = category.book_category().id();
            int position = -1;
            for (int i = 0; i < items.size(); ++i) {
                CategoryDragListAdapter.ItemData data = items.get(i);
                // 用id做唯一标识
                if (data.id == targetId) {
                    position = i;
                    break;
                }
            }
            if (position == -1) {
                return;
            }
            items.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * Category rows in display order with the separator skipped; each detail's is_more flag
         * tells the two sections apart.
         */
        public List<BookCategoryDetail> getNormalCategories() {
            List <BookCategoryDetail> list = new ArrayList<>();
            for (int i = 0; i < items.size(); ++i) {
                CategoryDragListAdapter.ItemData data = items.get(i);
                if (data.viewType == 0) {
                    list.add(data.detail);
                }
            }
            return list;
        }

        /**
         * Remembers the dragged category so later position changes can flip its flag, and gives
         * haptic feedback.
         */
        @Override
        public void onItemDragStarted(int position) {
            if (items.get(position).detail == null) {
                return;
            }
            draggedCategory = items.get(position).detail.book_category();
            TouchVibrator.INSTANCE.vibrate();
        }

        @Override
        public void onItemDragMoveDistanceUpdated(int currentPosition, int moreIndex) {}

        /**
         * Sets the dragged category's section from its target: below the separator means more,
         * above means main, and on the separator's own index a downward drag means more. Nothing
         * changes when there is no separator.
         */
        @Override
        public void onItemDragPositionChanged(int sourcePosition, int targetPosition) {
            int moreIndex = findMoreIndex();
            TouchVibrator.INSTANCE.vibrate();

            if (moreIndex > 0) {
                if (targetPosition > moreIndex) {
                    // 拖到了 more 之后，应该为 is_more
                    if (draggedCategory != null) {
                        draggedCategory.setIs_more(1);
                    }
                } else if (targetPosition < moreIndex) {
                    if (draggedCategory != null) {
                        draggedCategory.setIs_more(0);
                    }
                } else {
                    // 如果是向下拖动，则应该是 more
                    if (sourcePosition < targetPosition) {
                        if (draggedCategory != null) {
                            draggedCategory.setIs_more(1);
                        }
                    } else {
                        if (draggedCategory != null) {
                            draggedCategory.setIs_more(0);
                        }
                    }
                }
            }
        }

        /**
         * A full rebind follows every drag because dividers, margins and button visibility depend
         * on each row's position.
         */
        @Override
        public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
            notifyDataSetChanged();
            TouchVibrator.INSTANCE.vibrate();
        }

        /**
         * from and to are read before the list is reordered, so the listener gets the dragged row
         * and the row that was at the target.
         */
        @Override
        public void onMoveItem(int fromPosition, int toPosition) {
            ItemData to = items.get(toPosition);
            ItemData from = items.get(fromPosition);

            ItemData removedItem = items.remove(fromPosition);
            items.add(toPosition, removedItem);

            if (moveListener != null) {
                moveListener.onItemMoved(from, to);
            }
        }

        /**
         * Every drop target inside the draggable range is accepted.
         */
        @Override
        public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
            return true;
        }

        /**
         * View type 3 is the separator; every other type uses the category layout.
         */
        @Override
        public BaseDraggableViewHolder<ItemData> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v;
            if (viewType == 3) {
                v = inflater.inflate(R.layout.item_category_drag_footer, viewGroup, false);
                return new FooterViewHolder(v);
            } else {
                v = inflater.inflate(R.layout.item_category_drag_catnormal, viewGroup, false);
                return new ItemViewHolder(v);
            }
        }

        @Override
        public void onBindViewHolder(BaseDraggableViewHolder<ItemData> holder, int position) {
            if (holder == null) {
                return;
            }
            holder.bindView(items.get(position));
        }

        /**
         * Drags start only on category rows, and only above the separator when one exists.
         */
        @Override
        public boolean onCheckCanStartDrag(BaseDraggableViewHolder<ItemData> holder, int pos, int x, int y) {
            ItemData data = items.get(pos);
            int moreIndex = findMoreIndex();
            return data.viewType != 3 &&
                    (moreIndex == 0 || pos <= moreIndex);
        }

        /**
         * A drag started above the separator stays within rows 0 to moreIndex - 1, e.g. 0 to 2
         * when the separator is at 3; with no separator, or for a row past it, null is returned
         * and no range is set.
         */
        @Override
        public ItemDraggableRange onGetItemDraggableRange(BaseDraggableViewHolder<ItemData> v, int position) {
            int moreIndex = findMoreIndex();
            if (position > moreIndex || moreIndex == 0) {
                return null;
            }
            return new ItemDraggableRange(0, moreIndex - 1);
        }

        /**
         * Rebuilds items from data, inserting a separator before an is_more category that follows
         * a main one, or at the top when the first category is is_more. Flags 0, 0, 1, 1 give A,
         * B, separator, C, D; a change from 1 back to 0 adds no row.
         */
        public void setItems(List<BookCategoryDetail> data) {
            List<ItemData> newItems = new ArrayList<>();
            BookCategoryDetail prevDetail = null;
            for (int i = 0; i < data.size(); ++i) {
                BookCategoryDetail detail = data.get(i);
                if (prevDetail != null && prevDetail.book_category().is_more() != detail.book_category().is_more()) {
                    if (detail.book_category().is_more() == 1) {
                        addMoreItem(newItems, -1);
                    }
                } else if (prevDetail == null && detail.book_category().is_more() == 1) {
                    addMoreItem(newItems, -1);
                }
                ItemData itemData = new ItemData();
                itemData.id = detail.book_category().id();
                itemData.viewType = 0;
                // index is the category's position in data, not its row position, which the
                // separator can shift.
                itemData.index = i;
                itemData.detail = detail;
                newItems.add(itemData);
                prevDetail = detail;
            }
            // The old list is replaced rather than edited, and the whole view is refreshed.
            items = newItems;
            notifyDataSetChanged();
            if (pendingScroll) {
                pendingScroll = false;
                int index = findMoreIndex();
                if (index > 0) {
                    recyclerView.scrollToPosition(index - 1);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public long getItemId(int position) {
            // Out-of-range positions, or any position before setItems, fall back to the base
            // adapter's id.
            if (position < 0 || items == null || position >= items.size()) {
                return super.getItemId(position);
            }
            return items.get(position).id;
        }

        @Override
        public int getItemViewType(int position) {
            if (items == null) {
                return 0;
            } else {
                return items.get(position).viewType;
            }
        }

        /**
         * One row: a category, or the separator with a null detail and viewType 3.
         */
        public class ItemData {
            long id;
            int viewType;
            /** Position of the category in the list the items were built from; 0 for the more rows. */
            public int index;
            public BookCategoryDetail detail;

            /**
             * Equality and hash use only detail, so id, viewType and index are ignored and two
             * separator rows compare equal.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                ItemData newItem = (ItemData) o;

                return detail != null ? detail.equals(newItem.detail) : newItem.detail == null;
            }

            @Override
            public int hashCode() {
                return detail != null ? detail.hashCode() : 0;
            }
        }

        /**
         * Lets the listener prepare, then moves the category at from into the more section, with
         * to used as the separator index.
         */
        public void update(int from, int to) {
            operateListener.prepareMove(items.get(from).detail);
            moveItemIntoMore(from, to);
        }

        /**
         * New categories join the main section: inserted at the separator's index, just above it,
         * or appended when there is none; the list is refreshed and scrolled to the new row, and
         * index keeps its default 0.
         */
        public void addItem(BookCategoryDetail detail) {
            ItemData data = new ItemData();
            data.detail = detail;
            data.viewType = 0;
            data.id = detail.book_category().id();
            int moreIndex = findMoreIndex();
            if (moreIndex > 0) {
                items.add(moreIndex, data);
                notifyDataSetChanged();
                recyclerView.scrollToPosition(moreIndex);
            } else {
                int count = items.size();
                items.add(count, data);
                notifyDataSetChanged();
                recyclerView.scrollToPosition(count);
            }
        }
    }

    public CategoryDragListLayout(Context context) {
        super(context);
        initView();
    }
    public CategoryDragListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    public CategoryDragListLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView();
    }
    /**
     * The container layout must hold a RecyclerView with id recyclerView; setUp later gives it its
     * layout manager and adapter.
     */
    private void initView(){
        View.inflate(getContext(), R.layout.item_category_drag_container, this);
        recyclerView = findViewById(R.id.recyclerView);
    }

    public void addCategory(BookCategoryDetail detail) {
        adapter.addItem(detail);
    }

    public void removeCategory(BookCategoryDetail detail) {
        adapter.removeItem(detail);
    }
    /**
     * Builds the adapter and drag manager; drags start on long press only, and the adapter
     * receives drag events. The RecyclerView is given the manager's wrapped adapter, and
     * attachRecyclerView comes last, after the layout manager and adapter are in place. Calling it
     * again replaces the adapter, dropping any rows.
     */
    public void setUp() {
        adapter = new CategoryDragListAdapter(getContext());
        expandableManager = new RecyclerViewDragDropManager();
        expandableManager.setInitiateOnMove(false);
        expandableManager.setInitiateOnLongPress(true);
        expandableManager.setOnItemDragEventListener(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DraggableItemAnimator());
        wrappedAdapter = expandableManager.createWrappedAdapter(adapter);
        recyclerView.setAdapter(wrappedAdapter);
        expandableManager.attachRecyclerView(recyclerView);
    }
    public List<BookCategoryDetail> getCategoryList() {
        return adapter.getNormalCategories();
    }
    public void setCategoryList(List<BookCategoryDetail> categoryList) {
        this.adapter.setItems(categoryList);
    }
    public void setOnCategoryOperateListener(OnCategoryOperateListener listener) {
        this.operateListener = listener;
    }
    public void setOnMoveListener(OnItemMoveListener listener) {
        this.moveListener = listener;
    }
    /**
     * Ignored before setUp has run or when either index is outside the adapter's rows; otherwise
     * forwards to the adapter's update.
     */
    public void update(int from, int to) {
        if (adapter == null) {
            return ;
        }
        if (from < 0 || to < 0 || from >= adapter.getItemCount() || to >= adapter.getItemCount()) {
            return ;
        }
        adapter.update(from, to);
    }

    public interface OnCategoryOperateListener {
        void onEdit(BookCategoryDetail detail);
        void onCategoryMoved(BookCategoryDetail category, List<BookCategoryDetail> detailList);
        boolean requiresSync(BookCategoryDetail detail);
        boolean hasTransactions(BookCategoryDetail detail);
        void prepareMove(BookCategoryDetail detail);
        void onDelete(BookCategoryDetail detail);
    }
    public interface OnItemMoveListener {
        void onItemMoved(CategoryDragListAdapter.ItemData from, CategoryDragListAdapter.ItemData to);
    }
}
