/*
 * Checks the notice bar on the main screen's detail tab against a local API server started once
 * for the class. One test publishes an editors' notice to the server by an HTTP POST before the
 * main screen starts, then signs in. The other stays a guest and reports the active network to the
 * screen's network callbacks. Both tests wait for the bar's text, then click the bar's container
 * and compare the started intent's data with the route they expect.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.fennovo.jizhang.common.route.RouteBuilder;
import com.fennovo.jizhang.module.main.MainActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The notice bar on the main screen's detail tab: the editors' notice for a signed-in user (closed by its button), the login bar for a guest. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticeBarTest {

    /**
     * One server shared by both tests, set before the first and stopped after the last.
     */
    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The notice is published before the main screen starts, so it is already on the server when
     * the user signs in.
     */
    @Test
    public void theEditorsNoticeShowsOnTheDetailTabAndOpensItsRoute() throws Exception {
        // The content text is what the test later looks for inside the bar.
        publish("{\"mid\":701,\"module\":\"Vip\",\"content\":\"会员限时五折\",\"shows\":3}");
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000701", "pass701");
        View banner = main.findViewById(R.id.bannerNotice);
        // Polls until the notice text shows inside the bar.
        StartFlow.waitFor(() -> ModuleScreens.find(banner, "会员限时五折") != null);
        // The bar lies between the header and the records, over neither.
        ModuleScreens.settle();
        assertTrue(banner.getTop() >= main.findViewById(R.id.detailTitleLayout).getBottom()
                && banner.getBottom() <= main.findViewById(R.id.accountDetail).getTop());

        // Clears earlier recorded starts, so the next started activity is the one the click makes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        banner.findViewById(R.id.banner_container).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(RouteBuilder.create("/vip").buildUri(main), opened.getData());
        // The /vip route must resolve to the VIP screen through the manifest.
        assertEquals("com.fennovo.jizhang.module.vipnew.MyVIPActivity",
                main.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        // Its close button takes the notice away.
        banner.findViewById(R.id.notice_big_action_close).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * A guest must see the login bar, and clicking it must open the /login route.
     */
    @Test
    public void aGuestSeesTheLoginBarThatOpensTheLoginRoute() throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        // Android tells a new default-network callback of the network at once; Robolectric leaves that to the test.
        ConnectivityManager network = main.getSystemService(ConnectivityManager.class);
        shadowOf(network).getNetworkCallbacks().forEach(callback -> callback.onAvailable(network.getActiveNetwork()));
        View banner = main.findViewById(R.id.bannerNotice);
        // The bar's expected text comes from the app's string resource.
        String text = main.getString(R.string.common_unauthorized_notice);
        StartFlow.waitFor(() -> ModuleScreens.find(banner, text) != null);

        // Clears earlier recorded starts, so only the click's start is read below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        banner.findViewById(R.id.banner_container).performClick();
        assertEquals(RouteBuilder.create("/login").buildUri(main), shadowOf(main).getNextStartedActivity().getData());
    }

    /** Publishes the notice as the editors do: a POST to the config server's notice bar. */
    private static void publish(String notice) throws Exception {
        // The base address comes from the system property named by LocalApiServer and must end
        // with a slash for the path to be joined correctly.
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty(LocalApiServer.PROPERTY)
                + "noticebar/YOUR_APP_KEY/5.33.0/").openConnection();
        post.setRequestMethod("POST");
        // Needed before the body can be written with getOutputStream.
        post.setDoOutput(true);
        // The body is sent as UTF-8, and try-with-resources closes the stream before the response
        // is read.
        try (OutputStream out = post.getOutputStream()) {
            out.write(notice.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode completes the request; 200 means the server took the notice.
        assertEquals(200, post.getResponseCode());
        post.disconnect();
    }
}
