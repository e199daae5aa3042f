/*
 * Builds GenreMenuListUseCase objects for dependency injection. get() asks the stored provider for
 * a GenreMenuRepository and hands it to newInstance, which calls the use case constructor. Nothing
 * is cached, so every get() yields a new use case.
 */
package com.naver.series.domain.contents.genre;

import com.naver.series.data.repository.contents.GenreMenuRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenreMenuListUseCase_Factory implements Factory<GenreMenuListUseCase> {
  private final Provider<GenreMenuRepository> genreMenuRepositoryProvider;

  public GenreMenuListUseCase_Factory(
      Provider<GenreMenuRepository> genreMenuRepositoryProvider) {
    this.genreMenuRepositoryProvider = genreMenuRepositoryProvider;
  }

  @Override
  public GenreMenuListUseCase get() {
    return newInstance(genreMenuRepositoryProvider.get());
  }

  public static GenreMenuListUseCase_Factory create(
      Provider<GenreMenuRepository> genreMenuRepositoryProvider) {
    return new GenreMenuListUseCase_Factory(genreMenuRepositoryProvider);
  }

  /**
   * Takes a repository already in hand, so callers that hold one can build the use case without a
   * Provider. get() also routes through here.
   */
  public static GenreMenuListUseCase newInstance(GenreMenuRepository genreMenuRepository) {
    return new GenreMenuListUseCase(genreMenuRepository);
  }
}
