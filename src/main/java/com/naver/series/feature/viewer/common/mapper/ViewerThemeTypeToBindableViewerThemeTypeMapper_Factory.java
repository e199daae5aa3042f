/*
 * Supplies ViewerThemeTypeToBindableViewerThemeTypeMapper instances. The mapper needs no
 * dependencies, so get() just forwards to newInstance() and holds no provider state.
 */
package com.naver.series.feature.viewer.common.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerThemeTypeToBindableViewerThemeTypeMapper_Factory implements Factory<ViewerThemeTypeToBindableViewerThemeTypeMapper> {
  @Override
  public ViewerThemeTypeToBindableViewerThemeTypeMapper get() {
    // Each call yields a distinct mapper object, because the empty ScopeMetadata means no scope is
    // recorded for it.
    return newInstance();
  }

  public static ViewerThemeTypeToBindableViewerThemeTypeMapper newInstance() {
    return new ViewerThemeTypeToBindableViewerThemeTypeMapper();
  }

  private static final class InstanceHolder {
    static final ViewerThemeTypeToBindableViewerThemeTypeMapper_Factory INSTANCE = new ViewerThemeTypeToBindableViewerThemeTypeMapper_Factory();
  }
}
