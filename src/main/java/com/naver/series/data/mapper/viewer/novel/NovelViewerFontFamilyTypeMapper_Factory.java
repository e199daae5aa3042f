/*
 * Creates NovelViewerFontFamilyTypeMapper, which has no constructor arguments, so the factory has
 * no providers and no state to set up.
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
public final class NovelViewerFontFamilyTypeMapper_Factory implements Factory<NovelViewerFontFamilyTypeMapper> {
  // Delegates to newInstance, producing a new mapper per call; this method caches nothing despite
  // the Singleton scope metadata.
  @Override
  public NovelViewerFontFamilyTypeMapper get() {
    return newInstance();
  }

  public static NovelViewerFontFamilyTypeMapper newInstance() {
    return new NovelViewerFontFamilyTypeMapper();
  }

  // Holder class that makes the JVM create one shared factory lazily and thread-safely on first
  // access.
  private static final class InstanceHolder {
    static final NovelViewerFontFamilyTypeMapper_Factory INSTANCE = new NovelViewerFontFamilyTypeMapper_Factory();
  }
}
