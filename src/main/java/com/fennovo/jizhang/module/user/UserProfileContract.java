package com.fennovo.jizhang.module.user;

/**
 * The profile screen (UserProfileFragment) as its presenter drives it.
 */
public interface UserProfileContract {

    interface UserProfileView {
        /** The stored user changed: the screen shows it again. */
        void refreshProfile();

        /** Closes the dialog the screen has open for an edit. */
        void dismissDialog();
    }
}
