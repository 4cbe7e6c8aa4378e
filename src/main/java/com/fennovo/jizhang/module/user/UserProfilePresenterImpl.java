/*
 * Fetches user info through UserManager using the view's activity, and only when the result code
 * is 0 pushes UserManager's current user info to the view; other codes change nothing, and attach
 * does nothing.
 */
package com.fennovo.jizhang.module.user;

import android.content.Context;

public class UserProfilePresenterImpl implements UserProfilePresenter {

    UserProfileView view;

    public UserProfilePresenterImpl(UserProfileView view) {
        this.view = view;
    }

    @Override
    public void loadUserInfo() {
        UserManager.fetchUserInfo(view.getSelfActivity(), new UserManager.ResultListener() {
            @Override
            public void onResult(int errorCode) {
                if (errorCode == 0) {
                    view.showUserInfo(UserManager.getUserInfo());
                }
            }
        });
    }

    @Override
    public void attach(Context context) {

    }

}
