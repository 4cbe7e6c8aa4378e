/*
 * Checks that a sign-out reaches an open invoice home screen through an event, and that the screen
 * then finishes. The main looper is idled after building the screen and again after the sign-out,
 * so that posted work and event delivery on the main thread have run before isFinishing is read.
 */
package com.fennovo.invoice.helper.module.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennovo.jizhang.common.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** EventBus: signing out (UserSession.logout posts UserStub) reaches the open invoice applet, which closes. */
@RunWith(RobolectricTestRunner.class)
public class SignOutEventTest {

    @Test
    public void signingOutClosesTheOpenInvoiceApplet() {
        SharkInvoiceHomeActivity applet = Robolectric.buildActivity(SharkInvoiceHomeActivity.class).setup().get();
        // Runs work the screen posted while it was set up, so it is ready to receive the event.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(applet.isFinishing());

        UserSession.logout();
        // The event can be delivered on the main thread; idling runs it before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(applet.isFinishing());
    }
}
