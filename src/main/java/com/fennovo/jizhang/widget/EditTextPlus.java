/*
 * Compound input row: a layout inflated into this FrameLayout supplies a left label, a text field,
 * a clear button and a password eye, all set up once from XML attributes in the constructor. A
 * text watcher rewrites phone-type input into groups of 3-4-4 digits joined by '-', and
 * getPhoneNumber strips the dashes back out. When clearButtonEnabled is set, the clear button's
 * visibility follows focus and text length; the eye switches between hidden and visible password
 * input. The other public methods forward to the inner field or label.
 */
package com.fennovo.jizhang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.jizhang.R;

/**
 * EditTextPlus：<br>
 * 功能：<br>
 * 1.自定义View<br>
 * 2.自动格式化手机号码，布局层定义的相应xml属性；<br>
 */

public class EditTextPlus extends FrameLayout {

    TextView leftTextView;
    //TextInputEditText of <code>com.google.android.material.textfield.TextInputLayout</code>
    TextInputEditText inputEditText;

    FrameLayout inputLayout;

    ImageView passwordVisibleView;
    ImageView editOperationView;

    /**
     * Filled from the styleable attributes in the constructor; with no attributes they keep Java's
     * zero, false and null defaults instead of the fallbacks given there.
     */
    String leftText;
    String hint;
    int inputType;
    int imeOptions;
    int textColor;
    int maxLength;
    boolean showPasswordToggle;
    boolean clearButtonEnabled;
    int leftIconRes;
    int editIconRes;
    int rightMargin;
    int leftMinWidth;

    /**
     * Starts false, so the first tap on the eye shows the password.
     */
    boolean passwordVisible = false;

    public EditTextPlus(@NonNull Context context) {
        this(context, null);
    }

    public EditTextPlus(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextPlus(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by fixed index, so the numbers must keep matching the order of the
        // EditTextPlus styleable entries.
        if (attrs != null) {
            // indices into R.styleable.EditTextPlus
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextPlus);
            hint = a.getString(3);
            leftText = a.getString(11);
            showPasswordToggle = a.getBoolean(9, false);
            clearButtonEnabled = a.getBoolean(10, true);
            inputType = a.getInteger(6, InputType.TYPE_CLASS_TEXT);
            imeOptions = a.getInteger(7, EditorInfo.IME_ACTION_NEXT);
            // -1 means no limit; see the filter choice below.
            maxLength = a.getInteger(4, -1);
            textColor = a.getInteger(1, Color.BLACK);
            leftIconRes = a.getResourceId(5, 0);
            editIconRes = a.getResourceId(8, 0);
            rightMargin = a.getDimensionPixelSize(13, 0);
            leftMinWidth = a.getDimensionPixelSize(14, 0);
            a.recycle();
        }
        // Inflating attaches the layout to this view, so the findViewById calls below can only
        // follow it.
        inflate(getContext(), R.layout.sk_widget_edit_layout, this);

        leftTextView = findViewById(R.id.textLeft);
        // The label's minimum width is set only when label text was given, which lets several rows
        // line up their fields.
        if(leftText != null){
            leftTextView.setText(leftText);
            leftTextView.setMinWidth(leftMinWidth);
        }
        inputEditText = findViewById(R.id.inputEditText);
        inputLayout = findViewById(R.id.inputEditLayout);
        if (0 == leftIconRes) {
            inputEditText.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables draws nothing without bounds, so the bounds are set from the
            // drawable's minimum size first.
            Drawable leftDrawable = getResources().getDrawable(leftIconRes);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            inputEditText.setCompoundDrawables(leftDrawable, null, null, null);
        }

        passwordVisibleView = findViewById(R.id.passwordVisible);
        editOperationView = findViewById(R.id.editOperation);

        // The cast needs the inflated layout's parent to give margin-capable layout params.
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) inputLayout.getLayoutParams();
        lp.rightMargin = rightMargin;
        inputLayout.setLayoutParams(lp);
        if (0 != editIconRes) {
            editOperationView.setImageResource(editIconRes);
        }
        inputEditText.setHint(hint);
        inputEditText.setInputType(inputType);
        inputEditText.setImeOptions(imeOptions);
        inputEditText.setTextColor(textColor);
        // A negative maxLength installs an empty filter array, which removes any length limit from
        // the layout.
        if (maxLength >= 0) {
            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            inputEditText.setFilters(new InputFilter[]{});
        }
        // Field initializers run before this constructor body, so textWatcher and both click
        // listeners already exist here even though they are declared further down.
        inputEditText.addTextChangedListener(textWatcher);

        inputEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On gaining focus the clear button appears only if text exists; on losing focus
                // it always hides.
                if (!clearButtonEnabled) return;
                if (b) {
                    if (inputEditText.getText().length() != 0) {
                        editOperationView.setVisibility(View.VISIBLE);
                    }
                } else {
                    editOperationView.setVisibility(View.GONE);
                }
            }
        });
        if (showPasswordToggle) {
            passwordVisibleView.setVisibility(View.VISIBLE);
        } else {
            passwordVisibleView.setVisibility(View.GONE);
        }

        editOperationView.setOnClickListener(clearListener);
        passwordVisibleView.setOnClickListener(passwordToggleListener);
    }

    /**
     * Each tap flips passwordVisible and swaps both the icon and the input type. Either new type
     * is a text class, so phone formatting stops once this runs.
     */
    View.OnClickListener passwordToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (passwordVisible) {
                passwordVisible = false;
                passwordVisibleView.setImageResource(R.drawable.login_pw_invisible_selector);
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                passwordVisible = true;
                passwordVisibleView.setImageResource(R.drawable.login_pw_visible_selector);
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Changing the input type can move the cursor, so it is placed back at the end of the
            // text.
            inputEditText.setSelection(inputEditText.getText().length());
        }
    };

    View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            inputEditText.getText().clear();
        }
    };

    public void addTextChangedListener(TextWatcher textWatcher) {
        inputEditText.addTextChangedListener(textWatcher);
    }

    /**
     * 格式化手机号码.
     */
    TextWatcher textWatcher = new TextWatcher() {
        // Dashes are kept only at source positions 3 and 8, and the builder inserts them when it
        // reaches length 4 or 9.
        char separator = '-';

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Formatting runs only when the input type equals one of these two values exactly, and
            // the text is non-empty.
            if ((inputEditText.getInputType() == InputType.TYPE_TEXT_VARIATION_PHONETIC ||
                    inputEditText.getInputType() == InputType.TYPE_CLASS_PHONE) &&
                    s != null && s.length() != 0) {
                StringBuilder sb = new StringBuilder();
                // Trace for "13812345678": the fourth digit makes the builder "1381", a dash goes
                // in before it giving "138-1", and at length 9 a second dash follows, ending as
                // "138-1234-5678".
                for (int i = 0; i < s.length(); i++) {
                    if (!((i == 3 || i == 8)) && s.charAt(i) == separator) {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != separator) {
                            sb.insert(sb.length() - 1, separator);
                        }
                    }
                }

                // setText calls this watcher again, but the new text formats to itself, so that
                // second pass stops here.
                if (!sb.toString().equals(s.toString())) {
                    // 复制或长按选则操作
                    if (start == 0 && before == 0) {
                        // An edit that starts at 0 and removes nothing, such as a paste or a
                        // setText, sends the cursor to the end.
                        inputEditText.setText(sb.toString());
                        inputEditText.setSelection(inputEditText.length());
                    } else {
                        // Cursor goes one place after the edit start, then moves past a dash that
                        // was inserted there. Example: typing '1' after "138" gives start 3 and
                        // before 0; the builder has a dash at 3, so the cursor lands at 5, after
                        // the digit.
                        int index = start + 1;
                        if (start >= sb.length()) {
                            inputEditText.setText(sb.toString());
                            inputEditText.setSelection(sb.length());
                        } else {
                            if (sb.charAt(start) == separator) {
                                if (before == 0) {
                                    index++;
                                } else {
                                    index--;
                                }
                            } else {
                                // When a single character was deleted and no dash sits at start,
                                // the cursor stays at start.
                                if (before == 1) {
                                    index--;
                                }
                            }

                            inputEditText.setText(sb.toString());
                            inputEditText.setSelection(index);
                        }
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Shows the clear button whenever text exists, whether or not the field has focus, and
            // hides it when the field empties.
            if (!clearButtonEnabled) return;
            if (editable.length() != 0) {
                editOperationView.setVisibility(View.VISIBLE);
            } else {
                editOperationView.setVisibility(View.GONE);
            }
        }
    };

    public EditText getInputEditText() {
        return inputEditText;
    }

    /**
     * Removes every dash, so "138-1234-5678" returns "13812345678".
     */
    public String getPhoneNumber() {
        return getText().toString().replace("-", "");
    }

    public Editable getText() {
        return inputEditText.getText();
    }

    public void setInputEditHint(String editHint) {
        inputEditText.setHint(editHint);
    }

    public void setInputEditText(String text) {
        inputEditText.setText(text);
    }

    public void setInputEditTextEnable(boolean inputEditTextEnable) {
        inputEditText.setEnabled(inputEditTextEnable);
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        inputEditText.setOnEditorActionListener(onEditorActionListener);
    }
}
