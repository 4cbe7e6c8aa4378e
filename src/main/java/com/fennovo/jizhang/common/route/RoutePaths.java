/*
 * Names the in-app route paths and turns notice route names into them. resolvePath maps a route
 * name plus its parameters to a path string. isFullScreenPath decides from a path's ending which
 * routes open full screen. buildNoticeIntent combines the two to choose launch flags for a notice,
 * matching what RouteBuilder.navigate does with isFullScreenPath.
 */
package com.fennovo.jizhang.common.route;

import android.content.Intent;
import android.util.Log;

import com.fennovo.jizhang.module.notice.NoticeBean;

import java.util.Map;

public class RoutePaths {

    /**
     * RouteBuilder.buildUri appends these right after the host, which is why each one starts with
     * "/".
     */
    public final static String Main = "/main";
    public final static String Login = "/login";
    public static final String Detail = "/sub/detail";

    public static final String Tally = "/tally";

    public static final String Chart = "/sub/chart";
    public static final String BillList = "/bill";
    public static final String Discover = "/sub/find";
    public static final String Mine = "/sub/mine";


    public static final String Remind = "/alarm";
    public static final String Badge = "/badge";
    public static final String PersonInfo = "/profile";
    public static final String Web = "/webview";
    public static final String Vip = "/vip";
    public static final String Friend = "/invite";
    public static final String Invoice = "/invoice";
    public static final String Asset = "/assets";

    public static final String Rate = "/rate";

    public static final String WealthHome = "/star_class";

    /**
     * Same value as WealthHome; resolvePath adds the course query string to tell the two apart.
     */
    public static final String WealthCourse = "/star_class";

    /** The mortgage calculator applet (SharkMortgageSappMainActivity). */
    public static final String Mortgage = "/mortgage";

    /** Not an in-app route: the caller opens the item's own URL in an outside browser. */
    public static final String Browser = "/browser";

    /**
     * Exact match only; null gives false.
     */
    public static boolean isBrowserPage(String path) {
        return Browser.equals(path);
    }

    /**
     * Suffix test: "/main/rate" matches Rate. A path carrying a query, such as the WealthCourse
     * path from resolvePath, does not end in "/star_class" and so is not full screen here.
     */
    public static boolean isFullScreenPath(String path) {
        return path.endsWith(Rate) || path.endsWith(Asset) || path.endsWith(WealthHome) || path.endsWith(Invoice)
                || path.endsWith(Mortgage);
    }

    /**
     * The intent a notice opens its route with (UriRouter.withIntent). UriRouter, unlike
     * RouteBuilder.navigate, adds no flags itself, so the full-screen routes get them here.
     * A null notice gives a plain intent.
     */
    public static Intent buildNoticeIntent(NoticeBean notice) {
        Intent intent = new Intent();
        // The notice's module and parameters go through resolvePath, so unknown modules resolve to
        // "" and get no flags.
        if (notice != null && isFullScreenPath(resolvePath(notice.module, notice.parameters))) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }

    public static String toStringValue(Object obj) {
        // String concatenation turns null into "null" instead of throwing.
        return "" + obj;
    }

    /**
     * Unknown or null route names return "". Any exception is logged, and the path set so far,
     * normally "", is returned.
     */
    public static String resolvePath(String routeName, Object parameters) {
        String path = "";
        try {
            if ("SelectedIndex".equals(routeName)) {
                double value = 0;
                try {
                    // Parsing as a double makes "1", "1.0" and a Double 1.0 all map to
                    // "/main/chart". Unparseable text leaves 0 and gives "/main/detail". Values
                    // outside 0 to 3 give "", and null parameters throw into the outer catch,
                    // which also gives "".
                    value = Double.parseDouble(parameters.toString());
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                if (0 == value) {
                    path = "/main/detail";
                } else if (1 == value) {
                    path = "/main/chart";
                } else if (2 == value) {
                    path = "/main/find";
                } else if (3 == value) {
                    path = "/main/mine";
                }
            } else if ("Login".equals(routeName)) {
                path = Login;
            } else if ("Detail".equals(routeName)) {
                path = Detail;
            } else if ("Tally".equals(routeName)) {
                path = Tally;
            } else if ("Chart".equals(routeName)) {
                path = Chart;
            } else if ("Discover".equals(routeName)) {
                path = Discover;
            } else if ("Mine".equals(routeName)) {
                path = Mine;
            } else if ("BillList".equals(routeName)) {
                path = BillList;
            } else if ("Remind".equals(routeName)) {
                path = Remind;
            } else if ("Badge".equals(routeName)) {
                path = Badge;
            } else if ("PersonInfo".equals(routeName)) {
                path = PersonInfo;
            } else if ("Web".equals(routeName)) {
                path = Web;
            } else if ("Vip".equals(routeName)) {
                path = Vip;
            } else if ("Friend".equals(routeName)) {
                path = Friend;
            } else if ("Invoice".equals(routeName)) {
                path = Invoice;
            } else if ("Asset".equals(routeName)) {
                path = Asset;
            } else if ("Rate".equals(routeName)) {
                path = Rate;
            } else if ("Mortgage".equals(routeName)) {
                path = Mortgage;
            } else if ("Browser".equals(routeName)) {
                path = Browser;
            } else if ("WealthHome".equals(routeName)) {
                path = WealthHome;
            } else if ("WealthCourse".equals(routeName)) {
                // A Map holding courseID 42 gives "/star_class?next_page=detail&sid=42". A Map
                // without the key throws into the outer catch and returns "", while a non-Map
                // gives an empty sid.
                String courseId = parameters instanceof Map ? ((Map) parameters).get("courseID").toString() : "";
                path = WealthCourse + "?next_page=detail&sid=" + courseId;
            }
        } catch (Exception e) {
            Log.e("route_debug", "e:" + e.getMessage());
        }
        return path;
    }
}
