/*
 * Entry point installed in the activity component; its single method fills LockerScrapActivity's
 * injected members, reached by casting the component in Hilt_LockerScrapActivity.
 */
package com.naver.series.locker.scrap.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LockerScrapActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LockerScrapActivity_GeneratedInjector {
  void injectLockerScrapActivity(LockerScrapActivity lockerScrapActivity);
}
