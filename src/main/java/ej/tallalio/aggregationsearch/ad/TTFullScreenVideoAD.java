/*
 * Loads a full-screen video ad for a given slot ID and shows it in the Activity given at
 * construction. loadAd runs asynchronously and stores the ad when the SDK returns it; showVideoAD
 * shows it at most once and then forgets it. Another loadAd is needed before the next show will
 * display anything.
 */
package ej.tallalio.aggregationsearch.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class TTFullScreenVideoAD {

    private TTFullScreenVideoAd mttFullVideoAd;

    private Activity activity;

    public TTFullScreenVideoAD(Activity activity) {
        this.activity = activity;
    }

    public void showVideoAD() {
        // Logs whether an ad is ready; null here means no load has finished since the last show.
        Log.e("advert", "TTFullScreenVideoAD mttFullVideoAd="+mttFullVideoAd);
        if (mttFullVideoAd != null) {
            mttFullVideoAd.showFullScreenVideoAd(activity);
            // Clearing the field stops the same ad from being shown twice.
            mttFullVideoAd = null;
        }
    }

    public void loadAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // A new loader is created on every call, so repeated loads do not share one.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("advert","onError  message="+s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Replaces any earlier unshown ad with the newly loaded one.
                mttFullVideoAd = ttFullScreenVideoAd;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.e("advert", "TTFullScreenVideoAD onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }
}
