/*
 * A FrameLayout that shows DataBean entries as grid cells, each with an icon loaded through Fresco
 * and a title, and forwards taps to FindModel.discoverClick. Every constructor runs init, which
 * inflates the grid layout and finds the grid view. The adapter is attached in onFinishInflate.
 * setDataBeanList then replaces the shared list field that the inner adapter reads on every call,
 * and asks it to redraw.
 */
package com.fennovo.jizhang.module.find;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.widget.ATMostGridView;

import java.util.List;

/**
 * 发现页，gridview
 **/
public class DiscoverGridViewLayout extends FrameLayout {

    public DiscoverGridViewLayout(Context context) {
        super(context);
        init();
    }

    public DiscoverGridViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscoverGridViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation must come first, because createView's findViewById only finds the grid once the
     * layout is attached to this view.
     */
    private void init() {
        inflate(getContext(), getViewLayout(), this);
        createView();
    }


    LayoutInflater layoutInflater;
    ATMostGridView discoverGridView;

    public void createView() {
        layoutInflater = LayoutInflater.from(getContext());
        discoverGridView = findViewById(R.id.discoverGridView);
    }


    public int getViewLayout() {
        return R.layout.discover_gridview_layout;
    }


    /**
     * Runs when this view is inflated from XML. setDataBeanList relies on it having run, since it
     * calls notifyDataSetChanged on discoverAdapter.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setAdapter();
    }

    DiscoverAdapter discoverAdapter;

    public void setAdapter() {
        discoverAdapter = new DiscoverAdapter();
        discoverGridView.setAdapter(discoverAdapter);
    }

    List<DiscoverG.DataBean> dataBeanList;

    /**
     * The list is kept by reference. notifyDataSetChanged makes the grid call getCount again and
     * rebind the cells it shows.
     */
    public void setDataBeanList(List<DiscoverG.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        discoverAdapter.notifyDataSetChanged();
    }

    class DiscoverAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list shows an empty grid instead of throwing.
            return dataBeanList == null ? 0 : dataBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an id follows a slot in the list rather than an
            // entry.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DiscoverViewHolder discoverViewHolder = null;
            if (convertView == null) {
                // A new cell gets a holder stored in its tag, so a recycled cell skips the
                // findViewById lookups and takes its holder from the tag in the else branch.
                convertView = layoutInflater.inflate(R.layout.discover_gridview_item, null, false);
                discoverViewHolder = new DiscoverViewHolder();
                discoverViewHolder.discoverIcon = convertView.findViewById(R.id.discoverIcon);
                discoverViewHolder.discoverName = convertView.findViewById(R.id.discoverName);
                convertView.setTag(discoverViewHolder);
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looks the entry up in the list when the tap happens and hands it to
                        // FindModel with this layout's context.
                        FindModel.discoverClick(dataBeanList.get(position), getContext());
                    }
                });
            } else {
                discoverViewHolder = (DiscoverViewHolder) convertView.getTag();
            }

            DiscoverG.DataBean dataBean = dataBeanList.get(position);
            // Passing the old controller lets Fresco reuse it on a recycled cell. Autoplay starts
            // animated images, and progressive rendering shows an image while it is still
            // downloading.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setOldController(discoverViewHolder.discoverIcon.getController())
                    .setAutoPlayAnimations(true)
                    .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(dataBean.img_url))
                            .setProgressiveRenderingEnabled(true)
                            .build())
                    .build();
            discoverViewHolder.discoverIcon.setController(draweeController);
            discoverViewHolder.discoverName.setText(dataBean.title);

            return convertView;
        }


        /**
         * Caches a cell's icon and title views so binding is a field read.
         */
        class DiscoverViewHolder {
            SimpleDraweeView discoverIcon;
            TextView discoverName;
        }
    }


}
