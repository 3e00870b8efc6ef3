/*
 * Registers a receiver for ACTION_CLOSE_SYSTEM_DIALOGS as soon as it is constructed. It maps the
 * broadcast's "reason" extra to onHomeClick or onRecentClick on the listener. The context must be
 * non-null at construction, and the listener must be non-null when a matching broadcast arrives.
 * The receiver stays registered until unregister is called.
 */
package ej.tallalio.aggregationsearch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

class DeviceKeyMonitor(_context: Context?, listener: OnKeyListener?) {
    private val SYSTEM_REASON = "reason"
    private val SYSTEM_HOME_KEY = "homekey"
    private val SYSTEM_HOME_RECENT_APPS = "recentapps"

    private var mContext: Context? = null
    private var mListener: OnKeyListener? = null
    private var mDeviceKeyReceiver: BroadcastReceiver? = null

    init {
        mContext = _context
        mListener = listener
        mDeviceKeyReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null && intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                    val stringExtra = intent.getStringExtra(SYSTEM_REASON)
                    // A missing or empty reason, or any reason other than the two constants, is
                    // ignored.
                    if (!TextUtils.isEmpty(stringExtra)) {
                        if (SYSTEM_HOME_KEY == stringExtra) {
                            mListener!!.onHomeClick()
                        } else if (SYSTEM_HOME_RECENT_APPS == stringExtra) {
                            mListener!!.onRecentClick()
                        }
                    }
                }
            }
        }
        mContext!!.registerReceiver(
                mDeviceKeyReceiver,
                IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        )
    }

    fun unregister() {
        // Clearing the field after unregistering makes a second call a no-op rather than an error
        // from unregisterReceiver.
        if (mDeviceKeyReceiver != null){
            mContext!!.unregisterReceiver(mDeviceKeyReceiver)
            mDeviceKeyReceiver = null
        }
    }

    interface OnKeyListener {
        fun onHomeClick()
        fun onRecentClick()
    }
}
