/*
 * Shows the discover screen as a RecyclerView of mixed card types. onAttach creates the FindModel
 * and onViewCreated sets the title, list and adapter. onActivityCreated then asks the model for
 * the list built with the context and hands it to the adapter. The adapter picks a view holder per
 * item type and gives only the last card a bottom margin.
 */
package com.fennovo.jizhang.module.find;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.base.BaseFragment;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.module.find.viewholder.CreditCardViewHolder;
import com.fennovo.jizhang.module.find.viewholder.EmptyViewHolder;
import com.fennovo.jizhang.module.find.viewholder.FinanceViewHolder;
import com.fennovo.jizhang.module.find.viewholder.FindAdViewHolder;
import com.fennovo.jizhang.module.find.viewholder.GuideGridViewHolder;
import com.fennovo.jizhang.module.find.viewholder.LoansViewHolder;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class FindConfigFragment extends BaseFragment {

    public static final FindConfigFragment newInstance() {
        return new FindConfigFragment();
    }

    FindModel findModel;
    FindListAdapter findListAdapter;
    RecyclerView findList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created at attach so it already exists when onActivityCreated reads from it.
        findModel = new FindModel();
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sk_fragment_find, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(view, "发现");
        findList = (RecyclerView) view.findViewById(R.id.findList);
        findList.setLayoutManager(new LinearLayoutManager(getContext()));
        findListAdapter = new FindListAdapter(getContext());
        findList.setAdapter(findListAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so findListAdapter is already set.
        List<DiscoverG> discoverGList = findModel.getDiscoverBeenFromConfigParams(getContext());
        findListAdapter.setDiscoverList(discoverGList);
    }

    private class FindListAdapter extends RecyclerView.Adapter<BaseViewHolder<DiscoverG>> {

        LayoutInflater mInflater;
        List<DiscoverG> discoverList;

        /**
         * Rows are inflated with the fragment's context held by this inflater.
         */
        public FindListAdapter(Context context) {
            super();
            this.mInflater = LayoutInflater.from(context);
        }

        public void setDiscoverList(List<DiscoverG> discoverList) {
            // Replaces the whole list and redraws every row; before this runs, getItemCount
            // reports zero.
            this.discoverList = discoverList;
            notifyDataSetChanged();
        }

        @Override
        public BaseViewHolder<DiscoverG> onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder<DiscoverG> viewHolder;
            // viewType is the item type reported by DiscoverG.getItemType()
            switch (viewType) {
                case 0:
                    viewHolder = new FindAdViewHolder(mInflater.inflate(R.layout.sk_find_ad_view, parent, false));
                    break;
                case 1:
                    viewHolder = new GuideGridViewHolder(mInflater.inflate(R.layout.sk_find_guide_gird_view, parent, false));
                    break;
                case 2:
                    viewHolder = new FinanceViewHolder(mInflater.inflate(R.layout.sk_find_finance_view, parent, false));
                    break;
                case 3:
                    viewHolder = new LoansViewHolder(mInflater.inflate(R.layout.sk_find_loans_view, parent, false));
                    break;
                case 4:
                    viewHolder = new CreditCardViewHolder(mInflater.inflate(R.layout.sk_find_credit_card_view, parent, false));
                    break;

                default:
                    // Any type outside 0–4 gets the empty view, so an unknown item type still
                    // binds without failing.
                    viewHolder = new EmptyViewHolder(mInflater.inflate(R.layout.sk_find_empty_view, parent, false));
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<DiscoverG> holder, int position) {
            holder.bindView(discoverList.get(position));
            // The last card gets a 40dp bottom margin, converted to pixels. Other cards are reset
            // to 0 because a recycled holder may have been the last card before. The cast requires
            // the holder's layout params to be MarginLayoutParams.
            if (position == discoverList.size() - 1) {
                ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dpToPx(40));
            } else {
                ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        }

        @Override
        public int getItemCount() {
            return discoverList == null ? 0 : discoverList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Only called for positions below getItemCount, so the list is non-null here.
            return this.discoverList.get(position).getItemType();
        }
    }

}
