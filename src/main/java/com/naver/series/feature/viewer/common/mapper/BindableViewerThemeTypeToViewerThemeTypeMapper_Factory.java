/*
 * Supplies BindableViewerThemeTypeToViewerThemeTypeMapper instances. The mapper has a no-argument
 * constructor, so get() just forwards to newInstance() without reading any provider.
 */
package com.naver.series.feature.viewer.common.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindableViewerThemeTypeToViewerThemeTypeMapper_Factory implements Factory<BindableViewerThemeTypeToViewerThemeTypeMapper> {
  @Override
  public BindableViewerThemeTypeToViewerThemeTypeMapper get() {
    // Each call yields a distinct mapper object, because the empty ScopeMetadata means no scope is
    // recorded for it.
    return newInstance();
  }

  public static BindableViewerThemeTypeToViewerThemeTypeMapper newInstance() {
    return new BindableViewerThemeTypeToViewerThemeTypeMapper();
  }

  private static final class InstanceHolder {
    static final BindableViewerThemeTypeToViewerThemeTypeMapper_Factory INSTANCE = new BindableViewerThemeTypeToViewerThemeTypeMapper_Factory();
  }
}
