/*
 * Makes WebNovelContentsRepositoryImpl objects for Dagger from three providers: the API service,
 * the home item mapper and the web novel home banner result mapper. The get method resolves the
 * providers and hands the values to newInstance, which calls the repository constructor in the
 * same order. The static create returns a factory around the providers without resolving them, so
 * construction waits until get.
 */
package com.naver.series.data.contents;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contents.ContentsHomeItemMapper;
import com.naver.series.data.mapper.contents.webnovel.WebNovelHomeBannerResultMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty and nothing is cached here, so get always builds a new repository
 * rather than reusing one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebNovelContentsRepositoryImpl_Factory implements Factory<WebNovelContentsRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider;

  private final Provider<WebNovelHomeBannerResultMapper> webNovelHomeBannerResultMapperProvider;

  /**
   * The providers are stored unchecked, so a null one is only noticed when get dereferences it.
   */
  public WebNovelContentsRepositoryImpl_Factory(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider,
      Provider<WebNovelHomeBannerResultMapper> webNovelHomeBannerResultMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.contentsHomeItemMapperProvider = contentsHomeItemMapperProvider;
    this.webNovelHomeBannerResultMapperProvider = webNovelHomeBannerResultMapperProvider;
  }

  @Override
  public WebNovelContentsRepositoryImpl get() {
    // The banner result mapper provider is asked last, after the service and home item mapper
    // providers. An exception from any of them leaves no repository built.
    return newInstance(seriesApiServiceProvider.get(), contentsHomeItemMapperProvider.get(), webNovelHomeBannerResultMapperProvider.get());
  }

  public static WebNovelContentsRepositoryImpl_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider,
      Provider<WebNovelHomeBannerResultMapper> webNovelHomeBannerResultMapperProvider) {
    return new WebNovelContentsRepositoryImpl_Factory(seriesApiServiceProvider, contentsHomeItemMapperProvider, webNovelHomeBannerResultMapperProvider);
  }

  /**
   * The three resolved values go to the repository constructor in the order given here.
   */
  public static WebNovelContentsRepositoryImpl newInstance(SeriesApiService seriesApiService,
      ContentsHomeItemMapper contentsHomeItemMapper,
      WebNovelHomeBannerResultMapper webNovelHomeBannerResultMapper) {
    return new WebNovelContentsRepositoryImpl(seriesApiService, contentsHomeItemMapper, webNovelHomeBannerResultMapper);
  }
}
