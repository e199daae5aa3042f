/*
 * Supplies GetMultiPurchaseVolumeListUseCase with a SingleStateRepository and a
 * MultiPurchaseRepository. Each is pulled from its own provider when get() runs and passed on
 * through newInstance.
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
 * The qualifier metadata names a qualifier applied to one of the injected dependencies, so that
 * dependency comes from the qualified binding. The empty scope metadata means no scope, hence a
 * new use case on every get().
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class GetMultiPurchaseVolumeListUseCase_Factory implements Factory<GetMultiPurchaseVolumeListUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<MultiPurchaseRepository> multiPurchaseRepositoryProvider;

  public GetMultiPurchaseVolumeListUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<MultiPurchaseRepository> multiPurchaseRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.multiPurchaseRepositoryProvider = multiPurchaseRepositoryProvider;
  }

  @Override
  public GetMultiPurchaseVolumeListUseCase get() {
    return newInstance(singleStateRepositoryProvider.get(), multiPurchaseRepositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold both repositories.
   */
  public static GetMultiPurchaseVolumeListUseCase newInstance(
      SingleStateRepository singleStateRepository,
      MultiPurchaseRepository multiPurchaseRepository) {
    return new GetMultiPurchaseVolumeListUseCase(singleStateRepository, multiPurchaseRepository);
  }
}
