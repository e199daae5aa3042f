/*
 * Dagger factory for NovelViewerTTSBinder. get delegates to the static newInstance, which calls
 * the no-argument constructor, so every call yields a new binder.
 */
package com.naver.series.feature.viewer.novel.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only recorded here; caching a single binder is left to the component, not to
 * this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NovelViewerTTSBinder_Factory implements Factory<NovelViewerTTSBinder> {
  @Override
  public NovelViewerTTSBinder get() {
    return newInstance();
  }

  public static NovelViewerTTSBinder newInstance() {
    return new NovelViewerTTSBinder();
  }

  private static final class InstanceHolder {
    static final NovelViewerTTSBinder_Factory INSTANCE = new NovelViewerTTSBinder_Factory();
  }
}
