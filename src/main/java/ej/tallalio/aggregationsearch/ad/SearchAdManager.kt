/*
 * Keeps the ad slot and app ID constants that other classes read, and hands out one lazily built
 * SearchAdManager through getInstance. Its private date check formats today's date with the shared
 * formatter and compares it to SHOW_AD_TIME.
 */
package ej.tallalio.aggregationsearch.ad

import java.text.SimpleDateFormat
import java.util.Date

class SearchAdManager {

    companion object {
        const val KS_APP_ID = "YOUR_KS_APP_ID"
        const val GM_BANNER_AD = "102099273"
        const val GM_SPLASH_AD = "102100455"
        const val GM_INTERSTITIAL_ID = "102100456"
        const val GM_FULLSCREEN_VIDEO_ID = "102100260"
        const val GM_NATIVE_ID="102100259"
        const val QQ_BANNER_AD = "7091849038244051"
        const val QQ_FUNCTION_NATIVE_ID = "1073576049202161"
        const val QQ_EXIT_NATIVE_ID = "2080787978473269"
        const val QQ_INTERSTITIAL_AD="2061541088246467"
        const val QQ_SPLASH_AD="1041744008039858"
        const val QQ_APP_ID = "YOUR_QQ_APP_ID"
        const val TT_APP_ID = "YOUR_TT_APP_ID"
        const val TT_BANNER_AD="945600368"
        const val TT_FUNCTION_NATIVE_ID = "945600376"
        const val TT_INTERSTITIAL_AD="945583639"
        const val TT_SPLASH_AD="832088518"
        const val TT_FULLSCREEN_VIDEO_ID="932088930"
        /**
         * A Long, unlike the string IDs beside it; AdFragment passes it to showKSNativeAd_1 as is.
         */
        const val KS_FUNCTION_NATIVE_ID = 5950000102L
        const val REWARD_TIME_KEY = "reward_time"

        const val UM_ID="YOUR_UMENG_APP_KEY"
        const val UM_CHANNEL="Umeng"
        const val SHOW_AD_TIME="2020-11-28"
        private var searchAdManager: SearchAdManager?=null

        /**
         * The outer null test skips locking once the instance is built; the inner one, under the
         * lock, keeps two threads that both saw null from each constructing one.
         */
        fun getInstance(): SearchAdManager {
            if(searchAdManager==null){
                synchronized(Companion::class.java){
                    if(searchAdManager==null){
                        searchAdManager=SearchAdManager()
                    }
                }
            }
            return searchAdManager!!
        }
    }

    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    // True once today's date is later than SHOW_AD_TIME.
    private fun showAdForAuditEnd(): Boolean {
        val fname = simpleDateFormat.format(Date())
        // Text comparison matches date order because yyyy-MM-dd is zero-padded from year down to
        // day: on 2020-11-29 this is true, on 2020-11-28 itself it is false.
        return fname > SHOW_AD_TIME
    }
}
