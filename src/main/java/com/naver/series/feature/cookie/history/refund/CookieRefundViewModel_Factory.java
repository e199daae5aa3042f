/*
 * Creates CookieRefundViewModel from a paySequence, a pgType string and a repository. The provider
 * is fixed in the constructor and queried on every get. newInstance allows construction with a
 * repository the caller already has.
 */
package com.naver.series.feature.cookie.history.refund;

import com.naver.series.data.cookie.CookieRefundRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CookieRefundViewModel_Factory {
  private final Provider<CookieRefundRepositoryImpl> repositoryProvider;

  public CookieRefundViewModel_Factory(Provider<CookieRefundRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public CookieRefundViewModel get(long paySequence, String pgType) {
    // pgType is not checked here, so a null value reaches the view model constructor as is.
    return newInstance(paySequence, pgType, repositoryProvider.get());
  }

  public static CookieRefundViewModel newInstance(long paySequence, String pgType,
      CookieRefundRepositoryImpl repository) {
    return new CookieRefundViewModel(paySequence, pgType, repository);
  }
}
