/*
 * Implements TimeDealViewModel.Factory by forwarding create's service type and category id to
 * TimeDealViewModel_Factory.get. Each call therefore yields a new ViewModel.
 */
package com.naver.series.home.common.timedeal;

import com.naver.series.domain.model.badge.ServiceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class TimeDealViewModel_Factory_Impl implements TimeDealViewModel.Factory {
  private final TimeDealViewModel_Factory factory;

  TimeDealViewModel_Factory_Impl(TimeDealViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public TimeDealViewModel create(ServiceType serviceType, Integer categoryId) {
    return factory.get(serviceType, categoryId);
  }

  /**
   * Wraps one Impl in a Provider that returns that same instance on every get.
   */
  public static Provider<TimeDealViewModel.Factory> create(TimeDealViewModel_Factory factory) {
    return InstanceFactory.create(new TimeDealViewModel_Factory_Impl(factory));
  }
}
