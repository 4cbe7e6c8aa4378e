/*
 * A keypad view that builds an arithmetic expression in the content buffer as number, dot, plus
 * and minus keys are clicked. handleKey filters each key: it limits each operand to 8 integer
 * digits and 2 decimals, and it collapses "a op b" into its result when a further operator is
 * typed. refreshDisplay sets the action button to "=" or 完成 and reports the buffer through
 * Callback.onContentChanged. A click on "=" evaluates the buffer with Calculator, while a click on
 * 完成 calls onConfirm. The date button forwards the current date to OnDateSelectListener and clears
 * the date badge flag.
 */
package com.fennovo.jizhang.widget.calc;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MoneyFormatter;
import com.fennovo.jizhang.widget.BadgeButton;

import java.util.Date;
import java.util.regex.Pattern;

public class CalcViewInputConnection extends RelativeLayout implements View.OnClickListener {
    public interface OnDateSelectListener {
        void onDateSelected(Date date);
    }

    /**
     * Used both on whole expressions and on single-character keys, where it means "this key is an
     * operator".
     */
    public static final Pattern OPERATOR_END_PATTERN = Pattern.compile(".*(\\+|-|x|÷)$");
    /**
     * Used with find(): it needs a character on each side of the operator, so it detects a
     * complete "a op b" but not "-5" or "5+".
     */
    public static final Pattern OPERATOR_MIDDLE_PATTERN = Pattern.compile(".(\\+|-|x|÷).");
    private static final Pattern OPERATOR_START_PATTERN = Pattern.compile("^(\\+|-|x|÷)");
    private static final Pattern ALL_OPERATOR_PATTERN = Pattern.compile("\\+|-|x|÷");
    /**
     * Matches digits with an optional dot part, and also matches the empty string.
     */
    public static final Pattern NUMBER_PATTERN = Pattern.compile("^*[0-9]*\\.*[0-9]*$");
    public interface Callback {
        void onConfirm();

        void onContentChanged(String text);
    }

    Callback callback;
    Calculator calculator = new Calculator();
    /**
     * The expression buffer that every method reads and edits; setCalcContent swaps it for a new
     * builder.
     */
    StringBuilder content = new StringBuilder();

    SkinThemeCateIconView dateIcon;
    BadgeButton dateButton;
    TextView actionButton;
    OnDateSelectListener dateListener;

    /**
     * Set through setInit. While true, the next non-operator key discards the existing content and
     * an operator key continues from it. Backspace only clears the flag.
     */
    private boolean initialized = false;
    private Date date;

    public CalcViewInputConnection(Context context) {
        super(context);
        initViews();
    }

    public CalcViewInputConnection(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CalcViewInputConnection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Does nothing on an empty buffer or on "0". When the last character is removed, "0" is put
     * back, so the callback sees "" and then "0".
     */
    private void backspace(StringBuilder content) {
        if (content.length() == 0 || content.toString().equals("0")) {
            return;
        }
        if (initialized) {
            initialized = false;

        }
        content.deleteCharAt(content.length() - 1);
        refreshDisplay();
        if (content.length() == 0) {
            content.append("0");
            refreshDisplay();
        }

    }

    private void initViews() {
        inflate(getContext(), getViewLayout(), this);
        bindViews();
    }

    private String stripLeadingZeros(String str) {
        if (!str.equals("0")) {
            if (str.startsWith("0")) {
                if (!str.startsWith("0.")) {

                    stripLeadingZeros(str.substring(1, str.length() - 1));
                }
            }
        }
        return str;
    }

    /**
     * A bare number followed by an operator, such as "12+", still shows 完成 because there is
     * nothing to compute. A non-numeric buffer such as "12+3" or "-5" shows "=".
     */
    private void refreshDisplay() {
        if (!TextUtils.isEmpty(content)) {
            if (NUMBER_PATTERN.matcher(content.substring(0, content.length() - 1)).matches() && OPERATOR_END_PATTERN.matcher(String.valueOf(content.charAt(content.length() - 1))).matches()) {
                actionButton.setText("完成");
            } else {
                if (!NUMBER_PATTERN.matcher(content.toString()).matches()) {
                    actionButton.setText("=");
                } else {
                    actionButton.setText("完成");
                }
            }
        }

        // Runs even when the buffer is empty, after every change that goes through this method.
        if (callback != null) {
            callback.onContentChanged(content.toString());
        }
    }

    public void append(String content, String fric) {
        this.content.append(content);
        refreshDisplay();

    }

    public void appendInput(String key) {
        String fric = content.toString();
        Pattern p = OPERATOR_END_PATTERN;
        if (p.matcher(content).matches()) {
            fric.split("\\+|-|x|÷");

        }
        append(key, fric);
    }

    public void bindViews() {
        findViewById(R.id.num0).setOnClickListener(this);
        findViewById(R.id.num1).setOnClickListener(this);
        findViewById(R.id.num2).setOnClickListener(this);
        findViewById(R.id.num3).setOnClickListener(this);
        findViewById(R.id.num4).setOnClickListener(this);
        findViewById(R.id.num5).setOnClickListener(this);
        findViewById(R.id.num6).setOnClickListener(this);
        findViewById(R.id.num7).setOnClickListener(this);
        findViewById(R.id.num8).setOnClickListener(this);
        findViewById(R.id.num9).setOnClickListener(this);
        findViewById(R.id.dot).setOnClickListener(this);
        findViewById(R.id.minus).setOnClickListener(this);
        findViewById(R.id.plus).setOnClickListener(this);
        findViewById(R.id.date).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);

        dateIcon = findViewById(R.id.date_icon);
        dateButton = findViewById(R.id.date_button);

        actionButton = findViewById(R.id.calcy1);
        actionButton.setOnClickListener(this);
    }

