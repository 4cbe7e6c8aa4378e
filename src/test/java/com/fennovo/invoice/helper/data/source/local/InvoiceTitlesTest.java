/*
 * Checks that invoice titles saved through InvoiceLocalSource come back per user id, can be
 * deleted, and that saving a whole list replaces what the table held. Each source call answers
 * through a callback, possibly on another thread. Answer records the callback's result, and await
 * polls it while idling the Robolectric main looper so that answers posted there are run.
 */
package com.fennovo.invoice.helper.data.source.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.fennovo.invoice.helper.data.InvoiceInfo;
import com.fennovo.invoice.helper.data.source.IInvoiceSource;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: keep invoice titles — what the home list shows is what InvoiceLocalSource stored in InvoiceDatabase. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTitlesTest {

    /** Collects one callback answer: the data, or the "not available" message. */
    static class Answer<T> implements IInvoiceSource.LoadDatasCallback<T> {
        /**
         * Set by onDatasLoaded; stays null when the source reports "not available" or never
         * answers.
         */
        T data;
        String notAvailable;
        /**
         * Raised by either callback; await stops polling once it is set.
         */
        boolean done;

        @Override public void onDatasLoaded(T t) { data = t; done = true; }
        @Override public void onDatasNotAvailable(String msg) { notAvailable = msg; done = true; }

        /**
         * Polls up to 1500 times, 10 ms apart (about 15 s), and idles the main looper on each
         * round so callbacks posted there run; it returns even if no answer came, leaving data
         * null.
         */
        Answer<T> await() throws InterruptedException {
            for (int i = 0; i < 1500 && !done; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    /**
     * One source per test instance, built on the Robolectric application context, so each test
     * gets its own database.
     */
    private final InvoiceLocalSource source = InvoiceLocalSource.Companion.create(ApplicationProvider.getApplicationContext());

    private static InvoiceInfo title(String id, String company, String taxId) {
        // Only the id, company and tax id matter here; the remaining fields are left empty.
        return new InvoiceInfo(id, company, taxId, "", "", "", "", "");
    }

    private void save(String uid, InvoiceInfo info) throws InterruptedException {
        Answer<String> a = new Answer<>();
        source.saveInvoice(uid, info, a);
        a.await();
    }

    private List<InvoiceInfo> list(String uid) throws InterruptedException {
        Answer<List<InvoiceInfo>> a = new Answer<>();
        source.getAllInvoice(uid, a);
        return a.await().data;
    }

    @Test
    public void savedTitlesAreListedPerUserAndCanBeDeleted() throws Exception {
        Answer<String> saved = new Answer<>();
        source.saveInvoice("u1", title("1", "某某科技有限公司", "91110000X"), saved);
        // A single save answers with "ok".
        assertEquals("ok", saved.await().data);
        save("u1", title("2", "另一家公司", "91310000Y"));
        save("u2", title("3", "别人的公司", "91440000Z"));

        List<InvoiceInfo> mine = list("u1");
        assertEquals(2, mine.size());
        // Titles come back in the order they were saved, so the first one is u1's first title;
        // u2's title is not among them.
        assertEquals("91110000X", mine.get(0).getTaxID());

        Answer<String> deleted = new Answer<>();
        source.delInvoice("u1", "1", deleted);
        // A delete answers with "success", not "ok".
        assertEquals("success", deleted.await().data);
        assertEquals(1, list("u1").size());
    }

    @Test
    public void anEmptyListIsReportedAsNotAvailableAndAListReplacesTheTable() throws Exception {
        Answer<List<InvoiceInfo>> none = new Answer<>();
        source.getAllInvoice("nobody", none);
        // An empty result is not delivered as an empty list: data stays null and the not-available
        // message is the empty string.
        assertNull(none.await().data);
        assertEquals("", none.notAvailable);

        save("u2", title("9", "旧公司", "1"));
        Answer<String> replaced = new Answer<>();
        // Saving a list clears the table before writing, so u2's earlier title goes too, and
        // listing u2 afterwards reports not available.
        source.saveInvoice("u1", Arrays.asList(title("5", "新公司", "2")), replaced);
        replaced.await();
        assertEquals(1, list("u1").size());
        assertNull(list("u2"));
    }
}
