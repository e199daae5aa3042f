/*
 * Assembles SearchIntroSectionMapper objects for Dagger out of four parts: ShortCutDataMapper from
 * this package, ReadingToItemContentsMapper and AirsUserToItemContentsMapper from the recommend
 * package, and IntegrationLogMapper. The constructor, reached directly or through create, only
 * stores the providers; get resolves each one and forwards the four values to newInstance. Because
 * resolution waits until get, a ShortCutDataMapper provider that itself needs further mappers is
 * only exercised when an intro section mapper is actually requested.
 */
package com.naver.series.data.mapper.search;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.recommend.AirsUserToItemContentsMapper;
import com.naver.series.data.mapper.recommend.ReadingToItemContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SearchIntroSectionMapper_Factory implements Factory<SearchIntroSectionMapper> {
  private Provider<ShortCutDataMapper> shortCutDataMapperProvider;

  private Provider<ReadingToItemContentsMapper> readingToItemContentsMapperProvider;

  private Provider<AirsUserToItemContentsMapper> airsUserToItemContentsMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public SearchIntroSectionMapper_Factory(Provider<ShortCutDataMapper> shortCutDataMapperProvider,
      Provider<ReadingToItemContentsMapper> readingToItemContentsMapperProvider,
      Provider<AirsUserToItemContentsMapper> airsUserToItemContentsMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.shortCutDataMapperProvider = shortCutDataMapperProvider;
    this.readingToItemContentsMapperProvider = readingToItemContentsMapperProvider;
    this.airsUserToItemContentsMapperProvider = airsUserToItemContentsMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  /**
   * Forwards to the constructor unchanged; the providers must follow the field order shown above.
   */
  public static SearchIntroSectionMapper_Factory create(
      Provider<ShortCutDataMapper> shortCutDataMapperProvider,
      Provider<ReadingToItemContentsMapper> readingToItemContentsMapperProvider,
      Provider<AirsUserToItemContentsMapper> airsUserToItemContentsMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    return new SearchIntroSectionMapper_Factory(shortCutDataMapperProvider, readingToItemContentsMapperProvider, airsUserToItemContentsMapperProvider, integrationLogMapperProvider);
  }

  @Override
  public SearchIntroSectionMapper get() {
    // Resolved left to right, and each call yields a new mapper. If any provider throws, the
    // remaining ones are skipped and nothing is constructed.
    return newInstance(shortCutDataMapperProvider.get(), readingToItemContentsMapperProvider.get(), airsUserToItemContentsMapperProvider.get(), integrationLogMapperProvider.get());
  }

  /**
   * Lets callers that already hold all four mappers build one without providers.
   */
  public static SearchIntroSectionMapper newInstance(ShortCutDataMapper shortCutDataMapper,
      ReadingToItemContentsMapper readingToItemContentsMapper,
      AirsUserToItemContentsMapper airsUserToItemContentsMapper,
      IntegrationLogMapper integrationLogMapper) {
    return new SearchIntroSectionMapper(shortCutDataMapper, readingToItemContentsMapper, airsUserToItemContentsMapper, integrationLogMapper);
  }
}
