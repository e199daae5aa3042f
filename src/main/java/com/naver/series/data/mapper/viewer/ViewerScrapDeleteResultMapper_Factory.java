/*
 * Creates ViewerScrapDeleteResultMapper objects for Dagger: the scope metadata names no scope, and
 * get() forwards to the dependency-free newInstance().
 */
package com.naver.series.data.mapper.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerScrapDeleteResultMapper_Factory implements Factory<ViewerScrapDeleteResultMapper> {
  @Override
  public ViewerScrapDeleteResultMapper get() {
    return newInstance();
  }

  /**
   * Each call constructs a separate mapper, which matches the binding having no scope.
   */
  public static ViewerScrapDeleteResultMapper newInstance() {
    return new ViewerScrapDeleteResultMapper();
  }

  private static final class InstanceHolder {
    static final ViewerScrapDeleteResultMapper_Factory INSTANCE = new ViewerScrapDeleteResultMapper_Factory();
  }
}
