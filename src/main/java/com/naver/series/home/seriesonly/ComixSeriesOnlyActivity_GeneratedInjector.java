/*
 * Hilt entry point in the activity component whose one method lets
 * Hilt_ComixSeriesOnlyActivity.inject() fill the fields of a ComixSeriesOnlyActivity.
 */
package com.naver.series.home.seriesonly;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComixSeriesOnlyActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ComixSeriesOnlyActivity_GeneratedInjector {
  void injectComixSeriesOnlyActivity(ComixSeriesOnlyActivity comixSeriesOnlyActivity);
}
