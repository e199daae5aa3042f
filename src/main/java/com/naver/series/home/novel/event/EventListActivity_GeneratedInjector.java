/*
 * Declares the Hilt entry point, installed in the activity component, that Hilt_EventListActivity
 * casts its component to in order to inject an EventListActivity.
 */
package com.naver.series.home.novel.event;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EventListActivity.class
)
public interface EventListActivity_GeneratedInjector {
  void injectEventListActivity(EventListActivity eventListActivity);
}
