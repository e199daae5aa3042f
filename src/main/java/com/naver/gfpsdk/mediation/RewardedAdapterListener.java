/*
 * Callbacks a rewarded adapter reports through, each given the reporting adapter. A load ends in
 * onAdLoaded or onAdFailedToLoad, and a show ends in onAdStarted or onAdFailedToShow.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpRewardItem;

/**
 * Receives the load and lifecycle events of a rewarded-ad adapter.
 */
public interface RewardedAdapterListener {
    void onAdLoaded(@NonNull GfpRewardedAdAdapter adapter);

    void onAdFailedToLoad(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError gfpError);

    void onAdStarted(@NonNull GfpRewardedAdAdapter adapter);

    void onAdFailedToShow(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError gfpError);

    /**
     * Completion also hands over the reward item.
     */
    void onAdCompleted(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpRewardItem rewardItem);

    void onAdClosed(@NonNull GfpRewardedAdAdapter adapter);

    void onAdClicked(@NonNull GfpRewardedAdAdapter adapter);
}
