/*
 * Supplies GetContentsPurchasingUseCase instances for Dagger from a ViewerStarterRepository
 * provider and a SingleStateRepository provider, the same pair that CheckLicenseUseCase_Factory
 * takes. Each get() call resolves both and passes them to newInstance.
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
public final class GetContentsPurchasingUseCase_Factory implements Factory<GetContentsPurchasingUseCase> {
  private final Provider<ViewerStarterRepository> viewerStarterRepositoryProvider;

  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  public GetContentsPurchasingUseCase_Factory(
      Provider<ViewerStarterRepository> viewerStarterRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    this.viewerStarterRepositoryProvider = viewerStarterRepositoryProvider;
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  @Override
  public GetContentsPurchasingUseCase get() {
    // The starter repository provider is queried first. Each call returns a distinct use case,
    // even when both providers return shared objects.
    return newInstance(viewerStarterRepositoryProvider.get(), singleStateRepositoryProvider.get());
  }

  public static GetContentsPurchasingUseCase newInstance(
      ViewerStarterRepository viewerStarterRepository,
      SingleStateRepository singleStateRepository) {
    return new GetContentsPurchasingUseCase(viewerStarterRepository, singleStateRepository);
  }
}
