/*
 * Returns a new NovelViewerFirebaseAnalytics from its no-argument constructor on each get() or
 * newInstance call. No scope is recorded and no dependencies are needed. The nested holder defers
 * creating its single factory until that class is first used.
 */
package com.naver.series.feature.viewer.novel.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NovelViewerFirebaseAnalytics_Factory implements Factory<NovelViewerFirebaseAnalytics> {
  public static NovelViewerFirebaseAnalytics newInstance() {
    return new NovelViewerFirebaseAnalytics();
  }

  @Override
  public NovelViewerFirebaseAnalytics get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    static final NovelViewerFirebaseAnalytics_Factory INSTANCE = new NovelViewerFirebaseAnalytics_Factory();
  }
}
