/*
 * Produces ComicContentsRepositoryImpl objects for Dagger by keeping four providers: the API
 * service, the home item mapper, the banner mapper and the genre mapper. The get method resolves
 * all four and passes them to newInstance, which forwards them to the repository constructor in
 * the same order. The static create only stores the providers, so none of them is asked for a
 * value until get is called.
 */
package com.naver.series.data.contents;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contents.BannerMapper;
import com.naver.series.data.mapper.contents.ContentsHomeItemMapper;
import com.naver.series.data.mapper.contents.genre.GenreMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope name is given, and get never holds on to its result, so each request creates a fresh
 * repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComicContentsRepositoryImpl_Factory implements Factory<ComicContentsRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider;

  private final Provider<BannerMapper> bannerMapperProvider;

  private final Provider<GenreMapper> genreMapperProvider;

  /**
   * The parameter order here, the field order and the newInstance argument order all match.
   * Reordering one of them without the others would not compile, because the four providers have
   * different types.
   */
  public ComicContentsRepositoryImpl_Factory(Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider,
      Provider<BannerMapper> bannerMapperProvider, Provider<GenreMapper> genreMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.contentsHomeItemMapperProvider = contentsHomeItemMapperProvider;
    this.bannerMapperProvider = bannerMapperProvider;
    this.genreMapperProvider = genreMapperProvider;
  }

  @Override
  public ComicContentsRepositoryImpl get() {
    // Each call asks every provider once, in argument order: service, home item mapper, banner
    // mapper, genre mapper. So a provider that builds new objects yields a new mapper for each
    // repository.
    return newInstance(seriesApiServiceProvider.get(), contentsHomeItemMapperProvider.get(), bannerMapperProvider.get(), genreMapperProvider.get());
  }

  public static ComicContentsRepositoryImpl_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider,
      Provider<BannerMapper> bannerMapperProvider, Provider<GenreMapper> genreMapperProvider) {
    return new ComicContentsRepositoryImpl_Factory(seriesApiServiceProvider, contentsHomeItemMapperProvider, bannerMapperProvider, genreMapperProvider);
  }

  /**
   * The repository can be built from values already in hand, with no providers involved.
   */
  public static ComicContentsRepositoryImpl newInstance(SeriesApiService seriesApiService,
      ContentsHomeItemMapper contentsHomeItemMapper, BannerMapper bannerMapper,
      GenreMapper genreMapper) {
    return new ComicContentsRepositoryImpl(seriesApiService, contentsHomeItemMapper, bannerMapper, genreMapper);
  }
}
