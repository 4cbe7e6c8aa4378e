package com.fennovo.jizhang.ledger.db;

import static org.junit.Assert.assertEquals;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryRemarkDetail;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountDetailEntity;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookEntity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A shared book and its record stored and read back through the Room database the ledger screens use. */
@RunWith(RobolectricTestRunner.class)
public class LedgerDataBaseTest {

    @Test
    public void aBookAndItsRecordRoundTrip() throws Exception {
        // The instance is static and would still hold the previous test's application and file.
        Field instance = LedgerDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LedgerDataBase db = LedgerDataBase.Companion.getDataBase(AccountApp.getApp());
        // Room refuses queries on the main thread.
        CompletableFuture.runAsync(() -> {
            db.getBookDao().insertBook(new LedgerBookEntity(null, 7, "Trip", "#fff", 1L, 1, 1, 0.0, 0, "u1", "", 0, 0, 0, 0.0, "", "", 0));
            // Category 4 is one of the categories seeded when the file is created.
            db.getAccountDetailDao().insertRecord(new LedgerAccountDetailEntity(null, "c1", null, 20.0, "2024", "03", "15", "11",
                    1L, "1", 1L, "taxi", 0, 0, "u1", 4L, 7, "u1"));

            assertEquals("Trip", db.getBookDao().getBook("u1", 7).getName());
            List<LedgerAccountCategoryRemarkDetail> month = db.getCategoryDao().getRemarkDetailsInRange("2024", "03", "2024", "03", "01", "u1", 7);
            assertEquals(1, month.size());
            assertEquals("taxi", month.get(0).getRemark());
            assertEquals("交通", month.get(0).getCategory_name());
        }).get();
    }
}
