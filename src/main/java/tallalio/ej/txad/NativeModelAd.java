/*
 * Loads one QQ native template ad, 340 wide with adaptive height, using ids fixed in initAd rather
 * than set by an init method. It hands the view to the AdListener through returnBanner, and the
 * caller handles placement. A VideoOption with muted autoplay is applied before the load. A reload
 * destroys the earlier view first, and release destroys and clears the current one. Load failures
 * reach adError and closes reach adClose.
 */
package tallalio.ej.txad;

import android.content.Context;
import android.util.Log;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import tallalio.ej.adcommon.AdListener;
import tallalio.ej.adcommon.CommonAdInterface;

import java.util.List;

public class NativeModelAd implements CommonAdInterface {
    private NativeExpressAD nativeExpressAD;//原生模板广告
    private NativeExpressADView nativeExpressADView;//原生模板广告的实例

    @Override
    public void initAd(Context context, final AdListener adListener) {
        // 模板广告的宽高：宽 340，高 -2（自适应）
        nativeExpressAD = new NativeExpressAD(context, new ADSize(340, -2),
               "YOUR_QQ_APP_ID", "YOUR_QQ_POS_ID",
                new NativeExpressAD.NativeExpressADListener() {
                    // 加载失败的情况下调用
                    @Override
                    public void onNoAD(AdError adError) {
                        Log.i("NativeModelAd", "onNoAD:" + adError.getErrorMsg());
                        if(adListener!=null){
                            // Only a failed load and a close are forwarded; the render, exposure,
                            // click and overlay callbacks below are empty.
                            adListener.adError(adError.getErrorMsg());
                        }
                    }

                    //广告加载成功会调用 参数即广告对象
                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        Log.i("NativeModelAd", "onADLoaded:");
                        // Destroying the earlier view before taking the new one keeps a single
                        // live view across repeated initAd calls.
                        if (nativeExpressADView != null) {
                            nativeExpressADView.destroy();
                        }
                        // Uses the first entry of the list; loadAD(1) requests one ad.
                        nativeExpressADView = list.get(0);
                        nativeExpressADView.getBoundData().getAdPatternType();
                        // Rendering starts before returnBanner hands the view over, so the
                        // listener receives a view that is already rendering.
                        nativeExpressADView.render();
                        if (adListener != null) {
                            adListener.returnBanner(nativeExpressADView);
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        if (adListener != null) {
                            adListener.adClose();
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

                    }

                });
        // Set before loadAD(1) so the video settings are in place for the ad that call requests.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        // 一次加载一条广告
        nativeExpressAD.loadAD(1);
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

    /**
     * Destroys the last ad view, so it is not kept alive after its screen.
     */
    @Override
    public void release(Context context) {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
            // Clearing the field means a later onADLoaded skips its destroy step, and a second
            // release does nothing.
            nativeExpressADView = null;
        }
    }
}
