package com.fennovo.jizhang;

import static com.fennovo.jizhang.DiscoverTest.texts;
import static com.fennovo.jizhang.LedgerBooksTest.waitOr;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.fennovo.jizhang.module.main.MainActivity;

import java.util.List;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's detail tab: a row's amount quick-edited on its keypad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailQuickEditTest {

    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aRowsAmountQuickEditedOnItsKeypadShowsTheNewAmount() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        RecordServerTest.addRecord(0, 42.0, "快餐");
        View detail = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        waitOr(() -> texts(detail).containsAll(List.of("快餐", "-42")), () -> texts(detail).toString());

        // Quick edit is on (the setting's default): the row's amount tapped opens the keypad over it; 52.5, 完成.
        View row = ModuleScreens.find(detail, "快餐");
        while (row.findViewById(R.id.amountText) == null) row = (View) row.getParent();
        row.findViewById(R.id.amountText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog keypad = ShadowDialog.getLatestDialog();
        for (int key : new int[] {R.id.but_5, R.id.but_2, R.id.but_dot, R.id.but_5}) keypad.findViewById(key).performClick();
        keypad.findViewById(R.id.but_action).performClick();
        waitOr(() -> texts(detail).contains("-52.5") && !texts(detail).contains("-42"), () -> texts(detail).toString());
    }
}
