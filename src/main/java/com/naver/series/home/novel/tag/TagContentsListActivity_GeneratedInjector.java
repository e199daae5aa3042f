/*
 * Hilt entry point in the activity component whose one method lets
 * Hilt_TagContentsListActivity.inject() fill the fields of a TagContentsListActivity.
 */
package com.naver.series.home.novel.tag;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TagContentsListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TagContentsListActivity_GeneratedInjector {
  void injectTagContentsListActivity(TagContentsListActivity tagContentsListActivity);
}
