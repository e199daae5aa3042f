/*
 * Supplies ListenSearchContentsUseCase objects to Dagger by reading a SearchRepository from the
 * provider in get() and forwarding it through newInstance to the constructor.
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
public final class ListenSearchContentsUseCase_Factory implements Factory<ListenSearchContentsUseCase> {
  private Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Unscoped per the empty ScopeMetadata, so each call builds a fresh use case.
   */
  @Override
  public ListenSearchContentsUseCase get() {
    return newInstance(searchRepositoryProvider.get());
  }

  public static ListenSearchContentsUseCase newInstance(SearchRepository searchRepository) {
    return new ListenSearchContentsUseCase(searchRepository);
  }
}
