/*
 * Creates CoreViewerThemeTypeMapper, which needs no dependencies, so the factory keeps no fields
 * besides its lazily created shared instance.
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
public final class CoreViewerThemeTypeMapper_Factory implements Factory<CoreViewerThemeTypeMapper> {
  // Each call returns a new mapper from newInstance; the Singleton scope is metadata only and is
  // not enforced here.
  @Override
  public CoreViewerThemeTypeMapper get() {
    return newInstance();
  }

  public static CoreViewerThemeTypeMapper newInstance() {
    return new CoreViewerThemeTypeMapper();
  }

  // Lazy single factory instance created thread-safely when the holder class is first initialised.
  private static final class InstanceHolder {
    static final CoreViewerThemeTypeMapper_Factory INSTANCE = new CoreViewerThemeTypeMapper_Factory();
  }
}