    /**
     * Despite the name, a true result means the operand is already full, and handleKey then
     * refuses further digits. For "a op" with two parts, both are checked; otherwise the whole
     * string goes to isDigitsValid.
     */
    public boolean isOperandValid(CharSequence expression) {
        String str = expression.toString();
        if (OPERATOR_END_PATTERN.matcher(expression).matches()) {
            String strings[] = str.split("\\+|-|x|÷");
            if (strings.length == 2) {

                return (isDigitsValid(strings[0])) && isDigitsValid(strings[1]);
            }
        }
        return isDigitsValid(str);
    }

    public Date getDate() {
        return date;
    }

    public int getViewLayout() {
        return R.layout.layout_calc_inpput1;
    }

    /**
     * Order matters: clear on initialized, find the last operand, drop a lone leading "0", and
     * reject a second dot. Then handle operator keys, collapse a finished expression, and finally
     * apply the digit limits per part count.
     */
    public void handleKey(String key) {
        if (initialized) {
            initialized = false;
            if (!OPERATOR_END_PATTERN.matcher(key).matches()) {
                content.replace(0, content.length(), "");
            }
        }
        String fric = content.toString();
        // A lone "-" is treated as empty so it does not split into zero parts.
        if (fric.equals("-")) {
            fric = "";
        }
        String[] strings = fric.split("\\+|-|x|÷");
        String lastOperand = "";
        if (strings.length == 1) {
            if (fric.length() != 0) {
                if (OPERATOR_END_PATTERN.matcher(content.substring(content.length() - 1)).matches()) {
                    lastOperand = "";
                } else {
                    lastOperand = strings[0];
                }
            } else {
                lastOperand = strings[0];
            }
        } else if (strings.length == 0) {
            // Zero parts only arise when the buffer holds nothing but operators; the key is
            // ignored.
            return;
        } else {
            lastOperand = strings[strings.length - 1];
        }
        // Replaces "0" with the typed digit (giving "5", not "05"). A dot or an operator keeps the
        // zero, giving "0." or "0+".
        if (content.toString().equals("0") && !".".equals(key) && !OPERATOR_END_PATTERN.matcher(key).matches()) {
            content.deleteCharAt(0);
        }

        if (lastOperand.contains(".")) {
            if (".".equals(key)) {
                return;
            }
        }

        if (OPERATOR_END_PATTERN.matcher(key).matches()) {
            if (content.length() == 0) {
                return;
            }
            if (key.equals(content.charAt(content.length() - 1))) {
                return;
            }
            // A second operator replaces a trailing one, so "5+" followed by "-" becomes "5-".
            if (OPERATOR_END_PATTERN.matcher(content).matches()) {
                content.deleteCharAt(content.length() - 1);
            }
        }

        // Typing an operator after a complete expression evaluates it first. For example, "12+3"
        // followed by "+" becomes "15+".
        if (OPERATOR_MIDDLE_PATTERN.matcher(content).find() && OPERATOR_END_PATTERN.matcher(key).matches()) {
            double value = calculator.evaluate(content.toString());
            String result = MoneyFormatter.flexDecimalFormat.format(value);
            result = stripLeadingZeros(result);

            content.delete(0, content.length());
            appendInput(result + key);
            return;
        }
        String expression = content.toString();
        // A leading minus from a negative result is dropped before splitting, so "-3+2" splits
        // into two parts.
        if (expression.startsWith("-")) {
            expression = expression.substring(1, expression.length());
        }
        strings = expression.split("\\+|-|x|÷");
        if (strings.length == 0) {
            if (isOperandValid(content) && !OPERATOR_END_PATTERN.matcher(key).matches()) {
                refreshDisplay();
            } else {
                appendInput(key);
            }
        } else if (strings.length == 2) {
            // The second operand is full. A dot is accepted only if it has none yet, and a digit
            // is accepted only if there is a dot with fewer than 2 decimals.
            if (isOperandValid(strings[1])) {
                if (".".equals(key)) {
                    if (!strings[1].toString().contains(".")) {
                        appendInput(key);
                    } else {
                        refreshDisplay();
                    }
                } else {
                    if (!strings[1].toString().contains(".")) {
                        refreshDisplay();
                    } else {
                        // For "12345678.5", indexOf gives 8, and 8+2 is not less than 10, so a
                        // second decimal is appended.
                        if ((strings[1].indexOf(".") + 2) < strings[1].length()) {
                            refreshDisplay();
                        } else {
                            appendInput(key);
                        }
                    }
                }
            } else {
                appendInput(key);
            }
        } else if (strings.length == 1) {

            if (isOperandValid(content)) {
                if (!OPERATOR_END_PATTERN.matcher(key).matches()) {
                    // A trailing operator means the next digit starts a new operand, so it is
                    // appended even though the first operand is full.
                    if (OPERATOR_END_PATTERN.matcher(content).matches()) {
                        appendInput(key);
                    } else {
                        if (".".equals(key)) {
                            if (!content.toString().contains(".")) {
                                appendInput(key);
                            } else {
                                refreshDisplay();
                            }
                        } else {
                            if (!content.toString().contains(".")) {
                                refreshDisplay();
                            } else {
                                // For "12345678", there is no dot, so the digit is refused. For
                                // "1.23", indexOf+2 = 3 is less than 4, so it is refused too.
                                if ((content.indexOf(".") + 2) < content.length()) {
                                    refreshDisplay();
                                } else {
                                    appendInput(key);
                                }
                            }

                        }
                    }
                } else {
                    if (!OPERATOR_END_PATTERN.matcher(content).matches()) {
                        appendInput(key);
                    } else if (content.toString().contains(".") && (content.indexOf(".") + 2) >= content.length()) {
                        appendInput(key);
                    } else {
                        refreshDisplay();
                    }
                }
            } else {
                appendInput(key);
            }

        } else if (strings.length == 3) {
            // When the third part is full, the key is dropped; otherwise it is appended.
            if (isOperandValid(strings[1]) && isOperandValid(strings[2])) {
                refreshDisplay();
            } else {
                if (isOperandValid(strings[2])) {
                    refreshDisplay();
                } else {
                    appendInput(key);
                }
            }


        } else {
            // Parts beyond three are appended without any digit limit.
            appendInput(key);
            return;
        }

    }

