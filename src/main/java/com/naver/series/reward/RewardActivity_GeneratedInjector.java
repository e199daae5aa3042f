/*
 * Entry point into the activity component: Hilt_RewardActivity.inject casts the component to this
 * type and calls its one method on the activity.
 */
package com.naver.series.reward;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RewardActivity.class
)
public interface RewardActivity_GeneratedInjector {
  void injectRewardActivity(RewardActivity rewardActivity);
}
