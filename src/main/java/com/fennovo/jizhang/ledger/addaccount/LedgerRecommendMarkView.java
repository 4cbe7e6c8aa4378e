/*
 * Shows a horizontal row of suggested remarks for the chosen category and reports which one the
 * user taps. When the view itself turns visible with a category set, loadRecommendMarks reads past
 * remarks on an IO thread. If label remarks are enabled for a logged-in user, it also reads that
 * category's labels, then merges both into at most ten chips and hands them to the nested adapter
 * on the main thread. The adapter keeps one selected position, repaints on each change and
 * forwards the tapped mark to the listener. initAdapter has to run before the view is shown,
 * because the load result is applied through the adapter field.
 */
package com.fennovo.jizhang.ledger.addaccount;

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

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.db.bean.AccountDetailModel;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.RecommendMark;
import com.fennovo.jizhang.db.bean.RemarkBean;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.LedgerSharePreference;
import com.fennovo.jizhang.ledger.db.LedgerDataBase;
import com.fennovo.jizhang.ledger.db.dao.LedgerBookCategoryDao;
import com.fennovo.jizhang.ledger.db.dao.LedgerDao;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryRemark;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.AppUtils2;
import com.fennovo.sound.SoundManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 推荐备注栏
 */
public class LedgerRecommendMarkView extends LinearLayout {

    /**
     * Callback for a tapped chip; it receives the mark stored at the tapped position.
     */
    public interface OnRemarkSelectedListener {
        void onRemarkSelected(RecommendMark remark);
    }

    /**
     * Null until initAdapter runs; clearRecommendMarks, refresh, getSelectedRecommendMark and the
     * load result all dereference it.
     */
    RemarkAdapter adapter;
    RecyclerView recyclerView;
    TextView titleView;

    private LedgerDao dao;
    private LedgerBookCategoryDao categoryDao;
    /**
     * Read when the view becomes visible, to start a load, and again when the result arrives, to
     * tell whether the user switched category meanwhile.
     */
    Category category;
    /**
     * May stay null; the chip click handler checks it before calling.
     */
    OnRemarkSelectedListener listener;

    /**
     * Looked up on the first call and cached in the field; only the label query in
     * loadRecommendMarks uses it.
     */
    private LedgerBookCategoryDao getCategoryDao() {
        if (categoryDao == null) {
            categoryDao = LedgerDataBase.Companion.getDataBase(AccountApp.getInstance()).getBookMemberDao();
        }
        return categoryDao;
    }

    /**
     * Same lazy lookup as getCategoryDao; it supplies the per-category remark history read in
     * loadRecommendMarks.
     */
    private LedgerDao getDao() {
        if (dao == null) {
            dao = LedgerDataBase.Companion.getDataBase(AccountApp.getInstance()).getCategoryDao();
        }
        return dao;
    }

    public LedgerRecommendMarkView(Context context) {
        this(context, null);
    }

