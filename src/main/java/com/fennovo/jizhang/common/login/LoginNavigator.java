package com.fennovo.jizhang.common.login;

import com.fennovo.jizhang.common.base.HostContract;

/**
 * A screen that ends a sign-in step and can send the user on to the main screen.
 */
public interface LoginNavigator extends HostContract.ActivityView {

    void navigateToMain();
}
