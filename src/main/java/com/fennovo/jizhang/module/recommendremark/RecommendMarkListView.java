/*
 * Shows a horizontal row of suggested remarks for the current category, loaded from the
 * repository, and reports the one the user taps. The host must call setupAdapter before any load
 * or selection call, because the adapter is created there. It must also call setCategory before
 * refresh. Each load stores its observer in remarkObserver, which is disposed on detach if still
 * live. The adapter keeps the list and a selected index that is reset whenever the list is
 * replaced.
 */
package com.fennovo.jizhang.module.recommendremark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.RecommendMark;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.sound.SoundManager;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * 推荐备注按钮列表
 */
public class RecommendMarkListView extends LinearLayout {


    /**
     * Created only by setupAdapter and null until then.
     */
    public RemarkListAdapter adapter;
    protected RecyclerView recyclerView;
    protected View rootView;
    protected TextView titleView;
    protected DisposableObserver<List<RecommendMark>> remarkObserver;
    /**
     * Receives the tapped remark from the adapter's click handler.
     */
    OnRemarkSelectedListener remarkSelectedListener;
    /**
     * Category whose remarks are shown. onNext compares against it to drop results for a category
     * that has since changed.
     */
    Category category;

    public RecommendMarkListView(@NonNull Context context) {
        this(context, null);
    }

    public RecommendMarkListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendMarkListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), 2131493974, this);
        rootView = findViewById(R.id.rootLl);
        titleView = findViewById(R.id.tvRecommendTitle);
        recyclerView = findViewById(R.id.rvRecommendMarks);
        // Horizontal, non-reversed layout, so the remarks scroll sideways in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    /**
     * Reloads only when a category is set and the view is visible. marks is passed to the
     * repository unchanged, and a relayout is requested once a non-empty result is shown.
     */
    public void refresh(int marks) {
        if (category == null) {
            return;
        }
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        loadRemarks(category.category_name(), category.ext_cid(), () -> {
            requestLayout();
        }, marks);
    }

    /**
     * The listener runs only when a non-empty list for the still-current category has been shown.
     */
    public void loadRemarks(String categoryName, String extCid, @Nullable OnLoadedListener listener, int marks) {
        remarkObserver = new DisposableObserver<List<RecommendMark>>() {
            @Override
            public void onNext(@NonNull List<RecommendMark> list) {
                // Drops the result if the category was switched while loading. For example, a
                // request for one category that finishes after setCategory moved to another hides
                // the row and clears the list instead of showing stale remarks.
                if (!categoryName.equals(category.category_name())) {
                    titleView.setVisibility(View.GONE);
                    rootView.setVisibility(View.GONE);
                    adapter.setRemarks(null);
                    return;
                }
                if (list == null || list.isEmpty()) {
                    titleView.setVisibility(View.GONE);
                    rootView.setVisibility(View.GONE);
                    adapter.setRemarks(null);
                    return;
                }
                // Root and title become visible together with the data, so the row appears only
                // when it has entries.
                rootView.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
                adapter.setRemarks(list);
                if (listener != null) {
                    listener.onLoaded();
                }
                // Disposing after the first accepted list means later emissions from the
                // repository stream are ignored.
                if (!isDisposed()) {
                    dispose();
                }
            }

            @Override
            public void onComplete() {
                if (!isDisposed()) {
                    dispose();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (!isDisposed()) {
                    dispose();
                }
            }

        };
        AccountApp.get(AccountApp.getInstance()).getRepository()
                .getRecommendMarks(categoryName, UserManager.getUserId(), TallyDefaults.defaultId(), extCid, marks)
                .subscribe(remarkObserver);
    }

    /**
     * Must run before loadRemarks, refresh, clearSelection or getSelectedRecommendMark, which all
     * use adapter without a null check.
     */
    public void setupAdapter() {
        adapter = new RemarkListAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Drops the list and the selection and hides the title; rootView keeps its current visibility.
     */
    public void clearSelection() {
        adapter.clearSelection();
        titleView.setVisibility(GONE);
    }

    /**
     * Returns null when nothing is selected.
     */
    public RecommendMark getSelectedRecommendMark() {
        return adapter.getSelectedItem();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops delivery to a detached view. Only the most recent observer is held here.
        if (remarkObserver != null && !remarkObserver.isDisposed()) {
            remarkObserver.dispose();
        }
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setOnRemarkSelectedListener(OnRemarkSelectedListener listener) {
        this.remarkSelectedListener = listener;
    }

    public void setRecommendTextColor(int color) {
        titleView.setTextColor(color);
    }

    public interface OnRemarkSelectedListener {
        void onRemarkSelected(com.fennovo.jizhang.db.bean.RecommendMark recommendMark);
    }

    public interface OnLoadedListener {
        void onLoaded();
    }

    /**
     * Holds the remark list and the selected index; -1 equals RecyclerView.NO_POSITION and means
     * no selection.
     */
    public class RemarkListAdapter extends RecyclerView.Adapter<RemarkListAdapter.RemarkViewHolder> {

        LayoutInflater inflater;
        List<RecommendMark> remarks;
        int selectedPosition = -1;

        public RemarkListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return remarks == null ? 0 : remarks.size();
        }

        @Override
        public RemarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RemarkViewHolder(inflater.inflate(2131494333, parent, false));
        }

        public RecommendMark getSelectedItem() {
            // clearSelection and setRemarks reset this index at the same time as they replace the
            // list.
            if (selectedPosition != RecyclerView.NO_POSITION) {
                return remarks.get(selectedPosition);
            }
            return null;
        }

        public void clearSelection() {
            selectedPosition = RecyclerView.NO_POSITION;
            if (remarks != null) {
                remarks = null;
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RemarkListAdapter.RemarkViewHolder holder, int position) {
            RecommendMark remark = remarks.get(position);
            holder.textView.setText(remark.remark());
            // The selected chip uses a skin-resolved text colour and its own background. Both
            // branches set colour and background, so recycled holders never keep a stale
            // highlight.
            if (selectedPosition == position) {
                holder.textView.setTextColor(SkinManager.INSTANCE.resolveContextAttr(getContext(), 2130969953));
                holder.textView.setBackgroundResource(2131232423);
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.sk_text_color_1c));
                holder.textView.setBackgroundResource(2131232424);
            }
        }

        public void setRemarks(List<RecommendMark> remarks) {
            this.selectedPosition = -1;
            this.remarks = remarks;
            notifyDataSetChanged();
        }

        class RemarkViewHolder extends RecyclerView.ViewHolder {

            TextView textView;

            public RemarkViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tvRemarkTitle);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SoundManager.playSoundIfEnabled(0, getContext());


                        // Takes the tapped holder's layout position, then rebinds all items so the
                        // old highlight clears and the new one shows before the listener is told.
                        selectedPosition = getLayoutPosition();
                        notifyDataSetChanged();
                        if (remarkSelectedListener != null) {
                            remarkSelectedListener.onRemarkSelected(remarks.get(selectedPosition));
                        }
                    }
                });
            }
        }
    }

}
