/*
 * Builds GetGenreListUseCase objects. get() pulls a GenreRepository from the provider given at
 * construction and passes it to newInstance, which calls the use case constructor. The empty
 * @ScopeMetadata marks the binding as unscoped, so each get() makes a fresh use case.
 */
package com.naver.series.domain.contents.genre;

import com.naver.series.data.repository.contents.GenreRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetGenreListUseCase_Factory implements Factory<GetGenreListUseCase> {
  private final Provider<GenreRepository> genreRepositoryProvider;

  public GetGenreListUseCase_Factory(Provider<GenreRepository> genreRepositoryProvider) {
    this.genreRepositoryProvider = genreRepositoryProvider;
  }

  @Override
  public GetGenreListUseCase get() {
    return newInstance(genreRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the provider; it resolves nothing until get() is called.
   */
  public static GetGenreListUseCase_Factory create(
      Provider<GenreRepository> genreRepositoryProvider) {
    return new GetGenreListUseCase_Factory(genreRepositoryProvider);
  }

  public static GetGenreListUseCase newInstance(GenreRepository genreRepository) {
    return new GetGenreListUseCase(genreRepository);
  }
}
