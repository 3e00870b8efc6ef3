/*
 * Shows a full-screen splash ad inside a caller-supplied layout and relays its lifecycle to an
 * AdListener. Callers must set ids with initId, and the container and skip view with initAdView,
 * before initAd, because the splash is built from those fields. initAd goes to the QQ splash,
 * which announces type 1. The Baidu path announces type 2 and keeps its SplashAd for release. From
 * either SDK, dismissal, failure, display and click map to adClose, adError, adShow and adClick.
 */
package tallalio.ej.txad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.AdView;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import tallalio.ej.adcommon.AdListener;
import tallalio.ej.adcommon.CommonAdInterface;

public class LogoAd implements CommonAdInterface {
    private String bdAppId;
    private String bdId;

    private String qqAppId;
    private String qqId;

    private ViewGroup adLayout;
    private View skip;
    private SplashAD qqSplashAD;
    private SplashAd baiduSplashAd;

    private boolean hasQQPermission;

    public void setHasQQPermission(boolean hasQQPermission) {
        this.hasQQPermission = hasQQPermission;
    }

    public void initId(String bdAppId, String bdId, String qqAppId, String qqId) {
        this.bdAppId = bdAppId;
        this.bdId = bdId;
        this.qqAppId = qqAppId;
        this.qqId = qqId;
    }

    public void initAdView(ViewGroup adLayout, View skip) {
        this.adLayout = adLayout;
        this.skip = skip;
    }

    private void showLogoAd(Context context, AdListener adListener) {
        initQQLogoAd(context, adListener);
    }

    @Override
    public void initAd(Context context, AdListener adListener) {
        showLogoAd(context, adListener);
    }

    @Override
    public void showAd(Context context, int channel) {

    }

    @Override
    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public void pause(Context context) {

    }

    @Override
    public void resume(Context context) {

    }

    @Override
    public void release(Context context) {
        // Only the Baidu splash instance is destroyed here.
        if (baiduSplashAd != null) baiduSplashAd.destroy();
    }

    private void initQQLogoAd(Context context, final AdListener adListener) {
        // 1 表示腾讯开屏广告
        if (adListener != null) adListener.logoAdType(1);

        // logoAdType is sent just above, before construction, so the listener knows which SDK's
        // callbacks will follow. The Activity cast requires context to be an Activity. No separate
        // load or show call is made after the constructor.
        qqSplashAD = new SplashAD((Activity) context, adLayout, skip, qqAppId, qqId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                Log.i("qq ad", "---onADDismissed---");
                if (adListener != null) adListener.adClose();
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.i("qq ad", "---onNoAD---\n" + adError.getErrorMsg());
                // The message is prefixed with "qq ad" so the listener can tell which SDK failed.
                if (adListener != null) adListener.adError("qq ad" + adError.getErrorMsg());
            }

            @Override
            public void onADPresent() {
                if (adListener != null) adListener.adShow();
            }

            @Override
            public void onADClicked() {
                if (adListener != null) adListener.adClick();
            }


            @Override
            public void onADTick(long millisUntilFinished) {
                Log.i("qq ad", "---onADTick---" + millisUntilFinished);
            }

            @Override
            public void onADExposure() {

            }
        }, 0);
    }

    private void initBaiduLogoAd(Context context, final AdListener adListener) {
        // 2 表示百度开屏广告
        if (adListener != null) adListener.logoAdType(2);

        // 设置app_id
        AdView.setAppSid(context, bdAppId);
        // Caps the SDK's video cache at 30 MB; this is set, with the app id, before the splash is
        // created.
        SplashAd.setMaxVideoCacheCapacityMb(30);

        SplashAdListener baiduListener = new SplashAdListener() {

            @Override
            public void onAdDismissed() {
                if (adListener != null) adListener.adClose();
            }

            @Override
            public void onAdFailed(String reason) {
                // The failure reason is prefixed with "Baidu" so that adError shows which SDK
                // reported it.
                Log.i("Baidu ad", "---onAdFailed---\n" + reason);
                if (adListener != null) {
                    adListener.adError("Baidu" + reason);
                }
            }

            @Override
            public void onAdPresent() {
                Log.i("Baidu ad", "---onAdPresent---");
                if (adListener != null) {
                    adListener.adShow();
                }
            }

            @Override
            public void onAdClick() {
                if (adListener != null) {
                    adListener.adClick();
                }
            }
        };

        // The instance is kept in baiduSplashAd so that release can destroy it later; it fills the
        // same adLayout as the QQ path.
        baiduSplashAd = new SplashAd(context, adLayout, baiduListener, bdId, true);
    }

}
