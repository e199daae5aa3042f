/*
 * Supplies PurchaseBundleContentsUseCase objects to Dagger by resolving a BundlePurchaseRepository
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
public final class PurchaseBundleContentsUseCase_Factory implements Factory<PurchaseBundleContentsUseCase> {
  private Provider<BundlePurchaseRepository> bundlePurchaseRepositoryProvider;

  private Provider<StaticUrlRepository> staticUrlRepositoryProvider;

  @Override
  public PurchaseBundleContentsUseCase get() {
    // Both providers are read on every call, so no repository is held by the factory itself.
    return newInstance(bundlePurchaseRepositoryProvider.get(), staticUrlRepositoryProvider.get());
  }

  /**
   * Builds the use case directly when both repositories are already available.
   */
  public static PurchaseBundleContentsUseCase newInstance(
      BundlePurchaseRepository bundlePurchaseRepository, StaticUrlRepository staticUrlRepository) {
    return new PurchaseBundleContentsUseCase(bundlePurchaseRepository, staticUrlRepository);
  }
}
