/*
 * Supplies LoadMultiPurchaseVolumeListUseCase objects to Dagger by taking a SingleStateRepository
 * and a MultiPurchaseRepository from providers and passing both to the use case constructor on
 * each get().
 */
package com.naver.series.domain.contents.home;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records that one injected dependency carries the LoginRepository qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class LoadMultiPurchaseVolumeListUseCase_Factory implements Factory<LoadMultiPurchaseVolumeListUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<MultiPurchaseRepository> multiPurchaseRepositoryProvider;

  @Override
  public LoadMultiPurchaseVolumeListUseCase get() {
    // Order matters: the single-state repository is the first constructor argument, the
    // multi-purchase repository the second.
    return newInstance(singleStateRepositoryProvider.get(), multiPurchaseRepositoryProvider.get());
  }

  public static LoadMultiPurchaseVolumeListUseCase newInstance(
      SingleStateRepository singleStateRepository, MultiPurchaseRepository multiPurchaseRepository) {
    return new LoadMultiPurchaseVolumeListUseCase(singleStateRepository, multiPurchaseRepository);
  }
}
