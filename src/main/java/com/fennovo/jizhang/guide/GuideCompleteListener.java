package com.fennovo.jizhang.guide;

import androidx.annotation.NonNull;

/**
 * Told when the guide with the given key has been shown and closed.
 */
public interface GuideCompleteListener {

    void onComplete(@NonNull String identify);
}
