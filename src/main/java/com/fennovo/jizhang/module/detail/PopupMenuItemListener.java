/*
 * Handles clicks in a day-total row's popup menu. Only the copy item is acted on: it passes that
 * day's total to the adapter's item listener and plays two sounds.
 */
package com.fennovo.jizhang.module.detail;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.sound.SoundManager;

class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final AccountDetailAdapter.DayTotalViewHolder holder;

    PopupMenuItemListener(AccountDetailAdapter.DayTotalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returning true marks the copy item as consumed. Any other item returns false and is left
        // to default handling.
        if (menuItem.getItemId() == R.id.copy_daytotal) {
            // The sounds still play when no item listener is set; only the callback is skipped.
            if (holder.adapter.itemListener != null) {
                // The day row is looked up by the holder's layout position at click time.
                AccountDetailAndTotalByDay totalByDay = holder.adapter.getItem(holder.getLayoutPosition());
                holder.adapter.itemListener
                        .onDayTotalClick(totalByDay.getTotalEveryDay());
            }

            SoundManager.playSoundIfEnabled(0, holder.adapter.getContext());
            SoundManager.playSoundIfEnabled(4, holder.adapter.getContext());

            return true;
        }
        return false;
    }
}
