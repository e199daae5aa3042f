/*
 * Builds ThemeContentsViewModel objects that need a theme number known only at run time. get
 * combines the caller's themeNo with a repository taken from the provider. Because its get takes
 * an argument, it cannot implement the no-argument Factory interface;
 * ThemeContentsViewModel_Factory_Impl adapts it instead.
 */
package com.naver.series.home.novel.theme;

import dagger.internal.DaggerGenerated;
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
public final class ThemeContentsViewModel_Factory {
  private final Provider<ThemeContentsRepository> repositoryProvider;

  public ThemeContentsViewModel_Factory(Provider<ThemeContentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // themeNo is passed through unchecked, so any int, including zero or negative, reaches the
  // constructor.
  public ThemeContentsViewModel get(int themeNo) {
    return newInstance(themeNo, repositoryProvider.get());
  }

  public static ThemeContentsViewModel_Factory create(
      Provider<ThemeContentsRepository> repositoryProvider) {
    return new ThemeContentsViewModel_Factory(repositoryProvider);
  }

  public static ThemeContentsViewModel newInstance(int themeNo, ThemeContentsRepository repository) {
    return new ThemeContentsViewModel(themeNo, repository);
  }
}
