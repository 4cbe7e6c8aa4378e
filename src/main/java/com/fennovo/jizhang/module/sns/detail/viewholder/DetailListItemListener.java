/*
 * One callback that passes the tapped view and an ExpressAdViewHolder item.
 */
package com.fennovo.jizhang.module.sns.detail.viewholder;

import android.view.View;

import com.fennovo.jizhang.module.sns.common.SnsListItem;

public interface DetailListItemListener {
    void onDetailItemAction(View view, SnsListItem.ExpressAdViewHolder item);

}
