/*
 * Fetches the current user's invited friends over the network and pushes the result to an
 * InviteListView. loadInviteList needs a user id and enqueues the request. On success it stores
 * the finished and unfinished lists in fields that the getters return. The view is told to show
 * the lists, an empty state or an error.
 */
package com.fennovo.jizhang.module.invite;

import android.content.Context;
import android.text.TextUtils;

import com.fennovo.jizhang.api.ApiCallback2;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.NetRespVipInviteList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class InviteUserModelImpl implements InviteUserModel {

    InviteListView view;
    /**
     * Both start as empty lists and are only replaced by non-null lists, so the getters never
     * return null.
     */
    List<NetRespVipInviteList.InviteUser> finishedUsers = new ArrayList<>();
    List<NetRespVipInviteList.InviteUser> unfinishedUsers = new ArrayList<>();

    public InviteUserModelImpl(InviteListView view) {
        this.view = view;
    }

    @Override
    public void attach(Context context) {}

    @Override
    public List<NetRespVipInviteList.InviteUser> getFinishedUsers() {
        return finishedUsers;
    }

    @Override
    public List<NetRespVipInviteList.InviteUser> getUnfinishedUsers() {
        return unfinishedUsers;
    }

    @Override
    public void loadInviteList() {
        String fpId = UserManager.getUserId();
        // Without a logged-in user id no request is made, and the view shows the error state.
        if (TextUtils.isEmpty(fpId)) {
            view.showLoadError();
            return;
        }
        ApiServiceManager.getInstance().getVipFriendList(UserManager.getUserId()).enqueue(new ApiCallback2<NetRespVipInviteList>() {
            @Override
            public void onError(Call<NetRespVipInviteList> call, Throwable throwable) {
                view.showLoadError();
            }

            @Override
            public void onSuccess(Call<NetRespVipInviteList> call, Response<NetRespVipInviteList> response) {
                if (response.isSuccessful()) {
                    NetRespVipInviteList list = response.body();
                    if (list != null && list.isSuccessful()) {
                        // Lists are shown when either group has someone. For example, 0 finished
                        // and 2 unfinished still takes this branch, with the finished side passed
                        // as an empty list.
                        if (list.data.finished != null && !list.data.finished.isEmpty()
                                || list.data.unfinished != null && !list.data.unfinished.isEmpty()) {
                            // Null groups become new empty lists, so neither the view nor the
                            // getters receive null.
                            finishedUsers = list.data.finished == null ? new ArrayList<>() : list.data.finished;
                            unfinishedUsers = list.data.unfinished == null ? new ArrayList<>() : list.data.unfinished;
                            view.showInviteLists();
                            view.showFinishedUsers(list.data.finished == null ? new ArrayList<>() : list.data.finished);
                            view.showUnfinishedUsers(list.data.unfinished == null ? new ArrayList<>() : list.data.unfinished);
                            view.hideLoading();
                        } else {
                            view.showEmptyState();
                            view.showFinishedUsers(list.data.finished == null ? new ArrayList<>() : list.data.finished);
                            view.showUnfinishedUsers(list.data.unfinished == null ? new ArrayList<>() : list.data.unfinished);
                            view.hideLoading();
                        }
                    } else {
                        // A null body, or one that reports failure, is handled like a network
                        // error; these error paths call showLoadError without hideLoading.
                        view.showLoadError();
                    }
                } else {
                    view.showLoadError();
                }
            }
        });
    }
}
