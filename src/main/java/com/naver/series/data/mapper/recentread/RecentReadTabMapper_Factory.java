/*
 * Builds RecentReadTabMapper for Dagger from a ContentsMapper and an IntegrationLogMapper. get()
 * resolves the two stored providers, the contents mapper first, and newInstance() passes them to
 * the mapper's constructor in the same order.
 */
package com.naver.series.data.mapper.recentread;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecentReadTabMapper_Factory implements Factory<RecentReadTabMapper> {
  private final Provider<ContentsMapper> contentsMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public RecentReadTabMapper_Factory(Provider<ContentsMapper> contentsMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public RecentReadTabMapper get() {
    // Both providers are asked on every call, so each new tab mapper receives whatever those
    // bindings currently supply.
    return newInstance(contentsMapperProvider.get(), integrationLogMapperProvider.get());
  }

  public static RecentReadTabMapper newInstance(ContentsMapper contentsMapper,
      IntegrationLogMapper integrationLogMapper) {
    return new RecentReadTabMapper(contentsMapper, integrationLogMapper);
  }
}
