/*
 * Stand-in for the MSA device identity SDK (not on Maven Central): the ids a device supplies.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
