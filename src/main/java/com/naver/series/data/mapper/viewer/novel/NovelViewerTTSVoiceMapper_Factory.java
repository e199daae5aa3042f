/*
 * Creates NovelViewerTTSVoiceMapper, which has no dependencies, through the same no-argument
 * newInstance path as the other viewer mapper factories.
 */
package com.naver.series.data.mapper.viewer.novel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks this binding as unscoped, unlike most of its neighbours, which record
 * Singleton scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NovelViewerTTSVoiceMapper_Factory implements Factory<NovelViewerTTSVoiceMapper> {
  // Returns a new mapper on each call, and as the binding is unscoped, every injection point may
  // get its own instance.
  @Override
  public NovelViewerTTSVoiceMapper get() {
    return newInstance();
  }

  public static NovelViewerTTSVoiceMapper newInstance() {
    return new NovelViewerTTSVoiceMapper();
  }

  // Lazily created single factory, made thread-safe by JVM class initialisation.
  private static final class InstanceHolder {
    static final NovelViewerTTSVoiceMapper_Factory INSTANCE = new NovelViewerTTSVoiceMapper_Factory();
  }
}
