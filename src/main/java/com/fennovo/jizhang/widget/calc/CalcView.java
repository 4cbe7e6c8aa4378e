/*
 * Amount keypad that builds an arithmetic expression in a StringBuilder as keys are tapped and
 * reports each change through CalcCallback. inputKey applies the editing rules: it normalizes
 * leading zeros and dots, drops a second dot in one operand, and replaces a trailing operator with
 * a new one. A new operator after a complete "a op b" first evaluates it with Calculator, and
 * operands are capped by isValidNumber's limits. refreshDisplay then labels the action key "="
 * while an operation is pending and "完成" otherwise, and onClick uses that label to choose between
 * evaluating and confirming. A date button shows the date given to setDate.
 */
package com.fennovo.jizhang.widget.calc;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.sound.TouchVibrator;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MoneyFormatter;
import com.fennovo.jizhang.widget.BadgeButton;

import java.util.Date;
import java.util.regex.Pattern;

public class CalcView extends RelativeLayout implements View.OnClickListener {

    /**
     * Matches operator-free text made of digits and dots, such as "12.5", "12." or the empty
     * string. refreshDisplay uses it to tell a plain number from a pending operation.
     */
    public static final Pattern NUMBER_PATTERN = Pattern
            .compile("^*[0-9]*\\.*[0-9]*$");

    /**
     * Used with matches(), so the whole string must end in +, -, x or ÷. It is also applied to
     * single keys to ask whether a key is an operator.
     */
    public static final Pattern OPERATOR_END_PATTERN = Pattern.compile(".*(\\+|-|x|÷)$");//合法操作符在结尾的正则
    /**
     * Used with find(), it needs a character on each side of the operator, so "3+4" matches while
     * "3+" and "-3" do not. A leading minus therefore does not count as a pending operation.
     */
    public static final Pattern OPERATOR_INFIX_PATTERN = Pattern.compile(".(\\+|-|x|÷).");//操作符在中间的正则

    static {
        Pattern.compile("\\+|-|x|÷");
        Pattern.compile("^(\\+|-|x|÷)");//操作符在开头的正则
    }

    /**
     * The expression exactly as shown and as passed to the callback; setCalcContent replaces it
     * wholesale.
     */
    StringBuilder expression = new StringBuilder();

    Calculator evaluator = new Calculator();
    CalcCallback callback;

    TextView actionText;//完成
    SkinThemeCateIconView dateIcon;
    BadgeButton dateButton;
    private Date date;
    DateSelectListener dateSelectListener;
    /**
     * When true, the next non-operator key replaces the current expression, while an operator key
     * continues from it. It is set by setInit and cleared by the next key or by backspace.
     */
    private boolean freshInput = false;

    public CalcView(Context context) {
        super(context);
        setupView();
    }

