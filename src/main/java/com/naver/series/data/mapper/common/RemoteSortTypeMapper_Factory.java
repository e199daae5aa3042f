/*
 * Supplies RemoteSortTypeMapper objects to Dagger. get() asks the provider for an
 * IntegrationLogMapper on each call and passes it to a fresh mapper.
 */
package com.naver.series.data.mapper.common;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteSortTypeMapper_Factory implements Factory<RemoteSortTypeMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  @Override
  public RemoteSortTypeMapper get() {
    return newInstance(integrationLogMapperProvider.get());
  }

  /**
   * Builds the mapper from an IntegrationLogMapper the caller already has; get() funnels through
   * here as well.
   */
  public static RemoteSortTypeMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new RemoteSortTypeMapper(integrationLogMapper);
  }
}
