/*
 * Declares the entry point, installed in the activity component, through which Hilt fills the
 * injected fields of RecentReadEditActivity.
 */
package com.naver.series.locker.recentread.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RecentReadEditActivity.class
)
public interface RecentReadEditActivity_GeneratedInjector {
  void injectRecentReadEditActivity(
      RecentReadEditActivity recentReadEditActivity);
}
