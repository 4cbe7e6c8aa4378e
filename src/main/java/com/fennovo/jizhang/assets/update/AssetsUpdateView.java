/*
 * Three callbacks an update screen implements: going back, update failure and update success.
 */
package com.fennovo.jizhang.assets.update;

public interface AssetsUpdateView {

    void onBack();

    void onUpdateFailed();

    void onUpdateSuccess();
}
