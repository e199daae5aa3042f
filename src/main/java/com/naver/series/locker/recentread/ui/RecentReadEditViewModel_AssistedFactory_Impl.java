/*
 * Turns a service type into a new RecentReadEditViewModel by forwarding it to
 * RecentReadEditViewModel_Factory. That factory supplies the login manager, the repository, the
 * delete use cases and the pending-record use case.
 */
package com.naver.series.locker.recentread.ui;

import com.naver.series.domain.model.badge.ServiceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class RecentReadEditViewModel_AssistedFactory_Impl implements RecentReadEditViewModel.AssistedFactory {
  private final RecentReadEditViewModel_Factory delegateFactory;

  RecentReadEditViewModel_AssistedFactory_Impl(
      RecentReadEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecentReadEditViewModel create(ServiceType type) {
    return delegateFactory.get(type);
  }

  /**
   * The returned provider hands out this one adapter instance on every request.
   */
  public static Provider<RecentReadEditViewModel.AssistedFactory> create(
      RecentReadEditViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RecentReadEditViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
