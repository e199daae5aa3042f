/*
 * Entry point that the activity component implements; Hilt_RewardPieceHistoryActivity casts its
 * component to this type and calls the single method to inject the activity's fields.
 */
package com.naver.series.reward.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = RewardPieceHistoryActivity.class)
public interface RewardPieceHistoryActivity_GeneratedInjector {
    void injectRewardPieceHistoryActivity(RewardPieceHistoryActivity rewardPieceHistoryActivity);
}
