/*
 * Supplies ViewerSetupEntityMapper objects through Dagger's Factory interface: get() delegates to
 * the static newInstance(), which calls the no-argument constructor.
 */
package com.naver.series.data.mapper.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewerSetupEntityMapper_Factory implements Factory<ViewerSetupEntityMapper> {
  @Override
  public ViewerSetupEntityMapper get() {
    return newInstance();
  }

  /**
   * Returns a fresh object on each call, and the class's Singleton scope metadata causes no
   * caching here.
   */
  public static ViewerSetupEntityMapper newInstance() {
    return new ViewerSetupEntityMapper();
  }

  private static final class InstanceHolder {
    static final ViewerSetupEntityMapper_Factory INSTANCE = new ViewerSetupEntityMapper_Factory();
  }
}
