/*
 * Declares the activity-scoped component's entry point for NovelViewerActivity: the component
 * implements injectNovelViewerActivity, which takes an existing activity and fills in its
 * dependencies.
 */
package com.naver.series.viewer.ui.novel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = NovelViewerActivity.class
)
public interface NovelViewerActivity_GeneratedInjector {
  void injectNovelViewerActivity(NovelViewerActivity novelViewerActivity);
}
