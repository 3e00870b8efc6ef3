/*
 * Singleton around the device identity SDK. initGaidSdk must run first with a certificate, and its
 * result gates addGaidUpdateListener.
 */
package ej.tallalio.aggregationsearch.manager

import android.content.Context
import com.bun.miitmdid.core.DeviceIdentityService
import com.bun.miitmdid.interfaces.IIdentifierListener

/** Reads the device's OAID, VAID and AAID through the device identity SDK. */
class GaidManager {
    private var isCertInit = false

    fun initGaidSdk(context: Context, cert: String) {
        // A failed init leaves the flag false, so later listener requests are dropped.
        isCertInit = DeviceIdentityService.initCert(context, cert)
    }

    /** Without a certificate the SDK hands out nothing, so the listener is not called. */
    fun addGaidUpdateListener(context: Context, listener: IIdentifierListener) {
        if (isCertInit) {
            DeviceIdentityService.getIds(context, listener)
        }
    }

    companion object {
        val instance = GaidManager()
    }
}
