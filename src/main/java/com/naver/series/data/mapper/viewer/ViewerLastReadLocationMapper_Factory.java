/*
 * Supplies ViewerLastReadLocationMapper objects for Dagger: get() defers to newInstance(), which
 * calls the no-argument constructor.
 */
package com.naver.series.data.mapper.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewerLastReadLocationMapper_Factory implements Factory<ViewerLastReadLocationMapper> {
  @Override
  public ViewerLastReadLocationMapper get() {
    return newInstance();
  }

  /**
   * Builds a new mapper on each call, and this method keeps no instance of its own for the
   * Singleton scope.
   */
  public static ViewerLastReadLocationMapper newInstance() {
    return new ViewerLastReadLocationMapper();
  }

  private static final class InstanceHolder {
    static final ViewerLastReadLocationMapper_Factory INSTANCE = new ViewerLastReadLocationMapper_Factory();
  }
}
