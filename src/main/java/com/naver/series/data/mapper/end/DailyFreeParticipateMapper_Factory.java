/*
 * Provides DailyFreeParticipateMapper objects to Dagger through one shared, stateless factory.
 * Every get call returns a newly constructed mapper that takes no arguments.
 */
package com.naver.series.data.mapper.end;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyFreeParticipateMapper_Factory implements Factory<DailyFreeParticipateMapper> {
  @Override
  public DailyFreeParticipateMapper get() {
    return newInstance();
  }

  public static DailyFreeParticipateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DailyFreeParticipateMapper newInstance() {
    return new DailyFreeParticipateMapper();
  }

  /**
   * INSTANCE is created lazily when create first runs. Java's class-initialization guarantee keeps
   * that creation thread-safe without synchronization.
   */
  private static final class InstanceHolder {
    private static final DailyFreeParticipateMapper_Factory INSTANCE = new DailyFreeParticipateMapper_Factory();
  }
}
