/*
 * Robolectric tests drive the currency converter against a local rate server that is started once
 * for the class and stopped after the last test. Each test builds a converter screen and waits
 * until the rate sync is no longer due. It then changes a row's currency by tapping its name,
 * building the selection screen from the intent that was started for result, tapping a currency
 * and handing the result back by hand. Amounts are typed on the converter's keypad and read back
 * per row, so the expected values follow from the server's rates.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fennovo.currency.app.R;
import com.fennovo.currency.app.module.main.SharkCurrencyMainActivity;
import com.fennovo.currency.app.module.main.SharkCurrencySappMainActivity;
import com.fennovo.currency.app.module.main.converter.ConverterView;
import com.fennovo.currency.app.module.select.SelectCurrencyActivity;
import com.fennovo.currency.app.module.select.SharkSappSelectCurrencyActivity;
import com.fennovo.currency.app.sync.SyncPrefs;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.route.UriRouter;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: convert currencies, from the converter's own launcher, at the rates the rate server answers. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyRatesTest {

    /**
     * Static because the test methods share one server; no test starts its own.
     */
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void twoPickedCurrenciesAreConvertedAtTheServersRates() throws Exception {
        // setup() runs the activity through its create, start and resume steps, so the screen
        // begins fetching rates here, before the wait below.
        SharkCurrencyMainActivity main = Robolectric.buildActivity(SharkCurrencyMainActivity.class).setup().get();
        // the screen fetches the rates against CNY when none were fetched in the last hour
        StartFlow.waitFor(() -> !SyncPrefs.isSyncDue());
        ConverterView converter = main.findViewById(R.id.converterView);

        // the second row (USD at first) becomes HKD, then 200 CNY is typed
        pick(main, converter, 1, "港币");
        // Each keypad click appends a digit to the first row, so two, zero, zero enter 200.
        converter.getNumericKeyboardView().findViewById(R.id.two).performClick();
        converter.getNumericKeyboardView().findViewById(R.id.zero).performClick();
        converter.getNumericKeyboardView().findViewById(R.id.zero).performClick();
        // Lets pending UI work run so the rows show the recomputed amounts before they are read.
        ModuleScreens.settle();
        // A delta of 0.0 makes these exact comparisons against the parsed text.
        assertEquals(200.0, amount(converter, 0), 0.0);
        // the server's 1.09 (the built-in table has 1.1467)
        assertEquals(218.0, amount(converter, 1), 0.0);

        // the first row becomes JPY: its amount is worked out from the 218 HKD at the server's 21.0 and 1.09
        pick(main, converter, 0, "日元");
        // The HKD row keeps 218 and the JPY row is recomputed from it: 218 / 1.09 = 200 CNY, and
        // 200 × 21.0 = 4200.
        assertEquals(4200.0, amount(converter, 0), 0.0);
        assertEquals(218.0, amount(converter, 1), 0.0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theRateAppletFromTheMainAppPicksFromItsListAndConverts() throws Exception {
        MainActivity app = StartFlow.startAsNewUser();
        UriRouter.create("/rate").navigate(app);
        // The router only starts an intent, so the test takes it from the shadow instead of
        // opening a screen.
        Intent route = shadowOf(app).getNextStartedActivity();
        // Resolving the intent through the package manager and setting the class name gives it an
        // explicit component to build the applet from.
        route.setClassName(app, app.getPackageManager().resolveActivity(route, 0).activityInfo.name);
        SharkCurrencySappMainActivity applet = Robolectric.buildActivity(SharkCurrencySappMainActivity.class, route).setup().get();
        StartFlow.waitFor(() -> !SyncPrefs.isSyncDue());
        ModuleScreens.settle();
        ConverterView converter = applet.findViewById(R.id.converterView);
        // On failure the message lists the screen's texts; the holder is null when row 1 has not
        // been bound.
        assertTrue(ModuleScreens.texts(applet.getWindow().getDecorView()).toString(),
                converter.getCurrencyConverterListView().findViewHolderForAdapterPosition(1) != null);
        // the second row from the applet's own list of currencies
        converter.getCurrencyConverterListView().findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.currencyName).performClick();
        // Started for result, so the same intent is passed to receiveResult below.
        Intent select = shadowOf(applet).getNextStartedActivityForResult().intent;
        SharkSappSelectCurrencyActivity list = Robolectric.buildActivity(SharkSappSelectCurrencyActivity.class, select).setup().get();
        ModuleScreens.settle();
        // its title bar heads the list, on the screen
        ModuleScreens.onScreen(ModuleScreens.find(list.getWindow().getDecorView(), "切换币种"));
        ModuleScreens.tap(list.getWindow().getDecorView(), "日元");
        // Separately built activities do not pass results to each other, so the list's result code
        // and intent are copied to the applet here.
        shadowOf(applet).receiveResult(select, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        ModuleScreens.settle();
        converter.getNumericKeyboardView().findViewById(R.id.one).performClick();
        converter.getNumericKeyboardView().findViewById(R.id.zero).performClick();
        converter.getNumericKeyboardView().findViewById(R.id.zero).performClick();
        ModuleScreens.settle();
        // 100 CNY at the server's 21.0
        assertEquals(100.0, amount(converter, 0), 0.0);
        // With no HKD row involved, 100 CNY at 21.0 gives 2100.
        assertEquals(2100.0, amount(converter, 1), 0.0);
    }

    /** Taps the row's currency, picks the named one on the selection screen and hands its answer back. */
    private static void pick(SharkCurrencyMainActivity main, ConverterView converter, int row, String name) {
        // Throws if the row at this adapter position has no bound view holder.
        converter.getCurrencyConverterListView().findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.currencyName).performClick();
        Intent select = shadowOf(main).getNextStartedActivityForResult().intent;
        SelectCurrencyActivity screen = Robolectric.buildActivity(SelectCurrencyActivity.class, select).setup().get();
        ModuleScreens.settle();
        ModuleScreens.tap(screen.getWindow().getDecorView(), name);
        // Fails unless tapping a currency finishes the selection screen straight away with its
        // result set.
        assertTrue(screen.isFinishing());
        // Feeds the screen's answer back to the converter, as Android would on return.
        shadowOf(main).receiveResult(select, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ModuleScreens.settle();
    }

    /** The amount a row shows. */
    private static double amount(ConverterView converter, int row) {
        TextView shown = converter.getCurrencyConverterListView().findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.rateEdit);
        // Grouping commas are removed before parsing, so "4,200" reads as 4200.0.
        return Double.parseDouble(shown.getText().toString().replace(",", ""));
    }
}
