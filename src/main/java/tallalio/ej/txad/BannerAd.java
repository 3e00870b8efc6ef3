/*
 * Builds a QQ BannerView that refreshes every 30 seconds and starts its load. Once the SDK reports
 * an ad, it hands the view to the caller's AdListener through returnBanner, and the caller places
 * the view on screen. initId must run before initAd, because the view is built from qqAppId and
 * qqId.
 */
package tallalio.ej.txad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

import tallalio.ej.adcommon.AdListener;
import tallalio.ej.adcommon.CommonAdInterface;

public class BannerAd implements CommonAdInterface {
    private String bdAppId;
    private String bdId;

    private String qqAppId;
    private String qqId;

    private BannerView qqBanner;

    private boolean isLoadAD = false;

    public void initId(String bdAppId, String bdId, String qqAppId, String qqId) {
        this.bdAppId = bdAppId;
        this.bdId = bdId;
        this.qqAppId = qqAppId;
        this.qqId = qqId;
    }

    @Override
    public void initAd(Context context, AdListener adListener) {
        addQQBannerAd(context, adListener);
    }

    private void addQQBannerAd(final Context context, final AdListener adListener) {
        // Reset so that a repeated initAd counts as unloaded until the new view's ad arrives.
        isLoadAD = false;

        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException.
        qqBanner = new BannerView((Activity) context, ADSize.BANNER, qqAppId, qqId);
        //设置横幅广告的刷新间隔（秒）
        qqBanner.setRefresh(30);

        //广告视图的广告事件监听器
        qqBanner.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(AdError adError) {
                Log.i("QQ Ad", "BannerNoAD，eCode=" + adError.getErrorCode());
            }

            @Override
            public void onADReceiv() {
                Log.i("QQ Ad", "onADReceiv");
                isLoadAD = true;
                // The view reaches the listener only after content arrives; onNoAD just logs, so
                // the listener hears nothing on a failed load.
                if (adListener != null) adListener.returnBanner(qqBanner);
            }

        });
        qqBanner.loadAD();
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
        // Destroys the view made by the latest initAd, since each call replaces qqBanner.
        if (qqBanner != null) qqBanner.destroy();
    }

}
