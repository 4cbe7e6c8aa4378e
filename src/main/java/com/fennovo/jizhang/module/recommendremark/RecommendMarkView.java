/*
 * Shows a horizontal row of suggested remarks for a category and reports the one the user taps.
 * Remarks are loaded from the repository each time this view itself becomes visible with a
 * category set, or are supplied directly through setRecommendMarkList. setupAdapter must run
 * first, because it creates the adapter that both paths use. The adapter tracks one selected
 * index, reset whenever the list is replaced.
 */
package com.fennovo.jizhang.module.recommendremark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.fennovo.jizhang.module.sound.TouchVibrator;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.sound.SoundManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class RecommendMarkView extends LinearLayout {
    TextView titleView;
    RecyclerView recyclerView;
    RemarkAdapter adapter;
    /**
     * Read when the view becomes visible, and again in onNext to discard results for a category
     * that changed in the meantime.
     */
    Category category;
    OnRemarkSelectedListener listener;


    public RecommendMarkView(Context context) {
        this(context, null);
    }

    public RecommendMarkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Requests with marks 0. The observer is not stored in a field, so nothing outside this method
     * disposes it.
     */
    private void loadRemarks(String categoryName, String extCid) {
        DisposableObserver<List<RecommendMark>> remarkObserver = new DisposableObserver<List<RecommendMark>>() {

            @Override
            public void onNext(@NonNull List<RecommendMark> list) {
                // Disposes before handling, so only the first emitted list is used.
                if (!isDisposed()) {
                    dispose();
                }
                // A result that arrives after the view was hidden is ignored, leaving the current
                // list as it is.
                if (getVisibility() != View.VISIBLE) {
                    return;
                }
                // A request started for one category that finishes after setCategory switched to
                // another clears the row instead of showing stale remarks.
                if (!categoryName.equals(category.category_name())) {
                    titleView.setVisibility(GONE);
                    adapter.setRemarks(null);
                    return;
                }
                if (list == null || list.isEmpty()) {
                    titleView.setVisibility(GONE);
                    adapter.setRemarks(null);
                    return;
                }
                for (RecommendMark mark : list) {
                    String remark = mark.remark();
                    if (remark.startsWith("#")) {
                    }
                }
                titleView.setVisibility(VISIBLE);
                adapter.setRemarks(list);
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
        AccountApp.get(AccountApp.getInstance()).getRepository().getRecommendMarks(categoryName, UserManager.getUserId(), TallyDefaults.defaultId(), extCid, 0).subscribe(remarkObserver);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, 2131493973, this);
        findViewById(R.id.rootLl);
        titleView = findViewById(R.id.tvRecommendTitle);
        recyclerView = findViewById(R.id.rvRecommendMarks);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    public void setupAdapter() {
        adapter = new RemarkAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Unlike resetSelection, this also drops the list and hides the title.
     */
    public void clearSelection() {
        adapter.clearSelection();
        titleView.setVisibility(GONE);
    }

    /**
     * Clears only the highlight and keeps the current list.
     */
    public void resetSelection() {
        adapter.resetSelection();
    }

    public RecommendMark getSelectedRecommendMark() {
        return adapter.getSelectedItem();
    }

    /**
     * Reacts only to this view's own visibility changes, not its ancestors', and only once a
     * category is set. Each time the view is shown, a fresh load starts.
     */
    @Override
    protected void onVisibilityChanged(@androidx.annotation.NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this && visibility == VISIBLE && category != null) {
            loadRemarks(category.category_name(), category.ext_cid());
        }
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setOnRemarkSelectedListener(OnRemarkSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Bypasses the repository; the selection is reset as well.
     */
    public void setRecommendMarkList(List<RecommendMark> remarks) {
        adapter.setRemarks(remarks);
    }


    public interface OnRemarkSelectedListener {
        void onRemarkSelected(com.fennovo.jizhang.db.bean.RecommendMark recommendMark);
    }

    class RemarkAdapter extends RecyclerView.Adapter<RemarkAdapter.RemarkViewHolder> {
        LayoutInflater inflater;
        List<RecommendMark> remarks;
        int selectedPosition = -1;

        public RemarkAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setRemarks(List<RecommendMark> remarks) {
            this.selectedPosition = -1;
            this.remarks = remarks;
            notifyDataSetChanged();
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
            if (selectedPosition != RecyclerView.NO_POSITION) {
                return remarks.get(selectedPosition);
            }
            return null;
        }

        public void clearSelection() {
            selectedPosition = RecyclerView.NO_POSITION;
            // Notifies only when there was a list to drop; the index is reset either way.
            if (remarks != null) {
                remarks = null;
                notifyDataSetChanged();
            }
        }

        public void resetSelection() {
            selectedPosition = RecyclerView.NO_POSITION;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RemarkViewHolder holder, int position) {
            RecommendMark remark = remarks.get(position);
            holder.textView.setText(remark.remark());
            // Both branches set colour and background, so recycled holders lose any old highlight.
            if (selectedPosition == position) {
                holder.textView.setTextColor(SkinManager.INSTANCE.resolveContextAttr(getContext(), 2130969953));
                holder.textView.setBackgroundResource(2131232423);
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.sk_text_black));
                holder.textView.setBackgroundResource(2131232424);
            }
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
                        // Each tap plays the click sound if it is enabled and vibrates before the
                        // selection is updated.
                        TouchVibrator.INSTANCE.vibrate();

                        // The tapped holder's layout position becomes the selection. Rebinding all
                        // rows moves the highlight before the listener receives the remark.
                        selectedPosition = getLayoutPosition();

                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onRemarkSelected(remarks.get(selectedPosition));
                        }
                    }
                });
            }
        }
    }
}
