/*
 * Stand-in for the device's identity service behind the MSA SDK (a device part, not rebuilt).
 * A device here has no such service: it answers "not supported", unless the system properties
 * easysearch.device.oaid / .vaid / .aaid give it ids to supply. Ids are only handed out once a
 * certificate has been set.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class DeviceIdentityService {
    private static String cert;

    private DeviceIdentityService() {
    }

    /** Returns false for an empty certificate. */
    public static boolean initCert(Context context, String certContent) {
        if (TextUtils.isEmpty(certContent)) {
            return false;
        }
        cert = certContent;
        return true;
    }

    public static void getIds(Context context, IIdentifierListener listener) {
        final String oaid = System.getProperty("easysearch.device.oaid");
        final String vaid = System.getProperty("easysearch.device.vaid");
        final String aaid = System.getProperty("easysearch.device.aaid");
        final boolean supported = cert != null && (oaid != null || vaid != null || aaid != null);
        listener.onSupport(new IdSupplier() {
            @Override
            public boolean isSupported() {
                return supported;
            }

            @Override
            public String getOAID() {
                return supported ? oaid : null;
            }

            @Override
            public String getVAID() {
                return supported ? vaid : null;
            }

            @Override
            public String getAAID() {
                return supported ? aaid : null;
            }
        });
    }
}
