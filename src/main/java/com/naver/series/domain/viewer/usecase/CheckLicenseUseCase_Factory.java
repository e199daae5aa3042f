/*
 * Supplies CheckLicenseUseCase instances for Dagger from a ViewerStarterRepository provider and a
 * SingleStateRepository provider. Each get() call resolves them in that order and passes both to
 * newInstance, which constructs the use case.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.viewer.ViewerStarterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class CheckLicenseUseCase_Factory implements Factory<CheckLicenseUseCase> {
  private final Provider<ViewerStarterRepository> viewerStarterRepositoryProvider;

  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  public CheckLicenseUseCase_Factory(Provider<ViewerStarterRepository> viewerStarterRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    this.viewerStarterRepositoryProvider = viewerStarterRepositoryProvider;
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  @Override
  public CheckLicenseUseCase get() {
    return newInstance(viewerStarterRepositoryProvider.get(), singleStateRepositoryProvider.get());
  }

  /**
   * Takes the starter repository before the single-state repository, the same order get() supplies
   * them in.
   */
  public static CheckLicenseUseCase newInstance(ViewerStarterRepository viewerStarterRepository,
      SingleStateRepository singleStateRepository) {
    return new CheckLicenseUseCase(viewerStarterRepository, singleStateRepository);
  }
}
