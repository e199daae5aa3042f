/*
 * Builds GetSearchResultCountUseCase objects for Dagger by taking a SearchCountRepository from the
 * provider in get() and handing it through newInstance to the constructor.
 */
package com.naver.series.domain.search;

import com.naver.series.domain.repository.search.SearchCountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSearchResultCountUseCase_Factory implements Factory<GetSearchResultCountUseCase> {
  private Provider<SearchCountRepository> searchCountRepositoryProvider;

  @Override
  public GetSearchResultCountUseCase get() {
    return newInstance(searchCountRepositoryProvider.get());
  }

  /**
   * Static entry point for callers holding a repository already; it needs no provider and returns
   * a new object per call.
   */
  public static GetSearchResultCountUseCase newInstance(
      SearchCountRepository searchCountRepository) {
    return new GetSearchResultCountUseCase(searchCountRepository);
  }
}
