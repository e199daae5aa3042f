/*
 * Produces DailyFreeParticipateMapper with no dependencies. The factory therefore has no fields
 * and only the implicit no-argument constructor.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DailyFreeParticipateMapper_Factory implements Factory<DailyFreeParticipateMapper> {
  @Override
  public DailyFreeParticipateMapper get() {
    // Returns a newly constructed mapper on every call; the singleton scope is not enforced by
    // this class.
    return newInstance();
  }

  public static DailyFreeParticipateMapper newInstance() {
    return new DailyFreeParticipateMapper();
  }

  private static final class InstanceHolder {
    static final DailyFreeParticipateMapper_Factory INSTANCE = new DailyFreeParticipateMapper_Factory();
  }
}
