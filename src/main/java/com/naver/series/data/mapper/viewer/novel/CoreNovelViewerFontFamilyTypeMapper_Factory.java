/*
 * Creates CoreNovelViewerFontFamilyTypeMapper, which takes no constructor arguments, so the
 * factory holds no providers and state.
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
public final class CoreNovelViewerFontFamilyTypeMapper_Factory implements Factory<CoreNovelViewerFontFamilyTypeMapper> {
  // Every call constructs a new mapper via newInstance; the Singleton scope is recorded only as
  // metadata, and this method itself caches nothing.
  @Override
  public CoreNovelViewerFontFamilyTypeMapper get() {
    return newInstance();
  }

  public static CoreNovelViewerFontFamilyTypeMapper newInstance() {
    return new CoreNovelViewerFontFamilyTypeMapper();
  }

  // The nested holder defers creating the shared factory until first access, relying on JVM class
  // initialisation for thread-safe creation.
  private static final class InstanceHolder {
    static final CoreNovelViewerFontFamilyTypeMapper_Factory INSTANCE = new CoreNovelViewerFontFamilyTypeMapper_Factory();
  }
}
