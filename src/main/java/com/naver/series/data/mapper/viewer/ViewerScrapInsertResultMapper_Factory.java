/*
 * Provides ViewerScrapInsertResultMapper objects for Dagger under empty scope metadata, with get()
 * delegating to newInstance().
 */
package com.naver.series.data.mapper.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerScrapInsertResultMapper_Factory implements Factory<ViewerScrapInsertResultMapper> {
  @Override
  public ViewerScrapInsertResultMapper get() {
    return newInstance();
  }

  /**
   * Takes no arguments and returns a new mapper every time it runs.
   */
  public static ViewerScrapInsertResultMapper newInstance() {
    return new ViewerScrapInsertResultMapper();
  }

  private static final class InstanceHolder {
    static final ViewerScrapInsertResultMapper_Factory INSTANCE = new ViewerScrapInsertResultMapper_Factory();
  }
}
