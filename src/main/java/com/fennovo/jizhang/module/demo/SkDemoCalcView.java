/*
 * Number pad for entering an amount as a small arithmetic expression, kept as text in expression
 * and reported through CalcCallback.onExpressionChanged. Each button click goes through onClick to
 * onKeyPressed, which fixes leading zeros, rejects duplicate dots and operators and caps operand
 * length before appending via appendInput and appendText. Every append, delete or evaluation ends
 * in refreshDisplay. When an operator follows a full binary expression, or the action key shows =,
 * calculator.evaluate collapses the expression into its formatted result. The view also shows a
 * date in a badge and hands it to DateSelectListener when the done button is clicked.
 */
package com.fennovo.jizhang.module.demo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.sound.TouchVibrator;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MoneyFormatter;
import com.fennovo.jizhang.widget.BadgeButton;
import com.fennovo.jizhang.widget.calc.Calculator;
import com.fennovo.jizhang.widget.calc.DateBadgeHelper;

import java.util.Date;
import java.util.regex.Pattern;

public class SkDemoCalcView extends RelativeLayout implements View.OnClickListener {

    /**
     * Matches text made only of digits and dots, with no operator; the empty string matches too.
     */
    public static final Pattern NUMBER_PATTERN = Pattern.compile("^*[0-9]*\\.*[0-9]*$");
    /**
     * The four operator characters, used to split an expression into its operand pieces.
     */
    public static final Pattern OPERATOR_REGEX = Pattern.compile("\\+|-|x|÷");
    /**
     * A find anywhere means an operator with a character on each side, a complete binary
     * expression such as 3+4; in -5 the minus has nothing before it, so it does not count.
     */
    public static final Pattern OPERATOR_MIDDLE_PATTERN = Pattern.compile(".(\\+|-|x|÷).");
    /**
     * Matches text whose last character is an operator; it is also applied to a single key to tell
     * operators apart from digits and the dot.
     */
    public static final Pattern OPERATOR_END_PATTERN = Pattern.compile(".*(\\+|-|x|÷)$");
    public static final Pattern OPERATOR_HEAD_PATTERN = Pattern.compile("^(\\+|-|x|÷)");
    Calculator calculator = new Calculator();
    /**
     * The only record of what the user has typed; every edit changes it in place and then reports
     * it through refreshDisplay.
     */
    StringBuilder expression = new StringBuilder();
    CalcCallback callback;
    TextView actionView;
    FrameLayout dateContainer;
    BadgeButton dateBadge;
    /**
     * Set through setInit when the expression holds a preloaded value. The next non-operator key
     * then wipes it so typing starts fresh, while an operator key continues from it.
     */
    private boolean initFlag = false;
    private Date date;
    DateSelectListener dateListener;

    public SkDemoCalcView(Context context) {
        super(context);
        initView();
    }

    public SkDemoCalcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SkDemoCalcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Does nothing on an empty expression or a lone 0. Clearing initFlag stops a later key from
     * wiping what remains. When the last character goes, 0 is put back and the display is
     * refreshed again, so deleting from 7 leaves 0 rather than empty text.
     */
    private void deleteLastChar(StringBuilder builder) {
        if (builder.length() == 0 || builder.toString().equals("0")) {
            return;
        }

        if (initFlag) {
            initFlag = false;
        }

        builder.deleteCharAt(builder.length() - 1);

        refreshDisplay();

        if (builder.length() == 0) {
            builder.append("0");
            refreshDisplay();
        }

    }

    private void initView() {
        // bindClickListeners looks up child views in the inflated layout, so inflation must come
        // first.
        inflate(getContext(), getViewLayout(), this);
        bindClickListeners();
    }

    /**
     * Strips leading zeros one at a time by recursion, keeping a lone 0 and a 0. prefix: 007
     * becomes 07 and then 7, 00 becomes 0, and 0.5 comes back unchanged.
     */
    private String trimLeadingZeros(String value) {
        if (value.equals("0"))
            return value;

        if (value.startsWith("0")
                && !value.startsWith("0.")) {
            return trimLeadingZeros(value.substring(1));
        }

        return value;
    }

