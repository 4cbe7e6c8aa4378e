/*
 * A FrameLayout that inflates its own grid layout, shows a list of discover entries (icon plus
 * title) in a grid, and opens a web page when an entry is tapped. Any of the three constructors
 * inflates the layout and binds the grid. The adapter is created in onFinishInflate.
 * setDataBeanList swaps in new data and refreshes the grid. The inner adapter and the click
 * handler both read the shared dataBeanList field, so a grid position always maps to the same list
 * index in both.
 */
package com.fennovo.jizhang.module.subviews;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.stats.Analytics;
import com.fennovo.jizhang.module.find.DiscoverG;
import com.fennovo.jizhang.module.webview.WebViewActivity;
import com.fennovo.jizhang.widget.ATMostGridView;

import java.util.List;

public class DiscoverGridViewLayout extends FrameLayout implements AdapterView.OnItemClickListener {
    /**
     * Bound in initViews; its item taps are routed to this class's onItemClick.
     */
    ATMostGridView gridView;

    DiscoverGridAdapter adapter;

    LayoutInflater inflater;

    /**
     * Null until setDataBeanList is called; the adapter reports zero items while it is null.
     */
    List<DiscoverG.DataBean> dataBeanList;

    public DiscoverGridViewLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public DiscoverGridViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscoverGridViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this view as root attaches the layout's children directly, so the
     * findViewById calls in initViews only work after this inflate.
     */
    private void init() {
        View.inflate(getContext(), getViewLayout(), this);
        initViews();
    }

    public void initViews(){
        inflater = LayoutInflater.from(getContext());
        gridView = (ATMostGridView) findViewById(R.id.discoverGridView);
        gridView.setOnItemClickListener(this);
    }

    /**
     * The returned layout must contain an ATMostGridView with id discoverGridView, because
     * initViews casts the view it finds to that type.
     */
    public @LayoutRes
    int getViewLayout() {
        return R.layout.sk_subview_find_discover_grid;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The grid gets its adapter here, not in init, so setDataBeanList only works once this
        // callback has run.
        adapter = new DiscoverGridAdapter();

        gridView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Analytics.track(Analytics.discoverPage,getContext());
        Analytics.track(Analytics.discoverItemClick,getContext());
        // Uses the position as a direct index into dataBeanList, the same list the adapter counts
        // and binds.
        DiscoverG.DataBean bean = dataBeanList.get(position);
        WebViewActivity.startHidingItems(getContext(),bean.title,bean.detail_url,bean.hideNavRightItem);
    }

    class DiscoverGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list gives a count of 0, so the grid can render before any data arrives.
            return dataBeanList==null?0:dataBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are just positions; they are not tied to the underlying entries.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Standard view recycling: a new row is inflated and its child views are cached in a
            // ViewHolder tag; a recycled row reuses the cached holder.
            if(convertView==null){
                convertView = inflater.inflate(R.layout.sk_subview_find_discover_grid_item,null,false);
                viewHolder = new ViewHolder();
                viewHolder.icon = (SimpleDraweeView) convertView.findViewById(R.id.discoverIcon);
                viewHolder.name = (TextView) convertView.findViewById(R.id.discoverName);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            DiscoverG.DataBean dataBean = dataBeanList.get(position);
            viewHolder.icon.setImageURI(dataBean.img_url);
            viewHolder.name.setText(dataBean.title);
            return convertView;
        }

        class ViewHolder{
            SimpleDraweeView icon;
            TextView name;
        }
    }

    /**
     * Precondition: onFinishInflate must already have created the adapter. notifyDataSetChanged
     * makes the grid call getCount and getView again, both of which read the new list.
     */
    public void setDataBeanList(List<DiscoverG.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        adapter.notifyDataSetChanged();
    }
}
