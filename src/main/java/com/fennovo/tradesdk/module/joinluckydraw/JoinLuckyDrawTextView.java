/*
 * A text view that enlarges, optionally colours and styles the first occurrence of one substring
 * within its text, using spans on a SpannableString.
 */
package com.fennovo.tradesdk.module.joinluckydraw;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JoinLuckyDrawTextView extends AppCompatTextView {
    public JoinLuckyDrawTextView(Context context) {
        super(context);
    }

    public JoinLuckyDrawTextView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public JoinLuckyDrawTextView(Context context, AttributeSet attr, int defStyleInt) {
        super(context, attr, defStyleInt);
    }

    public void setHighlightText(String text, String highlightText, int sizeSp) {
        // Passes -1 as the colour, which applyHighlight reads as "add no colour span".
        applyHighlight(text, highlightText, sizeSp, -1, Typeface.NORMAL);
    }

    public void setHighlightTextWithColor(String text, String highlightText, int sizeSp, int color) {
        applyHighlight(text,
                highlightText, sizeSp, color, Typeface.NORMAL);
    }


    /**
     * Only the first match is styled; if highlightText is absent, the text is set with no styling.
     * All three spans cover [start, start + length). For example, text "ab-cd" with highlight "cd"
     * gives start 3 and end 5. An empty highlight matches at 0 and gives spans of zero length.
     */
    public void applyHighlight(String text, String highlightText, int sizeSp, int color, int highlightTextStyle) {
        SpannableString spanText = new SpannableString(text);
        int startIndex = text.indexOf(highlightText);
        if (startIndex == -1) {
            setText(spanText);
            return;
        }

        // Passing true means the size is read as density-independent pixels, not raw pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(sizeSp, true);
        spanText.setSpan(absoluteSizeSpan,
                startIndex, startIndex + highlightText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Because -1 is also the int value of opaque white, a white highlight is treated the same
        // as no colour.
        if (color != -1) {
            spanText.setSpan(new ForegroundColorSpan(color),
                    startIndex, startIndex + highlightText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        spanText.setSpan(new StyleSpan(highlightTextStyle),
                startIndex, startIndex + highlightText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        setText(spanText);
    }

}
