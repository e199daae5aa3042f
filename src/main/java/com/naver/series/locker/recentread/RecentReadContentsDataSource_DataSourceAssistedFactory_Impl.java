/*
 * Adapts the assisted-factory interface for recent-read data sources onto
 * RecentReadContentsDataSource_Factory. create passes the caller's login user id and service type
 * to the delegate, which supplies every other dependency, so each call returns a new data source.
 */
package com.naver.series.locker.recentread;

import com.naver.series.domain.model.badge.ServiceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class RecentReadContentsDataSource_DataSourceAssistedFactory_Impl implements RecentReadContentsDataSource.DataSourceAssistedFactory {
  private final RecentReadContentsDataSource_Factory delegateFactory;

  RecentReadContentsDataSource_DataSourceAssistedFactory_Impl(
      RecentReadContentsDataSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecentReadContentsDataSource create(String loginUserId, ServiceType serviceType) {
    return delegateFactory.get(loginUserId, serviceType);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so every lookup through this provider yields that
   * same adapter object.
   */
  public static Provider<RecentReadContentsDataSource.DataSourceAssistedFactory> create(
      RecentReadContentsDataSource_Factory delegateFactory) {
    return InstanceFactory.create(new RecentReadContentsDataSource_DataSourceAssistedFactory_Impl(delegateFactory));
  }
}
