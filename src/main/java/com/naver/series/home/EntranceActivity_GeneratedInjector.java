/*
 * Entry point that the activity component implements; Hilt_EntranceActivity.inject casts
 * generatedComponent() to this type and calls injectEntranceActivity to fill the activity's
 * fields.
 */
package com.naver.series.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EntranceActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EntranceActivity_GeneratedInjector {
  void injectEntranceActivity(EntranceActivity entranceActivity);
}
