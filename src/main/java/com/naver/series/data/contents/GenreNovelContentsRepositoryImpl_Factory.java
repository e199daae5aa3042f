/*
 * Supplies GenreNovelContentsRepositoryImpl objects to Dagger. It holds providers for the API
 * service, the home item mapper, the banner mapper and the genre menu mapper. Each call to get
 * resolves the four providers and passes the results to newInstance, which calls the repository
 * constructor with the same argument order. The static create takes the same four providers and
 * returns a factory that has not yet resolved any of them.
 */
package com.naver.series.data.contents;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contents.BannerMapper;
import com.naver.series.data.mapper.contents.ContentsHomeItemMapper;
import com.naver.series.data.mapper.contents.genre.GenreMenuMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty and this class caches nothing, so every call to get gives a separate
 * repository object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenreNovelContentsRepositoryImpl_Factory implements Factory<GenreNovelContentsRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider;

  private final Provider<BannerMapper> bannerMapperProvider;

  private final Provider<GenreMenuMapper> genreMenuMapperProvider;

  /**
   * The providers are kept exactly as given, with no null check. A null one surfaces as a
   * NullPointerException on the first get, not here.
   */
  public GenreNovelContentsRepositoryImpl_Factory(Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider,
      Provider<BannerMapper> bannerMapperProvider, Provider<GenreMenuMapper> genreMenuMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.contentsHomeItemMapperProvider = contentsHomeItemMapperProvider;
    this.bannerMapperProvider = bannerMapperProvider;
    this.genreMenuMapperProvider = genreMenuMapperProvider;
  }

  @Override
  public GenreNovelContentsRepositoryImpl get() {
    // The four providers are resolved in order from left to right. A failure in one stops the ones
    // after it from being asked, and no repository is built.
    return newInstance(seriesApiServiceProvider.get(), contentsHomeItemMapperProvider.get(), bannerMapperProvider.get(), genreMenuMapperProvider.get());
  }

  public static GenreNovelContentsRepositoryImpl_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider,
      Provider<BannerMapper> bannerMapperProvider, Provider<GenreMenuMapper> genreMenuMapperProvider) {
    return new GenreNovelContentsRepositoryImpl_Factory(seriesApiServiceProvider, contentsHomeItemMapperProvider, bannerMapperProvider, genreMenuMapperProvider);
  }

  /**
   * The arguments map one to one onto the repository constructor, with the genre menu mapper last.
   */
  public static GenreNovelContentsRepositoryImpl newInstance(SeriesApiService seriesApiService,
      ContentsHomeItemMapper contentsHomeItemMapper, BannerMapper bannerMapper,
      GenreMenuMapper genreMenuMapper) {
    return new GenreNovelContentsRepositoryImpl(seriesApiService, contentsHomeItemMapper, bannerMapper, genreMenuMapper);
  }
}
