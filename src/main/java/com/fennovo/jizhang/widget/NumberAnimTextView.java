/*
 * Displays a numeric string with an optional prefix and suffix, counting up from a start value to
 * the target with an eased animation when the target is larger. showNumber decides this through
 * isIncreasing, which also sets integerMode; formatNumber then groups thousands and pads decimals
 * to the target's scale. The last target is kept in a view tag, so setNumberString can animate
 * from the number shown before. Targets that are not increasing, or not recognised, are shown as
 * the raw string without formatting.
 */
package com.fennovo.jizhang.widget;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@SuppressLint("AppCompatCustomView")
public class NumberAnimTextView extends TextView {

    private String startNumber = "0";
    private String targetNumber;
    private long duration = 1000;
    private String prefix = "";
    private String postfix = "";
    private boolean animEnabled = true;
    private boolean integerMode;
    private ValueAnimator valueAnimator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isIncreasing(String startP, String targetP) {
        // Sets integerMode as a side effect: it is true when both strings are an optional minus
        // followed by digits, such as "12" and "-3". formatNumber later depends on this flag.
        this.integerMode = targetP.matches("-?\\d*") && startP.matches("-?\\d*");
        if (this.integerMode) {
            BigInteger start = new BigInteger(startP);
            BigInteger target = new BigInteger(targetP);
            // Equal integers count as increasing, so "5" to "5" still animates, while the decimal
            // branches below need the target to be strictly greater.
            return target.compareTo(start) < 0 ? false : true;
        } else {
            // A plain "0" start is allowed against a decimal target such as "12.50". The pattern
            // accepts decimals with a nonzero integer part, or a zero integer part with a nonzero
            // fractional digit, so "0.00" does not match.
            if ("0".equals(startP) && targetP.matches("-?[1-9]\\d*\\.\\d*|-?0\\.\\d*[1-9]\\d*")) {
                BigDecimal start = new BigDecimal(startP);
                BigDecimal target = new BigDecimal(targetP);
                return target.compareTo(start) <= 0 ? false : true;
            } else if (targetP.matches("-?[1-9]\\d*\\.\\d*|-?0\\.\\d*[1-9]\\d*") && startP.matches("-?[1-9]\\d*\\.\\d*|-?0\\.\\d*[1-9]\\d*")) {
                BigDecimal start = new BigDecimal(startP);
                BigDecimal target = new BigDecimal(targetP);
                return target.compareTo(start) <= 0 ? false : true;
            } else {
                // Any other mix, such as integer start "3" with decimal target "4.5", is treated
                // as not increasing and shown directly.
                return false;
            }
        }
    }

    private String formatNumber(BigDecimal target) {
        StringBuilder patternSB = new StringBuilder();
        if (integerMode) {
            patternSB.append("#,###");
        } else {
            // The number of fraction digits comes from targetNumber, not from the animated value,
            // so every frame uses the target's scale. For example, target "1234.50" gives the
            // pattern "#,##0.00", and a frame value of 617.3 shows as 617.30.
            String[] targetStr = targetNumber.split("\\.");
            int targetDecimalPoint = 0;
            String targetDecimalStr = targetStr[1];
            if (targetDecimalStr != null) {
                targetDecimalPoint = targetDecimalStr.length();
            }
            patternSB.append("#,##0");
            if (targetDecimalPoint > 0) {
                patternSB.append(".");
                for (int i = 0; i < targetDecimalPoint; i++) {
                    patternSB.append("0");
                }
            }
        }
        // Chinese format symbols fix comma grouping and a dot decimal separator whatever the
        // device locale is.
        DecimalFormat format = new DecimalFormat(patternSB.toString(), new DecimalFormatSymbols(Locale.CHINA));

        return format.format(target);
    }

    private void animateToTarget() {
        if (!animEnabled) {
            setText(prefix + formatNumber(new BigDecimal(targetNumber)) + postfix);
            return;
        }

        // Animates between BigDecimal values through DecimalEvaluator, and the listener below
        // reformats each frame.
        valueAnimator = ValueAnimator.ofObject(new DecimalEvaluator(), new BigDecimal(startNumber), new BigDecimal(targetNumber));
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BigDecimal value = (BigDecimal) animation.getAnimatedValue();
                setText(prefix + formatNumber(value) + postfix);
            }
        });
        valueAnimator.start();
    }

    public void showNumber(String startNum, String targetNum) {
        // Cancels any running animation so that two animators never write the same text.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.startNumber = startNum;
        this.targetNumber = targetNum;
        // Remembers the target as the next start value for setNumberString, even when no animation
        // runs.
        setTag(R.id.tag_anim_text_number, targetNum);
        if (isIncreasing(startNum, targetNum)) {
            animateToTarget();
        } else {
            // The path without animation shows the raw string, with no grouping or padding.
            setText(prefix + targetNumber + postfix);
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEnableAnim(boolean enable){
        this.animEnabled = enable;
    }

    public void setNumberString(String targetNum) {
        String startNum = (String) getTag(R.id.tag_anim_text_number);
        // Before any number has been shown the tag is empty, so counting starts from "0".
        if (TextUtils.isEmpty(startNum)) {
            showNumber("0", targetNum);
        } else {
            showNumber(startNum, targetNum);
        }
    }

    public void setPostfixString(String postfix) {
        this.postfix = postfix;
    }

    public void setPrefixString(String prefix) {
        this.prefix = prefix;
    }

    /**
     * 相应的估值器
     */
    private static class DecimalEvaluator implements TypeEvaluator {

        /**
         * @param fraction   属性动画运行的比例
         * @param startValue 前一个节点属性动画的值
         * @param endValue   当前节点属性动画的值
         * @return 根据动画运行的比例，计算出前一个节点值 和 当前节点值 之间（符合要求）的属性值 & 返回
         */
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            // Computes start + (end - start) * fraction, where the interpolator has already eased
            // the fraction. For example, 0 to 200 at fraction 0.25 gives 50.
            BigDecimal startFloat = (BigDecimal) startValue;
            BigDecimal subtract = ((BigDecimal) endValue).subtract(startFloat);
            return subtract.multiply(new BigDecimal("" + fraction)).add(startFloat);
        }
    }
}
