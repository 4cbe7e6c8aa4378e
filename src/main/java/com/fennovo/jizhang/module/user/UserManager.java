package com.fennovo.jizhang.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;

import cxapk0.DtcLoader;
import cxapk0.hidden.Hidden0;

/**
 * Every member but ResultListener is bound through native registration in the static block below,
 * so no Java body exists for any of them.
 */
public class UserManager {

    public static native boolean A();

    public static native boolean B();

    public static native boolean C();

    public static native boolean D();

    public static native boolean E();

    public static native boolean F();

    public static native boolean G();

    public static native void H(AccountApp accountApp);

    public static native void I(Intent intent, Context context, boolean flag);

    public static native void J();

    public static native void K();

    public static native void L();

    public static native void M();

    public static native Long N();

    private native static int O();

    public static native void P();

    public static native void Q(String str);

    public static native void R();

    public static native void S(Activity activity);

    public static native void T(Activity activity, int i);

    public static native void U(Activity activity);

    public static native void V(Activity activity);

    public static native void W(Activity activity);

    public static native void X(Activity activity);

    public static native void Y(Context context);

    public static native void Z();

    public static native String a();

    public static native String a0();

    public static native String b();

    public static native String b0();

    public static native String c();

    public static native JiZhangUserInfo c0();

    public static native String d();

    public static native void d0();

    public static native void e(ResultListener listener);

    public static native String e0();

    public static native void f(Activity activity, ResultListener listener);

    public static native String f0();

    public static native void g(ResultListener listener);

    public static native String g0();

    public static native void h(ResultListener listener);

    public static native int i();

    public static native String j();

    public static native String k();

    public static native String l();

    public static native JiZhangUserInfo m();

    public static native String n();

    public static native void o(Activity activity);

    public static native void p();

    public static native boolean q();

    public static native boolean r();

    public static native boolean s();

    public static native boolean t();

    public static native boolean u();

    public static native boolean v();

    public static native boolean w();

    public static native boolean x();

    public static native boolean y();

    public static native boolean z();

    /**
     * Result codes as the callbacks in this package report them: 0 for success, -1 for failure,
     * and 1 when the server reports the account status changed (login callback only).
     */
    public interface ResultListener {
        void onResult(int i);
    }

    static {
        // This runs during class initialization, before the first call to any native method, so
        // registration completes before any of the methods above is invoked.
        DtcLoader.registerNativesForClass(4, UserManager.class);
        Hidden0.special_clinit_4_590(UserManager.class);
    }
}
