/*
 * Shows an AlertDialog with a title, a message and two buttons, whose texts and click listener are
 * set through chained setters before the fragment is shown. The setters only store values in
 * fields. onCreateDialog reads those fields when the dialog is built, so every setter must be
 * called before show(). Each button click is passed to the optional ButtonClickListener along with
 * the DialogInterface, so the caller decides what the click does.
 */
package com.fennovo.assets.manager.app.module.praise;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class PraiseDialog extends DialogFragment {

    String title;
    String message;
    String positiveText;
    String negativeText;
    /**
     * Optional. When it is null, button clicks reach no callback and only the dialog's own default
     * button handling applies.
     */
    ButtonClickListener listener;


    public PraiseDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public PraiseDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public PraiseDialog setListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public PraiseDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public PraiseDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getContext() is available here because the framework calls onCreateDialog only after the
        // fragment is attached.
        return new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onPositiveClick(dialog);
                        }
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onNegativeClick(dialog);
                        }
                    }
                })
                .create();
    }

    /**
     * Receives the DialogInterface so the implementer can dismiss the dialog itself or act before
     * the default handling.
     */
    public interface ButtonClickListener {

        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);
    }
}
