/*
 * Provides PromotionContentsRepositoryImpl objects to Dagger using three stored providers: the API
 * service, the home item mapper and the banner mapper. On each get, the three providers are
 * resolved in turn and passed to newInstance, which invokes the repository constructor. The static
 * create only wraps the providers in a new factory and resolves nothing.
 */
package com.naver.series.data.contents;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contents.BannerMapper;
import com.naver.series.data.mapper.contents.ContentsHomeItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope name appears, and get keeps no reference to its result, so three calls to get produce
 * three separate repositories.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromotionContentsRepositoryImpl_Factory implements Factory<PromotionContentsRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider;

  private final Provider<BannerMapper> bannerMapperProvider;

  /**
   * The fields are assigned straight from the parameters, so the factory shares the provider
   * objects it was given.
   */
  public PromotionContentsRepositoryImpl_Factory(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider,
      Provider<BannerMapper> bannerMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.contentsHomeItemMapperProvider = contentsHomeItemMapperProvider;
    this.bannerMapperProvider = bannerMapperProvider;
  }

  @Override
  public PromotionContentsRepositoryImpl get() {
    // The providers are asked in order: service, home item mapper, banner mapper. A value each
    // returns goes straight into the constructor.
    return newInstance(seriesApiServiceProvider.get(), contentsHomeItemMapperProvider.get(), bannerMapperProvider.get());
  }

  public static PromotionContentsRepositoryImpl_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider,
      Provider<BannerMapper> bannerMapperProvider) {
    return new PromotionContentsRepositoryImpl_Factory(seriesApiServiceProvider, contentsHomeItemMapperProvider, bannerMapperProvider);
  }

  /**
   * The repository can be built without providers when the dependencies are already resolved, for
   * example in a test.
   */
  public static PromotionContentsRepositoryImpl newInstance(SeriesApiService seriesApiService,
      ContentsHomeItemMapper contentsHomeItemMapper, BannerMapper bannerMapper) {
    return new PromotionContentsRepositoryImpl(seriesApiService, contentsHomeItemMapper, bannerMapper);
  }
}
