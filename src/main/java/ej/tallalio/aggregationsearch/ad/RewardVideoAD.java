/*
 * Loads a rewarded video from the ad SDK and shows it on request; when the SDK reports the reward,
 * stores tomorrow's date through Utils.setRemoveAdTime. loadVideoAD must finish, which happens
 * asynchronously in onRewardVideoAdLoad, before showVideoAD has anything to show; until then
 * showVideoAD does nothing. The context given to the constructor is used both to create the SDK
 * loader and, cast to Activity, to show the video, so it has to be an Activity.
 */
package ej.tallalio.aggregationsearch.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ej.tallalio.aggregationsearch.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RewardVideoAD {

    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    private Context context;

    public RewardVideoAD(Context context) {
        this.context = context;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
    }

    public void showVideoAD() {
        if (mttRewardVideoAd != null) {
            // The cast fails at runtime if the stored context is not an Activity.
            mttRewardVideoAd.showRewardVideoAd((Activity) context);
        }
    }

    public void loadVideoAD() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_VIDEO_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("111111", "VideoAD onError " + message);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Kept in a field so showVideoAD can display it later; a new load replaces any
                // earlier ad.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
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
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The date below is saved whatever value rewardVerify holds.
                        Log.e("111111", "RewardVideoAD onRewardVerify rewardVerify= " + rewardVerify);
                        Calendar calendar = Calendar.getInstance();
                        // Adds one calendar day with rollover, so a reward on the last day of a
                        // month yields the first day of the next month.
                        calendar.add(Calendar.DATE, 1);
                        Date date = calendar.getTime();
                        // Stored as year-month-day text with zero padding.
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = format.format(date);
                        Utils.setRemoveAdTime(context, dateString);
                        //奖励校验回调结果：rewardVerify-是否有效，rewardAmount-奖励数量，rewardName-奖励名称
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // Every download callback is empty, so app downloads started from the ad are left
                // entirely to the SDK.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                 String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                 String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                 String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }
        });
    }

}
