/*
 * Supplies NovelViewerTTSBinder to Dagger through a factory with no dependencies, so one shared
 * factory object serves every request while the Singleton scope metadata marks the binder as
 * component-wide.
 */
package com.naver.series.feature.viewer.novel.tts.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerTTSBinder_Factory implements Factory<NovelViewerTTSBinder> {
  @Override
  public NovelViewerTTSBinder get() {
    return newInstance();
  }

  public static NovelViewerTTSBinder_Factory create() {
    // The holder class is initialised only on first access, and the JVM runs that initialisation
    // exactly once, so every caller gets the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static NovelViewerTTSBinder newInstance() {
    return new NovelViewerTTSBinder();
  }

  private static final class InstanceHolder {
    private static final NovelViewerTTSBinder_Factory INSTANCE = new NovelViewerTTSBinder_Factory();
  }
}
