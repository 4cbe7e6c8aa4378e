package com.fennovo.jizhang.module.sns.post;

/**
 * Start, success and error notifications; none of them carries a payload.
 */
public interface PostStateListener {
    void onStart();

    void onSuccess();
    void onError();
}
