/*
 * Creates NovelViewerAppsFlyerDispatcher objects through the no-argument constructor. get() simply
 * delegates to newInstance, so every call returns a fresh dispatcher. No scope is recorded, and
 * the nested holder class creates its single factory only when that class is first touched.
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
public final class NovelViewerAppsFlyerDispatcher_Factory implements Factory<NovelViewerAppsFlyerDispatcher> {
  public static NovelViewerAppsFlyerDispatcher newInstance() {
    return new NovelViewerAppsFlyerDispatcher();
  }

  @Override
  public NovelViewerAppsFlyerDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    static final NovelViewerAppsFlyerDispatcher_Factory INSTANCE = new NovelViewerAppsFlyerDispatcher_Factory();
  }
}
