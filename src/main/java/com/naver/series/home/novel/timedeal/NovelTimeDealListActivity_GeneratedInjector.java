/*
 * Entry point installed in the activity component. Hilt injects a NovelTimeDealListActivity's
 * fields through it, and the component supplies the single method.
 */
package com.naver.series.home.novel.timedeal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelTimeDealListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NovelTimeDealListActivity_GeneratedInjector {
  void injectNovelTimeDealListActivity(NovelTimeDealListActivity novelTimeDealListActivity);
}
