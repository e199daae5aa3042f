/*
 * Creates DateTimeRepositoryImpl for Dagger: the constructor keeps a ServiceClock provider, and
 * get() resolves it and passes the clock to newInstance.
 */
package com.naver.series.data.common.repository;

import com.naver.series.core.device.clock.ServiceClock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DateTimeRepositoryImpl_Factory implements Factory<DateTimeRepositoryImpl> {
  private Provider<ServiceClock> clockProvider;

  public DateTimeRepositoryImpl_Factory(Provider<ServiceClock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public DateTimeRepositoryImpl get() {
    return newInstance(clockProvider.get());
  }

  public static DateTimeRepositoryImpl newInstance(ServiceClock clock) {
    return new DateTimeRepositoryImpl(clock);
  }
}
