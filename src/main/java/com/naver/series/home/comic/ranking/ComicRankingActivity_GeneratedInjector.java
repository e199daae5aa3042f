/*
 * Declares the injection method that the activity component exposes, so that a
 * ComicRankingActivity instance can have its dependencies injected into it.
 */
package com.naver.series.home.comic.ranking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComicRankingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ComicRankingActivity_GeneratedInjector {
  void injectComicRankingActivity(ComicRankingActivity comicRankingActivity);
}
