/*
 * Saves the bundled company picture to the shared Pictures collection and reports the result with
 * a toast. From Android 10 (Q) it inserts a MediaStore entry with a relative path and writes
 * through the returned stream. Below that, it writes the file into the public Pictures directory
 * and asks the media scanner to index it.
 */
package ej.tallalio.aggregationsearch.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import ej.tallalio.easysearch.cn.R
import java.io.File
import java.io.FileOutputStream

object BaseUtils {
    private const val COMPANY_WX_PICTURE = "company_wx_picture.png"

    /**
     * Saves the bundled company WeChat picture to the gallery's Pictures folder and says so.
     */
    fun saveCompanyWXPicture(activity: Activity) {
        val bitmap = BitmapFactory.decodeResource(activity.resources, R.mipmap.company_wx_picture)
        val saved = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, COMPANY_WX_PICTURE)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // A null insert result counts as failure; otherwise the result is what compress
                // returns, true when the image was written.
                uri != null && activity.contentResolver.openOutputStream(uri)!!.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // The mkdirs result is not checked; if the folder cannot be made, the stream
                // constructor throws and the catch reports failure.
                dir.mkdirs()
                val file = File(dir, COMPANY_WX_PICTURE)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                true
            }
        } catch (e: Exception) {
            // Any exception, such as a storage error, turns into a failed-save toast instead of a
            // crash.
            e.printStackTrace()
            false
        }
        Toast.makeText(activity, if (saved) "图片已保存到相册" else "图片保存失败", Toast.LENGTH_SHORT).show()
    }
}
