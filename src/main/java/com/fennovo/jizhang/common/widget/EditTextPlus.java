/*
 * Wraps the parent input row so that one optional EditListener hears about each change to the
 * text, and so that an error message can be set or cleared with a plain string. All constructors
 * lead to the three-argument one, which registers a single TextWatcher through the parent's
 * addTextChangedListener. That watcher reads the listener field at each edit, so setEditListener
 * can be called at any time. addTextWatcher registers further watchers next to it.
 */
package com.fennovo.jizhang.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * The login screens' input row: com.fennovo.jizhang.widget.EditTextPlus with an error message
 * under the text and a listener told of every edit.
 */
public class EditTextPlus extends com.fennovo.jizhang.widget.EditTextPlus {

    /**
     * The callback carries no arguments, so a listener that needs the new text must fetch it
     * itself.
     */
    public interface EditListener {
        void onEditChanged();
    }

    /**
     * Null until setEditListener is called; it is read at each edit and not captured when the view
     * is built.
     */
    private EditListener editListener;

    public EditTextPlus(Context context) {
        this(context, null);
    }

    public EditTextPlus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors pass null attrs and style 0 into this one, so the internal
     * watcher is registered once per view.
     */
    public EditTextPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only this callback does work, so the listener runs once per edit, after the text has
            // already changed.
            @Override
            public void afterTextChanged(Editable s) {
                if (editListener != null) {
                    editListener.onEditChanged();
                }
            }
        });
    }

    /** Shows the message on the input; null or "" clears it. */
    public void setError(String error) {
        getInputEditText().setError(TextUtils.isEmpty(error) ? null : error);
    }

    public void setEditListener(EditListener listener) {
        editListener = listener;
    }

    /**
     * Adds a watcher next to the internal one that notifies the EditListener; it does not replace
     * it.
     */
    public void addTextWatcher(TextWatcher watcher) {
        addTextChangedListener(watcher);
    }
}
