/*
 * Produces HighRatedAdultGenreRepositoryImpl objects for Dagger: get() pulls a SeriesApiService
 * and a SubGenreMapper from its providers, in that order, and newInstance passes them to the
 * constructor.
 */
package com.naver.series.data.collection.genre;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.genre.SubGenreMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HighRatedAdultGenreRepositoryImpl_Factory implements Factory<HighRatedAdultGenreRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<SubGenreMapper> mapperProvider;

  @Override
  public HighRatedAdultGenreRepositoryImpl get() {
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  /**
   * Static entry point that builds the repository from values the caller already holds, without
   * going through the providers.
   */
  public static HighRatedAdultGenreRepositoryImpl newInstance(SeriesApiService service,
      SubGenreMapper mapper) {
    return new HighRatedAdultGenreRepositoryImpl(service, mapper);
  }
}
