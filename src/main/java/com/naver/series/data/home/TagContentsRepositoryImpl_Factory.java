/*
 * Assembles TagContentsRepositoryImpl from three mappers (contents, tag items and integration
 * logs) and the LegacySeriesApiService. The other repositories here take their service first, but
 * this constructor takes the mappers first and the service last. The fields, get() and newInstance
 * all follow that order. Providers are kept from construction and resolved only on get().
 */
package com.naver.series.data.home;

import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.contents.ContentsMapper;
import com.naver.series.data.mapper.tag.TagItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is metadata only, and the factory itself builds a fresh repository on every
 * get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TagContentsRepositoryImpl_Factory implements Factory<TagContentsRepositoryImpl> {
  private final Provider<ContentsMapper> contentsMapperProvider;

  private final Provider<TagItemMapper> tagItemMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  public TagContentsRepositoryImpl_Factory(Provider<ContentsMapper> contentsMapperProvider,
      Provider<TagItemMapper> tagItemMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
    this.tagItemMapperProvider = tagItemMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
  }

  @Override
  public TagContentsRepositoryImpl get() {
    // Left-to-right evaluation means the legacy service is resolved last, after all three mappers.
    // An exception from an earlier provider means it is never requested.
    return newInstance(contentsMapperProvider.get(), tagItemMapperProvider.get(), integrationLogMapperProvider.get(), legacySeriesApiServiceProvider.get());
  }

  public static TagContentsRepositoryImpl newInstance(ContentsMapper contentsMapper,
      TagItemMapper tagItemMapper, IntegrationLogMapper integrationLogMapper,
      LegacySeriesApiService legacySeriesApiService) {
    return new TagContentsRepositoryImpl(contentsMapper, tagItemMapper, integrationLogMapper, legacySeriesApiService);
  }
}
