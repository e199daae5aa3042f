/*
 * Hilt entry point installed in the activity component; Hilt_RecentOpenEditActivity.inject casts
 * the component to it to fill a RecentOpenEditActivity's fields, once per activity.
 */
package com.naver.series.locker.recentread.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecentOpenEditActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RecentOpenEditActivity_GeneratedInjector {
  void injectRecentOpenEditActivity(RecentOpenEditActivity recentOpenEditActivity);
}
