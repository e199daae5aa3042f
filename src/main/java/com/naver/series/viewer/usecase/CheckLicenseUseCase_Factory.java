/*
 * Supplies CheckLicenseUseCase to Dagger through the Factory interface: get takes a
 * ViewerStarterRepository from its provider and hands it to newInstance, which runs the use case's
 * constructor.
 */
package com.naver.series.viewer.usecase;

import com.naver.series.viewer.starter.ViewerStarterRepository;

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
public final class CheckLicenseUseCase_Factory implements Factory<CheckLicenseUseCase> {
  private final Provider<ViewerStarterRepository> repositoryProvider;

  public CheckLicenseUseCase_Factory(Provider<ViewerStarterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckLicenseUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Only stores the provider; no repository is requested until get runs.
  public static CheckLicenseUseCase_Factory create(
      Provider<ViewerStarterRepository> repositoryProvider) {
    return new CheckLicenseUseCase_Factory(repositoryProvider);
  }

  // Skips the provider and builds from a repository already in hand.
  public static CheckLicenseUseCase newInstance(ViewerStarterRepository repository) {
    return new CheckLicenseUseCase(repository);
  }
}
