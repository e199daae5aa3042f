package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.RewardItem;

/**
 * {@link GfpRewardedAdAdapter#requestAd} 를 호출해
 * Adapter에게 명시적으로 광고 요청하면 성공 또는 실패에 대한 결과에 따라
 * 콜백을 수신하게 됩니다.
 */
public interface RewardedAdapterListener {

    /**
     * <P>It means that the ad was fully loaded.
     * From this point you can try to shown ad</P>
     */
    void onAdLoaded(@NonNull GfpRewardedAdAdapter adapter);

    /**
     * <P>It means that the ad cannot be loaded.</P>
     */
    void onAdFailedToLoad(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError gfpError);

    /**
     * <P>It means that the ad is shown on the screen.</P>
     */
    void onAdStarted(@NonNull GfpRewardedAdAdapter adapter);

    /**
     * <P>It means that the ad cannot be shown on the screen.</P>
     */
    void onAdFailedToShow(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError gfpError);

    /**
     * <P>It means that the ad was fully shown.
     * The ad has completed play without closing.</P>
     */
    void onAdCompleted(@NonNull GfpRewardedAdAdapter adapter, @NonNull RewardItem rewardItem);

    /**
     * <P>It means that the ad was fully closed.</P>
     */
    void onAdClosed(@NonNull GfpRewardedAdAdapter adapter);

    /**
     * <P>It means that the landing page of the ad was opened.</P>
     */
    void onAdClicked(@NonNull GfpRewardedAdAdapter adapter);
}
