/*
 * Builds ExclusiveCollectionRepositoryImpl objects for Dagger's graph: get() takes a
 * SeriesApiService and a ContentsListMapper from its two providers and passes them to the static
 * newInstance, which calls the repository constructor.
 */
package com.naver.series.data.collection.genre;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contents.ContentsListMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExclusiveCollectionRepositoryImpl_Factory implements Factory<ExclusiveCollectionRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<ContentsListMapper> mapperProvider;

  @Override
  public ExclusiveCollectionRepositoryImpl get() {
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  /**
   * Being static, it lets generated component code or tests build the repository straight from
   * ready dependencies, skipping the provider fields.
   */
  public static ExclusiveCollectionRepositoryImpl newInstance(SeriesApiService service,
      ContentsListMapper mapper) {
    return new ExclusiveCollectionRepositoryImpl(service, mapper);
  }
}
