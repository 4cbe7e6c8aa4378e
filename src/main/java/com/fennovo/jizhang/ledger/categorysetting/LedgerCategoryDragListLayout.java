/*
 * Shows a book's categories as a reorderable list that a single header row splits into a visible
 * part and a hidden ("more") part. The outer layout inflates a RecyclerView and forwards its list
 * operations to the inner adapter once setupList has run. The adapter keeps the row list and works
 * out the header's position from its id on every call. Long-press drags reorder visible rows
 * through RecyclerViewDragDropManager and are reported to OnMoveListener. The expand, delete and
 * dialog actions go to OnCategoryOperateListener callbacks, and setupList must run before any
 * other method that uses the adapter or drag manager.
 */
package com.fennovo.jizhang.ledger.categorysetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.db.bean.BookCategory;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.ledger.datachange.changeout.LedgerDataChangeOutActivity;
import com.fennovo.jizhang.module.categorysetting.SkCategoryDeleteDialog;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.subviews.category.BaseDraggableViewHolder;
import com.fennovo.jizhang.module.sound.TouchVibrator;
import com.fennovo.jizhang.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class LedgerCategoryDragListLayout extends RelativeLayout {

  RecyclerView recyclerView;

  /**
   * The drag manager's wrapper around categoryAdapter; this, not categoryAdapter itself, is what
   * the RecyclerView is given.
   */
  RecyclerView.Adapter wrappedAdapter;
  CategoryDragListAdapter categoryAdapter;
  RecyclerViewDragDropManager dragManager;
  /**
   * May be null; the adapter checks it before some calls but not all of them.
   */
  OnCategoryOperateListener operateListener;
  OnMoveListener moveListener;
  /**
   * When true, the next setData scrolls to the row just above the header and then clears this
   * flag.
   */
  boolean scrollPending = false;

  public LedgerCategoryDragListLayout(Context context) {
    super(context);
    initView();
  }

  public LedgerCategoryDragListLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public LedgerCategoryDragListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * All three constructors end here, so the child RecyclerView exists before setupList is called.
   */
  private void initView() {
    inflate(getContext(), R.layout.layout_ledger_category_drag_list, this);
    recyclerView = findViewById(R.id.category_drag_list_rv);
  }

  public void addCategory(BookCategoryDetail book_category) {
    categoryAdapter.addItem(book_category);
  }

  public void moveToHiddenArea(int fromPosition, int toPosition) {
    categoryAdapter.moveToHiddenArea(fromPosition, toPosition);
  }

  public void moveToVisibleArea(int fromPosition, int toPosition) {
    categoryAdapter.moveToVisibleArea(fromPosition, toPosition);
  }

  public void removeCategory(BookCategoryDetail book_category) {
    categoryAdapter.removeItem(book_category);
  }

  /**
   * Builds a new adapter and drag manager, so calling it again drops the old ones. The order is:
   * configure the manager, register the adapter for drag events, set the layout manager, install
   * the wrapped adapter, then attach the manager.
   */
  public void setupList() {
    categoryAdapter = new CategoryDragListAdapter(getContext());

    dragManager = new RecyclerViewDragDropManager();
    // Drags start only on long press, never on a plain move; setCanDrag later switches that
    // long-press start on or off.
    dragManager.setInitiateOnMove(false);
    dragManager.setInitiateOnLongPress(true);

    dragManager.setOnItemDragEventListener(categoryAdapter);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    wrappedAdapter = dragManager.createWrappedAdapter(categoryAdapter);

    recyclerView.setAdapter(wrappedAdapter);

    dragManager.attachRecyclerView(recyclerView);

  }

  /**
   * The host context must be a FragmentActivity, because the cast at the show call fails
   * otherwise. The tip warns that deleting a category also deletes its records.
   */
  public void showDeleteDialog(BookCategoryDetail book_category, int movedItemPosition, int selectedItemPosition) {
    SkCategoryDeleteDialog dialog = new SkCategoryDeleteDialog();
    dialog.setTip("删除类别会同时删除该类别下的所有记账");
    dialog.setListener(new SkCategoryDeleteDialog.DeleteDialogListener() {
      @Override
      public void onKeep() {
        // The keep choice opens LedgerDataChangeOutActivity with the category's id, type and name.
        LedgerDataChangeOutActivity.Companion.start(getContext(), book_category.category().category_id(),
            book_category.category().getCategoryType(), book_category.category().category_name());
      }

      @Override
      public void onDelete() {
        // The delete choice opens the account detail screen with the category data, the two
        // positions passed in, and false.
        LedgerCategoryAccountDetailActivity.Launcher.launch(getContext(), book_category.category().getCategoryType(),
            book_category.category().category_id(),
            book_category.category().category_name(), movedItemPosition, selectedItemPosition, false);
      }
    });
    dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "category_delete_dialog");
  }

  public List<BookCategoryDetail> getCategoryList() {
    return categoryAdapter.getCategories();
  }

  public void updateCategory(BookCategoryDetail book_category_detail) {
    categoryAdapter.updateItem(book_category_detail);
  }

  /**
   * Only the long-press start is toggled, because move-initiated drags are already off;
   * dragManager is null until setupList runs.
   */
  public void setCanDrag(boolean canDrag) {
    dragManager.setInitiateOnLongPress(canDrag);
  }

  public void setCategoryList(List<BookCategoryDetail> categoryList) {
    categoryAdapter.setData(categoryList);
  }

  public void setOnCategoryOperateListener(OnCategoryOperateListener operateListener) {
    this.operateListener = operateListener;
  }

  public void setOnMoveListener(OnMoveListener moveListener) {
    this.moveListener = moveListener;
  }

  /**
   * Both positions are checked against the adapter's row count, which includes the header, and the
   * call is ignored before setupList.
   */
  public void update(int item1, int item2) {
    if (categoryAdapter != null && item1 >= 0 && item2 >= 0 && item1 < categoryAdapter.getItemCount()
        && item2 < categoryAdapter.getItemCount()) {
      categoryAdapter.update(item1, item2);
    }
  }

  public interface OnCategoryOperateListener {

    void onEditCategory(BookCategoryDetail book_category);

    void onCategoryMoved(BookCategoryDetail book_category, List<BookCategoryDetail> visibleCategories);

    void onCategoryUpdated(BookCategoryDetail book_category);

    void onCustomCategoryClick(BookCategoryDetail book_category);

    /**
     * movedItemPosition is the row's position and selectedItemPosition is the header's position,
     * with 0 meaning no header.
     */
    void onHideCategory(BookCategoryDetail book_category, int movedItemPosition, int selectedItemPosition);

    void onShowCategory(BookCategoryDetail book_category, int movedItemPosition, int selectedItemPosition);

  }

  public interface OnMoveListener {

    void onMove(CategoryDragListAdapter.CategoryItem item1, CategoryDragListAdapter.CategoryItem item2);

  }

  /**
   * Rows are either categories or the single header that starts the hidden area. Every call finds
   * the header again by id, so positions stay correct after any insert, remove or move.
   */
  public class CategoryDragListAdapter extends RecyclerView.Adapter<BaseDraggableViewHolder<CategoryDragListAdapter.CategoryItem>>
      implements DraggableItemAdapter<BaseDraggableViewHolder<CategoryDragListAdapter.CategoryItem>>, RecyclerViewDragDropManager.OnItemDragEventListener {

    List<CategoryItem> items;
    LayoutInflater inflater;

    /**
     * Only addHeader and addHeaderAt set this, always to -1, so it stays -1 once any header has
     * been built.
     */
    long selectedItemId = 0;// 更多页头的id，0表示没有更多

    BookCategory currentCategory;

    CategoryDragListAdapter(Context context) {
      inflater = LayoutInflater.from(context);
      setHasStableIds(true);
    }

    /**
     * A linear scan by id. A result of 0 is read everywhere as "no header", so callers test for a
     * value greater than 0 or not equal to 0.
     */
    private int findSelectedPosition() {
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).id == selectedItemId) {
          return i;
        }
      }
      return 0;
    }

    /**
     * The header row has no detail, gets id -1 from callers, and uses view type 3, which is
     * VIEW_TYPE_FOOTER, so FooterViewHolder renders it.
     */
    private void addHeader(List<CategoryItem> list, int childId) {
      CategoryItem header = new CategoryItem();
      this.selectedItemId = header.id = childId;
      header.viewType = 3;
      list.add(header);
    }

    private void addHeaderAt(List<CategoryItem> list, int childId, int index) {
      CategoryItem header = new CategoryItem();
      this.selectedItemId = header.id = childId;
      header.viewType = 3;
      list.add(index, header);
    }

    /**
     * Clears the row's is_more flag and moves it above the header. toPosition is an index in the
     * list after the removal.
     */
    public void moveToVisibleArea(int fromPosition, int toPosition) {

      // Example: moving from 3 to 1 in [A,B,H,C,D]. Removing C gives [A,B,H,D], and inserting at 1
      // gives [A,C,B,H,D].
      CategoryItem item = items.remove(fromPosition);

      item.detail.book_category().setIs_more(0);

      items.add(toPosition, item);

      int min = Math.min(fromPosition, toPosition);
      int max = Math.max(fromPosition, toPosition);


      ((ArrayList) items).subList(min, max + 1);

      notifyItemMoved(fromPosition, toPosition);

      // A header in the last row has nothing hidden under it, so it is rebound and
      // FooterViewHolder hides it.
      if (items.size() - 1 == findSelectedPosition()) {
        notifyItemChanged(findSelectedPosition());
      }

      int selectedItemPosition = findSelectedPosition();
      // A header at 2 means there are now two visible rows, so row 0 is rebound to show the expand
      // button it hid while it was the only visible row.
      if (selectedItemPosition != 0 && selectedItemPosition == 2) {
        notifyItemChanged(0);
      }

      // The moved row and the row above it are rebound because divider visibility depends on the
      // neighbouring row.
      notifyItemChanged(toPosition);
      if ((toPosition - 1) >= 0) {// 刷新上一项以更新分割线
        notifyItemChanged(toPosition - 1);
      }

    }

    /**
     * Matches by the book_category id; if no row has that id, nothing changes and nothing is
     * notified.
     */
    public void removeItem(BookCategoryDetail book_category_detail) {
      int targetPosition = -1;
      Long id = book_category_detail.book_category().id();

      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).id == id) {
          targetPosition = i;
          break;
        }
      }
      if (targetPosition != -1) {
        items.remove(targetPosition);
        notifyItemRemoved(targetPosition);
      }
    }

    /**
     * Returns only category rows, in display order, so visible categories come before hidden ones
     * and the header is skipped.
     */
    public List<BookCategoryDetail> getCategories() {
      List<BookCategoryDetail> categoryDetails = new ArrayList<>();
      for (CategoryItem item : items) {
        if (item.viewType == CategoryItem.VIEW_TYPE_ITEM) {
          categoryDetails.add(item.detail);
        }
      }
      return categoryDetails;
    }

    /**
     * As the dragged row passes over positions, sets the dragged category's is_more flag: 1 past
     * the header, 0 before it. On the header itself, the drag direction decides, so moving down
     * from 2 onto a header at 3 sets 1. Nothing is set when there is no header or no category was
     * recorded at drag start.
     */
    @Override
    public void onItemDragPositionChanged(int selectedItemPosition, int movingToPosition) {
      int targetItemPosition = findSelectedPosition();
      TouchVibrator.INSTANCE.vibrate();
      if (targetItemPosition > 0) {
        if (movingToPosition > targetItemPosition) {
          //移动到更多
          if (currentCategory != null) {
            currentCategory.setIs_more(1);
          }
        } else if (movingToPosition < targetItemPosition) {
          //取消更多
          if (currentCategory != null) {
            currentCategory.setIs_more(0);
          }
        } else {
          //落在页头位置时按拖动方向判断

          if (selectedItemPosition < movingToPosition) {
            //移动到更多
            if (currentCategory != null) {
              currentCategory.setIs_more(1);
            }
          } else {
            //取消更多
            if (currentCategory != null) {
              currentCategory.setIs_more(0);
            }
          }

        }
      }
    }

    @Override
    public void onItemDragMoveDistanceUpdated(int fromPosition, int toPosition) {
    }

    @Override
    public void onBindViewHolder(BaseDraggableViewHolder<CategoryItem> holder, int position) {
      if (holder == null) {
        return;
      }
      holder.bindView(items.get(position));
    }

    /**
     * The header row can never start a drag, and when a header exists, no hidden row below it can
     * either.
     */
    @Override
    public boolean onCheckCanStartDrag(BaseDraggableViewHolder<CategoryItem> holder, int fromPosition, int toPosition, int expectPosition) {
      CategoryItem fromItem = items.get(fromPosition);


      int targetItemPosition = findSelectedPosition();

      if (fromItem.viewType == CategoryItem.VIEW_TYPE_FOOTER || (targetItemPosition != 0 && fromPosition > targetItemPosition)) {
        return false;
      }
      return true;
    }

    @Override
    public boolean onCheckCanDrop(int fromPosition, int toPosition) {
      return true;
    }

    @Override
    public BaseDraggableViewHolder<CategoryItem> onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (viewType) {
        case CategoryItem.VIEW_TYPE_ITEM:
          return new CategoryViewHolder(inflater.inflate(R.layout.view_ledger_category_drag_list_item, parent, false));
        case CategoryItem.VIEW_TYPE_FOOTER:
          return new FooterViewHolder(inflater.inflate(R.layout.view_ledger_category_drag_list_item_footer, parent, false));
        default:
          return new CategoryViewHolder(inflater.inflate(R.layout.view_ledger_category_drag_list_item, parent, false));
      }
    }

    /**
     * For visible rows, limits the drag to positions 0 through header-1, so a header at 4 gives 0
     * to 3 and the drag cannot cross it. The null result leaves hidden rows and header-less lists
     * unlimited.
     */
    @Override
    public ItemDraggableRange onGetItemDraggableRange(BaseDraggableViewHolder<CategoryItem> holder, int position) {
      // 只能在更多页头之前的范围内拖动
      int firstHiddenItemPosition = findSelectedPosition();
      if (position > firstHiddenItemPosition || firstHiddenItemPosition == 0) {//页头之后的项或没有页头时不限定范围
        return null;
      }
      return new ItemDraggableRange(0, firstHiddenItemPosition - 1);

    }

    /**
     * Rebuilds all rows from the given details, inserting the header before the first hidden
     * category.
     */
    public void setData(List<BookCategoryDetail> book_category_details) {
      List<CategoryItem> newItems = new ArrayList<>();
      BookCategoryDetail lastBookCategoryDetailModel = null;
      for (int i = 0; i < book_category_details.size(); i++) {
        BookCategoryDetail book_category_detail = book_category_details.get(i);
        // A header is added only where is_more switches to 1 between neighbours, or when the first
        // category is already hidden. A switch back from 1 to 0 adds nothing, so
        // [A(0),B(0),C(1),D(1)] becomes [A,B,H,C,D].
        if (lastBookCategoryDetailModel != null && lastBookCategoryDetailModel.book_category().is_more() != book_category_detail.book_category().is_more()) {

          if (book_category_detail.book_category().is_more() == 1) {//只添加隐藏项目的页眉即可
            addHeader(newItems, -1);
          }
        } else {
          if (lastBookCategoryDetailModel == null) {
            if (book_category_detail.book_category().is_more() == 1) {//只添加隐藏项目的页眉即可
              addHeader(newItems, -1);
            }
          }
        }

        CategoryItem item = new CategoryItem();
        item.id = book_category_detail.book_category().id();
        item.viewType = CategoryItem.VIEW_TYPE_ITEM;
        item.detail = book_category_detail;
        newItems.add(item);

        lastBookCategoryDetailModel = book_category_detail;
      }

      // The list is replaced whole. When the new data has no hidden rows, the lookup finds no id
      // -1 and returns 0.
      this.items = newItems;

      notifyDataSetChanged();

      if (scrollPending) {
        scrollPending = false;
        // 滚动到更多页头的前一项
        int targetItemPosition = findSelectedPosition();
        if (targetItemPosition > 0) {
          recyclerView.scrollToPosition(targetItemPosition - 1);
        }
      }

    }

    /**
     * Swaps in the new detail for the row with the same id and rebinds just that row; if no id
     * matches, nothing happens.
     */
    public void updateItem(BookCategoryDetail book_category_detail) {
      int targetPosition = -1;
      Long id = book_category_detail.book_category().id();

      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).id == id) {
          items.get(i).detail = book_category_detail;
          targetPosition = i;
          break;
        }
      }
      if (targetPosition != -1) {
        notifyItemChanged(targetPosition);
      }
    }

    @Override
    public int getItemCount() {
      return items == null ? 0 : items.size();
    }

    /**
     * Stable ids come from book_category ids, with -1 for the header, so each row keeps its
     * identity through drag animations. Positions out of range fall back to the default id.
     */
    @Override
    public long getItemId(int position) {
      if (position < 0 || items == null || position >= items.size()) {
        return super.getItemId(position);
      } else {
        return items.get(position).id;
      }
    }

    @Override
    public int getItemViewType(int position) {
      return items != null ? items.get(position).viewType : 0;
    }

    /**
     * The header has no detail, so dragging it records nothing. Otherwise, the dragged row's
     * book_category is kept for onItemDragPositionChanged.
     */
    @Override
    public void onItemDragStarted(int position) {

      if (items.get(position).detail == null) {
        return;
      }
      currentCategory = items.get(position).detail.book_category();
      TouchVibrator.INSTANCE.vibrate();
    }

    /**
     * Does a full rebind after the drop because dividers, margins and expand-button visibility all
     * depend on each row's neighbours.
     */
    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
      notifyDataSetChanged();
      TouchVibrator.INSTANCE.vibrate();
    }

    /**
     * Called by the drag manager on a drop. The list is reordered here with no notify call, and
     * the rebind comes from onItemDragFinished.
     */
    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
      // Both rows are read before the reorder, so the listener gets the dragged row and the row
      // that sat at the drop position.
      CategoryItem toItem = items.get(toPosition);
      CategoryItem fromItem = items.get(fromPosition);
      CategoryItem movedItem = items.remove(fromPosition);
      items.add(toPosition, movedItem);
      if (moveListener != null) {
        moveListener.onMove(fromItem, toItem);
      }
    }

    /**
     * Places the new category as the last visible row, just before the header, or at the end when
     * there is no header. It then does a full refresh and scrolls to it.
     */
    public void addItem(BookCategoryDetail book_category) {
      CategoryItem item = new CategoryItem();
      item.detail = book_category;
      item.viewType = CategoryItem.VIEW_TYPE_ITEM;
      item.id = book_category.book_category().id();
      int targetItemPosition = findSelectedPosition();
      if (targetItemPosition > 0) {
        items.add(targetItemPosition, item);
        notifyDataSetChanged();
        recyclerView.scrollToPosition(targetItemPosition);
      } else {
        int lastItemPosition = items.size();
        items.add(lastItemPosition, item);
        notifyDataSetChanged();
        recyclerView.scrollToPosition(lastItemPosition);
      }

    }

    /**
     * Moves a visible row to the top of the hidden area and sets its is_more flag to 1. item2 is
     * the header's position, and a value of 0 means no header exists yet.
     */
    public void moveToHiddenArea(int item1, int item2) {
      // 没有更多页头则在末尾添加
      if (item2 == 0) {
        // Example: with no header, [A,B] becomes [A,B,H] and item2 becomes 2. Removing A gives
        // [B,H], and inserting at 2 gives [B,H,A].
        addHeaderAt(items, -1, items.size());
        item2 = findSelectedPosition();
        notifyItemInserted(item2);
      }

      CategoryItem item = items.remove(item1);

      item.detail.book_category().setIs_more(1);

      // Because the removed row was above item2, the header has shifted up one. So [A,B,C,H,D]
      // moving 0 to 3 becomes [B,C,H,A,D], and A is the first hidden row.
      items.add(item2, item);

      // A live view of positions item1 to item2-1 after the move, which is [B,C,H] in that
      // example: the rows that shifted up. It is read only after the notifications below, and
      // those do not change the list's structure.
      List<CategoryItem> changedItems = ((ArrayList) items).subList(item1, item2);

      if (item1 == 0) {
        recyclerView.scrollToPosition(item1);
      }
      notifyItemMoved(item1, item2);
      notifyItemChanged(item2);

      int selectedPosition = findSelectedPosition();
      // A header at size-2 has exactly one hidden row under it, so the header is rebound and
      // FooterViewHolder shows it again.
      if (items.size() - 2 == findSelectedPosition()) {
        notifyItemChanged(findSelectedPosition());
      }
      // A header at 1 leaves a single visible row, so row 0 is rebound to hide its expand button.
      if (selectedPosition != 0 && selectedPosition == 1) {
        notifyItemChanged(0);
      }


      // Reports the moved category and the visible categories whose positions shifted, skipping
      // the header row.
      if (operateListener != null) {
        List<BookCategoryDetail> categoryDetails = new ArrayList<>();
        for (CategoryItem categoryItem : changedItems) {
          if (categoryItem.viewType == CategoryItem.VIEW_TYPE_ITEM) {
            categoryDetails.add(categoryItem.detail);
          }
        }
        operateListener.onCategoryMoved(item.detail, categoryDetails);
      }
    }

    /**
     * Reports the row's current detail first, then moves it into the hidden area; item2 is
     * expected to be the header position.
     */
    public void update(int item1, int item2) {
      operateListener.onCategoryUpdated(items.get(item1).detail);

      // 移到隐藏区
      moveToHiddenArea(item1, item2);
    }

    /**
     * A category row has detail set and its id taken from book_category. The header row has a null
     * detail, id -1 and view type 3.
     */
    public class CategoryItem {

      public static final int VIEW_TYPE_ITEM = 0;
      public static final int VIEW_TYPE_FOOTER = 3;

      /**
       * Equality and hash use only detail, so any two header rows are equal and id and viewType
       * are ignored.
       */
      @Override
      public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        if (o != null && CategoryItem.class == o.getClass()) {
          CategoryItem item = (CategoryItem) o;

          if (detail != null) {
            return detail.equals(item.detail);
          } else {
            return item.detail == null;
          }

        }
        return false;
      }

      @Override
      public int hashCode() {
        return detail != null ? detail.hashCode() : 0;
      }

      public BookCategoryDetail detail;
      long id;
      /**
       * 类型编号，对应在{@link CategoryItem#VIEW_TYPE_ITEM}.
       */
      int viewType;
    }


    /**
     * Click handlers read the row's layout position when tapped instead of keeping a position from
     * binding, because drags and moves shift rows after they are bound.
     */
    class CategoryViewHolder extends BaseDraggableViewHolder<CategoryItem> {

      View container, divider;
      SkinThemeCateIconView iconView;
      ImageView arrowIcon, expandButton, deleteButton;
      TextView nameText, customTag;

      public CategoryViewHolder(View itemView) {
        super(itemView);
      }

      @Override
      public void createView(View itemView) {
        container = findViewById(R.id.ledger_category_drag_list_item_rl);
        divider = findViewById(R.id.ledger_category_drag_list_item_divider);
        customTag = (TextView) findViewById(R.id.ledger_category_drag_list_item_custom_tv);
        nameText = (TextView) findViewById(R.id.ledger_category_drag_list_item_name_tv);
        iconView = (SkinThemeCateIconView) findViewById(R.id.ledger_category_drag_list_item_icon_iv);
        expandButton = (ImageView) findViewById(R.id.ledger_category_drag_list_item_expand_btn);
        arrowIcon = (ImageView) findViewById(R.id.ledger_category_drag_list_item_arrow_iv);
        deleteButton = (ImageView) findViewById(R.id.ledger_category_drag_list_item_delete_btn);

        // A layout position of -1 or one past the list means the row is not laid out or is out of
        // date, so the tap is ignored.
        expandButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            int layoutPosition = getLayoutPosition();
            if (layoutPosition == -1 || layoutPosition >= items.size()) {
              return;
            }
            BookCategoryDetail book_category_detail = items.get(layoutPosition).detail;
            if (book_category_detail == null) {
              return;
            }
            // For a visible row, a custom category goes to onCustomCategoryClick and a built-in
            // one asks to be hidden. A hidden row always asks to be shown. Both requests pass the
            // row and header positions.
            if (book_category_detail.book_category().is_more() == 0) {// 隐藏操作
              if (book_category_detail.category().isCustomCategory()) {
                if (operateListener != null) {
                  operateListener.onCustomCategoryClick(book_category_detail);
                }
              } else {
                int movedItemPosition = getLayoutPosition();
                int selectedItemPosition = findSelectedPosition();
                if (movedItemPosition == -1 || movedItemPosition >= items.size()) {
                  return;
                }
                operateListener.onHideCategory(items.get(movedItemPosition).detail, movedItemPosition, selectedItemPosition);
              }
            } else {// 显示操作
              int movedItemPosition = getLayoutPosition();
              int selectedItemPosition = findSelectedPosition();
              if (movedItemPosition == -1 || movedItemPosition >= items.size()) {
                return;
              }
              operateListener.onShowCategory(items.get(movedItemPosition).detail, movedItemPosition, selectedItemPosition);
            }
          }
        });
        // The button is shown only for custom categories, and a tap is reported as onEditCategory
        // for those only.
        deleteButton.setOnClickListener((View.OnClickListener) v -> {
          if (operateListener == null) {
            return;
          }
          int layoutPosition = getLayoutPosition();
          if (layoutPosition == -1 || layoutPosition >= items.size()) {
            return;
          }
          BookCategoryDetail book_category_detail = items.get(layoutPosition).detail;
          if (book_category_detail == null) {
            return;
          }
          if (book_category_detail.category().isCustomCategory()) {
            operateListener.onEditCategory(book_category_detail);
          }
        });
      }

      @Override
      public void bindView(CategoryItem item) {

        BookCategoryDetail book_category_detail = item.detail;

        if (book_category_detail == null) {
          return;
        }

        // The custom tag and delete button appear only for custom categories; a hidden row also
        // hides the delete button further down.
        if (book_category_detail.category().isCustomCategory()) {
          customTag.setVisibility(VISIBLE);
          deleteButton.setVisibility(VISIBLE);
        } else {
          customTag.setVisibility(GONE);
          deleteButton.setVisibility(GONE);
        }


        int selectedItemPosition = findSelectedPosition();

        // A header at 1 while this row is at 0 means this is the only visible category, so its
        // expand button is hidden and the visible area cannot be emptied from here.
        if (selectedItemPosition != 0 && selectedItemPosition == 1
            && getLayoutPosition() == 0) {//只有一个
          expandButton.setVisibility(GONE);
        } else {
          expandButton.setVisibility(VISIBLE);
        }

        nameText.setText(book_category_detail.category().category_name() == null ? "" : book_category_detail.category().category_name());

        iconView.setStrokeImageResource(book_category_detail.category().getIconResId()[0]);

        // Visible rows show the unfold handle and arrow; hidden rows show the fold handle with no
        // arrow or delete button.
        if (book_category_detail.book_category().is_more() == 0) {// 隐藏按钮
          expandButton.setImageResource(R.drawable.icon_category_setting_collapse_handle_unfold);
          arrowIcon.setVisibility(VISIBLE);
        } else {// 显示按钮
          expandButton.setImageResource(R.drawable.icon_category_setting_collapse_handle_fold);
          arrowIcon.setVisibility(GONE);
          deleteButton.setVisibility(GONE);
        }


        int movedItemPosition = getLayoutPosition();
        int targetItemPosition = findSelectedPosition();

        // No divider under the last row or under the row just above the header, so the header and
        // the list end have no line.
        if (movedItemPosition == items.size() - 1) {//最后一项不显示分割线

          divider.setVisibility(GONE);
        } else if (targetItemPosition != 0 && targetItemPosition == movedItemPosition + 1) {//下一项是页头时不显示分割线
          divider.setVisibility(GONE);
        } else {
          divider.setVisibility(VISIBLE);
        }


        // The last row gets a 40dp bottom margin. Other rows reset it to 0, because recycled
        // holders would otherwise keep the old margin.
        if (movedItemPosition == items.size() - 1) {//最后一项留出底部间距
          ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dp2px(40));
        } else {
          ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).setMargins(0, 0, 0, 0);
        }

      }
    }


    /**
     * Renders the header row and has no child views to look up.
     */
    class FooterViewHolder extends BaseDraggableViewHolder<CategoryItem> {

      public FooterViewHolder(View itemView) {
        super(itemView);
      }

      @Override
      public void createView(View itemView) {

      }

      @Override
      public void bindView(CategoryItem item) {
        int movedItemPosition = getLayoutPosition();
        // The header is hidden when it is the last row, which means the hidden area is empty.
        if (items.size() - 1 == movedItemPosition) {
          itemView.setVisibility(GONE);
        } else {
          itemView.setVisibility(VISIBLE);
        }

      }
    }

  }

}
