// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not on any registry): receives the device ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
