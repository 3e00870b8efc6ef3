package ej.tallalio.common.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log

import java.io.File
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Locale

object BaseUtils {
    /**
     * Clears the internal cache directory, then each external cache directory. The Boolean results
     * of deleteDir are ignored, and an exception thrown inside the loop is caught here but skips
     * the directories not yet visited.
     */
    fun deleteCache(context: Context) {
        try {
            deleteDir(context.cacheDir)
            for (cacheDir in context.externalCacheDirs) {
                deleteDir(cacheDir)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes a file or a directory tree depth-first and returns true only if everything was
     * removed, including the directory passed in. Children go first because a non-empty directory
     * cannot be deleted; the first child that fails stops the walk with false and leaves the rest
     * in place. A null or nonexistent path returns false.
     */
    private fun deleteDir(dir: File?): Boolean {
        return if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }

            dir.delete()
        } else if (dir != null && dir.isFile) {
            dir.delete()
        } else {
            false
        }
    }


    /**
     * 跳转到应用商店下载指定应用
     */

    fun downloadOurApp(context: Context, packageName: String) {
        // Exact, case-sensitive brand match; on this branch the store's Main activity is targeted
        // by explicit component, with the package name sent in the appId query.
        if (Build.BRAND == "samsung") {
            val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=$packageName")
            val intent = Intent().apply {
                setClassName("com.sec.android.app.samsungapps",
                    "com.sec.android.app.samsungapps.Main")
                data = uri
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else {
            // A null result from a failed read counts as empty here, so it also selects the
            // generic market intent; a non-empty value hands off to XiaomiUtils.
            if (TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
                val uri = Uri.parse("market://details?id=$packageName")
                val intent = Intent(Intent.ACTION_VIEW, uri)

                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                XiaomiUtils.toXiaomiMarket(context, packageName)
            }
        }
    }

    /**
     * 通过反射读取系统属性，读取失败时返回null
     */
    @SuppressLint("PrivateApi")
    fun getSystemProperty(propName: String?): String? {
        // Any failure, such as a missing class or method or a null or non-String result failing
        // the cast, is caught and turned into null.
        return try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, propName) as String
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取小米手机的正确型号
     */
    fun getXiaomiDeviceName(): String {
        // Starts empty so that a reflection failure returns an empty string rather than null.
        var deviceName = ""
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            // Looks up the two-argument get, whose second argument is passed as the default value.
            val method = clazz.getDeclaredMethod("get", String::class.java, String::class.java)
            // The receiver is ignored when invoking a static method, so passing clazz acts the
            // same as passing null; an empty result here falls back to the model key below.
            deviceName = method.invoke(clazz, "ro.product.marketname", "") as String
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = method.invoke(clazz, "ro.product.model", "") as String
            }
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

        return deviceName
    }

    /**
     * 跳转到应用商店的评论界面
     */
    fun goMarketToCommentOnUs(context: Activity) {
        // Both conditions must hold: an exact brand match and a store version code of 5020 or
        // higher. With a version code of 5019, for example, this brand falls through to the last
        // else branch and the property check.
        if (Build.BRAND == "vivo" && context.packageManager.getPackageInfo("com.bbk.appstore",
                PackageManager.GET_CONFIGURATIONS).versionCode >= 5020) {
            val uri = Uri.parse("market://details?id=" + context.packageName + "&th_name=need_comment")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.bbk.appstore")
            context.startActivity(intent)
        } else if (Build.BRAND == "samsung") {
            // The rating intent carries only a data URI, with no action or package, so which app
            // opens it depends on who handles that scheme.
            val uri = Uri.parse("samsungapps://AppRating/" + context.packageName)
            val intent = Intent().apply {
                data = uri
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else {
            // Unlike the earlier checks, this one lowercases the brand, so mixed-case values still
            // match. These brands go through jumpToVIVOComment, which starts nothing when neither
            // store package is new enough.
            if (Build.BRAND.lowercase(Locale.getDefault()) == "oppo" || Build.BRAND.lowercase(Locale.getDefault()) == "realme") {
                jumpToVIVOComment(context)
            } else {
                if (getSystemProperty("ro.miui.ui.version.name").isNullOrEmpty()) {
                    val uri = Uri.parse("market://details?id=" + context.packageName)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    XiaomiUtils.toXiaomiMarket(context, context.packageName)
                }
                return
            }
        }
    }

    /**
     * Returns true when startActivity did not throw and false on any exception, so callers can
     * offer another route.
     */
    fun joinQQGroup(context: Context): Boolean {
        val intent = Intent()
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + "YOUR_QQ_GROUP_KEY")
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Tries the first store package, then the second, and opens the comment URI in whichever first
     * reports a version code of 84000 or higher. An uninstalled package reports -1 and never
     * qualifies.
     */
    private fun jumpToVIVOComment(activity: Activity) {
        val pkName: String = activity.packageName
        val url = "oaps://mk/developer/comment?pkg=$pkName"
        var versionCode = getVIVOVersionCode(activity, "com.heytap.market")

        if (versionCode >= 84000) {
            val uri = Uri.parse(url)
            jumpToVIVOApp(activity, uri, "com.heytap.market")
            return
        }
        versionCode = getVIVOVersionCode(activity, "com.oppo.market")

        if (versionCode >= 84000) {
            val uri = Uri.parse(url)
            jumpToVIVOApp(activity, uri, "com.oppo.market")
            return
        }
    }

    /**
     * Returns -1 when the package is missing or cannot be read. From API 28 it reads
     * longVersionCode; below that, it widens the int versionCode to Long.
     */
    private fun getVIVOVersionCode(activity: Activity, pkgName: String): Long {
        var v = -1L
        try {
            val pi = activity.packageManager.getPackageInfo(pkgName,
                PackageManager.GET_META_DATA)
            if (pi != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    v = pi.longVersionCode
                } else {
                    v = pi.versionCode.toLong()
                }
            }
        } catch (e: Exception) {
            Log.e("BaseUtils", "e11=$e")
        }
        Log.e("BaseUtils", "versionCode=$v")
        return v
    }

    /**
     * Pins the intent to the given store package and starts it for result with request code 100.
     * True only means the start did not throw, and jumpToVIVOComment ignores the value.
     */
    private fun jumpToVIVOApp(activity: Activity, uri: Uri, market: String): Boolean {
        try {
            val i = Intent()
            i.action = Intent.ACTION_VIEW
            i.addCategory(Intent.CATEGORY_DEFAULT)
            i.setPackage(market)
            i.setData(uri)
            activity.startActivityForResult(i, 100)
            return true
        } catch (e: Exception) {
            Log.e("BaseUtils", "e=" + e.message)
            e.printStackTrace()
            return false
        }
    }

    /**
     * Decides whether to ask for a comment. Counts 0 and 1 are incremented and return false. At
     * count 2 the current month is stored, the count becomes 3 and true is returned, so the third
     * call prompts. From count 3 on, true is returned only when the current month differs from the
     * stored one, which is then overwritten, giving at most one true per calendar month.
     */
    fun isCommentUsTime(context: Context): Boolean {
        // No locale is passed, so the default locale is used; the same formatter produces both the
        // stored string and the compared string.
        val sdf = SimpleDateFormat("yyyy-MM")
        val sharedPreferences = context.getSharedPreferences("settings_data",
            Context.MODE_PRIVATE)
        val useCount = sharedPreferences.getInt("use_count_for_ad", 0)
        if (useCount <= 2) {
            if (useCount == 2) {
                // commit writes synchronously, so the month and the new count are saved before
                // true is returned.
                sharedPreferences.edit()
                    .putString("use_month", sdf.format(System.currentTimeMillis()))
                    .commit()
                sharedPreferences.edit().putInt("use_count_for_ad", useCount + 1)
                    .commit()
                return true
            } else {
                sharedPreferences.edit().putInt("use_count_for_ad", useCount + 1)
                    .commit()
            }
        } else {
            val useMonth = sharedPreferences.getString("use_month", "")
            if (sdf.format(System.currentTimeMillis()) != useMonth) {
                sharedPreferences.edit()
                    .putString("use_month", sdf.format(System.currentTimeMillis()))
                    .commit()
                return true
            }
        }
        return false
    }

    fun isSamsung(): Boolean {
        return Build.BRAND.lowercase(Locale.getDefault()) == "samsung"
    }

    /**
     * Case-insensitive match on three brand values, all of which updateApp sends down the same
     * store path.
     */
    private fun isOppo(): Boolean {
        return Build.BRAND.lowercase(Locale.getDefault()) == "oppo" || Build.BRAND.lowercase(Locale.getDefault()) == "realme" || Build.BRAND.lowercase(Locale.getDefault()) == "oneplus"
    }

    private fun isVivo(): Boolean {
        return Build.BRAND.lowercase(Locale.getDefault()) == "vivo"
    }

    private fun updateSamsungForApp(activity: Activity) {
        val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + activity.packageName)
        val intent = Intent().apply {
            setClassName("com.sec.android.app.samsungapps",
                "com.sec.android.app.samsungapps.Main")
            data = uri
            // NEW_TASK puts the store page in a task of its own, and CLEAR_TOP removes activities
            // above an existing instance of it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun updateVivoForApp(activity: Activity) {
        val str = activity.packageName
        val intent = Intent().apply {
            // The URI adds a self_update marker, and the intent is pinned to that store's package.
            data = Uri.parse("vivomarket://details?id=" + str + "&th_name=self_update")
            setPackage("com.bbk.appstore")
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(intent)
    }

    private fun updateOtherForApp(activity: Activity) {
        val uri = Uri.parse("market://details?id=" + activity.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun updateXiaomiForApp(activity: Activity) {
        val uri = Uri.parse("mimarket://details?id=" + activity.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * The first store package is pinned if it is installed and enabled. The second is checked only
     * when the first lookup throws, not when the first is present but disabled. If neither is
     * pinned, the intent stays implicit and any market handler may take it.
     */
    private fun updateOppoForApp(activity: Activity) {
        val uri =
            Uri.parse("market://details?id=" + activity.packageName + "&caller=" + activity.packageName + "&atd=" + false)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            val pi = activity.packageManager.getPackageInfo("com.oppo.market", 0)
            if (pi?.applicationInfo != null && pi.applicationInfo.enabled) {
                intent.setPackage("com.oppo.market")
            }
        } catch (e: Exception) {
            try {
                val pi = activity.packageManager.getPackageInfo("com.heytap.market", 0)
                if (pi?.applicationInfo != null && pi.applicationInfo.enabled) {
                    intent.setPackage("com.heytap.market")
                }
            } catch (e: Exception) {
            }
        }

        // Started for result with request code 1, unlike the 100 used by the comment path.
        activity.startActivityForResult(intent, 1)
    }

    /**
     * The order of checks matters: isOppo first, then isVivo, then isSamsung. Only after those
     * does the system property choose between the generic market intent and XiaomiUtils.
     */
    fun updateApp(context: Activity) {
        if (isOppo()) {
            updateOppoForApp(context)
        } else if (isVivo()) {
            updateVivoForApp(context)
        } else if (isSamsung()) {
            updateSamsungForApp(context)
        } else {
            if (getSystemProperty("ro.miui.ui.version.name").isNullOrEmpty()) {
                updateOtherForApp(context)
            } else {
                XiaomiUtils.toXiaomiMarket(context, context.packageName)
            }
            return
        }
    }
}
