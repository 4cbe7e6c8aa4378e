// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not on any registry): the device ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
