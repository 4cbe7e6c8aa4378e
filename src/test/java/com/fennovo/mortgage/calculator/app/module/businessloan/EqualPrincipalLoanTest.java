package com.fennovo.mortgage.calculator.app.module.businessloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fennovo.jizhang.ModuleScreens;
import com.fennovo.mortgage.calculator.app.R;
import com.fennovo.mortgage.calculator.app.databinding.SmcFragmentBusinessLoanBinding;
import com.fennovo.mortgage.calculator.app.databinding.SmcFragmentCombinedLoanBinding;
import com.fennovo.mortgage.calculator.app.databinding.SmcFragmentResultBinding;
import com.fennovo.mortgage.calculator.app.module.combinedloan.SharkCombinedLoanFragment;
import com.fennovo.mortgage.calculator.app.module.main.SharkMortgageSappMainActivity;
import com.fennovo.mortgage.calculator.app.module.ratetable.RateTableActivity;
import com.fennovo.mortgage.calculator.app.module.result.ResultActivity;
import com.fennovo.mortgage.calculator.app.module.splash.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: the mortgage calculator's repayment kinds, from its own launcher: the equal-principal tab. */
@RunWith(RobolectricTestRunner.class)
public class EqualPrincipalLoanTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, where the table's header is laid out beside its rows
    public void theEqualPrincipalTabRepaysLessEachMonth() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        SharkMortgageSappMainActivity main = Robolectric.buildActivity(SharkMortgageSappMainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SharkBusinessLoanFragment page = find(main.getSupportFragmentManager());
        SmcFragmentBusinessLoanBinding form = DataBindingUtil.getBinding(page.getView());

        // the tabs switch: equal installments at first, equal principal once tapped
        View equalInstallments = page.getView().findViewById(R.id.averageCapitalPlusInterest);
        assertTrue(equalInstallments.isSelected());
        form.averageCapital.performClick();
        assertTrue(form.averageCapital.isSelected());
        assertFalse(equalInstallments.isSelected());

        // 120,000 (12 万) over one year at 6.0%, typed on the form's keypad and calculated by its 计算 key
        type(form.loanAmountEdit, form.calcKeyBoardView, "1", "2");
        type(form.loanYearsEdit, form.calcKeyBoardView, "1");
        type(form.loadRateEdit, form.calcKeyBoardView, "删除", "删除", "删除", "6", ".", "0");
        assertEquals("6.0", form.loadRateEdit.getText().toString());
        // each field's word beside it on the screen
        assertEquals(form.loadRateEdit.getParent(), ModuleScreens.onScreen(text(page.getView(), "贷款利率(%)")).getParent());
        tap(key(form.calcKeyBoardView, "计算"));
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals("average_capital", result.getStringExtra("repaymentType"));

        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        View shown = screen.getSupportFragmentManager().findFragmentByTag("result_fragment").getView();
        SmcFragmentResultBinding binding = DataBindingUtil.getBinding(shown);
        // first month: 10,000 of principal and 600 of interest; last month: 10,000 and 50
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 500 && !texts.contains("10,600.00"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            texts.clear();
            texts(shown, texts);
        }
        assertTrue(texts.toString(), texts.contains("10,600.00"));
        // the table's header names the row's columns, and the first month's payment is labelled
        assertTrue(texts.toString(), texts.contains("期数") && texts.contains("月供(元)") && texts.contains("首月月供(元)"));
        assertEquals(12, binding.getViewModel().getRepaymentRows().size());
        assertEquals("10,050.00", binding.getViewModel().getRepaymentRows().get(11).getMonthlyPaymentText());

        // the combined loan's form: its keypad's lower rows (7 8 9, . 0) on the screen too
        tap(text(main.getWindow().getDecorView(), "组合贷款"));
        SmcFragmentCombinedLoanBinding combined = DataBindingUtil.getBinding(find(main.getSupportFragmentManager(), SharkCombinedLoanFragment.class).getView());
        // (an amount takes whole 万 only: its "." is refused)
        type(combined.businessLoanAmountEdit, combined.calcKeyBoardView, "7", "8", ".");
        type(combined.providentfundLoanAmountEdit, combined.calcKeyBoardView, "9", "0");
        assertEquals("78", combined.businessLoanAmountEdit.getText().toString());
        assertEquals("90", combined.providentfundLoanAmountEdit.getText().toString());
        assertEquals(combined.providentfundLoanAmountEdit.getParent(), ModuleScreens.onScreen(text(combined.getRoot(), "公积金贷款金额(万元)")).getParent());
        // its rates start at the rate table's: 商业 4.9, 公积金 3.25
        assertEquals("4.9", combined.businessLoanRateEdit.getText().toString());
        assertEquals("3.25", combined.providentfundLoanRateEdit.getText().toString());
        // a rate of ten or more takes its fraction digits, and a second "." is refused
        type(combined.businessLoanRateEdit, combined.calcKeyBoardView, "删除", "删除", "删除", "删除", "1", "2", ".", ".", "5", "3");
        assertEquals("12.53", combined.businessLoanRateEdit.getText().toString());
    }

    @Test
    public void theRateTableShowsTheBenchmarkRates() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SharkMortgageSappMainActivity main = Robolectric.buildActivity(SharkMortgageSappMainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SmcFragmentBusinessLoanBinding form = DataBindingUtil.getBinding(find(main.getSupportFragmentManager()).getView());
        form.rateTable.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        RateTableActivity table = Robolectric.buildActivity(RateTableActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        texts(table.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("利率表") && texts.contains("5年以上") && texts.contains("4.90") && texts.contains("3.25"));
    }

    private static SharkBusinessLoanFragment find(FragmentManager fm) {
        return find(fm, SharkBusinessLoanFragment.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment fragment : fm.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            T found = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view as a user would: scrolled into the window, shown there more than a pixel each way. */
    private static void tap(View view) {
        ModuleScreens.onScreen(view).requestFocus();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the field (the cursor at the end of its text, where a tap on it puts it), then the keypad's keys by their words. */
    private static void type(EditText field, View keypad, String... keys) {
        tap(field);
        field.setSelection(field.length());
        for (String key : keys) {
            tap(key(keypad, key));
        }
    }

    private static View key(View keypad, String word) {
        View key = text(keypad, word);
        assertTrue("no key " + word, key != null);
        return key;
    }

    /** The shown text view of the word. */
    private static View text(View v, String word) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && word.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = text(((ViewGroup) v).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
