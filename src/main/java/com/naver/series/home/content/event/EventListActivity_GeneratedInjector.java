/*
 * Declares the entry point, installed in the activity component, through which Hilt fills the
 * injected members of an EventListActivity when that activity calls injectEventListActivity.
 */
package com.naver.series.home.content.event;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(

    topLevelClass = EventListActivity.class

)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EventListActivity_GeneratedInjector {
  void injectEventListActivity(EventListActivity eventListActivity);
}
