/*
 * Sends the global params and the device info to the server in one blocking call and stores the id
 * from the answer under DEVICE_ID. GlobalInfoManager then adds that id to the params of later
 * requests.
 */
package ej.tallalio.aggregationsearch.manager

import android.content.Context
import android.text.TextUtils
import ej.tallalio.aggregationsearch.net.NetManager
import ej.tallalio.aggregationsearch.utils.Utils

/**
 * Reports the device to the maker's server and keeps the DEVICE_ID it assigns. Blocking: run it
 * off the main thread.
 */
class DeviceInfoReportWork {
    fun reportDevice(context: Context) {
        try {
            val params = GlobalInfoManager.instance.getGlobalParams(context)
            val deviceInfo = GlobalInfoManager.instance.getDeviceInfo(context)
            val deviceId = NetManager.getCustomHttpService()
                .reportDevice("https://api.vendor.example/api/device/report", params, deviceInfo).execute().body()?.result
            // An empty or missing id, or any exception above, leaves the stored DEVICE_ID as it
            // was.
            if (!TextUtils.isEmpty(deviceId)) {
                Utils.put(context, "DEVICE_ID", deviceId!!)
            }
        } catch (e: Exception) {
        }
    }
}
