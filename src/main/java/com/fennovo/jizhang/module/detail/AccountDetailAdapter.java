/*
 * Feeds a RecyclerView from a flat list of AccountDetailAndTotalByDay rows, where type 0 is a day
 * header with income and expense totals and type 1 is a single entry row. onCreateViewHolder and
 * onBindViewHolder dispatch on that type. Both inner holders share the adapter's fields:
 * listeners, the quick-edit checker, the click flags and skipNextClick. Entry rows send taps
 * either to the quick-edit listener, with a window rectangle, or to the detail listener, and a
 * long press opens a popup menu. The click flags are read when a holder's createView runs, so they
 * must be set before rows are created.
 */
package com.fennovo.jizhang.module.detail;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.subviews.account.AccountDetailLayout;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;
import com.fennovo.sound.SoundManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> implements AccountDetailLayout.QuickEditCallback {
    Context context;
    LayoutInflater inflater;

    /**
     * Flat list of day header and entry rows in display order; adapter positions index straight
     * into it.
     */
    List<AccountDetailAndTotalByDay> items = new ArrayList<>();

    AccountDetailLayout.AccountDetailListener itemListener;
    AccountDetailLayout.QuickEditListener actionListener;
    /**
     * Decides whether taps go to quick edit; when null, canQuickEdit returns false and taps are
     * treated as normal detail clicks.
     */
    AccountDetailLayout.QuickEditCallback modeChecker;
    /**
     * When true, the next tap on an entry row's body is swallowed and the flag goes back to false;
     * icon, hamburger and amount taps don't check it.
     */
    boolean skipNextClick;
    private AutoTallyChecker autoTallyChecker;
    public interface AutoTallyChecker {
        boolean isAutoTallyEnabled();
    }

    /**
     * Only day header rows check this flag; entry rows open their long-press menu without it.
     */
    boolean longPressEnabled = true;
    boolean showFullDate = false;

    /**
     * Read only inside createView, so changing it affects holders created afterwards, not existing
     * ones.
     */
    private boolean clickable = true;
    private boolean longClickable = true;

    /**
     * Keeps the context for popup menus and sounds, and an inflater for row layouts.
     */
    public AccountDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setLongPressEnabled(boolean enabled) {
        this.longPressEnabled = enabled;
    }

    public void setModeChecker(AccountDetailLayout.QuickEditCallback modeChecker) {
        this.modeChecker = modeChecker;
    }

    /**
     * Sets both click and long-click flags together; call setLongClickable afterwards to give them
     * different values.
     */
    public void setInteractive(boolean clickable){
        this.clickable = clickable;
        this.longClickable = clickable;
    }

    public void setLongClickable(boolean longClickable){
        this.longClickable = longClickable;
    }

    public void setItemListener(AccountDetailLayout.AccountDetailListener listener) {
        this.itemListener = listener;
    }

    public void setActionListener(AccountDetailLayout.QuickEditListener listener) {
        this.actionListener = listener;
    }

    public void setSkipNextClick(boolean skipNextClick) {
        this.skipNextClick = skipNextClick;
    }
    public void setAutoTallyChecker(AutoTallyChecker autoTallyChecker) {
        this.autoTallyChecker = autoTallyChecker;
    }
    public void setShowFullDate(boolean showFullDate) {
        this.showFullDate = showFullDate;
    }

    /**
     * Defaults to true when no checker is set, so the [定时记账] tag shows unless a checker turns it
     * off.
     */
    public boolean shouldShowAutoTally() {
        if (autoTallyChecker == null) return true;
        return autoTallyChecker.isAutoTallyEnabled();
    }

    /**
     * Implements the quick-edit callback by delegating to modeChecker, and returns false when none
     * is set.
     */
    @Override
    public boolean canQuickEdit() {
        if (modeChecker != null) return modeChecker.canQuickEdit();
        return false;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        // Returns 0 rows for a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type field selects the holder: 0 for a day header, 1 for an entry.
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final View itemView = holder.itemView;
        // Holders are recycled, so a swipe menu left open from the previous row is closed before
        // the new data is shown.
        if (itemView instanceof SwipeMenuLayout) {
            final SwipeMenuLayout item = (SwipeMenuLayout) itemView;
            if (item.isMenuOpen()) {
                // 如果已经打开了，就关闭。
                item.smoothCloseMenu();
            }
        }
        // Header rows bind the whole day object, while entry rows bind only its detail field; any
        // other type binds nothing.
        switch (getItemViewType(position)) {
            case 0:
                holder.bindView(items.get(position));
                break;
            case 1:
                holder.bindView(items.get(position).detail);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new CategoryViewHolder(inflater.inflate(R.layout.note_accout_category_item, parent, false));
            case 0:
                return new DayTotalViewHolder(inflater.inflate(R.layout.note_accout_category_detail_item, parent, false));
            default:
                break;
        }
        // Unknown view types fall back to the entry layout and holder.
        return new CategoryViewHolder(inflater.inflate(R.layout.note_accout_category_item, parent, false));
    }

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list are
     * not seen; null just empties it. The whole view is then redrawn.
     */
    public void setItems(List<AccountDetailAndTotalByDay> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        if(items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page of rows, first dropping the page's first row if an equal row is already
     * present. The page must not be empty because get(0) is called, and the passed list itself
     * loses that row.
     */
    public void addItems(List<AccountDetailAndTotalByDay> items) {
        AccountDetailAndTotalByDay e = items.get(0);
        if (-1 != this.items.indexOf(e)) {
            items.remove(e);
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list; changing it directly does not notify the view.
     */
    public List<AccountDetailAndTotalByDay> getItems() {
        return items;
    }

    public AccountDetailAndTotalByDay getItem(int position) {
        return items.get(position);
    }

    /**
     * Entry row showing the icon, tags, title and amount; it handles body taps, quick-edit taps on
     * three child views and the long-press menu.
     */
    class CategoryViewHolder extends BaseViewHolder<AccountCategoryDetail>
            implements View.OnClickListener, View.OnLongClickListener {
        SkinThemeCateIconView categoryIcon;
        TextView titleText, amountText, tagsText;
        View actionView, topDivider, bottomDivider;

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void createView(View view) {
            categoryIcon = view.findViewById(R.id.categoryIcon);
            actionView = view.findViewById(R.id.hamburger);
            tagsText = view.findViewById(R.id.contractName);
            titleText = view.findViewById(R.id.itemText);
            amountText = view.findViewById(R.id.amountText);
            TextView amountHintText = view.findViewById(R.id.amountHintText);
            topDivider = view.findViewById(R.id.topDivider);
            bottomDivider = view.findViewById(R.id.bottomDivider);

            // A body tap is ignored in quick-edit mode, consumed once when skipNextClick is set,
            // and otherwise reported as a detail click.
            if (clickable) {
                view.setOnClickListener(v -> {
                    if (canQuickEdit()) {
                        return;
                    }
                    if (skipNextClick) {
                        skipNextClick = false;
                        return;
                    }
                    if (itemListener != null) {
                        itemListener.onDetailClick(items.get(getLayoutPosition()));
                    }
                });
                categoryIcon.setOnClickListener(this);
                actionView.setOnClickListener(this);
                amountText.setOnClickListener(this);
            }

            if (longClickable) {
                categoryIcon.setOnLongClickListener(this);
                actionView.setOnLongClickListener(this);
                amountText.setOnLongClickListener(this);
                view.setOnLongClickListener(this);
            }
        }

        @Override
        public void bindView(AccountCategoryDetail detail) {
            if (detail == null) return;
            AccountDetail account = detail.account_detail();
            Category category = detail.category();

            // Elements 0 and 1 of the category's int array are passed straight to the icon view.
            int[] colorsARGB = category.getIconResId();
            categoryIcon.setImageResources(colorsARGB[0], colorsARGB[1]);

            // Tags are built in a fixed order: auto-tally marker, image marker, remark label, then
            // the member after a space. With auto tally on, no image, label L and member M, the
            // result is [定时记账]L M; an empty result hides the tags view.
            StringBuilder builder = new StringBuilder();
            if (shouldShowAutoTally() && detail.account_detail().isAutoTally()) {
                builder.append("[定时记账]");
            }
            if (detail.remarkImage().hasImage()){
                builder.append("[图片]");
            }
            String label = account.getRemarkLabel();
            if (!label.isEmpty()) {
                builder.append(label);
            }
            if (!TextUtils.isEmpty(account.member)) {
                if (!TextUtils.isEmpty(builder)) {
                    builder.append(" ");
                }
                builder.append(account.member);
            }

            if (TextUtils.isEmpty(builder)) {
                tagsText.setVisibility(View.GONE);
            } else {
                tagsText.setText(builder);
                tagsText.setVisibility(View.VISIBLE);
            }

            // The title is the remark with its label removed, falling back to the category name
            // when that is empty.
            String note = account.getNoLabelRemark(); // remove label
            if (note.isEmpty()) {
                note = category.category_name();
            }
            titleText.setText(note);

            amountText.setText(account.getAccountString(category.category_type_main()));

            // The top divider depends on the next row: hidden when it is a day header (type 0),
            // shown when it is another entry. With rows [header, entry, entry, header, entry],
            // position 1 shows it and position 2 hides it.
            int nextPosition = getLayoutPosition() + 1;
            if (nextPosition>0 && nextPosition < items.size()) {
                AccountDetailAndTotalByDay item = AccountDetailAdapter.this.getItem(nextPosition);

                if (item!=null) {
                    if (item.type == 0) {
                        topDivider.setVisibility(View.GONE);
                    } else {
                        topDivider.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The last row instead shows the bottom divider and hides the top one, so position 4
            // above gets only the bottom divider. When the layout position is -1, the range check
            // fails and the final branch shows only the top divider.
            if (items.size()-1 == getLayoutPosition()){
                bottomDivider.setVisibility(View.VISIBLE);
                topDivider.setVisibility(View.GONE);
            } else if (nextPosition > 0 && nextPosition < items.size()) {
                bottomDivider.setVisibility(View.GONE);

                AccountDetailAndTotalByDay item = AccountDetailAdapter.this.getItem(nextPosition);

                if (item!=null) {
                    if (item.type == 0) {
                        topDivider.setVisibility(View.GONE);
                    } else {
                        topDivider.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                bottomDivider.setVisibility(View.GONE);
                topDivider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // Each of the three targets either opens quick edit with the tapped view's window
            // rectangle or falls back to a detail click with the row shown as pressed.
            if (items == null || items.isEmpty()) {
                return;
            }

            switch (v.getId()) {
                case R.id.amountText:
                    if (canQuickEdit()) {
                        if (actionListener != null) {
                            Rect rect = new Rect();
                            final int[] location = new int[2];
                            v.getLocationInWindow(location);
                            // The amount rectangle is widened by 100dp on the left only. If
                            // dpToPx(100) is 300 and the view is at x 500 with width 80, left
                            // becomes 200 and right becomes 580, the view's own right edge.
                            rect.left = location[0] - DensityUtils.dpToPx(100);// 浮窗向左拉伸一定范围auto-stretch
                            rect.top = location[1];
                            rect.right = rect.left + v.getMeasuredWidth() + DensityUtils.dpToPx(100);
                            rect.bottom = rect.top + v.getMeasuredHeight();
                            actionListener.onQuickEditDown(items.get(getLayoutPosition()), rect);
                        }
                    } else {
                        itemView.setPressed(true);
                        if (itemListener != null) {
                            itemListener.onDetailClick(items.get(getLayoutPosition()));
                        }
                    }
                    break;
                // The hamburger reports a move and the icon (below) reports an up action, each
                // with the view's exact bounds.
                case R.id.hamburger:
                    if (canQuickEdit()) {
                        if (actionListener != null) {
                            Rect rect = new Rect();
                            final int[] location = new int[2];
                            v.getLocationInWindow(location);
                            rect.left = location[0];
                            rect.top = location[1];
                            rect.right = location[0] + v.getMeasuredWidth();
                            rect.bottom = rect.top + v.getMeasuredHeight();
                            actionListener.onQuickEditMove(items.get(getLayoutPosition()), rect);
                        }
                    } else {
                        itemView.setPressed(true);
                        if (itemListener != null) {
                            itemListener.onDetailClick(items.get(getLayoutPosition()));
                        }
                    }
                    break;
                case R.id.categoryIcon:
                    if (canQuickEdit()) {
                        if (actionListener != null) {
                            Rect rect = new Rect();
                            final int[] location = new int[2];
                            v.getLocationInWindow(location);
                            rect.left = location[0];
                            rect.top = location[1];
                            rect.right = location[0] + v.getMeasuredWidth();
                            rect.bottom = rect.top + v.getMeasuredHeight();
                            actionListener.onQuickEditUp(items.get(getLayoutPosition()), rect);
                        }
                    } else {
                        itemView.setPressed(true);
                        if (itemListener != null) {
                            itemListener.onDetailClick(items.get(getLayoutPosition()));
                        }
                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The row stays selected while the menu is open; dismissing the menu clears it.
            itemView.setSelected(true);

            PopupMenu popup = new PopupMenu(AccountDetailAdapter.this.getContext(), itemView);
            popup.inflate(R.menu.menu_item_longclick);
            popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                @Override
                public void onDismiss(PopupMenu menu) {
                    itemView.setSelected(false);
                }
            });
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The position is read again when a menu item is clicked and bounds-checked,
                    // since the list may have changed while the menu was open.
                    int position = getLayoutPosition();
                    if (items == null || position < 0 || position >= items.size()) {
                        return false;
                    }
                    AccountDetailAndTotalByDay day = AccountDetailAdapter.this.getItem(position);
                    if (day == null) {
                        return false;
                    }
                    switch (item.getItemId()) {
                        // Delete is reported through onDetailLongClick and is followed by two
                        // sound plays.
                        case R.id.delete:
                            if (itemListener != null) {
                                itemListener.onDetailLongClick(day);
                            }
                            SoundManager.playSoundIfEnabled(0, AccountDetailAdapter.this.getContext());
                            SoundManager.playSoundIfEnabled(4, AccountDetailAdapter.this.getContext());
                            return true;
                        case R.id.edit:
                            if (itemListener != null) {
                                itemListener.onDetailClick(day);
                            }
                            return true;
                        // The option item passes only the entry's detail to the category listener.
                        case R.id.option:
                            if (itemListener != null) {
                                itemListener.onCategoryDetailClick(day.detail);
                            }
                            return true;
                    }
                    return false;
                }
            });
            popup.show();
            return true;
        }
    }

    /**
     * Day header row showing the date and income and expense totals; its long press opens a
     * month-total menu, gated by longPressEnabled.
     */
    class DayTotalViewHolder extends BaseViewHolder<AccountDetailAndTotalByDay> {
        TextView dateText, incomeTotalText, expenseTotalText;
        TextView incomeLabel, expenseLabel;
        View divider;
        // The adapter this holder belongs to; PopupMenuItemListener reaches it through here.
        final AccountDetailAdapter adapter = AccountDetailAdapter.this;

        public DayTotalViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void createView(View convertView) {
            divider = findViewById(R.id.topDivider);
            dateText = (TextView) findViewById(R.id.totalDate);
            expenseTotalText = (TextView) findViewById(R.id.expenseTotal);
            incomeTotalText = (TextView) findViewById(R.id.incomeTotal);
            incomeLabel = (TextView) findViewById(R.id.income);
            expenseLabel = (TextView) findViewById(R.id.expenses);

            if (clickable) {
                // Setting even an empty listener makes the header consume taps when clickable.
                convertView.setOnClickListener(v -> { });
            }

            if (longClickable) {
                convertView.setOnLongClickListener(v -> {
                    if (!longPressEnabled) return false;
                    convertView.setSelected(true);
                    PopupMenu popup = new PopupMenu(AccountDetailAdapter.this.getContext(), convertView);
                    popup.inflate(R.menu.option_month_total);
                    popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                        @Override
                        public void onDismiss(PopupMenu menu) {
                            convertView.setSelected(false);
                        }
                    });
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch(item.getItemId()) {
                                case R.id.month_total_detail:
                                    return true;
                                case R.id.month_total_search:
                                    return true;
                            }
                            return false;
                        }
                    });
                    popup.show();
                    return true;
                });
            }
        }

        @Override
        public void bindView(AccountDetailAndTotalByDay day) {
            if (day==null) return;

            // Income is bound first, then expense, and each hides its label and total when its
            // data is null. The date comes from whichever is present, with expense overwriting
            // income, and is left untouched when both are null.
            ExpensesIncomeTotalEveryDay dayData = day.incTotalEveryDay;
            if (dayData != null) {
                incomeTotalText.setVisibility(View.VISIBLE);
                incomeLabel.setVisibility(View.VISIBLE);
                incomeTotalText.setText(dayData.getSumCount());
                // showFullDate picks the year-month-day format over the short format.
                if (showFullDate) {
                    dateText.setText(dayData.getFormatDateYMD());
                } else {
                    dateText.setText(dayData.getFormatDate());
                }
            } else {
                incomeTotalText.setText("");
                incomeTotalText.setVisibility(View.GONE);
                incomeLabel.setVisibility(View.GONE);
            }

            dayData = day.expTotalEveryDay;
            if (dayData != null) {
                expenseLabel.setVisibility(View.VISIBLE);
                expenseTotalText.setVisibility(View.VISIBLE);
                expenseTotalText.setText(dayData.getSumCount());
                if (showFullDate) {
                    dateText.setText(dayData.getFormatDateYMD());
                } else {
                    dateText.setText(dayData.getFormatDate());
                }
            } else {
                expenseTotalText.setText("");
                expenseTotalText.setVisibility(View.GONE);
                expenseLabel.setVisibility(View.GONE);
            }

            // Only the first row in the list hides its top divider.
            if(getLayoutPosition() == 0){
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }
}
