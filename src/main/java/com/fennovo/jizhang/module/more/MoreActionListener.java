/*
 * Callback for a tapped operation and a selected menu entry.
 */
package com.fennovo.jizhang.module.more;

import com.fennovo.jizhang.net.resp.MoreOperation;

public interface MoreActionListener {
    void onOperationClick(MoreOperation.Operation operation);
    void onOperationSelected(SkMoreOperationViewModel.MoreEntry menuItem);
}
