/*
 * Dialog that lists invited users in a RecyclerView and has a close button. The caller chains
 * newInstance, a mode setter and setUsers before showing it. onViewCreated then hands the stored
 * list to an inner adapter. Each row shows avatar, nickname and a status label chosen by the mode
 * flag.
 */
package com.fennovo.jizhang.module.invite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.ad.gm.R;
import com.fennovo.common.base.BaseDialogFragment;
import com.fennovo.jizhang.net.resp.NetRespVipInviteList;

import java.util.List;

public class InviteUserListDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Read while each row is bound: true gives the paid label, false the registered label, the
     * same for every row.
     */
    boolean finishedMode = false;
    /**
     * Read only in onViewCreated, so calling setUsers after the view exists does not reach the
     * adapter.
     */
    List<NetRespVipInviteList.InviteUser> users;
    RecyclerView recyclerView;
    InviteUserAdapter adapter;

    public static InviteUserListDialog newInstance() {
        return new InviteUserListDialog();
    }

    public InviteUserListDialog setFinishedMode() {
        this.finishedMode = true;
        return this;
    }

    public InviteUserListDialog setUnfinishedMode() {
        this.finishedMode = false;
        return this;
    }

    /**
     * Stores the caller's list reference as given; call this before the dialog's view is created.
     */
    public InviteUserListDialog setUsers(List<NetRespVipInviteList.InviteUser> users) {
        this.users = users;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Only the close button has this listener attached.
        if (view.getId() == R.id.closeBtn) {
            this.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.invite_user_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.closeBtn).setOnClickListener(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InviteUserAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // A null users list is allowed; the adapter then reports zero rows.
        adapter.setItems(users);
    }

    private class InviteUserAdapter extends RecyclerView.Adapter<InviteUserAdapter.UserViewHolder> {
        LayoutInflater inflater;
        List<NetRespVipInviteList.InviteUser> items;

        public InviteUserAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // Null items counts as empty, so the RecyclerView can lay out before any data is set.
            return items == null ? 0 : items.size();
        }

        /**
         * Replaces the whole list and redraws every row rather than sending per-item change
         * notices.
         */
        public void setItems(List<NetRespVipInviteList.InviteUser> data) {
            items = data;
            notifyDataSetChanged();
        }

        @Override public void onBindViewHolder(UserViewHolder holder, int position) {
            // items is non-null here, since getItemCount returns zero when it is null.
            holder.bind(items.get(position));
        }

        @Override public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.invite_user_list_item, parent, false);
            return new UserViewHolder(view);
        }

        class UserViewHolder extends RecyclerView.ViewHolder {

            SimpleDraweeView avatar;
            TextView nameView, statusView;

            public UserViewHolder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(com.fennovo.invoice.helper.R.id.userAvatar);
                nameView = itemView.findViewById(com.fennovo.invoice.helper.R.id.userName);
                statusView = itemView.findViewById(R.id.userSubTag);
            }

            public void bind(NetRespVipInviteList.InviteUser user) {
                // The avatar loads from the user's photo URI; name and status come from the user
                // and the dialog's mode.
                avatar.setImageURI(user.photo);
                nameView.setText(user.nickname);
                if (finishedMode) {
                    statusView.setText(R.string.invite_type_paid);
                } else {
                    statusView.setText(R.string.invite_type_register);
                }
            }
        }
    }
}
