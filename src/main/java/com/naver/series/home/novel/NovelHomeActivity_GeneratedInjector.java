/*
 * Entry point installed in the activity component. Hilt_NovelHomeActivity casts its component to
 * this type and calls it to inject NovelHomeActivity.
 */
package com.naver.series.home.novel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelHomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NovelHomeActivity_GeneratedInjector {
  void injectNovelHomeActivity(NovelHomeActivity novelHomeActivity);
}
