/*
 * Older discover screen, marked deprecated. It loads a DiscoverBean list from FindModel when
 * attached and shows each item as a card in a RecyclerView. Every card has a single view type, a
 * title and a subtitle. The adapter and its holder read the fragment's inflater and list fields
 * directly.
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
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.base.BaseFragment;
import com.fennovo.jizhang.module.subviews.DiscoverGridViewLayout;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;

import java.util.List;

@Deprecated
public class FindFragment extends BaseFragment {
    /**
     * Built with the fragment itself, so it is ready when onAttach uses it.
     */
    FindModel model = new FindModel();

    LayoutInflater inflater;

    RecyclerView findList;
    FindListAdapter findListAdapter;

    List<DiscoverBean> discoverBeanList;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The adapter inflates rows with this inflater from the attach context, not with the one
        // passed to onCreateView.
        inflater = LayoutInflater.from(context);
        // Loaded once at attach and never refreshed; the adapter reads this field directly.
        discoverBeanList = model.getDiscoverList(getContext());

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

        findListAdapter = new FindListAdapter();
        findList.setAdapter(findListAdapter);
    }

    private class FindListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every position uses the same row layout and holder.
            return new FindGirdViewHolder(inflater.inflate(R.layout.sk_subview_find_discover_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            holder.bindView(discoverBeanList.get(position));
        }

        @Override
        public int getItemCount() {
            return discoverBeanList == null ? 0 : discoverBeanList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Keeps the default type, so all rows share one view type.
            return super.getItemViewType(position);
        }

        class FindGirdViewHolder extends BaseViewHolder<DiscoverBean> {

            TextView discoverTitle;
            TextView discoverSubTitle;
            DiscoverGridViewLayout discoverGridViewLayout;

            public FindGirdViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void createView(View convertView) {
                discoverTitle = (TextView) findViewById(R.id.discoverTitle);
                discoverSubTitle = (TextView) findViewById(R.id.discoverSubTitle);
                discoverGridViewLayout = (DiscoverGridViewLayout) findViewById(R.id.discoverGridViewLayout);
            }

            @Override
            public void bindView(DiscoverBean discoverBean) {
                // A null bean leaves whatever text a recycled holder showed; null title or
                // subtitle become "" so stale text is cleared.
                if (discoverBean != null) {
                    discoverTitle.setText(discoverBean.getTitle() == null ? "" : discoverBean.getTitle());
                    discoverSubTitle.setText(discoverBean.getSubTitle() == null ? "" : discoverBean.getSubTitle());
                }

            }
        }
    }
}
