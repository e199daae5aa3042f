/*
 * Entry point installed in the activity component. Hilt injects a SeriesOnlyWebtoonActivity's
 * fields through it, and the component supplies the single method.
 */
package com.naver.series.home.seriesonly;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SeriesOnlyWebtoonActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SeriesOnlyWebtoonActivity_GeneratedInjector {
  void injectSeriesOnlyWebtoonActivity(SeriesOnlyWebtoonActivity seriesOnlyWebtoonActivity);
}
