/*
 * Supplies ChangeLoginStateDeviceRegisterUseCase to Dagger, built over a SingleStateRepository.
 * The factory is made through the constructor or create() and keeps the provider unresolved. Each
 * get() resolves the provider and passes the repository to newInstance, which builds a new use
 * case.
 */
package com.naver.series.domain.member;

import com.naver.series.core.architecture.repository.SingleStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The LoginRepository qualifier in this metadata marks the SingleStateRepository dependency as the
 * qualified binding.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeLoginStateDeviceRegisterUseCase_Factory implements Factory<ChangeLoginStateDeviceRegisterUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  public ChangeLoginStateDeviceRegisterUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  // A failure in the provider propagates out of get(), and no use case is created.
  @Override
  public ChangeLoginStateDeviceRegisterUseCase get() {
    return newInstance((SingleStateRepository) singleStateRepositoryProvider.get());
  }

  // Only delegates to the constructor; no dependency is resolved at this point.
  public static ChangeLoginStateDeviceRegisterUseCase_Factory create(
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    return new ChangeLoginStateDeviceRegisterUseCase_Factory(singleStateRepositoryProvider);
  }

  public static ChangeLoginStateDeviceRegisterUseCase newInstance(
      SingleStateRepository singleStateRepository) {
    return new ChangeLoginStateDeviceRegisterUseCase(singleStateRepository);
  }
}
