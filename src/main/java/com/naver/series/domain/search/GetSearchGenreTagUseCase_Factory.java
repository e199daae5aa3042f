/*
 * Supplies GetSearchGenreTagUseCase objects to Dagger: get() reads a SearchRepository from the
 * provider and passes it to newInstance, which constructs the use case.
 */
package com.naver.series.domain.search;

import com.naver.series.domain.repository.search.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSearchGenreTagUseCase_Factory implements Factory<GetSearchGenreTagUseCase> {
  private Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Each call yields a new use case; nothing is cached here.
   */
  @Override
  public GetSearchGenreTagUseCase get() {
    return newInstance(searchRepositoryProvider.get());
  }

  public static GetSearchGenreTagUseCase newInstance(SearchRepository searchRepository) {
    return new GetSearchGenreTagUseCase(searchRepository);
  }
}
