/*
 * Loads one QQ native template ad, full width with adaptive height, and places its view into a
 * caller-supplied container. Callers set ids with initId and the container with initView before
 * initAd, since the load reads those fields. On load, the previous view is destroyed, the
 * container is cleared, and the new view is added and rendered. Load failures go to adError, and
 * every other callback only logs. releaseNativeExpressAd destroys the current view; release does
 * nothing.
 */
package tallalio.ej.txad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import tallalio.ej.adcommon.AdListener;
import tallalio.ej.adcommon.CommonAdInterface;

import java.util.List;

public class NativeExpressAd implements CommonAdInterface {
    private String ttId;

    private String qqAppId;
    private String qqId;

    private boolean isQQInsLoaded = false;

    private ViewGroup container;

    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;//原生模板广告

    public void initId(String qqAppId, String qqId) {
        this.qqAppId = qqAppId;
        this.qqId = qqId;
    }

    public void initView(ViewGroup container){
        this.container = container;
    }

    @Override
    public void initAd(Context context, AdListener adListener) {
         // The container is passed as a final argument and captured by the callback, so a later
         // initView does not move where an ad from this load is placed.
         initQQAd(context, adListener,container);
    }

    @Override
    public void showAd(Context context, int channel) {

    }

    @Override
    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public void release(Context context) {


    }

    @Override
    public void resume(Context context) {

    }


    @Override
    public void pause(Context context) {


    }

    //初始化模板广告
    private void initQQAd( Context context, final AdListener adListener,final ViewGroup container) {
        // 模板广告的宽高：宽 -1（铺满），高 -2（自适应）
        nativeExpressAD = new NativeExpressAD(context, new ADSize(-1, -2),
                qqAppId, qqId, new NativeExpressAD.NativeExpressADListener() {
            // 加载失败的情况下调用
            @Override
            public void onNoAD(AdError adError) {
                Log.e("huajie", "NativeExpressAd onNoAD="+adError.getErrorMsg());
                // Only a load failure reaches the listener; render, click, close and overlay
                // events are logged and nothing else.
                if(adListener!=null){
                    adListener.adError(adError.getErrorMsg());
                }
            }

            //广告加载成功会调用 参数即广告对象
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Log.e("huajie", "list size="+list.size());
                // Destroying the earlier view before replacing it keeps one loaded view alive
                // across repeated initAd calls.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                // Takes the first entry of the list; loadAD(1) below requests a single ad.
                nativeExpressADView = list.get(0);
                // Clearing first leaves the new ad as the only child, so a second load replaces
                // the first ad instead of stacking below it.
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(nativeExpressADView);
                // Rendering starts after addView, and its outcome arrives in onRenderSuccess or
                // onRenderFail, which only log.
                nativeExpressADView.render();
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                Log.e("huajie", "onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Log.e("huajie", "onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.e("huajie", "onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.e("huajie", "onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.e("huajie", "onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.e("huajie", "onADLeftApplication");

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                Log.e("huajie", "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                Log.e("huajie", "onADCloseOverlay");
            }
        });
        // 一次加载一条广告
        nativeExpressAD.loadAD(1);
    }
    public void releaseNativeExpressAd() {
        // The view is destroyed but the field keeps its reference, and the container still holds
        // it as a child.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }
}
