/*
 * Entry point installed in the activity component; its single method fills
 * LockerScrapEditActivity's injected members, reached by casting the component in
 * Hilt_LockerScrapEditActivity.
 */
package com.naver.series.locker.scrap.detail.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LockerScrapEditActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LockerScrapEditActivity_GeneratedInjector {
  void injectLockerScrapEditActivity(LockerScrapEditActivity lockerScrapEditActivity);
}
