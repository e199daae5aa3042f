/*
 * Produces EndContentsEntityToViewerContentsMapper objects for Dagger: get() delegates to the
 * static newInstance(), which calls the no-argument constructor and so needs nothing from the
 * graph.
 */
package com.naver.series.data.mapper.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EndContentsEntityToViewerContentsMapper_Factory implements Factory<EndContentsEntityToViewerContentsMapper> {
  @Override
  public EndContentsEntityToViewerContentsMapper get() {
    return newInstance();
  }

  /**
   * Can be called without a factory instance, and every call yields a distinct mapper.
   */
  public static EndContentsEntityToViewerContentsMapper newInstance() {
    return new EndContentsEntityToViewerContentsMapper();
  }

  private static final class InstanceHolder {
    static final EndContentsEntityToViewerContentsMapper_Factory INSTANCE = new EndContentsEntityToViewerContentsMapper_Factory();
  }
}
