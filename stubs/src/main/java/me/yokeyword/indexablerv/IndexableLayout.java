// Stand-in for IndexableRecyclerView 1.3.0 (me.yokeyword.indexablerv, not served): a RecyclerView whose items are grouped under letter titles, with a letter bar at the right edge that scrolls to a group.
package me.yokeyword.indexablerv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * This stub builds only the list and the letter bar, with no sticky title at the top and no
 * overlay of the touched letter, both of which the library's IndexableLayout offers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private static final String ALL_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private static Transliterator toLatin;

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final List<SimpleHeaderAdapter> headers = new ArrayList<>();
    /** One entry per row: a String is a title, an Object[]{entity, originalPosition, owner adapter} an item. */
    private final List<Object> rows = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();
    private final List<Integer> letterRows = new ArrayList<>();
    private IndexableAdapter adapter;
    private boolean showAllLetter = true;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RowAdapter());
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        float density = getResources().getDisplayMetrics().density;
        addView(indexBar, new LayoutParams((int) (24 * density), LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** true: the bar shows A-Z and #; false: only the letters that have items. */
    public void showAllLetter(boolean showAllLetter) {
        this.showAllLetter = showAllLetter;
        rebuild();
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.observer = null;
        }
        this.adapter = adapter;
        adapter.observer = this::rebuild;
        rebuild();
    }

    public IndexableAdapter getAdapter() {
        return adapter;
    }

    /** Adds a section above the lettered groups; a later one replaces one with the same index. */
    public <T extends IndexableEntity> void addHeaderAdapter(SimpleHeaderAdapter<T> header) {
        for (int i = headers.size() - 1; i >= 0; i--) {
            if (headers.get(i).index.equals(header.index)) {
                headers.remove(i);
            }
        }
        headers.add(header);
        rebuild();
    }

    private void rebuild() {
        rows.clear();
        letters.clear();
        letterRows.clear();
        for (SimpleHeaderAdapter header : headers) {
            letters.add(header.index);
            letterRows.add(rows.size());
            rows.add(header.indexTitle);
            for (Object entity : header.datas) {
                rows.add(new Object[]{entity, -1, header.adapter});
            }
        }
        if (adapter != null) {
            // Letter -> items in their given order; '#' (not a latin letter) sorts last.
            TreeMap<String, List<Object[]>> groups = new TreeMap<>((a, b) ->
                    a.equals(b) ? 0 : "#".equals(a) ? 1 : "#".equals(b) ? -1 : a.compareTo(b));
            List<IndexableEntity> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity entity = items.get(i);
                String pinyin = toPinyin(entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(pinyin);
                char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
                String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                List<Object[]> group = groups.get(letter);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(letter, group);
                }
                group.add(new Object[]{entity, i, adapter});
            }
            for (Map.Entry<String, List<Object[]>> group : groups.entrySet()) {
                letters.add(group.getKey());
                letterRows.add(rows.size());
                rows.add(group.getKey());
                rows.addAll(group.getValue());
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        indexBar.invalidate();
    }

    private static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        try {
            if (toLatin == null) {
                toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return toLatin.transliterate(text).replace(" ", "").toUpperCase(Locale.ROOT);
        } catch (RuntimeException e) {
            return text.toUpperCase(Locale.ROOT);
        }
    }

    private List<String> barLetters() {
        if (!showAllLetter) {
            return letters;
        }
        List<String> all = new ArrayList<>();
        for (String header : letters) {
            if (ALL_LETTERS.indexOf(header) < 0 || header.length() != 1) {
                all.add(header);
            }
        }
        for (char c : ALL_LETTERS.toCharArray()) {
            all.add(String.valueOf(c));
        }
        return all;
    }

    private void scrollToLetter(String letter) {
        int index = letters.indexOf(letter);
        if (index < 0) {
            return;
        }
        int row = letterRows.get(index);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(row, 0);
        } else {
            recyclerView.scrollToPosition(row);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? adapter.onCreateTitleViewHolder(parent)
                    : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                adapter.onBindTitleViewHolder(holder, (String) row);
                holder.itemView.setOnClickListener(null);
                return;
            }
            Object[] item = (Object[]) row;
            IndexableAdapter owner = (IndexableAdapter) item[2];
            owner.onBindContentViewHolder(holder, (IndexableEntity) item[0]);
            holder.itemView.setOnClickListener(v -> {
                int current = holder.getBindingAdapterPosition();
                IndexableAdapter.OnItemContentClickListener listener = owner.getOnItemContentClickListener();
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    Object[] clicked = (Object[]) rows.get(current);
                    listener.onItemClick(v, (Integer) clicked[1], current, clicked[0]);
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : rows.size();
        }
    }

    /** The letters down the right edge; touching one scrolls its group to the top. */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        }

        private float rowHeight(int count) {
            return Math.min(getHeight() / (float) Math.max(count, 1), paint.getTextSize() * 1.6f);
        }

        private float top(int count) {
            return (getHeight() - rowHeight(count) * count) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            List<String> shown = barLetters();
            float h = rowHeight(shown.size());
            float y = top(shown.size());
            for (String letter : shown) {
                canvas.drawText(letter, getWidth() / 2f, y + h / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
                y += h;
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            List<String> shown = barLetters();
            if (shown.isEmpty()) {
                return false;
            }
            int index = (int) ((event.getY() - top(shown.size())) / rowHeight(shown.size()));
            if (index >= 0 && index < shown.size()) {
                scrollToLetter(shown.get(index));
            }
            return true;
        }
    }
}
