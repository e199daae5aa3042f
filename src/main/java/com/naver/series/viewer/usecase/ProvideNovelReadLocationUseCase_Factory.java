/*
 * Supplies ProvideNovelReadLocationUseCase to Dagger by joining a NovelReadLocationRepository and
 * a SeriesLoginManager. get pulls each from its provider, and newInstance passes them to the
 * constructor.
 */
package com.naver.series.viewer.usecase;

import com.naver.series.login.SeriesLoginManager;
import com.naver.series.viewer.domain.repository.NovelReadLocationRepository;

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
public final class ProvideNovelReadLocationUseCase_Factory implements Factory<ProvideNovelReadLocationUseCase> {
  private final Provider<NovelReadLocationRepository> repositoryProvider;

  // This is SeriesLoginManager, a different type from the SLoginManager that the other use case
  // factories here inject.
  private final Provider<SeriesLoginManager> managerProvider;

  public ProvideNovelReadLocationUseCase_Factory(
      Provider<NovelReadLocationRepository> repositoryProvider,
      Provider<SeriesLoginManager> managerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ProvideNovelReadLocationUseCase get() {
    // Every call builds a new use case from the values the two providers return at that moment,
    // repository first.
    return newInstance(repositoryProvider.get(), managerProvider.get());
  }

  public static ProvideNovelReadLocationUseCase_Factory create(
      Provider<NovelReadLocationRepository> repositoryProvider,
      Provider<SeriesLoginManager> managerProvider) {
    return new ProvideNovelReadLocationUseCase_Factory(repositoryProvider, managerProvider);
  }

  // Provider-free construction path that get delegates to after resolving both dependencies.
  public static ProvideNovelReadLocationUseCase newInstance(
      NovelReadLocationRepository novelReadLocationRepository, SeriesLoginManager manager) {
    return new ProvideNovelReadLocationUseCase(novelReadLocationRepository, manager);
  }
}
