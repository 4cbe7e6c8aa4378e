/*
 * Contract for a presenter that loads user info for the profile screen.
 */
package com.fennovo.jizhang.module.user;

import com.fennovo.jizhang.base.theme.BasePresenter;

public interface UserProfilePresenter extends BasePresenter {

    void loadUserInfo();
}
