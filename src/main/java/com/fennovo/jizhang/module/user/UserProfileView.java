/*
 * View contract that receives loaded user info from the presenter so the profile screen can be
 * redrawn.
 */
package com.fennovo.jizhang.module.user;

import com.fennovo.jizhang.base.contract.BaseView;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;

public interface UserProfileView extends BaseView {

    void showUserInfo(JiZhangUserInfo userInfo);

}
