/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * Hilt_EventDetailActivity injects fields into an EventDetailActivity.
 */
package com.naver.series.home.novel.event.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EventDetailActivity.class
)
public interface EventDetailActivity_GeneratedInjector {
  void injectEventDetailActivity(EventDetailActivity eventDetailActivity);
}
