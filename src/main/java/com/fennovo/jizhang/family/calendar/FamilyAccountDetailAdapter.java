/*
 * Displays a family account's entries as one flat list of day-total header rows (type 0) and
 * single-entry rows (type 1). setItems replaces that list and rebinds everything.
 * onCreateViewHolder and onBindViewHolder pick a holder by each row's type: a header binds the
 * whole row, and an entry binds only its detail. Entry rows read the shared list to choose their
 * separator lines. Their taps go to the item-click listener, or, while the swipe menu reports
 * open, to copy, delete or edit with the tapped view's window rectangle. The owning layout feeds
 * scroll state in through setScrolling so that a tap made during a scroll is dropped.
 */
package com.fennovo.jizhang.family.calendar;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay;
import com.fennovo.jizhang.family.cache.FamilyManager;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 账目adapter
 */
public class FamilyAccountDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> implements FamilyAccountDetailLayout.MenuStateChecker {

    Context context;
    LayoutInflater inflater;

    /**
     * When true, header rows show the date with getFormatDateYMD instead of getFormatDate.
     */
    boolean yearTotal = false;
    /**
     * True while the list is dragging or settling. The row click handler consumes it by setting it
     * back to false and dropping that one click.
     */
    boolean suppressClick;
    /**
     * Read only when an entry holder is created, so it decides whether that holder's click
     * listeners are registered at all.
     */
    private boolean clickEnabled = true;

    /**
     * Headers and entries in display order. Adapter positions index straight into it, and entry
     * rows look at the next element to draw their lines.
     */
    List<AccountDetailAndTotalByDay> items = new ArrayList<>();

    FamilyAccountDetailLayout.ItemActionListener actionListener;
    FamilyAccountDetailLayout.AccountDetailClickListener accountDetailListener;
    FamilyAccountDetailLayout.MenuStateChecker menuChecker;

    public FamilyAccountDetailAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDeleteOneDay2(boolean deleteOneDay) {

    }

    public void setOnAccountDetailListener2(FamilyAccountDetailLayout.AccountDetailClickListener listener) {
        this.accountDetailListener = listener;
    }

    public void setScrolling(boolean scrolling) {
        this.suppressClick = scrolling;
    }

    public void setYearTotal2(boolean yearTotal) {
        this.yearTotal = yearTotal;
    }

