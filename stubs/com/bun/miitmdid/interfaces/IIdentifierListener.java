/*
 * Stand-in for the MSA device identity SDK (not on Maven Central): receives the device's ids.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
