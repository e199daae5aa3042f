/*
 * Entry-point interface on the singleton component; Hilt_SeriesApplication casts the component to
 * it so it can fill in the application's fields.
 */
package com.naver.series;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SeriesApplication.class
)
@GeneratedEntryPoint
public interface SeriesApplication_GeneratedInjector {
  void injectSeriesApplication(SeriesApplication seriesApplication);
}
