/*
 * Supplies ValidateBundlePurchaseUseCase objects to Dagger by resolving a BundlePurchaseRepository
 * and a StaticUrlRepository from providers and passing both, in that order, to the use case
 * constructor on each get().
 */
package com.naver.series.domain.contents.home;

import com.naver.series.domain.repository.common.StaticUrlRepository;
import com.naver.series.domain.repository.contentshome.BundlePurchaseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateBundlePurchaseUseCase_Factory implements Factory<ValidateBundlePurchaseUseCase> {
  private Provider<BundlePurchaseRepository> bundlePurchaseRepositoryProvider;

  private Provider<StaticUrlRepository> staticUrlRepositoryProvider;

  @Override
  public ValidateBundlePurchaseUseCase get() {
    // Both providers are resolved on every call, bundle-purchase repository first, and a new use
    // case is returned.
    return newInstance(bundlePurchaseRepositoryProvider.get(), staticUrlRepositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold both repositories.
   */
  public static ValidateBundlePurchaseUseCase newInstance(
      BundlePurchaseRepository bundlePurchaseRepository, StaticUrlRepository staticUrlRepository) {
    return new ValidateBundlePurchaseUseCase(bundlePurchaseRepository, staticUrlRepository);
  }
}
