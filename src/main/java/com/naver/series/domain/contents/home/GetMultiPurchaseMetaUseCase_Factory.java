/*
 * Assembles GetMultiPurchaseMetaUseCase from four repositories: a SingleStateRepository, a
 * MultiPurchaseRepository, an EndContentsRemoteRepository and a ContentsHomeRepository. The
 * constructor only stores one provider per dependency. get() resolves all four and passes them to
 * newInstance, which calls the use case constructor with them in the same order. Nothing is
 * cached, so every get() yields a new use case.
 */
package com.naver.series.domain.contents.home;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.contentshome.ContentsHomeRepository;
import com.naver.series.domain.repository.contentshome.EndContentsRemoteRepository;
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier named in the metadata marks one of the injected dependencies, so that dependency
 * comes from the qualified binding rather than an unqualified binding of the same type. The empty
 * scope metadata means no scope is applied.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class GetMultiPurchaseMetaUseCase_Factory implements Factory<GetMultiPurchaseMetaUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<MultiPurchaseRepository> multiPurchaseRepositoryProvider;

  private final Provider<EndContentsRemoteRepository> endContentsRemoteRepositoryProvider;

  private final Provider<ContentsHomeRepository> contentsHomeRepositoryProvider;

  public GetMultiPurchaseMetaUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<MultiPurchaseRepository> multiPurchaseRepositoryProvider,
      Provider<EndContentsRemoteRepository> endContentsRemoteRepositoryProvider,
      Provider<ContentsHomeRepository> contentsHomeRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.multiPurchaseRepositoryProvider = multiPurchaseRepositoryProvider;
    this.endContentsRemoteRepositoryProvider = endContentsRemoteRepositoryProvider;
    this.contentsHomeRepositoryProvider = contentsHomeRepositoryProvider;
  }

  @Override
  public GetMultiPurchaseMetaUseCase get() {
    // Providers are invoked left to right in argument order. An exception from any of them stops
    // resolution at that point, and no use case is returned.
    return newInstance(singleStateRepositoryProvider.get(), multiPurchaseRepositoryProvider.get(), endContentsRemoteRepositoryProvider.get(), contentsHomeRepositoryProvider.get());
  }

  public static GetMultiPurchaseMetaUseCase newInstance(SingleStateRepository singleStateRepository,
      MultiPurchaseRepository multiPurchaseRepository,
      EndContentsRemoteRepository endContentsRemoteRepository,
      ContentsHomeRepository contentsHomeRepository) {
    return new GetMultiPurchaseMetaUseCase(singleStateRepository, multiPurchaseRepository, endContentsRemoteRepository, contentsHomeRepository);
  }
}
