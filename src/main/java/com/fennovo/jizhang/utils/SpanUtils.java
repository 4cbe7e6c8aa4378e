/*
 * Builds SpannableStringBuilders from AbsoluteSizeSpan, with dip set to true so sizes scale with
 * screen density, and ForegroundColorSpan. The coloured amount variants add one whole-text colour
 * on top of formatDecimal's size spans, and sizeAndColorRange adds a colour on top of sizeRange.
 * Each method copies its input into a new builder and returns that builder.
 */
package com.fennovo.jizhang.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Styled text for amounts and highlighted ranges. Sizes are in dp, colors "#RRGGBB" or ints.
 */
public class SpanUtils {

    private static final String DIGIT_COLOR = "#FF5757";

    /**
     * "1234.56" → "1234" at intSize, ".56" at decimalSize. Text without a point is all intSize.
     */
    public static SpannableStringBuilder formatDecimal(String amount, int intSize, int decimalSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(amount == null ? "" : amount);
        // Only the first point splits the text: "1.2.3" gets intSize on "1" and decimalSize on
        // ".2.3".
        int point = builder.toString().indexOf('.');
        int intEnd = point < 0 ? builder.length() : point;
        builder.setSpan(new AbsoluteSizeSpan(intSize, true), 0, intEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (point >= 0) {
            // The decimal span starts at the point itself, so "." is drawn at decimalSize along
            // with the fraction digits.
            builder.setSpan(new AbsoluteSizeSpan(decimalSize, true), point, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder formatDecimalWithColor(String amount, int intSize, int decimalSize, int color) {
        SpannableStringBuilder builder = formatDecimal(amount, intSize, decimalSize);
        // This span covers both size runs, and size and colour spans combine, so the whole amount
        // is coloured at both sizes.
        builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder formatDecimalWithColorName(String amount, String color, int intSize, int decimalSize) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
        // caller's colour string must be valid.
        return formatDecimalWithColor(amount, intSize, decimalSize, Color.parseColor(color));
    }

    public static SpannableStringBuilder colorRange(CharSequence text, int start, int end, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder sizeRange(CharSequence text, int start, int end, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder sizeAndColorRange(CharSequence text, int start, int end, String color, int size) {
        // The colour goes over exactly the same start..end range that sizeRange already sized.
        SpannableStringBuilder builder = sizeRange(text, start, end, size);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Colors every run of digits (with its decimal point), e.g. the "5" and "3.5" in "最高5万，3.5折".
     */
    public static SpannableStringBuilder highlightDigits(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // The colour is parsed once per call, not once for every run.
        int color = Color.parseColor(DIGIT_COLOR);
        int i = 0;
        while (i < builder.length()) {
            if (Character.isDigit(builder.charAt(i))) {
                int start = i;
                // A run may only begin on a digit but may extend over points. In "v.1.2." the span
                // covers "1.2.", and in ".3" only "3" is coloured.
                while (i < builder.length() && (Character.isDigit(builder.charAt(i)) || builder.charAt(i) == '.')) {
                    i++;
                }
                // At this point i is already past the run, so the outer loop continues after it
                // and each run gets exactly one span.
                builder.setSpan(new ForegroundColorSpan(color), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                i++;
            }
        }
        return builder;
    }
}