    public CalcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public CalcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView();
    }

    /**
     * 删除功能
     */
    private void backspace(StringBuilder inputSb) {
        // An empty expression or a lone "0" is left as it is.
        if (inputSb.length() == 0 || inputSb.toString().equals("0")) {
            return;
        }

        if (freshInput) {
            freshInput = false;
        }

        inputSb.deleteCharAt(inputSb.length() - 1);
        refreshDisplay();

        // Deleting the last character leaves "0", so "5" becomes "0"; the callback hears both the
        // empty state and the "0".
        if (inputSb.length() == 0) {
            inputSb.append("0");
            refreshDisplay();
        }
    }

    private void setupView() {
        // getViewLayout is called during construction, so a subclass overriding it cannot rely on
        // its own fields being set yet.
        inflate(getContext(), getViewLayout(), this);
        bindButtons();
    }

    // 检查开头多余的0，返回去掉后的字符串
    private String stripLeadingZeros(String originResult) {
        // Example: "007" strips to "7", "000.5" to "0.5" and "00" to "0". A lone "0" or a "0."
        // prefix ends the recursion.
        if (originResult.equals("0")) {
            return originResult;
        }
        if (originResult.startsWith("0") && !originResult.startsWith("0.")) {
            return stripLeadingZeros(originResult.substring(1));
        }
        return originResult;
    }

    private void refreshDisplay() {
        // An empty expression leaves the label as it was.
        if (!TextUtils.isEmpty(expression)) {
            if (NUMBER_PATTERN.matcher(expression.substring(0, expression.length() - 1)).matches()
                    && (OPERATOR_END_PATTERN.matcher(String.valueOf(expression.charAt(expression.length() - 1))).matches())) {//末尾是操作符时仍显示完成
                actionText.setText("完成");
            } else if (!NUMBER_PATTERN.matcher(expression.toString()).matches()) {
                actionText.setText("=");
            } else {
                actionText.setText("完成");
            }
        }
        // The callback sees every change, including the intermediate ones inside backspace and
        // evaluation.
        if (callback != null) {
            callback.onExpressionChanged(expression.toString());
        }
    }

    /**
     * Appends the text as given with no checks; inputKey does the validation before reaching here
     * through appendToken.
     */
    public void appendInput(String byteSeq, String originSeq) {
        expression.append(byteSeq);
        refreshDisplay();
    }

    /**
     * 添加到输入框
     */
    public void appendToken(String input) {
        String originSeq = expression.toString();
        if (OPERATOR_END_PATTERN.matcher(expression).matches()) {
            String[] splits = originSeq.split("\\+|-|x|÷");
        }
        // Evaluated results also arrive here directly from inputKey and onClick, so they bypass
        // the operand limits.
        appendInput(input, originSeq);
    }

    /**
     * Binds actionText, which refreshDisplay writes to; the constructors call this through
     * setupView before any input can arrive.
     */
    public void bindButtons() {
        findViewById(R.id.but_0).setOnClickListener(this);
        findViewById(R.id.but_1).setOnClickListener(this);
        findViewById(R.id.but_2).setOnClickListener(this);
        findViewById(R.id.but_3).setOnClickListener(this);
        findViewById(R.id.but_4).setOnClickListener(this);
        findViewById(R.id.but_5).setOnClickListener(this);
        findViewById(R.id.but_6).setOnClickListener(this);
        findViewById(R.id.but_7).setOnClickListener(this);
        findViewById(R.id.but_8).setOnClickListener(this);
        findViewById(R.id.but_9).setOnClickListener(this);
        findViewById(R.id.but_add).setOnClickListener(this);
        findViewById(R.id.but_cut).setOnClickListener(this);
        findViewById(R.id.but_dot).setOnClickListener(this);
        findViewById(R.id.but_confirm).setOnClickListener(this);
        findViewById(R.id.but_del).setOnClickListener(this);
        this.dateIcon = findViewById(R.id.date_icon);
        this.dateButton = findViewById(R.id.btn_date);
        this.actionText = findViewById(R.id.but_action);
        actionText.setOnClickListener(this);
    }

    /**
     * Applies one key (a digit, a dot, + or -) to the expression, either appending it through
     * appendToken or refusing it with only a refreshDisplay.
     */
    public void inputKey(String keySeq) {
        // Example: after setInit(true) with "25", the key "3" gives "3", but the key "+" gives
        // "25+".
        if (freshInput) {
            freshInput = false;
            if (!OPERATOR_END_PATTERN.matcher(keySeq).matches()) {
                expression.replace(0, expression.length(), "");
            }
        }
        String originSeq = expression.toString();
        String subSeq = "";
        // 去掉开头符号，方便分割
        if(originSeq.startsWith("-")){
            originSeq = originSeq.substring(1);
        }
        // The leading minus is stripped so that a negative first operand does not yield an empty
        // first piece. subSeq becomes the operand being typed: "12+3." gives "3.", while "12+"
        // splits to just "12" and so leaves subSeq empty.
        String[] splits = originSeq.split("\\+|-|x|÷");
        // 获取当前输入的操作数
        if (splits.length == 1) {
            if (originSeq.length() == 0) {
                subSeq = splits[0];
                // 最后一个字符是操作符，则当前输入操作数为空
            } else if (!OPERATOR_END_PATTERN.matcher(expression.substring(expression.length() - 1)).matches()) {
                subSeq = splits[0];
            }
        } else if (splits.length == 0) {
            // An empty split arises only when the text consists solely of operator characters, and
            // the key is then ignored.
            return;
        } else {
            //长度不为1，就是长度为默认的2或3
            subSeq = splits[splits.length - 1];
        }

        boolean exists = expression.length() != 0;

        // This order matters: "0.5" becomes ".5" here, and the next check puts the "0" back, while
        // "0" then "5" becomes "5". A zero operand before an operator key or operator stays.
        if (exists && expression.toString().startsWith("0")
                && !OPERATOR_END_PATTERN.matcher(keySeq).matches()
                && (expression.length() == 1 || expression.charAt(1) == '.')) {//如果0在第一位，去掉0，起初就不应该存在
            expression.deleteCharAt(0);
        }
        // Example: on an empty expression, "." first becomes "0" here and is then appended below,
        // giving "0.".
        if (expression.length() == 0 && keySeq.equals(".")) {//0+
            expression.insert(0, "0");
        }
        if (exists && expression.toString().startsWith(".")) {
            expression.insert(0, "0");
        }

        // subSeq was taken before the zero fix-ups, so it reflects the operand as typed; for
        // example, "1.5" followed by "." is ignored.
        if (subSeq.contains(".") && ".".equals(keySeq)) {//如果有小数点，再插入会存在bug
            return;
        }

        // An operator is refused on an empty expression and ignored when it equals the trailing
        // character; otherwise it replaces a trailing operator, so "12+" then "-" gives "12-".
        if (OPERATOR_END_PATTERN.matcher(keySeq).matches()) {
            if (expression.length() == 0) {
                return;
            }
            if (keySeq.equals(String.valueOf(expression.charAt(expression.length() - 1)))) {
                return;
            }

            if (OPERATOR_END_PATTERN.matcher(expression).matches()) {
                expression.deleteCharAt(expression.length() - 1);
            }
        }

        // An operator after a complete "a op b" collapses it. For example, "12+3" then "+"
        // replaces the expression with the formatted, zero-stripped result of evaluating "12+3",
        // followed by "+".
        if (OPERATOR_INFIX_PATTERN.matcher(expression).find() &&
                OPERATOR_END_PATTERN.matcher(keySeq).matches()) {
            String result = MoneyFormatter.flexDecimalFormat.format(evaluator.evaluate(expression.toString()));
            result = stripLeadingZeros(result);
            //如果中间能找到操作符
            expression.delete(0, expression.length());
            appendToken(result + keySeq);
            return;
        }

        // The split is redone because the steps above may have changed the expression.
        originSeq = expression.toString();
        // 去掉开头符号，方便分割
        if(originSeq.startsWith("-")){
            originSeq = originSeq.substring(1);
        }
        splits = originSeq.split("\\+|-|x|÷");
        // Only operator characters remain. The key is appended unless the expression is at the
        // isValidOperand limit and the key is not an operator.
        if(splits.length == 0){
            if (isValidOperand(expression) && !OPERATOR_END_PATTERN.matcher(keySeq).matches()) {
                refreshDisplay();
            } else {
                appendToken(keySeq);
            }
        } else if (splits.length == 2) {
            if (isValidOperand(splits[0]) && isValidOperand(splits[1])) {
                if ((".".equals(keySeq) && !splits[1].toString().contains(".")) || (!".".equals(keySeq)
                        && splits[1].toString().contains(".") && splits[1].indexOf(".") + 2 >= splits[1].length())) {//小数点后不足2位
                    appendToken(keySeq);
                } else {
                    refreshDisplay();
                }
            } else if (isValidOperand(splits[1])) {
                if ((".".equals(keySeq) && !splits[1].toString().contains("."))
                        || (!".".equals(keySeq) && splits[1].toString().contains(".")
                        && splits[1].indexOf(".") + 2 >= splits[1].length())) {
                    appendToken(keySeq);
                } else {
                    refreshDisplay();
                }
            } else {
                // The second operand is below its limit, so the key is appended.
                appendToken(keySeq);
            }
        } else if (splits.length == 1) {
            if (isValidOperand(expression)) {
                if (!OPERATOR_END_PATTERN.matcher(keySeq).matches()
                        && OPERATOR_END_PATTERN.matcher(expression).matches()
                        || OPERATOR_END_PATTERN.matcher(keySeq).matches()
                        && !OPERATOR_END_PATTERN.matcher(expression).matches()
                        || (".".equals(keySeq) && !expression.toString().contains("."))
                        || (!".".equals(keySeq) && expression.toString().contains(".")
                        && expression.indexOf(".") + 2 >= expression.length())) {
                    appendToken(keySeq);
                } else {
                    refreshDisplay();
                }
            } else {
                appendToken(keySeq);
            }
        } else if (splits.length == 3) {
            if (isValidOperand(splits[1] + "") && isValidOperand(splits[2] + "")) {
                refreshDisplay();
            } else if (isValidOperand(splits[2] + "")) {
                refreshDisplay();
            } else {
                appendToken(keySeq);
            }
        } else {
            // Four or more operands skip the limits.
            appendToken(keySeq);
        }
    }

    /**
     * Returns true when the text has reached the length limit, not when it is well formed. Text
     * that ends in an operator and splits into two pieces needs both pieces at the limit; anything
     * else goes whole to isValidNumber, trailing operator included.
     */
    public boolean isValidOperand(CharSequence seq) {
        String seqStr = seq.toString();
        if(OPERATOR_END_PATTERN.matcher(seq).matches()){
            String[] arr = seqStr.split("\\+|-|x|÷");
            if(arr.length == 2){
                boolean flag = true;
                boolean valid1 = isValidNumber(arr[0]);
                boolean valid2 = isValidNumber(arr[1]);
                flag = valid1 && valid2;
                return flag;
            }
        }

        return isValidNumber(seqStr);
    }

    public Date getDate() {
        return date;
    }

    public int getViewLayout() {
        return R.layout.calc_layout;
    }

    // 整数部分达到8位或小数部分达到2位时返回true
    public boolean isValidNumber(String s) {
        boolean result = false;
        // split drops trailing empty strings, so "12." has one piece and is judged by its integer
        // part. "12.34" gives "12" and "34" and returns true, "12.3" returns false, and text with
        // several dots gives three or more pieces and returns false.
        String[] splited = s.split("\\.");
        if (splited.length == 1) {
            if (splited[0].length() >= 8) {
                result = true;
            }
        } else if (splited.length == 2) {
            if (splited[0].length() >= 8 || splited[1].length() >= 2) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Every tap vibrates before it is handled.
        TouchVibrator.INSTANCE.vibrate();
        switch (v.getId()) {
            case R.id.but_confirm:
                // Confirm passes back the date last given to setDate, which is null if setDate was
                // never called.
                if (dateSelectListener != null) {
                    dateSelectListener.onDateSelect(this.date);
                }
                DateBadgeHelper.clearBadge();
                break;
            case R.id.but_0:
                inputKey("0");
                break;
            case R.id.but_1:
                inputKey("1");
                break;
            case R.id.but_2:
                inputKey("2");
                break;
            case R.id.but_3:
                inputKey("3");
                break;
            case R.id.but_4:
                inputKey("4");
                break;
            case R.id.but_5:
                inputKey("5");
                break;
            case R.id.but_6:
                inputKey("6");
                break;
            case R.id.but_7:
                inputKey("7");
                break;
            case R.id.but_8:
                inputKey("8");
                break;
            case R.id.but_9:
                inputKey("9");
                break;
            case R.id.but_add:
                inputKey("+");
                break;
            case R.id.but_cut:
                inputKey("-");
                break;
            case R.id.but_dot:
                inputKey(".");
                break;
            case R.id.but_del:
                backspace(expression);
                break;
            case R.id.but_action:
                // The label set by refreshDisplay selects the action. With "完成", a trailing
                // operator is removed ("12+" becomes "12") instead of confirming; otherwise
                // onConfirm fires. With "=", the expression is evaluated and replaced by the
                // formatted result.
                if ("完成".equals(actionText.getText())) {
                    if (OPERATOR_END_PATTERN.matcher(expression.toString()).matches()) {
                        backspace(expression);
                    } else {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                } else {
                    String result = MoneyFormatter.flexDecimalFormat.format(evaluator.evaluate(expression.toString()));
                    result = stripLeadingZeros(result);
                    expression.delete(0, expression.length());
                    appendToken(result);
                    // The label is forced back to "完成" because a negative result such as "-5"
                    // fails NUMBER_PATTERN, and refreshDisplay would have set "=".
                    actionText.setText("完成");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The expression is replaced without updating the label or notifying the callback; with
     * setInit(true), the next digit overwrites it.
     */
    public void setCalcContent(String s) {
        expression = new StringBuilder();
        expression.append(s);
    }

    public void setCallback(CalcCallback callback) {
        this.callback = callback;
    }

    public void setDate(Date date) {
        this.date = date;
        // dateButton and dateIcon are bound in bindButtons during construction, so this can run
        // any time afterwards; a date on today's day shows "今天" with the icon.
        if (DateUtils2.isSameDay(new Date(), date)) {
            dateButton.setText("今天");
            dateButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dateIcon.setVisibility(VISIBLE);
        } else {
            dateButton.setText(DateUtils2.formatSlashDate(date));
            dateButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            dateIcon.setVisibility(GONE);
        }
    }

    public void setInit(boolean init) {
        freshInput = init;
    }

    public void setSelectDateListener(DateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    /**
     * onExpressionChanged runs on every refreshDisplay, and onConfirm only from the action key
     * when it reads "完成" and the expression has no trailing operator.
     */
    public static interface CalcCallback {
        public void onExpressionChanged(String expression);

        public void onConfirm();
    }


    public static interface DateSelectListener {
        public void onDateSelect(Date date);
    }
}
