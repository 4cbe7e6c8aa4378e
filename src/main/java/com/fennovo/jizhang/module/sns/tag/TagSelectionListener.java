/*
 * Callback for tag picks and edits, keyed by tag id and type.
 */
package com.fennovo.jizhang.module.sns.tag;

public interface TagSelectionListener {
    void onTagSelected(String tagId, Integer type);

    void onTagEdited(String tagId, Integer type, Integer position);
}
