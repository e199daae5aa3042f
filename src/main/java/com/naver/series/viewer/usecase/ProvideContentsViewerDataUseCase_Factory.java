/*
 * Supplies ProvideContentsViewerDataUseCase to Dagger, combining a ViewerInfoRepository with an
 * SLoginManager. get draws each from its provider, and newInstance hands the pair to the
 * constructor.
 */
package com.naver.series.viewer.usecase;

import com.naver.series.auth.SLoginManager;
import com.naver.series.viewer.ViewerInfoRepository;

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
public final class ProvideContentsViewerDataUseCase_Factory implements Factory<ProvideContentsViewerDataUseCase> {
  private final Provider<ViewerInfoRepository> repositoryProvider;

  // Login manager provider, kept alongside the repository provider and read only inside get.
  private final Provider<SLoginManager> managerProvider;

  public ProvideContentsViewerDataUseCase_Factory(
      Provider<ViewerInfoRepository> repositoryProvider, Provider<SLoginManager> managerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ProvideContentsViewerDataUseCase get() {
    // Both providers are queried on each call, repository first, so no dependency is fetched while
    // the factory is merely being wired.
    return newInstance(repositoryProvider.get(), managerProvider.get());
  }

  public static ProvideContentsViewerDataUseCase_Factory create(
      Provider<ViewerInfoRepository> repositoryProvider, Provider<SLoginManager> managerProvider) {
    return new ProvideContentsViewerDataUseCase_Factory(repositoryProvider, managerProvider);
  }

  // Builds directly from ready dependencies; the argument order matches the constructor,
  // repository then manager.
  public static ProvideContentsViewerDataUseCase newInstance(ViewerInfoRepository repository,
      SLoginManager manager) {
    return new ProvideContentsViewerDataUseCase(repository, manager);
  }
}
