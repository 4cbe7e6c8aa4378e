/*
 * Callback with one method that takes no arguments and returns nothing, used to signal that adding
 * has finished.
 */
package com.fennovo.assets.manager.app.module.add;

public interface AddCompleteListener {
    void onAddComplete();
}
