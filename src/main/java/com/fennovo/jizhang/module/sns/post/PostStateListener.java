package com.fennovo.jizhang.module.sns.post;

/**
 * Close, success and error notifications; none of them carries a payload.
 */
public interface PostStateListener {
    void onCloseClick();

    void onSuccess();
    void onError();
}
