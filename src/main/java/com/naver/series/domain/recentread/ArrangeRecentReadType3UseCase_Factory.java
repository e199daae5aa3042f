/*
 * Supplies ArrangeRecentReadType3UseCase objects that need no dependencies. get() defers to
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
public final class ArrangeRecentReadType3UseCase_Factory implements Factory<ArrangeRecentReadType3UseCase> {
  @Override
  public ArrangeRecentReadType3UseCase get() {
    return newInstance();
  }

  public static ArrangeRecentReadType3UseCase newInstance() {
    return new ArrangeRecentReadType3UseCase();
  }

  /**
   * Lazy holder: the JVM creates this single stateless factory once, on first access to the class.
   */
  private static final class InstanceHolder {
    static final ArrangeRecentReadType3UseCase_Factory INSTANCE = new ArrangeRecentReadType3UseCase_Factory();
  }
}
