/*
 * Builds ListenSearchIntroDataUseCase objects for Dagger. get() takes a SearchIntroRepository from
 * the provider and hands it to newInstance, which calls the use case constructor.
 */
package com.naver.series.domain.search;

import com.naver.series.domain.repository.search.SearchIntroRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListenSearchIntroDataUseCase_Factory implements Factory<ListenSearchIntroDataUseCase> {
  private Provider<SearchIntroRepository> searchIntroRepositoryProvider;

  /**
   * A new use case comes back on each call; the factory holds only the provider.
   */
  @Override
  public ListenSearchIntroDataUseCase get() {
    return newInstance(searchIntroRepositoryProvider.get());
  }

  public static ListenSearchIntroDataUseCase newInstance(
      SearchIntroRepository searchIntroRepository) {
    return new ListenSearchIntroDataUseCase(searchIntroRepository);
  }
}
