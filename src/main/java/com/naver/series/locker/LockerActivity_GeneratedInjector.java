/*
 * Hilt entry point installed in the activity component; casting that component to this interface
 * and calling its one method injects a LockerActivity's fields.
 */
package com.naver.series.locker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LockerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LockerActivity_GeneratedInjector {
  void injectLockerActivity(LockerActivity lockerActivity);
}
