/*
 * Declares the entry point that the activity component implements.
 * Hilt_EventDetailActivity.inject() casts its component to this type and hands it the activity to
 * fill.
 */
package com.naver.series.home.content.event.detail;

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
