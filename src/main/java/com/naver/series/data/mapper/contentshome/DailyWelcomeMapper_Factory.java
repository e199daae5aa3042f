/*
 * Supplies DailyWelcomeMapper objects that take no dependencies. get delegates to newInstance, and
 * no instance is cached between calls.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DailyWelcomeMapper_Factory implements Factory<DailyWelcomeMapper> {
  @Override
  public DailyWelcomeMapper get() {
    return newInstance();
  }

  public static DailyWelcomeMapper newInstance() {
    return new DailyWelcomeMapper();
  }

  /**
   * INSTANCE is built lazily, on the JVM's first initialization of this nested class, and is kept
   * for the life of the class.
   */
  private static final class InstanceHolder {
    static final DailyWelcomeMapper_Factory INSTANCE = new DailyWelcomeMapper_Factory();
  }
}
