/*
 * Holds the WeChat app id and the shared API object, which stays null until the SDKs are started.
 */
package ej.tallalio.aggregationsearch.manager

import com.tencent.mm.opensdk.openapi.IWXAPI

object QuickSignInManager {
    const val WX_APP_ID = "YOUR_WX_APP_ID"

    /** Created by SearchApplication.initBaseSdk once the user has agreed to the privacy policy. */
    var wxApi: IWXAPI? = null
}
