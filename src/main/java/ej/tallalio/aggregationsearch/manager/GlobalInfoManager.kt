/*
 * Builds one DeviceInfo per process from the Android id, the build fields and the stored OAID,
 * VAID and AAID, and caches it. It then combines that info with package data and the stored
 * DEVICE_ID into the flat map sent as query params.
 */
package ej.tallalio.aggregationsearch.manager

import android.content.Context
import android.os.Build
import android.provider.Settings
import ej.tallalio.aggregationsearch.utils.Utils
import ej.tallalio.aggregationsearch.vo.DeviceInfo

/**
 * What every request to the maker's server carries: the app, its version and the device.
 */
class GlobalInfoManager {
    private var deviceInfo: DeviceInfo? = null

    @Synchronized
    fun getDeviceInfo(context: Context): DeviceInfo {
        // Built once and reused afterwards, so ids stored after the first call are not picked up
        // until the process restarts; the method is synchronized so two threads cannot both build
        // it.
        if (deviceInfo == null) {
            // A null Android id becomes an empty string.
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            deviceInfo = DeviceInfo(androidId, Build.BRAND, Build.MODEL, Build.VERSION.RELEASE).apply {
                oaid = Utils.get(context, "user_oaid", "") as String
                vaid = Utils.get(context, "user_vaid", "") as String
                aaid = Utils.get(context, "user_aaid", "") as String
            }
        }
        return deviceInfo!!
    }

    fun getGlobalParams(context: Context): Map<String, String> {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val info = getDeviceInfo(context)
        return mapOf(
            "packageName" to context.packageName,
            "versionCode" to packageInfo.versionCode.toString(),
            "versionName" to (packageInfo.versionName ?: ""),
            "deviceId" to Utils.get(context, "DEVICE_ID", "") as String,
            "androidId" to info.androidId,
            "oaid" to info.oaid,
            "brand" to info.brand,
            "model" to info.model,
            "osVersion" to info.osVersion
        )
    }

    companion object {
        val instance = GlobalInfoManager()
    }
}
