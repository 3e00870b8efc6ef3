/*
 * Opens the Xiaomi store's details page for a package, using a VIEW intent limited to the store's
 * package.
 */
package ej.tallalio.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object XiaomiUtils {
    /** Opens the app's page in the Xiaomi app store. */
    fun toXiaomiMarket(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mimarket://details?id=$packageName"))
        intent.setPackage("com.xiaomi.market")
        if (context !is Activity) {
            // A context that is not an activity needs a new task to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // When the store app is missing, startActivity throws, and the failure is only
            // printed.
            e.printStackTrace()
        }
    }
}
