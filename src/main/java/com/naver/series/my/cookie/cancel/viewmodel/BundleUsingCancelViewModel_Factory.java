/*
 * Creates BundleUsingCancelViewModel objects by pairing a purchase history id, given on each call,
 * with a repository taken from an injected provider. get takes the id, resolves the repository and
 * passes both to the static newInstance, which runs the view model constructor.
 */
package com.naver.series.my.cookie.cancel.viewmodel;

import com.naver.series.my.cookie.cancel.repository.BundleUsingCancelRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BundleUsingCancelViewModel_Factory {
  private final Provider<BundleUsingCancelRepository> repositoryProvider;

  public BundleUsingCancelViewModel_Factory(Provider<BundleUsingCancelRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public BundleUsingCancelViewModel get(long purchaseHistoryId) {
    // The repository provider is queried on every call, so whether two view models share a
    // repository depends on how that provider is bound.
    return newInstance(purchaseHistoryId, repositoryProvider.get());
  }

  public static BundleUsingCancelViewModel_Factory create(
      Provider<BundleUsingCancelRepository> repositoryProvider) {
    return new BundleUsingCancelViewModel_Factory(repositoryProvider);
  }

  public static BundleUsingCancelViewModel newInstance(long purchaseHistoryId,
      BundleUsingCancelRepository repository) {
    // The id is passed through unchanged, so a zero or negative id reaches the view model as it
    // is.
    return new BundleUsingCancelViewModel(purchaseHistoryId, repository);
  }
}
