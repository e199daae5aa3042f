/*
 * Creates NovelViewerTextAlignTypeMapper, which takes no constructor arguments, so the factory
 * holds no providers.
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
public final class NovelViewerTextAlignTypeMapper_Factory implements Factory<NovelViewerTextAlignTypeMapper> {
  // Each call builds a new mapper via newInstance; the Singleton scope recorded on the class is
  // not applied inside this method.
  @Override
  public NovelViewerTextAlignTypeMapper get() {
    return newInstance();
  }

  public static NovelViewerTextAlignTypeMapper newInstance() {
    return new NovelViewerTextAlignTypeMapper();
  }

  // Holder class that creates one shared factory lazily and thread-safely on first access.
  private static final class InstanceHolder {
    static final NovelViewerTextAlignTypeMapper_Factory INSTANCE = new NovelViewerTextAlignTypeMapper_Factory();
  }
}
