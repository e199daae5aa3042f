/*
 * Builds NewsContentsBannerMapper for Dagger from a ContentsMapper and an IntegrationLogMapper.
 * get() resolves the two stored providers, the contents mapper first, and passes them to the
 * static newInstance(), which calls the mapper's constructor in the same order.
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
public final class NewsContentsBannerMapper_Factory implements Factory<NewsContentsBannerMapper> {
  private final Provider<ContentsMapper> contentsMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public NewsContentsBannerMapper_Factory(Provider<ContentsMapper> contentsMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public NewsContentsBannerMapper get() {
    // Both providers are consulted on each call, so a new banner mapper may receive new or shared
    // dependencies, depending on how those providers are bound.
    return newInstance(contentsMapperProvider.get(), integrationLogMapperProvider.get());
  }

  public static NewsContentsBannerMapper newInstance(ContentsMapper contentsMapper,
      IntegrationLogMapper integrationLogMapper) {
    return new NewsContentsBannerMapper(contentsMapper, integrationLogMapper);
  }
}
