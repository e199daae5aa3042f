/*
 * Declares the Hilt entry point, installed in the activity component, whose single method fills
 * the injectable fields of a NewContentsListActivity.
 */
package com.naver.series.home.novel.newly;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewContentsListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewContentsListActivity_GeneratedInjector {
  void injectNewContentsListActivity(NewContentsListActivity newContentsListActivity);
}
