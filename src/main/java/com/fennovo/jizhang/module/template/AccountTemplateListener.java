/*
 * Callbacks from a template list: item tap or delete with position, add tap, and load start and
 * end.
 */
package com.fennovo.jizhang.module.template;

public interface AccountTemplateListener {
    void onItemClicked(SkAccountTemplateListItem item, int position);
    void onItemDeleted(SkAccountTemplateListItem item, int position);
    void onAddClicked();
    void onLoadStart();
    void onLoadComplete();
}
