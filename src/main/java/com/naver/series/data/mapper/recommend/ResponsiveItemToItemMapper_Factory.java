/*
 * Builds ResponsiveItemToItemMapper objects for Dagger from two providers, one for
 * AirsItemToItemContentsMapper and one for IntegrationLogMapper. The providers are stored at
 * construction, either directly or through create. get pulls one value from each provider and
 * hands them to newInstance, so every get call makes a fresh mapper.
 */
package com.naver.series.data.mapper.recommend;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ResponsiveItemToItemMapper_Factory implements Factory<ResponsiveItemToItemMapper> {
  private Provider<AirsItemToItemContentsMapper> airsItemToItemContentsMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public ResponsiveItemToItemMapper_Factory(
      Provider<AirsItemToItemContentsMapper> airsItemToItemContentsMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.airsItemToItemContentsMapperProvider = airsItemToItemContentsMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  public static ResponsiveItemToItemMapper_Factory create(
      Provider<AirsItemToItemContentsMapper> airsItemToItemContentsMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    return new ResponsiveItemToItemMapper_Factory(airsItemToItemContentsMapperProvider, integrationLogMapperProvider);
  }

  @Override
  public ResponsiveItemToItemMapper get() {
    // Providers are asked in parameter order, contents mapper first, then IntegrationLogMapper; a
    // provider that throws stops construction before the mapper exists.
    return newInstance(airsItemToItemContentsMapperProvider.get(), integrationLogMapperProvider.get());
  }

  /**
   * Static entry that skips the providers, for callers that already hold both dependencies.
   */
  public static ResponsiveItemToItemMapper newInstance(
      AirsItemToItemContentsMapper airsItemToItemContentsMapper,
      IntegrationLogMapper integrationLogMapper) {
    return new ResponsiveItemToItemMapper(airsItemToItemContentsMapper, integrationLogMapper);
  }
}
