package com.fennovo.assets.manager.app.repository;

public interface ResultCallback<T> {
    void onSuccess(T result, boolean close);

    // Callers leave close out; it defaults to false (as in Scope.onSuccessWithDefaults).
    default void onSuccess(T result) {
        onSuccess(result, false);
    }

    void onError(Throwable e);

    static final class Scope {
        // Calls onSuccess, using false for close when bit 2 of the mask is set.
        public static void onSuccessWithDefaults(ResultCallback callback, Object result, boolean close, int mask, Object superMarker) {
            // A non-null superMarker always throws before the callback is called.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
            }
            // Only bit 2 is read. Mask 3 gives false, and mask 1 passes close through unchanged.
            callback.onSuccess(result, (mask & 2) != 0 ? false : close);
        }
    }
}
