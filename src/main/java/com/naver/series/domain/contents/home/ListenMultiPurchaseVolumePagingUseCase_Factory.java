/*
 * Supplies ListenMultiPurchaseVolumePagingUseCase with a SingleStateRepository and a
 * MultiPurchaseRepository. Both providers are stored at construction and resolved only when get()
 * runs, then passed through newInstance to the use case constructor.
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
 * The qualifier recorded here marks one of the two injected dependencies. The empty scope metadata
 * means each get() yields a new use case.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ListenMultiPurchaseVolumePagingUseCase_Factory implements Factory<ListenMultiPurchaseVolumePagingUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<MultiPurchaseRepository> multiPurchaseRepositoryProvider;

  public ListenMultiPurchaseVolumePagingUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<MultiPurchaseRepository> multiPurchaseRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.multiPurchaseRepositoryProvider = multiPurchaseRepositoryProvider;
  }

  @Override
  public ListenMultiPurchaseVolumePagingUseCase get() {
    // The single-state repository is resolved before the multi-purchase one, so a failure in the
    // first leaves the second unrequested.
    return newInstance(singleStateRepositoryProvider.get(), multiPurchaseRepositoryProvider.get());
  }

  public static ListenMultiPurchaseVolumePagingUseCase newInstance(
      SingleStateRepository singleStateRepository,
      MultiPurchaseRepository multiPurchaseRepository) {
    return new ListenMultiPurchaseVolumePagingUseCase(singleStateRepository, multiPurchaseRepository);
  }
}
