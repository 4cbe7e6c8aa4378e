package com.fennovo.mortgage.calculator.app.module.result;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.fennovo.mortgage.calculator.app.databinding.SmcFragmentResultBinding;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Data binding: the result screen inflates the mortgage module's layout through DataBindingUtil (found by the
 * merged mapper), and the figures its view model sets later in ObservableFields reach the views.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenBindingTest {

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Runs the main looper (rebinds wait for a frame) until the screen shows the text; returns what it shows. */
    private static List<String> waitForText(View screen, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 500 && !shown.contains(text); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            shown.clear();
            texts(screen, shown);
        }
        assertTrue(shown.toString(), shown.contains(text));
        return shown;
    }

    @Test
    public void theCalculatedFiguresReachTheResultScreensViews() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ResultActivity.class)
                .putExtra("loanType", "business").putExtra("repaymentType", "average_capital")
                .putExtra("businessLoanAmount", 120000.0).putExtra("businessLoanRate", 0.06).putExtra("loanYears", 1);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        View screen = activity.getSupportFragmentManager().findFragmentByTag("result_fragment").getView();
        SmcFragmentResultBinding binding = DataBindingUtil.getBinding(screen);

        // the figures are set in the view model's ObservableFields after the first binding, off the main thread
        assertTrue(waitForText(screen, "123,900.00").containsAll(Arrays.asList("3,900.00", "12.0万元")));
        // a later change of the bound fields reaches the same views
        binding.getViewModel().calculate("provident_fund", "average_capital_plus_interest", 120000, 0.06, 0, 0, 1);
        assertFalse(waitForText(screen, "123,935.66").contains("123,900.00"));
    }
}
