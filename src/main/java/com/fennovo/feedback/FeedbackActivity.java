/*
 * Shows the feedback chat as a list bound to one in-memory feeds list, and hands loading and
 * sending to a FeedbackPresenterImpl, which reports back through the FeedbackView methods here. A
 * sent message appears at once in the sending state, and a later update call redraws its row.
 * FeedHolder builds each row in code, resends a failed message when it is tapped, and opens a
 * reply's action.
 */
package com.fennovo.feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The feedback chat: the user's messages on the right, the service's replies on the left, an
 * input with a send button. A reply may carry an action (onActionClick).
 */
public class FeedbackActivity extends AppCompatActivity implements FeedbackView {
    /**
     * The only data the adapter reads; every change to it is followed by a notify call so the rows
     * stay in step.
     */
    private final List<FeedNetBean> feeds = new ArrayList<>();
    private FeedbackPresenter presenter;
    private RecyclerView listView;
    private final RecyclerView.Adapter<FeedHolder> adapter = new RecyclerView.Adapter<FeedHolder>() {
        @NonNull
        @Override
        public FeedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FeedHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull FeedHolder holder, int position) {
            holder.bind(feeds.get(position));
        }

        @Override
        public int getItemCount() {
            return feeds.size();
        }
    };

    /**
     * Opens the chat from any context; a null context does nothing.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FeedbackActivity.class);
        // Outside an activity there is no task to join, so the new-task flag is needed to start
        // one.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_feedback_activity);
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        final EditText input = findViewById(R.id.sendText);
        Button send = findViewById(R.id.sendBtn);

        listView = findViewById(R.id.feedback_list);
        if (listView == null) {
            // The chat list sits above the input when the layout has none of its own.
            listView = new RecyclerView(this);
            // Inserting at the input's index places the list before it, and LinearLayout params
            // with height 0 and weight 1 let it fill the space the other children leave.
            ViewGroup parent = (ViewGroup) input.getParent();
            parent.addView(listView, parent.indexOfChild(input),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);

        // Blank or whitespace-only text is ignored; otherwise the message is shown first in the
        // sending state and the input is cleared, then it goes to the presenter with an empty
        // email.
        send.setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            FeedNetBean feed = new FeedNetBean();
            feed.content = content;
            // Role 0 marks the user's own message, which bind aligns to the end.
            feed.role = 0;
            feed.date = FeedbackPresenterImpl.dateFormat.format(new Date());
            feed.isShowDate = true;
            feed.state = FeedNetBean.STATE_SENDING;
            addFeed(feed);
            input.setText("");
            presenter.sendFeedback(feed, "");
        });

        // Creating the presenter after the click listener is set is harmless, because no click can
        // run before onCreate returns.
        presenter = new FeedbackPresenterImpl(this);
        presenter.fetchMessages(0, false);
    }

    /**
     * A tap on a reply's action; shows its picture.
     */
    protected void onActionClick(@NonNull ContentActionBean item) {
        if (!TextUtils.isEmpty(item.imageUrl)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.imageUrl)));
        }
    }

    /**
     * Appends one message, notifies only that insertion, and scrolls so the newest row is visible.
     */
    private void addFeed(FeedNetBean feed) {
        feeds.add(feed);
        adapter.notifyItemInserted(feeds.size() - 1);
        listView.scrollToPosition(feeds.size() - 1);
    }

    @Override
    public void showFeeds(List<FeedNetBean> list) {
        // Replaces the whole list; a null list leaves it empty, and the scroll is skipped when
        // there is nothing to show.
        feeds.clear();
        if (list != null) {
            feeds.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (!feeds.isEmpty()) {
            listView.scrollToPosition(feeds.size() - 1);
        }
    }

    @Override
    public void appendFeeds(List<FeedNetBean> list) {
        // A null or empty page changes nothing; otherwise the rows are added at the end and the
        // whole list is redrawn.
        if (list == null || list.isEmpty()) {
            return;
        }
        feeds.addAll(list);
        adapter.notifyDataSetChanged();
        listView.scrollToPosition(feeds.size() - 1);
    }

    @Override
    public void showAutoReply(FeedNetBean feed) {
        if (feed != null) {
            addFeed(feed);
        }
    }

    @Override
    public void update(FeedNetBean feedBean) {
        // indexOf compares with equals, which FeedNetBean does not override, so only the very
        // object that was added is found; a message not in the list is ignored.
        int index = feeds.indexOf(feedBean);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * The loading, refresh and dialog callbacks have no visible effect on this screen.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
    }

    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getResourceString(int resourceId) {
        return getString(resourceId);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Context getContext2() {
        return this;
    }

    /**
     * Returns null instead of throwing when the id is not a string resource.
     */
    @Override
    public String getStringOrNull(int resId) {
        try {
            return getString(resId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An inner class, so its clicks can reach the activity's presenter, update and onActionClick;
     * it keeps the bound message for its listeners.
     */
    private class FeedHolder extends RecyclerView.ViewHolder {
        private final TextView dateView;
        private final TextView contentView;
        private final TextView actionView;
        private FeedNetBean feed;

        FeedHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            // Converts eight density-independent pixels to pixels. At density 2.0 that is 16 px,
            // giving the row 32 px on the sides and 16 px at the top and bottom.
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad * 2, pad, pad * 2, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dateView = new TextView(context);
            dateView.setGravity(Gravity.CENTER);
            dateView.setTextColor(Color.GRAY);
            row.addView(dateView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentView = new TextView(context);
            contentView.setPadding(pad, pad, pad, pad);
            row.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            actionView = new TextView(context);
            actionView.setTextColor(Color.BLUE);
            row.addView(actionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A failed message is sent again when tapped.
            contentView.setOnClickListener(v -> {
                // Only a failed message is resent. It is marked sending and redrawn first, and
                // then the same object is resent, so a later update finds its row.
                if (feed != null && feed.state == FeedNetBean.STATE_FAILED) {
                    feed.state = FeedNetBean.STATE_SENDING;
                    update(feed);
                    presenter.sendFeedback(feed, "");
                }
            });
            actionView.setOnClickListener(v -> {
                if (feed != null && feed.action != null) {
                    onActionClick(feed.action);
                }
            });
        }

        void bind(FeedNetBean feed) {
            this.feed = feed;
            // Holders are reused, so every view is set on each bind, including hiding the date and
            // action rows when they are not needed.
            dateView.setVisibility(feed.isShowDate ? View.VISIBLE : View.GONE);
            dateView.setText(feed.date);
            boolean mine = feed.role == 0;
            contentView.setGravity(mine ? Gravity.END : Gravity.START);
            String text = feed.content;
            if (feed.state == FeedNetBean.STATE_SENDING) {
                // For example, content "hi" shows as "hi …" while sending and as "⚠ hi" after a
                // failure.
                text = text + " …";
            } else if (feed.state == FeedNetBean.STATE_FAILED) {
                text = "⚠ " + text;
            }
            contentView.setText(text);
            if (feed.action != null && !TextUtils.isEmpty(feed.action.title)) {
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(feed.action.title);
            } else {
                actionView.setVisibility(View.GONE);
            }
        }
    }
}
