/*
 * Receives the CommunityPromotion item when a promotion is clicked.
 */
package com.fennovo.jizhang.module.sns.list.viewholder;

import com.fennovo.jizhang.net.resp.CommunityPromotion;

public interface PromotionListener {
    void onPromotionClick(CommunityPromotion item);
}
