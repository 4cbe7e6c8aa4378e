/*
 * Wraps FingerprintManagerCompat in one process-wide instance built from the application context.
 * startListening cancels any earlier signal, then starts a new authentication with no crypto
 * object. Each system result is forwarded to whichever callback is stored when the result arrives,
 * and it is dropped while that callback is null. cancel, and its alias cancelAuthenticate, end the
 * current session through its CancellationSignal and clear it.
 */
package com.fennovo.jizhang.module.lock

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal

/**
 * Fingerprint check of the lock screens. One listening session at a time: starting again cancels
 * the running one. The result goes to the callback last set; error codes are the system's
 * fingerprint error codes (7 and 9 mean too many attempts).
 */
class FingerPrintUtil private constructor(context: Context) {

    interface Callback {
        fun onSucceeded()
        fun onFailed()
        fun onError(code: Int)
    }

    interface AuthCallback : Callback

    /**
     * Taken from the application context, so the singleton keeps no reference to the screen that
     * created it.
     */
    private val manager = FingerprintManagerCompat.from(context.applicationContext)
    private var callback: Callback? = null
    /**
     * Signal of the running session; null before the first start and after cancel.
     */
    private var cancellationSignal: CancellationSignal? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    @SuppressLint("MissingPermission")
    fun isHardwareDetected(): Boolean = manager.isHardwareDetected

    @SuppressLint("MissingPermission")
    fun hasEnrolledFingerprints(): Boolean = manager.hasEnrolledFingerprints()

    /**
     * True only when a sensor exists and at least one fingerprint is enrolled.
     */
    fun isFingerprintAvailable(): Boolean = isHardwareDetected() && hasEnrolledFingerprints()

    @SuppressLint("MissingPermission")
    fun startListening() {
        // Ends a session still running, so two authentications never overlap.
        cancel()
        val signal = CancellationSignal()
        cancellationSignal = signal
        manager.authenticate(null, 0, signal, object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                callback?.onSucceeded()
            }

            override fun onAuthenticationFailed() {
                callback?.onFailed()
            }

            // errString is dropped; only the numeric code reaches the callback.
            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                callback?.onError(errMsgId)
            }
        }, null)
    }

    fun cancel() {
        cancellationSignal?.cancel()
        cancellationSignal = null
    }

    fun startAuthenticate() = startListening()

    fun cancelAuthenticate() = cancel()

    companion object {
        @Volatile
        private var instance: FingerPrintUtil? = null

        // Double-checked locking over the volatile field. The context is read only on the first
        // call, and only a null context on that call throws IllegalArgumentException.
        fun getInstance(context: Context?): FingerPrintUtil {
            return instance ?: synchronized(this) {
                instance ?: FingerPrintUtil(context ?: throw IllegalArgumentException("context is null")).also { instance = it }
            }
        }
    }
}
