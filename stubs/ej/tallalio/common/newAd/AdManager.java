/*
 * Stand-in for the ad layer (the ad networks are not rebuilt): no network is there, so every ad
 * slot reports through its listener, on the main thread, that no ad came.
 */
package ej.tallalio.common.newAd;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdManager {
    public static final String NO_AD = "no ad";

    public static final AdManager instance = new AdManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    /**
     * With no ad network there is nothing under review, so the app's own content is shown.
     */
    public boolean showAdForAuditing_1(Activity activity) {
        return true;
    }

    private void noAd(final AdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.adError(NO_AD);
            }
        });
    }

    public void showGMSplashAd(Activity activity, ViewGroup container, String adId, String appId, String posId, AdListener listener) {
        noAd(listener);
    }

    public void showTTNativeAd(Activity activity, ViewGroup container, String adId, AdListener listener) {
        noAd(listener);
    }

    public void showQQNativeAd(Activity activity, ViewGroup container, String adId, AdListener listener) {
        noAd(listener);
    }

    public void showGMNativeAd(Activity activity, ViewGroup container, String adId, AdListener listener) {
        noAd(listener);
    }

    public void showGMFullInterstitialAd(Activity activity, String adId, AdListener listener) {
        noAd(listener);
    }

    public void showGMBannerAd_1(Activity activity, ViewGroup container, String adId, AdListener listener) {
        noAd(listener);
    }

    public void showQQNativeAd_1(Activity activity, ViewGroup container, String adId, AdListener listener) {
        noAd(listener);
    }

    public void showKSNativeAd_1(Activity activity, ViewGroup container, long adId, AdListener listener) {
        noAd(listener);
    }

    public void showTTNativeAd_1(Activity activity, ViewGroup container, String adId, AdListener listener) {
        noAd(listener);
    }
}