    @Override
    public boolean isMenuOpen() {
        return menuChecker != null && menuChecker.isMenuOpen();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    public AccountDetailAndTotalByDay getItem(int index) {
        return items.get(index);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Holders are reused, so a swipe menu left open on a recycled row is closed before the new
        // data is shown.
        View view = holder.itemView;
        if (view instanceof SwipeMenuLayout) {
            SwipeMenuLayout layout = (SwipeMenuLayout) view;
            if (layout.isMenuOpen()) {
                layout.smoothCloseMenu();
            }
        }
        // Any type other than 0 or 1 gets no bind call.
        switch (getItemViewType(position)) {
            case 0:
                holder.bindView(items.get(position));
                break;
            case 1:
                holder.bindView(items.get(position).detail);
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown types fall back to the entry layout, the same as type 1.
        switch (viewType) {
            case 1:
                return new CategoryDetailViewHolder(inflater.inflate(R.layout.item_second_all_data, parent, false));
            case 0:
                return new DayTotalViewHolder(inflater.inflate(R.layout.item_second_all_data_total, parent, false));
            default:
                return new CategoryDetailViewHolder(inflater.inflate(R.layout.item_second_all_data, parent, false));
        }
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until setItems runs again. A null list clears the rows.
     */
    public void setItems(List<AccountDetailAndTotalByDay> list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        if (list != null) {
            items.addAll(list);
        }

        notifyDataSetChanged();
    }

    class CategoryDetailViewHolder extends BaseViewHolder<AccountCategoryDetail> implements View.OnClickListener, View.OnLongClickListener {

        SkinThemeCateIconView cateIcon;

        TextView remarkText;
        TextView amountText;
        TextView itemText;

        View topLine;
        View bottomLine;
        View topDivider;

        public CategoryDetailViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void createView(View parent) {
            cateIcon = (SkinThemeCateIconView) parent.findViewById(R.id.categoryIconView);

            topDivider = parent.findViewById(R.id.topDivider);
            remarkText = (TextView) parent.findViewById(R.id.remarkText);
            itemText = (TextView) parent.findViewById(R.id.itemText);
            amountText = (TextView) parent.findViewById(R.id.amountText);
            TextView dateText = (TextView) parent.findViewById(R.id.timeText);
            topLine = parent.findViewById(R.id.viewTopLine);
            bottomLine = parent.findViewById(R.id.viewBottomLine);

            // The row, icon, top divider and amount get click listeners only when clicks are
            // enabled at creation time.
            if (clickEnabled) {
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // While the swipe menu is open, a tap on the row body does nothing; the
                        // icon, divider and amount handle menu actions instead.
                        if (isMenuOpen()) {
                            return;
                        }
                        FamilyAccountDetailAdapter adapter = getOuterAdapter();
                        // A tap that arrives while scrolling is swallowed once. The flag is
                        // cleared, so the next tap goes through even if no idle state is reported.
                        if (adapter.suppressClick) {
                            adapter.suppressClick = false;
                            return;
                        }

                        if (accountDetailListener != null) {
                            // The listener receives the whole row at the holder's layout position.
                            accountDetailListener.onItemClick(items.get(getLayoutPosition()));
                        }
                    }
                });
                cateIcon.setOnClickListener(this);
                topDivider.setOnClickListener(this);
                amountText.setOnClickListener(this);
            }
        }

        @Override
        public void bindView(AccountCategoryDetail data) {
            if (data == null) {
                return;
            }
            AccountDetail accountDetail = data.account_detail();
            Category category = data.category();

            // getIconResId yields two resources, which are passed in order to the icon view.
            int[] iconRes = category.getIconResId();
            cateIcon.setImageResources(iconRes[0], iconRes[1]);

            StringBuilder remark = new StringBuilder();
            // The remark names who wrote the entry: the inviter's nick if the entry's uid belongs
            // to the inviter, otherwise the invitee's nick. A space and the remark label follow
            // when the label is non-empty; nick N with label "lunch" gives "@N lunch".
            boolean inviter = FamilyManager.INSTANCE.isUidInviter(data.account_detail().uid());
            String nickName = FamilyManager.INSTANCE.getInviteeNick();
            remark.append("@" + (inviter ? FamilyManager.INSTANCE.getInviterNick() : nickName));
            if (!accountDetail.getRemarkLabel().isEmpty()) {
                remark.append(" " + accountDetail.getRemarkLabel());
            }

            if (TextUtils.isEmpty(remark)) {
                remarkText.setVisibility(View.GONE);
            } else {
                remarkText.setText(remark);
                remarkText.setVisibility(View.VISIBLE);
            }


            itemText.setText(accountDetail.getName(category.category_name()));
            amountText.setText(accountDetail.getAccountString(category.category_type_main()));

            // Lines depend on the next row. With rows [header, entry, entry, header, entry], the
            // first entry sees an entry next and shows its top line. The second sees a header next
            // and hides it. The last entry is the final row, so it shows the bottom line and hides
            // the top line.
            int nextPosition = getLayoutPosition() + 1;
            if (nextPosition > 0 && nextPosition < items.size()) {
                AccountDetailAndTotalByDay nextDay = getItem(nextPosition);
                if (nextDay != null) {
                    if (nextDay.type == 0) {
                        topLine.setVisibility(View.GONE);
                    } else {
                        topLine.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The last row closes the list with a bottom line. Any other row with a valid next row
            // hides the bottom line and takes its top line from the next row's type.
            if (items.size() - 1 == getLayoutPosition()) {
                bottomLine.setVisibility(View.VISIBLE);
                topLine.setVisibility(View.GONE);
            } else if (nextPosition > 0 && nextPosition < items.size()) {
                bottomLine.setVisibility(View.GONE);
                AccountDetailAndTotalByDay nextDay = getItem(nextPosition);
                if (nextDay != null) {
                    if (nextDay.type == 0) {
                        topLine.setVisibility(View.GONE);
                    } else {
                        topLine.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Reached when the layout position is -1 (nextPosition 0) or lies beyond the list.
                bottomLine.setVisibility(View.GONE);
                topLine.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Gives the click handler the enclosing adapter so it can read and clear the scroll flag.
         */
        FamilyAccountDetailAdapter getOuterAdapter() {
            return FamilyAccountDetailAdapter.this;
        }

        @Override
        public void onClick(View v) {
            // With the menu open, the icon triggers copy, the amount triggers delete and the top
            // divider triggers edit. With the menu closed, each acts like a row tap.
            if (items == null || items.isEmpty()) return;
            switch (v.getId()) {
                case R.id.categoryIconView:
                    if (isMenuOpen()) {
                        if (actionListener != null) {
                            // The rectangle is the view's window position plus its measured size:
                            // a 48x48 view at window point (40, 300) gives left 40, top 300, right
                            // 88, bottom 348.
                            Rect rect = new Rect();
                            int[] loc = new int[2];
                            v.getLocationInWindow(loc);
                            rect.left = loc[0];
                            rect.top = loc[1];
                            rect.right = rect.left + v.getMeasuredWidth();
                            rect.bottom = rect.top + v.getMeasuredHeight();
                            actionListener.onCopyClick(items.get(getLayoutPosition()), rect);
                        }
                        return;
                    }

                    // Marks the whole row pressed, as a tap on the row itself would, then forwards
                    // the tap.
                    itemView.setPressed(true);
                    if (accountDetailListener != null) {
                        accountDetailListener.onItemClick(items.get(getLayoutPosition()));
                    }
                    break;
                case R.id.amountText:
                    if (isMenuOpen()) {
                        if (actionListener != null) {
                            Rect rect = new Rect();
                            int[] loc = new int[2];
                            v.getLocationInWindow(loc);
                            rect.left = loc[0];
                            rect.top = loc[1];
                            rect.right = rect.left + v.getMeasuredWidth();
                            rect.bottom = rect.top + v.getMeasuredHeight();
                            actionListener.onDeleteClick(items.get(getLayoutPosition()), rect);
                        }
                        return;
                    }
                    itemView.setPressed(true);
                    if (accountDetailListener != null) {
                        accountDetailListener.onItemClick(items.get(getLayoutPosition()));
                    }
                    break;
                case R.id.topDivider:
                    if (isMenuOpen()) {
                        if (actionListener != null) {
                            Rect rect = new Rect();
                            int[] loc = new int[2];
                            v.getLocationInWindow(loc);
                            rect.left = loc[0];
                            rect.top = loc[1];
                            rect.right = rect.left + v.getMeasuredWidth();
                            rect.bottom = rect.top + v.getMeasuredHeight();
                            actionListener.onEditClick(items.get(getLayoutPosition()), rect);
                        }
                        return;
                    }
                    itemView.setPressed(true);
                    if (accountDetailListener != null) {
                        accountDetailListener.onItemClick(items.get(getLayoutPosition()));
                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {

            // Returning true tells Android the long press is consumed.
            return true;
        }
    }

    /**
     * A day header: the date plus the income and expense sums, each sum and its label shown only
     * when that total exists.
     */
    class DayTotalViewHolder extends BaseViewHolder<AccountDetailAndTotalByDay> {

        TextView dateText;

        TextView incomeLabel;
        TextView incomeSumText;

        TextView expenseLabel;
        TextView expenseSumText;


        public DayTotalViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void createView(View parent) {
            dateText = (TextView) findViewById(R.id.dateText);

            expenseSumText = (TextView) findViewById(R.id.totalExpenseText);
            incomeSumText = (TextView) findViewById(R.id.totalIncomeText);
            incomeLabel = (TextView) findViewById(R.id.income);
            expenseLabel = (TextView) findViewById(R.id.expenses);
        }

        @Override
        public void bindView(AccountDetailAndTotalByDay data) {
            if (data == null) {
                return;
            }

            // When both totals are present, the date is written twice and the expense total's date
            // remains. When both are absent, the date text is left as it was.
            ExpensesIncomeTotalEveryDay incTotalEveryDay = data.incTotalEveryDay;
            if (incTotalEveryDay != null) {
                incomeSumText.setVisibility(View.VISIBLE);
                incomeLabel.setVisibility(View.VISIBLE);

                incomeSumText.setText(incTotalEveryDay.getSumCount());
                if (yearTotal) {
                    dateText.setText(incTotalEveryDay.getFormatDateYMD());
                } else {
                    dateText.setText(incTotalEveryDay.getFormatDate());
                }
            } else {
                // Without an income total, the sum text is cleared and both the sum and its label
                // are hidden.
                incomeSumText.setText("");
                incomeSumText.setVisibility(View.GONE);
                incomeLabel.setVisibility(View.GONE);
            }

            ExpensesIncomeTotalEveryDay expTotalEveryDay = data.expTotalEveryDay;
            if (expTotalEveryDay != null) {
                expenseLabel.setVisibility(View.VISIBLE);
                expenseSumText.setVisibility(View.VISIBLE);

                expenseSumText.setText(expTotalEveryDay.getSumCount());
                if (yearTotal) {
                    dateText.setText(expTotalEveryDay.getFormatDateYMD());
                } else {
                    dateText.setText(expTotalEveryDay.getFormatDate());
                }
            } else {
                expenseSumText.setText("");
                expenseSumText.setVisibility(View.GONE);
                expenseLabel.setVisibility(View.GONE);
            }
        }

    }
}
