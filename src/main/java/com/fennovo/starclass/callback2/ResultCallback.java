/*
 * Callback with success and error results. Initializing the initialized field runs initialize,
 * which forces Holder to create its INSTANCE.
 */
package com.fennovo.starclass.callback2;

public interface ResultCallback<T> {
    void onSuccess(T rsp);
    void onError(Throwable e);

    boolean initialized = initialize();

    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {}
    }

    static boolean initialize() {
        // 触发 Holder 的初始化
        Holder holder = Holder.INSTANCE;
        return true;
    }
}
