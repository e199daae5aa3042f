/*
 * Creates CookieRefundViewModel from two runtime values and a repository provider. It implements
 * no Dagger Factory, because get needs the caller's arguments. The assisted factory implementation
 * calls get, which resolves a repository each time.
 */
package com.naver.series.my.cookie.refund;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookieRefundViewModel_Factory {
  private final Provider<CookieRefundRepository> repositoryProvider;

  public CookieRefundViewModel_Factory(Provider<CookieRefundRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * For example, get(42L, s) builds a view model with paySequence 42, the string s and a
   * repository freshly taken from the provider.
   */
  public CookieRefundViewModel get(long paySequence, String platformGroupTypeString) {
    return newInstance(paySequence, platformGroupTypeString, repositoryProvider.get());
  }

  public static CookieRefundViewModel_Factory create(
      Provider<CookieRefundRepository> repositoryProvider) {
    return new CookieRefundViewModel_Factory(repositoryProvider);
  }

  public static CookieRefundViewModel newInstance(long paySequence, String platformGroupTypeString,
      CookieRefundRepository repository) {
    return new CookieRefundViewModel(paySequence, platformGroupTypeString, repository);
  }
}
