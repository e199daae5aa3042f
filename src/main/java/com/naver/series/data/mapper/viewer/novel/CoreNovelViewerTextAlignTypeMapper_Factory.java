/*
 * Creates CoreNovelViewerTextAlignTypeMapper, which has no dependencies, so the factory keeps no
 * providers or other state.
 */
package com.naver.series.data.mapper.viewer.novel;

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
public final class CoreNovelViewerTextAlignTypeMapper_Factory implements Factory<CoreNovelViewerTextAlignTypeMapper> {
  // Builds a new mapper on each call through newInstance; nothing is cached here even though the
  // class carries Singleton scope metadata.
  @Override
  public CoreNovelViewerTextAlignTypeMapper get() {
    return newInstance();
  }

  public static CoreNovelViewerTextAlignTypeMapper newInstance() {
    return new CoreNovelViewerTextAlignTypeMapper();
  }

  // Holder class giving one lazily created factory, made thread-safe by JVM class initialisation.
  private static final class InstanceHolder {
    static final CoreNovelViewerTextAlignTypeMapper_Factory INSTANCE = new CoreNovelViewerTextAlignTypeMapper_Factory();
  }
}
