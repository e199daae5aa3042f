/*
 * Creates CookieUsingCancelViewModel objects by pairing a purchase history id, given on each call,
 * with a repository taken from an injected provider. get takes the id, resolves the repository and
 * passes both to the static newInstance, which runs the view model constructor.
 */
package com.naver.series.my.cookie.cancel.viewmodel;

import com.naver.series.my.cookie.cancel.repository.CookieUsingCancelRepository;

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
public final class CookieUsingCancelViewModel_Factory {
  private final Provider<CookieUsingCancelRepository> repositoryProvider;

  public CookieUsingCancelViewModel_Factory(
      Provider<CookieUsingCancelRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public CookieUsingCancelViewModel get(long purchaseHistoryId) {
    // The repository provider is queried on every call, so whether two view models share a
    // repository depends on how that provider is bound.
    return newInstance(purchaseHistoryId, repositoryProvider.get());
  }

  public static CookieUsingCancelViewModel_Factory create(
      Provider<CookieUsingCancelRepository> repositoryProvider) {
    return new CookieUsingCancelViewModel_Factory(repositoryProvider);
  }

  public static CookieUsingCancelViewModel newInstance(long purchaseHistoryId,
      CookieUsingCancelRepository repository) {
    // The id is passed through unchanged, so a zero or negative id reaches the view model as it
    // is.
    return new CookieUsingCancelViewModel(purchaseHistoryId, repository);
  }
}
