/*
 * Entry point installed in the activity component, whose single method fills a
 * BridgeCollectionActivity's injected fields; Hilt_BridgeCollectionActivity casts its component to
 * this type in inject.
 */
package com.naver.series.feature.bridge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BridgeCollectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BridgeCollectionActivity_GeneratedInjector {
  void injectBridgeCollectionActivity(BridgeCollectionActivity bridgeCollectionActivity);
}
