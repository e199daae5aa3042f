/*
 * Builds a ComicContentsViewModel.Factory for a given ComicCategory, pairing that caller-supplied
 * category with a ComicRepository taken from the injected provider. get is what the builder
 * implementation calls; newInstance is the plain constructor call.
 */
package com.naver.series.home.comic;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComicContentsViewModel_Factory_Factory {
  private final Provider<ComicRepository> comicRepositoryProvider;

  public ComicContentsViewModel_Factory_Factory(
      Provider<ComicRepository> comicRepositoryProvider) {
    this.comicRepositoryProvider = comicRepositoryProvider;
  }

  public ComicContentsViewModel.Factory get(ComicCategory comicCategory) {
    // Argument order matches the Factory constructor: category first, repository second; the
    // repository is fetched anew from the provider for each factory built.
    return newInstance(comicCategory, comicRepositoryProvider.get());
  }

  public static ComicContentsViewModel_Factory_Factory create(
      Provider<ComicRepository> comicRepositoryProvider) {
    return new ComicContentsViewModel_Factory_Factory(comicRepositoryProvider);
  }

  public static ComicContentsViewModel.Factory newInstance(ComicCategory comicCategory,
      ComicRepository comicRepository) {
    return new ComicContentsViewModel.Factory(comicCategory, comicRepository);
  }
}
