/*
 * Supplies LicenseUpdateUseCase from a SingleStateRepository provider and a LicenseRepository
 * provider, and constructs a new instance on every get() call.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.viewer.LicenseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The LoginRepository qualifier is recorded for one of the two dependencies. Dagger must provide
 * that qualified binding rather than a plain one.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class LicenseUpdateUseCase_Factory implements Factory<LicenseUpdateUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<LicenseRepository> licenseRepositoryProvider;

  public LicenseUpdateUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<LicenseRepository> licenseRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.licenseRepositoryProvider = licenseRepositoryProvider;
  }

  @Override
  public LicenseUpdateUseCase get() {
    // Both providers are resolved on each call in parameter order. Nothing is kept between calls.
    return newInstance(singleStateRepositoryProvider.get(), licenseRepositoryProvider.get());
  }

  public static LicenseUpdateUseCase newInstance(
      SingleStateRepository singleStateRepository, LicenseRepository licenseRepository) {
    return new LicenseUpdateUseCase(singleStateRepository, licenseRepository);
  }
}
