/*
 * Application object that keeps a static instance and the current search engine's URL prefix, read
 * from preferences at start. It also keeps a list of live activities, maintained by lifecycle
 * callbacks, so that exit can finish them all. The ad and WeChat SDKs start here on launch only
 * when the stored openFirst flag is 1; otherwise the caller must run initBaseSdk.
 */
package ej.tallalio.aggregationsearch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import ej.tallalio.aggregationsearch.manager.QuickSignInManager
import ej.tallalio.aggregationsearch.utils.Utils
import ej.tallalio.common.newAd.AdManager

class SearchApplication : Application() {
    /**
     * Added on create and removed on destroy, so it holds the screens not yet destroyed.
     */
    private val activities = ArrayList<Activity>()

    /** The URL prefix of the engine that searches now. */
    private var currSearchType = ""

    override fun onCreate() {
        super.onCreate()
        // instance is lateinit, so reading it before this line throws.
        instance = this
        currSearchType = Utils.getSearchType(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        // The SDKs start only after the user has agreed to the privacy policy (LogoActivity stores
        // openFirst = 1 then and starts them itself).
        if (Utils.get(this, "openFirst", 0) == 1) {
            initBaseSdk()
        }
    }

    fun initBaseSdk() {
        AdManager.instance.init(this)
        // The same app id creates the API object and registers it, and the object is then shared
        // through QuickSignInManager.
        val wxApi = WXAPIFactory.createWXAPI(this, QuickSignInManager.WX_APP_ID, true)
        wxApi.registerApp(QuickSignInManager.WX_APP_ID)
        QuickSignInManager.wxApi = wxApi
    }

    /**
     * Only changes the in-memory value; Utils.setSearchType is what stores it.
     */
    fun setCurrSearchType(searchType: String) {
        currSearchType = searchType
    }

    fun getCurrSearchType(): String = currSearchType

    /** Finishes every screen of the app. */
    fun exit() {
        // Iterates a copy so that removals made by onActivityDestroyed cannot disturb the loop.
        for (activity in ArrayList(activities)) {
            activity.finish()
        }
    }

    companion object {
        lateinit var instance: SearchApplication
    }
}