    // True when the integer part has 8 or more digits, or the fraction has 2 or more.
    public boolean isDigitsValid(String digits) {
        // Splitting on "." gives one part when there is no dot. More than one dot yields more than
        // two parts and returns false.
        String[] parts = digits.split("\\.");

        if (parts.length == 1) {
            return parts[0].length() >= 8;
        } else if (parts.length == 2) {
            if ((parts[0].length() >= 8) || (parts[1].length() >= 2)) {
                return true;
            } else {
                return false;
            }
        }
        return false;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date:
                if (dateListener != null) {
                    dateListener.onDateSelected(date);
                }
                DateBadgeHelper.clearBadge();
                break;
            case R.id.calcy1:
                // While the label is 完成, a trailing operator is removed instead of confirming.
                // Only a clean number reaches onConfirm.
                if ("完成".equals(actionButton.getText())) {
                    if (OPERATOR_END_PATTERN.matcher(content.toString()).matches()) {
                        backspace(content);
                        break;
                    }
                    if (callback != null) {
                        callback.onConfirm();
                    }
                } else {
                    String result = "";
                    // The "=" path replaces the whole buffer with the formatted result and resets
                    // the label to 完成.
                    double value = calculator.evaluate(content.toString());

                    result = MoneyFormatter.flexDecimalFormat.format(value);
                    result = stripLeadingZeros(result);

                    content.delete(0, content.length());
                    appendInput(result);
                    actionButton.setText("完成");
                }


                break;

            case R.id.delete:
                backspace(content);
                break;
            case R.id.num0:
                handleKey("0");
                break;
            case R.id.num1:
                handleKey("1");
                break;
            case R.id.num2:
                handleKey("2");
                break;
            case R.id.num3:
                handleKey("3");
                break;
            case R.id.num4:
                handleKey("4");
                break;
            case R.id.num5:
                handleKey("5");
                break;
            case R.id.num6:
                handleKey("6");
                break;
            case R.id.num7:
                handleKey("7");
                break;
            case R.id.num8:
                handleKey("8");
                break;
            case R.id.num9:
                handleKey("9");
                break;
            case R.id.minus:
                handleKey("-");
                break;
            case R.id.plus:
                handleKey("+");
                break;
            case R.id.dot:
                handleKey(".");
                break;
        }
    }

    /**
     * Does not call refreshDisplay, so the label and callback stay as they were until the next
     * edit.
     */
    public void setCalcContent(String content) {
        this.content = new StringBuilder();
        this.content.append(content);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDate(Date date) {
        this.date = date;
        // Today shows 今天 in larger text with the icon. Any other day shows the slash-formatted
        // date at size 14 with the icon hidden.
        if (DateUtils2.isSameDay(new Date(), date)) {
            dateButton.setText("今天");
            dateButton.setTextSize(18);
            dateIcon.setVisibility(View.VISIBLE);
        } else {
            dateButton.setText(DateUtils2.formatSlashDate(date));
            dateButton.setTextSize(14);
            dateIcon.setVisibility(View.GONE);
        }
    }

    public void setIc(InputConnection ic) {
    }


    public void setInit(boolean initialized) {
        this.initialized = initialized;
    }

    public void setSelectDateListener(OnDateSelectListener dateListener) {
        this.dateListener = dateListener;
    }
}
