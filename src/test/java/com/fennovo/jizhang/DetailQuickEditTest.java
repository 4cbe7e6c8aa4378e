package com.fennovo.jizhang;

import static com.fennovo.jizhang.DiscoverTest.texts;
import static com.fennovo.jizhang.LedgerBooksTest.waitOr;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.user.UserManager;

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
        StartFlow.signIn(server, "13800003301", "secret33");
        RecordServerTest.addRecord(0, 42.0, "快餐");
        // Pushed and marked synced first: the edit has to be pushed on its own.
        waitOr(() -> pushed().contains("快餐"), () -> pushed());
        StartFlow.waitForAnswer(() -> AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository()
                .getNotSyncAccountDetails(UserManager.getUid(), "1", 100), List::isEmpty);
        View detail = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        waitOr(() -> texts(detail).containsAll(List.of("快餐", "-42")), () -> texts(detail).toString());

        // Quick edit is on (the setting's default): the row's amount tapped opens the keypad over it; 52.5, 完成.
        View row = ModuleScreens.find(detail, "快餐");
        while (row.findViewById(R.id.amountText) == null) row = (View) row.getParent();
        // The row shows its category's picture beside the remark; the day's header above it names its 支出.
        ModuleScreens.onScreen(row.findViewById(R.id.categoryIcon));
        View item = row;
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        android.view.ViewGroup list = (android.view.ViewGroup) item.getParent();
        View header = list.getChildAt(list.indexOfChild(item) - 1);
        assertTrue("支出".contentEquals(((android.widget.TextView) ModuleScreens.onScreen(header.findViewById(R.id.expenses))).getText()));
        ModuleScreens.onScreen(row.findViewById(R.id.amountText)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog keypad = ShadowDialog.getLatestDialog();
        for (int key : new int[] {R.id.but_5, R.id.but_2, R.id.but_dot, R.id.but_5}) keypad.findViewById(key).performClick();
        keypad.findViewById(R.id.but_action).performClick();
        waitOr(() -> texts(detail).contains("-52.5") && !texts(detail).contains("-42"), () -> texts(detail).toString());
        // The new amount reaches the server.
        waitOr(() -> pushed().contains("\"amount\":52.5"), () -> pushed());
    }

    /** The tally_data of every record push the server received. */
    private static String pushed() {
        StringBuilder all = new StringBuilder();
        for (java.util.Map<String, String> request : server.requests()) {
            if ("record/grant/service/sync/push/data/".equals(request.get("path"))) all.append(request.get("tally_data"));
        }
        return all.toString();
    }
}
