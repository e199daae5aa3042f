/*
 * Declares the method a Hilt activity component implements to inject an EndActivity, using
 * bindings installed in ActivityComponent.
 */
package com.naver.series.end;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EndActivity.class
)
public interface EndActivity_GeneratedInjector {
  void injectEndActivity(EndActivity endActivity);
}
