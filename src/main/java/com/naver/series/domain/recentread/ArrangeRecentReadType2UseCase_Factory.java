/*
 * Supplies ArrangeRecentReadType2UseCase objects that need no dependencies. get() defers to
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
public final class ArrangeRecentReadType2UseCase_Factory implements Factory<ArrangeRecentReadType2UseCase> {
  @Override
  public ArrangeRecentReadType2UseCase get() {
    return newInstance();
  }

  public static ArrangeRecentReadType2UseCase newInstance() {
    return new ArrangeRecentReadType2UseCase();
  }

  /**
   * Lazy holder: the JVM creates this single stateless factory once, on first access to the class.
   */
  private static final class InstanceHolder {
    static final ArrangeRecentReadType2UseCase_Factory INSTANCE = new ArrangeRecentReadType2UseCase_Factory();
  }
}
