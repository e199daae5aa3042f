/*
 * Creates CookiePinViewModel instances from one SubmitCookieSerialUseCase provider. create wraps
 * the provider in a factory. get resolves the provider and calls newInstance, which runs the
 * constructor.
 */
package com.naver.series.feature.cookie.charge;

import com.naver.series.domain.cookie.SubmitCookieSerialUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CookiePinViewModel_Factory implements Factory<CookiePinViewModel> {
  private Provider<SubmitCookieSerialUseCase> submitCookieSerialUseCaseProvider;

  public CookiePinViewModel_Factory(
      Provider<SubmitCookieSerialUseCase> submitCookieSerialUseCaseProvider) {
    this.submitCookieSerialUseCaseProvider = submitCookieSerialUseCaseProvider;
  }

  /**
   * Does the same as the constructor, offered as a static entry point.
   */
  public static CookiePinViewModel_Factory create(
      Provider<SubmitCookieSerialUseCase> submitCookieSerialUseCaseProvider) {
    return new CookiePinViewModel_Factory(submitCookieSerialUseCaseProvider);
  }

  @Override
  public CookiePinViewModel get() {
    // Each call asks the provider again and builds a new view model, so two calls never share an
    // instance.
    return newInstance(submitCookieSerialUseCaseProvider.get());
  }

  public static CookiePinViewModel newInstance(
      SubmitCookieSerialUseCase submitCookieSerialUseCase) {
    return new CookiePinViewModel(submitCookieSerialUseCase);
  }
}
