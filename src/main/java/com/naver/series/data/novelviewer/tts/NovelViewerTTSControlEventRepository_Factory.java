/*
 * Supplies NovelViewerTTSControlEventRepository objects as a dagger Factory: get() calls
 * newInstance(), which runs the no-argument constructor, so the factory itself keeps no repository
 * between calls.
 */
package com.naver.series.data.novelviewer.tts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerTTSControlEventRepository_Factory implements Factory<NovelViewerTTSControlEventRepository> {
  @Override
  public NovelViewerTTSControlEventRepository get() {
    return newInstance();
  }

  public static NovelViewerTTSControlEventRepository newInstance() {
    return new NovelViewerTTSControlEventRepository();
  }

  /**
   * INSTANCE is created once, when this nested class is first initialised.
   */
  private static final class InstanceHolder {
    static final NovelViewerTTSControlEventRepository_Factory INSTANCE = new NovelViewerTTSControlEventRepository_Factory();
  }
}