    /**
     * Sets the action label from the shape of the expression. A bare number, or a number followed
     * by one trailing operator, gives 完成; anything else gives =, meaning there is something to
     * evaluate. An empty expression leaves the label as it is but still notifies the callback.
     */
    private void refreshDisplay() {
        if (!TextUtils.isEmpty(expression)) {
            if (NUMBER_PATTERN.matcher(expression.substring(0, expression.length() - 1)).matches() &&
                OPERATOR_END_PATTERN.matcher(String.valueOf(expression.charAt(expression.length() - 1))).matches()) {
                actionView.setText("完成");
            } else if (NUMBER_PATTERN.matcher(expression.toString()).matches()) {
                actionView.setText("完成");
            } else {
                actionView.setText("=");
            }

        }
        if (callback != null) {
            callback.onExpressionChanged(expression.toString());
        }
    }

    public void appendText(String newText, String oldText) {
        expression.append(newText);
        refreshDisplay();
    }

    public void appendInput(String input) {
        StringBuilder builder = expression;
        String oldText = builder.toString();
        if (OPERATOR_END_PATTERN.matcher(expression).matches()) {
            OPERATOR_REGEX.split(oldText);
        }

        appendText(input, oldText);
    }

    /**
     * Routes every listed button to onClick and caches the date views and the action label.
     * refreshDisplay and setDate use these fields, so this must run before either of them.
     */
    public void bindClickListeners() {
        findViewById(R.id.btn_zero).setOnClickListener(this);
        findViewById(R.id.btn_one).setOnClickListener(this);
        findViewById(R.id.btn_two).setOnClickListener(this);
        findViewById(R.id.btn_three).setOnClickListener(this);
        findViewById(R.id.btn_four).setOnClickListener(this);
        findViewById(R.id.btn_five).setOnClickListener(this);
        findViewById(R.id.btn_six).setOnClickListener(this);
        findViewById(R.id.btn_seven).setOnClickListener(this);
        findViewById(R.id.btn_eight).setOnClickListener(this);
        findViewById(R.id.btn_nine).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_minus).setOnClickListener(this);
        findViewById(R.id.btn_dot).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.btn_clear).setOnClickListener(this);
        dateContainer = findViewById(R.id.date_container);
        dateBadge = findViewById(R.id.calc_date_badge);
        actionView = findViewById(R.id.calc_action);
        actionView.setOnClickListener(this);
    }

    /**
     * Applies one key to the expression. The steps run in order: the init reset, finding the
     * number in progress, leading-zero cleanup, dot and operator checks, early evaluation, and
     * finally a length cap chosen by how many operand pieces the expression has.
     */
    public void onKeyPressed(String key) {
        String lastNumStr = "";
        if (initFlag) {
            initFlag = false;

            if (!OPERATOR_END_PATTERN.matcher(key).matches()) {
                expression.replace(0, expression.length(), "");
            }

        }

        String totalStr = expression.toString();
        // A leading minus, as on a negative result, is dropped before splitting so that -5 stays
        // one piece instead of an empty piece plus 5.
        if (totalStr.startsWith("-")) {
            totalStr = totalStr.substring(1);
        }
        String[] numbers = OPERATOR_REGEX.split(totalStr);
        // With one piece, that piece is the number being typed, unless the expression ends in an
        // operator. In that case no number is in progress and lastNumStr stays empty, because
        // split drops the trailing empty piece and 12+ gives just 12.
        if (numbers.length == 1) {
            if (totalStr.length() == 0
                    || !OPERATOR_END_PATTERN.matcher(expression.substring(expression.length() - 1)).matches()) {
                lastNumStr = numbers[0];
            }
        } else {
            // An expression made only of an operator splits into no pieces at all, and the key is
            // ignored.
            if (numbers.length == 0) {
                return;
            } else {
                lastNumStr = numbers[numbers.length - 1];
            }
        }

        // Before a digit or dot, drops a lone leading 0 or the 0 of a 0. prefix. For 0 then 7, the
        // zero goes and 7 is appended. For 0. then 5, it leaves ., which the check below turns
        // back into 0., so the result is 0.5.
        if (expression.length() != 0 && expression.toString().startsWith("0")
                && !OPERATOR_END_PATTERN.matcher(key).matches()
                && (expression.length() == 1 || expression.charAt(1) == '.')) {
            expression.deleteCharAt(0);
        }
        // A dot typed into empty text gets a 0 in front, so the first append gives 0.
        if (expression.length() == 0 && key.equals(".")) {
            expression.insert(0, "0");
        }

        if (expression.length() != 0 && expression.toString().startsWith(".")) {
            expression.insert(0, "0");
        }

        // A second dot in the current number is ignored.
        if (lastNumStr.contains(".") && ".".equals(key)) {
            return;
        }

        // An operator may not start the expression, and repeating the last operator is ignored. A
        // different operator replaces a trailing one, so 5+ followed by - becomes 5-.
        if (OPERATOR_END_PATTERN.matcher(key).matches()) {
            if (expression.length() == 0) {
                return;
            }
            if (key.equals(String.valueOf(expression.charAt(expression.length() - 1)))) {
                return;
            }
            if (OPERATOR_END_PATTERN.matcher(expression).matches()) {
                expression.deleteCharAt(expression.length() - 1);
            }
        }

        // An operator typed after a full expression evaluates that expression first, and the next
        // step starts from the result: 12+3 followed by + becomes the formatted 15 followed by +.
        if (OPERATOR_MIDDLE_PATTERN.matcher(expression).find()) {
            if (OPERATOR_END_PATTERN.matcher(key).matches()) {
                double evaluate = calculator.evaluate(expression.toString());
                String resultText = MoneyFormatter.flexDecimalFormat.format(evaluate);
                resultText = trimLeadingZeros(resultText);
                expression.delete(0, expression.length());
                appendInput(resultText + key);
                return;
            }
        }

        String expressionClone = expression.toString();
        if (expressionClone.startsWith("-")) {
            expressionClone = expressionClone.substring(1);
        }
        String[] strings = OPERATOR_REGEX.split(expressionClone);
        // No operand pieces: the key is appended unless the expression is already at the limit and
        // the key is not an operator.
        if (strings.length == 0) {
            if (isValidExpression(expression) && !OPERATOR_END_PATTERN.matcher(key).matches()) {
                refreshDisplay();
            } else {
                appendInput(key);
            }
        } else if (strings.length == 2) {
            // Two operands, as in 3+4. When the second is at the limit, only a first dot, or a
            // digit after a dot with at most one decimal so far, gets through. For 3.45 the dot is
            // at index 1 and 1+2 is less than the length 4, so another digit is dropped. For
            // 12345678 a digit is dropped but a dot is added.
            if (isValidExpression(strings[0]) && isValidExpression(strings[1])) {
                if ((".".equals(key) && !strings[1].toString().contains(".")) || (!".".equals(key) && strings[1].toString().contains(".") && (strings[1].indexOf(".") + 2 >= strings[1].length()))) {
                    appendInput(key);
                } else {
                    refreshDisplay();
                }
            } else if (isValidExpression(strings[1])) {
                if ((".".equals(key) && !strings[1].toString().contains(".")) || (!".".equals(key) && strings[1].toString().contains(".") && (strings[1].indexOf(".") + 2 >= strings[1].length()))) {
                    appendInput(key);
                } else {
                    refreshDisplay();
                }
            } else {
                appendInput(key);
            }
        } else if (strings.length == 1) {
            // One operand at the limit still accepts a digit after a trailing operator, an
            // operator after a number, or a key passing the same dot rule: 12345678 then + gives
            // 12345678+, while 12345678 then 9 is dropped.
            if (isValidExpression(expression)) {
                if (
                        (!OPERATOR_END_PATTERN.matcher(key).matches() && OPERATOR_END_PATTERN.matcher(expression).matches())
                                || (
                                OPERATOR_END_PATTERN.matcher(key).matches() && !OPERATOR_END_PATTERN.matcher(expression).matches())
                                ||
                                (
                                        (".".equals(key) && !expression.toString().contains(".")) || (!".".equals(key) && expression.toString().contains(".") && expression.indexOf(".") + 2 >= expression.length()))
                ) {
                    appendInput(key);
                } else {
                    refreshDisplay();
                }
            } else {
                appendInput(key);
            }
        } else if (strings.length == 3) {
            // Three pieces: the key is dropped when the last piece is at the limit and appended
            // otherwise.
            if (isValidExpression(strings[1]) && isValidExpression(strings[2])) {
                refreshDisplay();
            } else if (isValidExpression(strings[2])) {
                refreshDisplay();
            } else {
                appendInput(key);
            }
        } else {
            // Expressions with more pieces than that are not capped.
            appendInput(key);
        }
    }

    /**
     * Text ending in an operator that splits into exactly two pieces needs both operands at the
     * limit. Anything else is measured whole by isValidNumber, which splits only on dots, so
     * operator characters count toward the integer length.
     */
    public boolean isValidExpression(CharSequence input) {
        String expression = input.toString();
        if (OPERATOR_END_PATTERN.matcher(input).matches()) {
            String[] strings = OPERATOR_REGEX.split(expression);
            if (strings.length == 2) {
                return isValidNumber(strings[0]) && isValidNumber(strings[1]);
            }
        }

        if (isValidNumber(expression)) {
            return true;
        } else {
            return false;
        }
    }

    public Date getDate() {
        return date;
    }

    /**
     * Layout inflated by initView from each constructor; it must contain every id looked up in
     * bindClickListeners.
     */
    public int getViewLayout() {
        return R.layout.layout_calc;
    }

    // True once the number has reached the input limit: 8 integer digits or 2 decimals.
    public boolean isValidNumber(String input) {
        String[] numbers = input.split("\\.");
        if (numbers.length == 1) {
            if (numbers[0].length() >= 8) {
                return true;
            }
        } else if (numbers.length == 2) {
            if (numbers[0].length() >= 8 || numbers[1].length() >= 2) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        // Every click vibrates first, including clear, done and the action key.
        TouchVibrator.INSTANCE.vibrate();
        switch (v.getId()) {
            case R.id.btn_add:
                onKeyPressed("+");
                break;
            case R.id.btn_minus:
                onKeyPressed("-");
                break;
            case R.id.btn_zero:
                onKeyPressed("0");
                break;
            case R.id.btn_one:
                onKeyPressed("1");
                break;
            case R.id.btn_two:
                onKeyPressed("2");
                break;
            case R.id.btn_three:
                onKeyPressed("3");
                break;
            case R.id.btn_four:
                onKeyPressed("4");
                break;
            case R.id.btn_five:
                onKeyPressed("5");
                break;
            case R.id.btn_six:
                onKeyPressed("6");
                break;
            case R.id.btn_seven:
                onKeyPressed("7");
                break;
            case R.id.btn_eight:
                onKeyPressed("8");
                break;
            case R.id.btn_nine:
                onKeyPressed("9");
                break;
            case R.id.btn_dot:
                onKeyPressed(".");
                break;
            case R.id.btn_clear:
                // Clear removes one character, not the whole expression.
                deleteLastChar(expression);
                break;
            case R.id.btn_done:
                // Reports the date last passed to setDate, which is null if setDate was never
                // called, and then clears the badge.
                if (dateListener != null) {
                    dateListener.onDateSelected(this.date);
                }
                DateBadgeHelper.clearBadge();
                break;
            case R.id.calc_action:
                // In the 完成 state a trailing operator is removed instead of submitting, so a
                // second press is needed to reach onSubmit. Otherwise the expression is evaluated
                // and replaced by its formatted result, so 12+3 becomes 15, and the label is
                // forced to 完成.
                if ("完成".equals(actionView.getText())) {
                    if (OPERATOR_END_PATTERN.matcher(expression.toString()).matches()) {
                        deleteLastChar(expression);
                        return;
                    }
                    if (callback != null) {
                        callback.onSubmit();
                    }
                } else {
                    double result = calculator.evaluate(expression.toString());
                    String resultText = MoneyFormatter.flexDecimalFormat.format(result);
                    resultText = trimLeadingZeros(resultText);
                    expression.delete(0, expression.length());
                    appendInput(resultText);
                    actionView.setText("完成");
                }
                break;
        }
    }

    public void setCallback(CalcCallback callback) {
        this.callback = callback;
    }

    /**
     * Today shows 今天 at 14sp with the container visible. Any other day shows the slash-formatted
     * date at 12sp with the container hidden. This needs the views cached by bindClickListeners.
     */
    public void setDate(Date date) {
        this.date = date;
        if (DateUtils2.isSameDay(new Date(), date)) {
            dateBadge.setText("今天");
            dateBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dateContainer.setVisibility(VISIBLE);
        } else {
            dateBadge.setText(DateUtils2.formatSlashDate(date));
            dateBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            dateContainer.setVisibility(GONE);
        }
    }

    /**
     * Call after loading an existing amount so that the next digit replaces it rather than
     * extending it.
     */
    public void setInit(boolean init) {
        this.initFlag = init;
    }

    public void setSelectDateListener(DateSelectListener listener) {
        this.dateListener = listener;
    }

    /**
     * onExpressionChanged fires after every refreshDisplay with the full expression text; onSubmit
     * fires from the action key in the 完成 state.
     */
    public interface CalcCallback {
        void onExpressionChanged(String expression);

        void onSubmit();
    }

    public interface DateSelectListener {
        void onDateSelected(Date date);
    }
}
