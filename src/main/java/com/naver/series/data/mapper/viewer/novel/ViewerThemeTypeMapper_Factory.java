/*
 * Creates ViewerThemeTypeMapper, which has no dependencies, so the factory carries no providers or
 * state.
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
public final class ViewerThemeTypeMapper_Factory implements Factory<ViewerThemeTypeMapper> {
  // Delegates to newInstance, so every call yields a new mapper; the Singleton scope is metadata
  // only.
  @Override
  public ViewerThemeTypeMapper get() {
    return newInstance();
  }

  public static ViewerThemeTypeMapper newInstance() {
    return new ViewerThemeTypeMapper();
  }

  // Lazily created shared factory instance, created thread-safely through JVM class
  // initialisation.
  private static final class InstanceHolder {
    static final ViewerThemeTypeMapper_Factory INSTANCE = new ViewerThemeTypeMapper_Factory();
  }
}
