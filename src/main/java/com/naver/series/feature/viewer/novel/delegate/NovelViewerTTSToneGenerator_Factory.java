/*
 * Supplies NovelViewerTTSToneGenerator objects that need no dependencies. Both get() and the
 * static newInstance call the no-argument constructor, so each call yields a new object. The
 * singleton scope is only recorded in the annotation, and this factory keeps no generator between
 * calls.
 */
package com.naver.series.feature.viewer.novel.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NovelViewerTTSToneGenerator_Factory implements Factory<NovelViewerTTSToneGenerator> {
  public static NovelViewerTTSToneGenerator newInstance() {
    return new NovelViewerTTSToneGenerator();
  }

  @Override
  public NovelViewerTTSToneGenerator get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    static final NovelViewerTTSToneGenerator_Factory INSTANCE = new NovelViewerTTSToneGenerator_Factory();
  }
}
