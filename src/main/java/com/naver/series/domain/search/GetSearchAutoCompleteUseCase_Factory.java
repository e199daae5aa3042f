/*
 * Builds GetSearchAutoCompleteUseCase objects for Dagger. get() pulls a
 * SearchAutoCompleteRepository from the provider and forwards it to newInstance, which calls the
 * use case constructor.
 */
package com.naver.series.domain.search;

import com.naver.series.domain.repository.search.SearchAutoCompleteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSearchAutoCompleteUseCase_Factory implements Factory<GetSearchAutoCompleteUseCase> {
  private Provider<SearchAutoCompleteRepository> searchAutoCompleteRepositoryProvider;

  /**
   * Unscoped, as the empty ScopeMetadata records, so each call fetches the repository again and
   * returns a distinct use case object.
   */
  @Override
  public GetSearchAutoCompleteUseCase get() {
    return newInstance(searchAutoCompleteRepositoryProvider.get());
  }

  public static GetSearchAutoCompleteUseCase newInstance(
      SearchAutoCompleteRepository searchAutoCompleteRepository) {
    return new GetSearchAutoCompleteUseCase(searchAutoCompleteRepository);
  }
}
