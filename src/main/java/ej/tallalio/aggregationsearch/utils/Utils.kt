/*
 * Helpers around one private preferences file: typed put and get, and the stored search engine
 * prefix. It also holds small platform helpers for the version name, mail, the status bar height,
 * file names, opening files through the FileProvider and posting download notifications. put picks
 * the preference setter from the value's runtime type and get picks the getter from the default's
 * type, so a key must be read with a default of the type it was written with.
 */
package ej.tallalio.aggregationsearch.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import ej.tallalio.easysearch.cn.R
import java.io.File

object Utils {
    private const val FILE_NAME = "search_data"
    private const val SEARCH_TYPE = "search_type"
    private const val DEFAULT_SEARCH_TYPE = "https://m.baidu.com/s?word="
    private const val CHANNEL_ID = "download"

    /**
     * Stores String, Int, Boolean, Float and Long values under their own type; anything else as
     * its string form.
     */
    fun put(context: Context, key: String, value: Any) {
        val editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // commit writes synchronously and blocks until the value is stored.
        editor.commit()
    }

    /**
     * The default's type chooses the getter; a default of another type reads nothing.
     */
    fun get(context: Context, key: String, defaultValue: Any): Any? {
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // Example: get(context, "openFirst", 0) uses getInt and yields 0 when the key is missing;
        // a Double default falls through to else and yields null.
        return when (defaultValue) {
            is String -> sp.getString(key, defaultValue)
            is Int -> sp.getInt(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            else -> null
        }
    }

    /** The stored engine's URL prefix, Baidu's when none is stored. */
    fun getSearchType(context: Context): String {
        // A String default selects getString, so this returns the stored prefix or the default
        // prefix.
        return get(context, SEARCH_TYPE, DEFAULT_SEARCH_TYPE) as String
    }

    fun setSearchType(context: Context, searchType: String) {
        put(context, SEARCH_TYPE, searchType)
    }

    fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    fun shareByEmailText(context: Context, email: String) {
        // Without a mail app, startActivity throws; the exception is caught and printed, so
        // nothing happens for the user.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Looked up by name in the platform's resources; the height is 0 when no such resource is
        // found.
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /** The part after the last slash. */
    fun getFileName(path: String?): String {
        if (path == null) return ""
        // Example: a/b/c.pdf gives c.pdf, a path with no slash has lastIndexOf -1 and comes back
        // whole, and a trailing slash gives an empty string.
        return path.substring(path.lastIndexOf("/") + 1)
    }

    /**
     * A viewer for the file, chosen by the type its extension names, through the app's
     * FileProvider.
     */
    fun getOpenFileIntent(context: Context, path: String?): Intent {
        val file = File(path ?: "")
        val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).lowercase()
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
        // The authority is the package name plus .fileprovider; if it does not match a provider
        // declared for the app, getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, type)
        // NEW_TASK lets a non-activity context start the viewer, and the read grant lets the
        // viewer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    fun openFile(context: Context, path: String) {
        try {
            context.startActivity(getOpenFileIntent(context, path))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showNotification(context: Context, title: String, content: String, intent: Intent, id: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not duplicate it, so this safely
            // runs on every call.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.download_over), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // The notification id is also the request code, so each id gets its own PendingIntent, and
        // UPDATE_CURRENT refreshes the extras when an id is reused.
        val pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.app_icon)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces the earlier notification.
        manager.notify(id, notification)
    }
}
