/*
 * Supplies ExclusiveGenreRepositoryImpl objects to Dagger: get() resolves a SeriesApiService and
 * then a SubGenreMapper from the two providers and hands both to newInstance, which runs the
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
public final class ExclusiveGenreRepositoryImpl_Factory implements Factory<ExclusiveGenreRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<SubGenreMapper> mapperProvider;

  @Override
  public ExclusiveGenreRepositoryImpl get() {
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static ExclusiveGenreRepositoryImpl newInstance(SeriesApiService service,
      SubGenreMapper mapper) {
    return new ExclusiveGenreRepositoryImpl(service, mapper);
  }
}
