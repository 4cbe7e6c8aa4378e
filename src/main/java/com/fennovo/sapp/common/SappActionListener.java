/*
 * Declares two no-argument callbacks, onSappHome and onAboutShare, for an implementer to handle.
 */
package com.fennovo.sapp.common;

public interface SappActionListener {
    void onSappHome();
    void onAboutShare();
}
