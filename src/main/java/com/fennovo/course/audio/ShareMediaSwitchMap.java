/*
 * Lookup table from SHARE_MEDIA ordinals to case numbers: WEIXIN gives 1, WEIXIN_CIRCLE gives 2,
 * and every other constant keeps 0.
 */
package com.fennovo.course.audio;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class ShareMediaSwitchMap {
    public static final int[] $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA = new int[SHARE_MEDIA.values().length];

    static {
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.WEIXIN.ordinal()] = 1;
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.WEIXIN_CIRCLE.ordinal()] = 2;
    }
}
