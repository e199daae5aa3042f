/*
 * Builds GenreMenusViewModel objects for the dependency graph. It holds a provider of the genre
 * menu use case and asks that provider for an instance on each get call.
 */
package com.naver.series.home.comic.genres;

import com.naver.series.domain.contents.genre.GenreMenuListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenreMenusViewModel_Factory implements Factory<GenreMenusViewModel> {
  private final Provider<GenreMenuListUseCase> genreMenuListUseCaseProvider;

  public GenreMenusViewModel_Factory(
      Provider<GenreMenuListUseCase> genreMenuListUseCaseProvider) {
    this.genreMenuListUseCaseProvider = genreMenuListUseCaseProvider;
  }

  @Override
  public GenreMenusViewModel get() {
    // A use case is requested from the provider on every call, so whether view models share one
    // instance depends on how that provider is scoped.
    return newInstance(genreMenuListUseCaseProvider.get());
  }

  public static GenreMenusViewModel_Factory create(
      Provider<GenreMenuListUseCase> genreMenuListUseCaseProvider) {
    return new GenreMenusViewModel_Factory(genreMenuListUseCaseProvider);
  }

  public static GenreMenusViewModel newInstance(GenreMenuListUseCase genreMenuListUseCase) {
    return new GenreMenusViewModel(genreMenuListUseCase);
  }
}
