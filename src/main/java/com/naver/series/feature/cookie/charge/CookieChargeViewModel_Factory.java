/*
 * Builds CookieChargeViewModel instances from seven dependencies: six cookie use cases and the
 * billing lifecycle. get resolves each provider in field order and forwards the results to
 * newInstance. newInstance passes them to the view-model constructor in that same position.
 * newInstance can also be called directly when the dependencies are already in hand.
 */
package com.naver.series.feature.cookie.charge;

import com.naver.series.common.billing.GoogleBillingLifecycle;
import com.naver.series.domain.cookie.CheckGoogleBillingProductValidationUseCase;
import com.naver.series.domain.cookie.CheckValidateUseCase;
import com.naver.series.domain.cookie.GetCookieCountUseCase;
import com.naver.series.domain.cookie.GetNPayAgreementUrlUseCase;
import com.naver.series.domain.cookie.GetPaymentUrlUseCase;
import com.naver.series.domain.cookie.ValidateUserTermsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CookieChargeViewModel_Factory implements Factory<CookieChargeViewModel> {
  /**
   * There is one provider field per constructor argument, and their order matches the arguments
   * newInstance passes on.
   */
  private Provider<GetCookieCountUseCase> cookieCountUseCaseProvider;

  private Provider<CheckValidateUseCase> checkValidateUseCaseProvider;

  private Provider<GetNPayAgreementUrlUseCase> nPayAgreementUrlUseCaseProvider;

  private Provider<GetPaymentUrlUseCase> paymentUrlUseCaseProvider;

  private Provider<ValidateUserTermsUseCase> validateUserTermsUseCaseProvider;

  private Provider<CheckGoogleBillingProductValidationUseCase> googleBillingProductValidationUseCaseProvider;

  private Provider<GoogleBillingLifecycle> billingLifecycleProvider;

  @Override
  public CookieChargeViewModel get() {
    // Every call resolves all seven providers again and returns a new view model. Nothing is
    // cached here.
    return newInstance(cookieCountUseCaseProvider.get(), checkValidateUseCaseProvider.get(), nPayAgreementUrlUseCaseProvider.get(), paymentUrlUseCaseProvider.get(), validateUserTermsUseCaseProvider.get(), googleBillingProductValidationUseCaseProvider.get(), billingLifecycleProvider.get());
  }

  /**
   * Passes the seven arguments straight to the constructor in the same order. Each has a distinct
   * type, so a mismatch with the constructor shows up as a compile error.
   */
  public static CookieChargeViewModel newInstance(GetCookieCountUseCase cookieCountUseCase,
      CheckValidateUseCase checkValidateUseCase,
      GetNPayAgreementUrlUseCase nPayAgreementUrlUseCase,
      GetPaymentUrlUseCase paymentUrlUseCase, ValidateUserTermsUseCase validateUserTermsUseCase,
      CheckGoogleBillingProductValidationUseCase googleBillingProductValidationUseCase,
      GoogleBillingLifecycle billingLifecycle) {
    return new CookieChargeViewModel(cookieCountUseCase, checkValidateUseCase, nPayAgreementUrlUseCase, paymentUrlUseCase, validateUserTermsUseCase, googleBillingProductValidationUseCase, billingLifecycle);
  }
}
