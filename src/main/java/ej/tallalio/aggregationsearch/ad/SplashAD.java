/*
 * Requests a splash ad from the ad SDK, puts its view into the given container and forwards the
 * SDK's events to an AdListener. Errors go to adError; a load timeout, a user skip and the end of
 * the countdown all go to adClose; clicks and impressions go to adClick and adShow. For
 * download-type ads it also attaches a download listener.
 */
package ej.tallalio.aggregationsearch.ad;

import android.content.Context;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import tallalio.ej.adcommon.AdListener;

public class SplashAD {

    public void loadSplashAd(Context context, final ViewGroup container, final AdListener adListener) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // The 2000 passed last is the load timeout in milliseconds; when it runs out onTimeout
        // fires and the caller sees adClose.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                Log.e("advert","onError="+message);
                adListener.adError(message);
            }

            @Override
            @MainThread
            public void onTimeout() {
                adListener.adClose();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad returns without calling the AdListener, so the caller gets no close or
                // error event in that case.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                if (view != null) {
                    // Clears the container first so only the splash view is left in it.
                    container.removeAllViews();
                    //把SplashView 添加到ViewGroup中,注意开屏广告view：widthMeasureSpec = MeasureSpec.EXACTLY 最好设置为MATCH_PARENT
                    container.addView(view);
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        adListener.adClick();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        adListener.adShow();
                    }

                    @Override
                    public void onAdSkip() {
                        adListener.adClose();
                    }

                    @Override
                    public void onAdTimeOver() {
                        adListener.adClose();
                    }
                });
                // The download listener is attached only when the ad's interaction type is an app
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            // Set once on the first progress callback; later callbacks change
                            // nothing.
                            if (!hasShow){
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }

            }
        }, 2000);
    }
}
