/*
 * Declares the injection method that Hilt_NovelViewerActivity calls on its activity component,
 * after casting it to this interface, to fill NovelViewerActivity's fields.
 */
package com.naver.series.feature.viewer.novel.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelViewerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NovelViewerActivity_GeneratedInjector {
  void injectNovelViewerActivity(NovelViewerActivity novelViewerActivity);
}
