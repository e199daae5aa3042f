/*
 * Entry point in the activity component whose single method fills a RankingBridgeActivity's
 * injected fields; the Hilt base activity casts its component to it.
 */
package com.naver.series.feature.bridge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RankingBridgeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RankingBridgeActivity_GeneratedInjector {
  void injectRankingBridgeActivity(RankingBridgeActivity rankingBridgeActivity);
}
