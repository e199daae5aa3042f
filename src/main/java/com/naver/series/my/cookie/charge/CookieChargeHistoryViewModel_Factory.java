/*
 * Builds CookieChargeHistoryViewModel instances from three use cases held as providers. The
 * constructor only stores the providers. Each get call then pulls a value from all three, in
 * constructor order, and passes them to newInstance. The static create wires the providers, and
 * newInstance lets callers supply the use cases directly.
 */
package com.naver.series.my.cookie.charge;

import com.naver.series.cookie.usecase.GetCookieModelUseCase;
import com.naver.series.my.cookie.usecase.GetCookieChargeListUseCase;
import com.naver.series.my.cookie.usecase.GetCookieFreeChargeListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookieChargeHistoryViewModel_Factory implements Factory<CookieChargeHistoryViewModel> {
  /**
   * Providers are kept instead of instances so that each view model resolves its use cases when it
   * is created, following whatever scoping the providers themselves apply.
   */
  private final Provider<GetCookieModelUseCase> cookieModelUseCaseProvider;

  private final Provider<GetCookieChargeListUseCase> cookieChargeListUseCaseProvider;

  private final Provider<GetCookieFreeChargeListUseCase> cookieFreeChargeListUseCaseProvider;

  public CookieChargeHistoryViewModel_Factory(
      Provider<GetCookieModelUseCase> cookieModelUseCaseProvider,
      Provider<GetCookieChargeListUseCase> cookieChargeListUseCaseProvider,
      Provider<GetCookieFreeChargeListUseCase> cookieFreeChargeListUseCaseProvider) {
    this.cookieModelUseCaseProvider = cookieModelUseCaseProvider;
    this.cookieChargeListUseCaseProvider = cookieChargeListUseCaseProvider;
    this.cookieFreeChargeListUseCaseProvider = cookieFreeChargeListUseCaseProvider;
  }

  @Override
  public CookieChargeHistoryViewModel get() {
    return newInstance(cookieModelUseCaseProvider.get(), cookieChargeListUseCaseProvider.get(), cookieFreeChargeListUseCaseProvider.get());
  }

  public static CookieChargeHistoryViewModel_Factory create(
      Provider<GetCookieModelUseCase> cookieModelUseCaseProvider,
      Provider<GetCookieChargeListUseCase> cookieChargeListUseCaseProvider,
      Provider<GetCookieFreeChargeListUseCase> cookieFreeChargeListUseCaseProvider) {
    return new CookieChargeHistoryViewModel_Factory(cookieModelUseCaseProvider, cookieChargeListUseCaseProvider, cookieFreeChargeListUseCaseProvider);
  }

  /**
   * Argument order must match the view model constructor: the cookie model use case first, then
   * the charge list use case, then the free-charge list use case.
   */
  public static CookieChargeHistoryViewModel newInstance(GetCookieModelUseCase cookieModelUseCase,
      GetCookieChargeListUseCase cookieChargeListUseCase,
      GetCookieFreeChargeListUseCase cookieFreeChargeListUseCase) {
    return new CookieChargeHistoryViewModel(cookieModelUseCase, cookieChargeListUseCase, cookieFreeChargeListUseCase);
  }
}
