/*
 * Dagger factory for SeriesOnlyWebtoonViewModel that needs no runtime arguments. get pulls a
 * repository from the provider and passes it to newInstance, which calls the constructor, so each
 * get call makes a new ViewModel. Because newInstance is static, a caller that already holds a
 * repository can build the ViewModel without the provider.
 */
package com.naver.series.home.seriesonly;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeriesOnlyWebtoonViewModel_Factory implements Factory<SeriesOnlyWebtoonViewModel> {
  private final Provider<SeriesOnlyWebtoonRepository> repositoryProvider;

  public SeriesOnlyWebtoonViewModel_Factory(
      Provider<SeriesOnlyWebtoonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SeriesOnlyWebtoonViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SeriesOnlyWebtoonViewModel newInstance(
      SeriesOnlyWebtoonRepository repository) {
    return new SeriesOnlyWebtoonViewModel(repository);
  }
}
