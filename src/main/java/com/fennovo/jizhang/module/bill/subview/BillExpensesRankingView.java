/*
 * Shows up to three expense entries as ranked rows, with a "see more" control that appears only
 * when there are more than three. setRankingList clears the container and inflates one row per
 * entry, and bindRankingItem fills each row from the entry's account detail and category. A click
 * on the control is forwarded to a listener that can be registered at any time.
 */
package com.fennovo.jizhang.module.bill.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;

import java.util.List;

public class BillExpensesRankingView extends LinearLayout {

    View seeMoreView;
    ViewGroup rankingContainer;
    SeeMoreClickListener seeMoreListener;

    public BillExpensesRankingView(Context context) {
        super(context);
        initView();
    }

    public BillExpensesRankingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BillExpensesRankingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Each constructor calls this, so the child views and the click handler exist before any
     * setter runs.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.bill_sub_expenses_ranking, this);
        TextView title = findViewById(R.id.title);
        seeMoreView = findViewById(R.id.month_list);
        // The lambda reads seeMoreListener at click time, so a listener set after inflation still
        // receives clicks, and a null listener makes clicks do nothing.
        seeMoreView.setOnClickListener(v -> {
            if (seeMoreListener != null) {
                seeMoreListener.onSeeMoreClick();
            }
        });
        rankingContainer = (ViewGroup) findViewById(R.id.ranking);
    }

    /**
     * Fills one inflated row; rank is the zero-based list index, so index 0 is shown as "1".
     */
    private void bindRankingItem(View item, AccountCategoryDetail expensesRanking, int rank) {
        TextView ranking = item.findViewById(R.id.ranking_text);
        TextView categoryName = (TextView) item.findViewById(R.id.itemText);
        TextView date = item.findViewById(R.id.date_text);
        TextView amount = item.findViewById(R.id.amount);
        SkinThemeCateIconView categoryIconView = item.findViewById(R.id.category_icon);

        ranking.setText(String.valueOf(rank + 1));
        AccountDetail detail = expensesRanking.account_detail();
        Category category = expensesRanking.category();

        // Only the first two elements of the returned array are used, as the two resources passed
        // to the icon view.
        int[] cateStyle = category.getIconResId();
        categoryIconView.setImageResources(cateStyle[0], cateStyle[1]);
        categoryName.setText(detail.getName(category.category_name()));
        // The amount text depends on the category's main type, so the same detail can format
        // differently under another category.
        amount.setText(detail.getAccountString(category.category_type_main()));
        date.setText(detail.getFormatDateMDSimple());
    }

    public void setOnSeeMoreClickListener(SeeMoreClickListener listener) {
        this.seeMoreListener = listener;
    }

    /**
     * The control is visible only for more than three entries: 4 entries show it, 3 or fewer hide
     * it. An empty list hides it and leaves the container empty.
     */
    public void setRankingList(List<AccountCategoryDetail> expensesRankingList) {
        if (expensesRankingList.size() > 3) {
            seeMoreView.setVisibility(VISIBLE);
        } else {
            seeMoreView.setVisibility(GONE);
        }

        // Old rows are removed first, so repeated calls replace the rows instead of adding to
        // them.
        rankingContainer.removeAllViews();
        // The loop stops at the list size or at index 2, whichever comes first, so at most three
        // rows are ever built.
        for (int i = 0; i < expensesRankingList.size() && i < 3; i++) {
            View item = View.inflate(getContext(), R.layout.bill_sub_expenses_ranking_item, null);
            bindRankingItem(item, expensesRankingList.get(i), i);
            rankingContainer.addView(item);
        }
    }

    public interface SeeMoreClickListener {

        void onSeeMoreClick();
    }
}
