/*
 * Creates CheckNonSerialInBundlePurchaseHistoryUseCase objects, each wired to the
 * BundlePurchaseRepository obtained from the stored provider when get() is called.
 */
package com.naver.series.domain.contents.home;

import com.naver.series.domain.repository.contentshome.BundlePurchaseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckNonSerialInBundlePurchaseHistoryUseCase_Factory implements Factory<CheckNonSerialInBundlePurchaseHistoryUseCase> {
  /**
   * Held as a provider rather than as a repository, so resolution waits until get() and does not
   * happen when the factory is built.
   */
  private final Provider<BundlePurchaseRepository> repositoryProvider;

  public CheckNonSerialInBundlePurchaseHistoryUseCase_Factory(
      Provider<BundlePurchaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckNonSerialInBundlePurchaseHistoryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Callers that already own a repository can use this directly instead of going through a
   * provider.
   */
  public static CheckNonSerialInBundlePurchaseHistoryUseCase newInstance(
      BundlePurchaseRepository repository) {
    return new CheckNonSerialInBundlePurchaseHistoryUseCase(repository);
  }
}
