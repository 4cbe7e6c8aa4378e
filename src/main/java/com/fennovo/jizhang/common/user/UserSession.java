package com.fennovo.jizhang.common.user;

import android.app.Activity;

import cxapk0.DtcLoader;
import cxapk0.hidden.Hidden0;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Static holder for the current user. All behaviour here except the event handler is native and is
 * bound when the class is initialized.
 */
public class UserSession {
    /**
     * Shared mutable static with no locking in this class. Callers on different threads must
     * coordinate their own access.
     */
    public static JiZhangUserInfo userInfo;
    static UserEventHandler eventHandler;

    public static native String a();

    public static native String b();

    public static native int c();

    public static native void d();

    public static native void e();

    public static native void f();

    public static native String g();

    public static native String h();

    public static native long i();

    public static native String j(String key);

    public static native int k(String key);

    public static native String l();

    public static native String m();

    public static native JiZhangUserInfo n();

    /**
     * EventBus subscriber that hands each ActivityEvent's activity to m0.
     */
    static class UserEventHandler {
        UserEventHandler() {
        }

        /**
         * MAIN mode delivers on the main thread whatever thread posted the event, so m0 is only
         * reached from here on that thread.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(ActivityEvent e) {
            // The activity is passed on unchecked, so a null field reaches m0 as null.
            UserSession.m0(e.activity);
        }
    }

    public static native String o();

    public static native String p();

    public static native String q();

    public static native String r();

    public static native String s();

    public static native String t();

    public static native JiZhangUserInfo u();

    public static native String v();

    public static native void w();

    public static native boolean x();

    public static native boolean y();

    public static native boolean z();

    public static native boolean A();

    public static native boolean B();

    public static native boolean C();

    public static native int D();

    public static native boolean E();

    public static native boolean F();

    public static native boolean G();

    public static native boolean H();

    public static native boolean I();

    public static native boolean J();

    public static native boolean K();

    public static native boolean L();

    public static native boolean M();

    public static native boolean N();

    public static native boolean O();

    public static native void P();

    public static native void Q();

    public static native void R();

    private static native void S();

    public static native void T();

    public static native int U();

    public static native void V();

    public static native void W();

    public static native void X(JiZhangUserInfo info);

    public static native void Y(String accessToken);

    public static native void Z(long ms);

    public static native void a0(String uid);

    public static native void b0();

    public static native void c0(String guestId);

    public static native void d0();

    public static native void e0();

    public static native void f0();

    public static native void g0();

    public static native void h0(String mobile);

    public static native void i0(String nick);

    public static native void j0(String avatar);

    public static native void k0(Activity activity);

    public static native void l0(Activity activity);

    public static native void m0(Activity activity);

    public static native void n0(Activity activity, int image);

    public static native void o0(Activity activity);

    public static native void p0();

    public static native void q0(int gender);

    public static native String r0();

    public static native String s0();

    public static native String t0();

    public static native JiZhangUserInfo u0();

    public static native String v0();

    public static native String w0();

    public static native String x0();

    static {
        // Registration sits in the static initializer, so it finishes before any native method
        // above can be called from Java.
        DtcLoader.registerNativesForClass(2, UserSession.class);
        // Kept after registration, so any native call made from this step finds its implementation
        // bound.
        Hidden0.special_clinit_2_760(UserSession.class);
    }
}
