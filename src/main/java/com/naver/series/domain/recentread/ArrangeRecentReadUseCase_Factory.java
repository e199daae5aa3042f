/*
 * Supplies ArrangeRecentReadUseCase objects that need no dependencies. get() defers to
 * newInstance, which calls the no-argument constructor on every call.
 */
package com.naver.series.domain.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArrangeRecentReadUseCase_Factory implements Factory<ArrangeRecentReadUseCase> {
  @Override
  public ArrangeRecentReadUseCase get() {
    return newInstance();
  }

  public static ArrangeRecentReadUseCase newInstance() {
    return new ArrangeRecentReadUseCase();
  }

  /**
   * Lazy holder: the JVM creates this stateless factory once, on first access.
   */
  private static final class InstanceHolder {
    static final ArrangeRecentReadUseCase_Factory INSTANCE = new ArrangeRecentReadUseCase_Factory();
  }
}
