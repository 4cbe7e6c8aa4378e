/*
 * Builds a two-button alert from a title, a message and two button texts, and passes each button
 * press to an optional listener. onCreateDialog reads these fields only when it builds the dialog,
 * so the chained setters must run before the fragment is shown.
 */
package com.fennovo.jizhang.module.praise;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * 五星好评
 */
public class PraiseDialog extends DialogFragment {

    String title;
    String message;
    String positiveText;
    String negativeText;

    PraiseDialogListener listener;

    /**
     * Each setter stores its value and returns this so calls can be chained. A value takes effect
     * the next time onCreateDialog builds the dialog.
     */
    public PraiseDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public PraiseDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public PraiseDialog setListener(PraiseDialogListener listener) {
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

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both buttons call the listener only when one is set. With no listener a press just
        // closes the dialog, because AlertDialog buttons dismiss it after their click handler
        // runs.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(listener != null){
                            listener.onPositiveClick(dialog);
                        }
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(listener != null){
                            listener.onNegativeClick(dialog);
                        }
                    }
                }).create();
        return dialog;
    }


    /**
     * Callbacks for the two buttons. Each receives the dialog interface so the handler can dismiss
     * the dialog itself.
     */
    public interface PraiseDialogListener {
        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);
    }
}
