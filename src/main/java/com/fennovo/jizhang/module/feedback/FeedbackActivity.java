/*
 * Shows a chat-style feedback thread in a list anchored to the bottom, lets the user type and send
 * messages, and loads older pages on pull-to-refresh. onCreate builds the views and creates a
 * FeedbackPresenterImpl, which does the network work and reports back through the FeedbackView
 * callbacks; these forward to the inner adapter. A sent message is added locally with status 2
 * before the request goes out, and the presenter later sets it to 0 or 1 and calls update. The
 * adapter's list is the shared state: setItems replaces it, while appendItem and prependItems grow
 * it.
 */
package com.fennovo.jizhang.module.feedback;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.utils.DateUtils2;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseSubToolbarActivity implements FeedbackView, View.OnClickListener {

    PtrClassicFrameLayout refreshLayout;
    RecyclerView recyclerView;
    FeedbackAdapter adapter;
    EditText inputEdit;
    Button sendButton;

    FeedbackPresenter presenter;

    /**
     * Asks for the newest page. A timestamp of 0 makes the presenter use the first-page query and
     * replace the whole list through setItems.
     */
    private void loadList() {
        presenter.loadList(0);
    }

    /**
     * 下拉刷新 加载更早的记录
     */
    private void loadOlder() {
        // Index 0 holds the oldest row shown, because older pages are always prepended, so its
        // timestamp is the cursor for the next older page. On an empty list the cursor stays 0,
        // and loadMore then just ends the refresh without a request.
        FeedbackItem lastItem = adapter.getFirstItem();
        long timestamp = 0;
        if (lastItem == null) {
            timestamp = 0;
        } else {
            timestamp = lastItem.timestamp;
        }
        presenter.loadMore(timestamp);
    }

    private void sendFeedback(String content) {
        // Builds an outgoing message (role 0) stamped with the current time and status 2, so it
        // shows at once with a progress spinner.
        FeedbackItem item = new FeedbackItem();
        item.role = 0;
        item.content = content;
        item.time = DateUtils2.formatDateMinute(System.currentTimeMillis());
        item.showTime = true;
        item.timestamp = System.currentTimeMillis();
        item.status = 2;

        // Appending before the request makes the message visible while it sends; the presenter
        // later changes this same object's status and calls update.
        appendItem(item);
        presenter.sendFeedback(item);
    }

    @Override
    public void prependItems(List<FeedbackItem> list) {
        adapter.prependItems(list);
    }

    @Override
    public void stopRefresh() {
        // Only completes the header when a pull is in progress, since loads started from onCreate
        // or after a successful send also end here.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feedback_send_btn) {
            // The first check rejects an empty field and the second rejects whitespace-only input
            // such as three spaces, which trims to length 0; both show the same toast and leave
            // the field as it is.
            if (inputEdit.getText().length() == 0) {
                showToast("不能发送空内容");
                return;
            }
            String content = inputEdit.getText().toString().trim();
            if (content.length() == 0) {
                showToast("不能发送空内容");
                return;
            }
            sendFeedback(content);

            // The field is cleared only after a non-blank message has been handed to sendFeedback.
            inputEdit.getText().clear();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.activity_feedback);
        setToolbarTitle("意见反馈");

        refreshLayout = findViewById(R.id.feedback_refresh_layout);
        // Pulling down starts loadOlder, and the header keeps refreshing until the presenter calls
        // stopRefresh on success, on failure, or when there is no cursor.
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadOlder();
            }
        });

        recyclerView = findViewById(R.id.feedback_list);
        adapter = new FeedbackAdapter(FeedbackActivity.this);
        layoutManager = new LinearLayoutManager(FeedbackActivity.this);
        // Stacking from the end keeps a short thread pinned to the bottom next to the input bar,
        // as in a chat.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        inputEdit = findViewById(R.id.feedback_input_edittext);
        sendButton = findViewById(R.id.feedback_send_btn);
        sendButton.setOnClickListener(this);
        inputEdit.requestFocus();

        // The presenter must exist before loadList. The adapter and layoutManager must also be set
        // before this point, because the presenter's callbacks use them directly.
        presenter = new FeedbackPresenterImpl(this);
        loadList();
    }

    @Override
    public void appendItem(FeedbackItem item) {
        adapter.addItem(item);
    }

    @Override
    public void setItems(List<FeedbackItem> list) {
        adapter.setItems(list);
    }

    /**
     * Set in onCreate and also used by the adapter's addItem to scroll to a newly added message.
     */
    LinearLayoutManager layoutManager;

    /**
     * This redraws the changed item and, once it is sent, also reloads the latest page, which
     * replaces the list with the server's copy.
     */
    @Override
    public void update(FeedbackItem item) {
        // The reload is asynchronous, so the locally appended item stays on screen until the fresh
        // page arrives and setItems replaces it.
        adapter.update(item);
        if (item.status == 0) {
            loadList();
        }
    }

    /**
     * Holds the rows oldest first at index 0 and binds each one to a single layout that switches
     * between a sent bubble and a received bubble.
     */
    class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {

        LayoutInflater inflater;
        List<FeedbackItem> items;

        FeedbackAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setItems(List<FeedbackItem> list) {
            // Keeps the given list object itself, so later addItem and prependItems calls change
            // the list the presenter passed in.
            this.items = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).timestamp;
        }

        public void update(FeedbackItem item) {
            // Ignores which item changed and rebinds every row; this works because the item object
            // in the list has already been changed in place.
            notifyDataSetChanged();
        }

        public void addItem(FeedbackItem item) {

            // The list is created on first use, so a message sent before the first page arrives
            // still has a list to go into.
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(item);
            notifyDataSetChanged();

            // FeedbackItem does not override equals, so indexOf finds this exact object, which is
            // the last position right after the add; scrolling there brings the new message into
            // view.
            int index = items.indexOf(item);
            layoutManager.scrollToPosition(index);
        }

        public void prependItems(List<FeedbackItem> list) {
            // The older page goes ahead of the current rows and keeps the order it was received
            // in.
            items.addAll(0, list);
            notifyDataSetChanged();
        }

        public FeedbackItem getFirstItem() {
            if (items == null || items.isEmpty()) {
                return null;
            }
            return items.get(0);
        }


        @Override
        public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FeedbackViewHolder(inflater.inflate(R.layout.view_long_text_message, parent, false));
        }

        @Override
        public void onBindViewHolder(FeedbackViewHolder holder, int position) {
            FeedbackItem item = items.get(position);
            // The presenter sets showTime for server pages and it is always true for local sends,
            // so GONE hides the time for messages sent close after the previous one.
            if (item.showTime) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(item.time);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }

            // Role 0 is the user's own message and any other role is a reply. Each branch sets the
            // visibility of both bubbles, because a recycled holder may still show the state of an
            // earlier row.
            if (item.role == 0) {
                holder.sentLayout.setVisibility(View.VISIBLE);
                holder.receivedLayout.setVisibility(View.GONE);
                holder.sentText.setText(item.content);
                // Status 1 shows the resend button, 2 shows the spinner, and 0 or any other value
                // hides both.
                if (item.status == 1) {
                    holder.resendButton.setVisibility(View.VISIBLE);
                    holder.sendingProgress.setVisibility(View.GONE);
                } else {
                    if (item.status == 2) {
                        holder.sendingProgress.setVisibility(View.VISIBLE);
                        holder.resendButton.setVisibility(View.GONE);
                    } else {
                        holder.sendingProgress.setVisibility(View.GONE);
                        holder.resendButton.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.sentLayout.setVisibility(View.GONE);
                holder.receivedLayout.setVisibility(View.VISIBLE);
                holder.receivedText.setText(item.content);
            }
        }

        class FeedbackViewHolder extends RecyclerView.ViewHolder {

            View receivedLayout;
            View sentLayout;
            TextView timeText;
            TextView receivedText;
            TextView sentText;
            ImageView resendButton;
            ProgressBar sendingProgress;

            public FeedbackViewHolder(View itemView) {
                super(itemView);
                receivedLayout = itemView.findViewById(R.id.message_layout_received);
                sentLayout = itemView.findViewById(R.id.message_layout_sent);
                timeText = itemView.findViewById(R.id.msg_time);
                receivedText = itemView.findViewById(R.id.message_received);
                sentText = itemView.findViewById(R.id.message_sent);
                resendButton = itemView.findViewById(R.id.message_resend_button);
                sendingProgress = itemView.findViewById(R.id.feedback_sending_progress);
                resendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition gives the row as it is currently laid out. Resending
                        // adds a new message with the same text through sendFeedback, and the
                        // failed row stays in the list.
                        FeedbackItem item = items.get(getLayoutPosition());
                        sendFeedback(item.content);
                    }
                });
            }
        }
    }

}