    public LedgerRecommendMarkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LedgerRecommendMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout into this LinearLayout and sets chips to scroll horizontally; the
     * adapter is attached separately by initAdapter.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.view_recommend_mark, this);
        findViewById(R.id.ll_container);
        titleView = findViewById(R.id.tv_desc);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    public void initAdapter() {
        adapter = new RemarkAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Binds marks to chips and keeps a single selected index, which setMarks, clearMarks and
     * clearSelection reset to NO_POSITION.
     */
    class RemarkAdapter extends RecyclerView.Adapter<RemarkAdapter.RemarkViewHolder> {

        List<RecommendMark> marks;
        int selectedPosition = RecyclerView.NO_POSITION;
        LayoutInflater inflater;

        public RemarkAdapter(Context context) {
            super();
            inflater = LayoutInflater.from(context);
        }

        /**
         * Selection is reset first so an old index cannot point into the new list; null is
         * accepted and shows no items.
         */
        public void setMarks(List<RecommendMark> marks) {
            selectedPosition = RecyclerView.NO_POSITION;
            this.marks = marks;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return marks == null ? 0 : marks.size();
        }

        /**
         * Returns null when nothing is selected.
         */
        public RecommendMark getSelectedMark() {
            if (selectedPosition != RecyclerView.NO_POSITION) {
                return marks.get(selectedPosition);
            }
            return null;
        }

        /**
         * The redraw is skipped when there were no marks to remove.
         */
        public void clearMarks() {
            selectedPosition = RecyclerView.NO_POSITION;
            if (marks != null) {
                marks = null;
                notifyDataSetChanged();
            }
        }

        public void clearSelection() {
            selectedPosition = RecyclerView.NO_POSITION;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RemarkViewHolder holder, int position) {
            holder.textView.setText(marks.get(position).remark());
            // The selected chip takes its text color from the active skin attribute and uses the
            // selected background; the others use the fixed color resource and the plain
            // background.
            if (selectedPosition == position) {
                holder.textView.setTextColor(SkinManager.INSTANCE.resolveContextAttr(getContext(), R.attr.primary_text_color));
                holder.textView.setBackgroundResource(R.drawable.bg_mark_selected);
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text_color));
                holder.textView.setBackgroundResource(R.drawable.bg_mark);
            }

        }

        @Override
        public RemarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RemarkViewHolder(inflater.inflate(R.layout.item_recommend_mark, parent, false));
        }

        class RemarkViewHolder extends RecyclerView.ViewHolder {

            TextView textView;

            public RemarkViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv_recommend_mark);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundManager.playSoundIfEnabled(0, getContext());
                        // The layout position is the chip's index in marks; the full refresh
                        // repaints both the previously selected chip and the new one.
                        selectedPosition = getLayoutPosition();
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onRemarkSelected(marks.get(selectedPosition));
                        }
                    }
                });
            }
        }
    }

    /**
     * categoryName is captured by the observer so a result for an outdated category can be
     * recognised; cid is only used for the label query.
     */
    private void loadRecommendMarks(String categoryName, String cid) {
        DisposableObserver observer = new DisposableObserver<List<RecommendMark>>() {
            @Override
            public void onNext(@NonNull List<RecommendMark> values) {
                // The source emits one list and never completes, so the observer disposes itself
                // on the first value.
                if (!isDisposed()) {
                    dispose();
                }
                // A hidden view ignores the result; the next change of this view to VISIBLE starts
                // a fresh load.
                if (getVisibility() != View.VISIBLE) {
                    return;
                }
                if (!categoryName.equals(category.category_name())) {
                    // 分类已经变了
                    titleView.setVisibility(View.GONE);
                    adapter.setMarks(null);
                    return;
                }
                // An empty or null result hides the title as well as the chips.
                if (values == null || values.isEmpty()) {
                    titleView.setVisibility(View.GONE);
                    adapter.setMarks(null);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    adapter.setMarks(values);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // Errors are dropped; the row keeps whatever it showed before.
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
        };
        // Runs on the IO scheduler and reads history for this category, the current user id and
        // the current book id.
        Observable<List<RecommendMark>> observable = Observable.create(emitter -> {
            String username = UserManager.getUid();
            int bookId = LedgerBookManager.INSTANCE.getBookId();
            List<LedgerCategoryRemark> list = getDao().getCategoryRemarkList(categoryName, username, bookId);
            List<RecommendMark> allList = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (LedgerCategoryRemark i : list) {
                    allList.add(RecommendMark.CREATOR.create(i.getRemark(), i.getCategory_name(), i.getCount().longValue()));
                }
            }

            List<RecommendMark> destList = new ArrayList<>();
            List<RemarkBean> targetList = new ArrayList<>();
            List<RemarkBean> labelList = new ArrayList<>();
            boolean get_label_flag = LedgerSharePreference.Companion.getInstance().isLabelRemarkSetting();
            // Label remarks need a login; for a logged-out user the stored setting is switched off
            // and persisted, not just skipped for this load.
            if (get_label_flag && !UserSession.isLoggedIn()) {
                get_label_flag = false;
                LedgerSharePreference.Companion.getInstance().setLabelRemarkSetting(get_label_flag);
            }
            List<LedgerAccountLabelEntity> getLabelList = null;
            if (get_label_flag) {
                long ext_cid = 0;
                try {
                    // A cid that is not a number leaves ext_cid at 0 for the label query.
                    ext_cid = Long.parseLong(cid);
                } catch (NumberFormatException e) {
                }
                getLabelList = getCategoryDao().getLabels(username, bookId, ext_cid);
                if (getLabelList != null && getLabelList.size() > 0) {
                    for (LedgerAccountLabelEntity temp : getLabelList) {
                        RemarkBean bean = new RemarkBean();
                        // Each label becomes a "#name" entry with count 1; labels are placed ahead
                        // of history remarks.
                        bean.setRemark("#" + temp.getLabel_name());
                        bean.setCount(1L);
                        labelList.add(bean);
                    }
                }
            }

            // Each history entry is stripped by removeRemarkTag and then merged. Names matching a
            // label are skipped, since the label chip already covers them. Names already in
            // targetList add their count, and new non-empty names are appended. Example: two rows
            // that strip to "lunch" with counts 3 and 2 become one entry of 5, or vanish if a
            // "lunch" label exists.
            for (AccountDetailModel.GetRecommendMarkListModel temp : allList) {
                boolean is_add = false;
                String remark_name = AppUtils2.INSTANCE.removeRemarkTag(temp.remark());
                for (RemarkBean label_temp : labelList) {
                    if (label_temp.getRemark().equals("#" + remark_name)) {
                        is_add = true;
                        break;
                    }
                }
                if (get_label_flag && getLabelList != null) {
                    for (LedgerAccountLabelEntity s_temp : getLabelList) {
                        if (s_temp.getLabel_name().equals(remark_name)) {
                            is_add = true;
                            break;
                        }
                    }
                }
                boolean is_equal = false;
                for (RemarkBean i : targetList) {
                    if (i.getRemark().equals(remark_name)) {
                        i.setCount(i.getCount() + temp.count());
                        is_equal = true;
                    }
                }
                if (!is_add) {
                    if (!is_equal) {
                        if (!remark_name.equals("")) {
                            RemarkBean bean = new RemarkBean();
                            bean.setRemark(remark_name);
                            bean.setCount(temp.count());
                            targetList.add(bean);
                        }
                    }
                }
            }

            // Highest counts first, using RemarkCountComparator.
            Collections.sort(targetList, new RemarkCountComparator());
            // Caps the row at ten chips: labels fill first and the top remarks take what is left.
            // Example: 3 labels and 12 remarks give 15 candidates, so 3 labels plus the first 7
            // remarks are shown. With 12 labels, only the first 10 labels appear. With 4 labels
            // and 2 remarks, all 6 appear.
            int show_count = 10;
            int label_size = labelList.size();
            int all_count = labelList.size() + targetList.size();
            if (all_count > 0) {
                if (labelList.size() >= show_count) {
                    for (int i = 0; i < show_count; i++) {
                        RemarkBean temp = labelList.get(i);
                        // The marks built for display carry an empty category name.
                        destList.add(RecommendMark.CREATOR.create(temp.getRemark(), "", temp.getCount()));
                    }
                } else {
                    for (int i = 0; i < label_size; i++) {
                        RemarkBean temp = labelList.get(i);
                        destList.add(RecommendMark.CREATOR.create(temp.getRemark(), "", temp.getCount()));
                    }
                    if (all_count > show_count) {
                        int index = show_count - labelList.size();
                        for (int i = 0; i < index; i++) {
                            RemarkBean temp = targetList.get(i);
                            destList.add(RecommendMark.CREATOR.create(temp.getRemark(), "", temp.getCount()));
                        }
                    } else {
                        int size_target = targetList.size();
                        for (int i = 0; i < size_target; i++) {
                            RemarkBean temp = targetList.get(i);
                            destList.add(RecommendMark.CREATOR.create(temp.getRemark(), "", temp.getCount()));
                        }
                    }
                }
            }
            // Emits once with no onComplete; an empty list still reaches onNext, which clears the
            // row.
            emitter.onNext(destList);

        });
        // The query runs on the IO scheduler and the observer updates views on the main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Empties the chips and hides the title without starting a new load.
     */
    public void clearRecommendMarks() {
        adapter.clearMarks();
        titleView.setVisibility(View.GONE);
    }

    /**
     * Drops the selection but keeps the current marks.
     */
    public void refresh() {
        adapter.clearSelection();
    }

    public RecommendMark getSelectedRecommendMark() {
        return adapter.getSelectedMark();
    }

    @Override
    protected void onVisibilityChanged(@androidx.annotation.NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only a change of this view itself to VISIBLE starts a load; an ancestor becoming visible
        // does not, and nothing loads while category is null.
        if (changedView == this && visibility == VISIBLE && category != null) {
            loadRecommendMarks(category.category_name(), category.ext_cid());
        }
    }

    /**
     * Only stores the category; the load happens at the next change of this view to VISIBLE.
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    public void setOnRemarkSelectedListener(OnRemarkSelectedListener listener) {
        this.listener = listener;
    }
}
