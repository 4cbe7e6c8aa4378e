/*
 * View contract that receives the invite code as a single string.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;

public interface InviteView extends BaseView {
    void showInviteCode(String inviteStr);
}
