/*
 * Declares the activity-component entry point through which Hilt fills
 * ExclusiveContentsListActivity's injected members, such as the viewModelFactory field set by
 * ExclusiveContentsListActivity_MembersInjector.
 */
package com.naver.series.home.novel.exclusive;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(

    topLevelClass = ExclusiveContentsListActivity.class

)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExclusiveContentsListActivity_GeneratedInjector {
  void injectExclusiveContentsListActivity(ExclusiveContentsListActivity exclusiveContentsListActivity);
}
