/*
 * Supplies CookieChargeViewModel instances for Dagger from eleven use-case providers. These cover
 * the cookie model and shop packages, serial submission, validation, payment and agreement URLs,
 * market info, user terms, billing-method guidance, and Google billing product and receipt checks.
 * The factory holds only providers. get resolves all eleven and passes them to newInstance, which
 * is the single call site of the view-model constructor. Adding, removing or reordering a
 * dependency means changing the fields, both the constructor and create, the get call and
 * newInstance together, so the positions keep lining up.
 */
package com.naver.series.cookie.charge;

import com.naver.series.cookie.usecase.CheckBillingMethodChangesGuidedUseCase;
import com.naver.series.cookie.usecase.CheckGoogleBillingProductValidationUseCase;
import com.naver.series.cookie.usecase.CheckGoogleBillingReceiptValidationUseCase;
import com.naver.series.cookie.usecase.CheckValidateUseCase;
import com.naver.series.cookie.usecase.GetCookieModelUseCase;
import com.naver.series.cookie.usecase.GetCookieShopPackageUseCase;
import com.naver.series.cookie.usecase.GetMarketInfoUseCase;
import com.naver.series.cookie.usecase.GetNPayAgreementUrlUseCase;
import com.naver.series.cookie.usecase.GetPaymentUrlUseCase;
import com.naver.series.cookie.usecase.SubmitCookieSerialUseCase;
import com.naver.series.cookie.usecase.ValidateUserTermsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookieChargeViewModel_Factory implements Factory<CookieChargeViewModel> {
  /**
   * Each field keeps a provider rather than the use case itself, so no use case exists until get
   * runs. The eleven fields correspond one to one, in order, with newInstance's parameters.
   */
  private final Provider<GetCookieModelUseCase> cookieModelUseCaseProvider;

  private final Provider<GetCookieShopPackageUseCase> cookieShopPackageUseCaseProvider;

  private final Provider<SubmitCookieSerialUseCase> submitCookieSerialUseCaseProvider;

  private final Provider<CheckValidateUseCase> checkValidateUseCaseProvider;

  private final Provider<GetNPayAgreementUrlUseCase> nPayAgreementUrlUseCaseProvider;

  private final Provider<GetPaymentUrlUseCase> paymentUrlUseCaseProvider;

  private final Provider<GetMarketInfoUseCase> marketInfoUseCaseProvider;

  private final Provider<ValidateUserTermsUseCase> validateUserTermsUseCaseProvider;

  private final Provider<CheckBillingMethodChangesGuidedUseCase> billingMethodChangesUseCaseProvider;

  private final Provider<CheckGoogleBillingProductValidationUseCase> googleBillingProductValidationUseCaseProvider;

  private final Provider<CheckGoogleBillingReceiptValidationUseCase> googleBillingReceiptValidationUseCaseProvider;

  /**
   * The constructor only stores the providers and checks none of them. A null provider goes
   * unnoticed here and fails with a NullPointerException only when get dereferences it.
   */
  public CookieChargeViewModel_Factory(
      Provider<GetCookieModelUseCase> cookieModelUseCaseProvider,
      Provider<GetCookieShopPackageUseCase> cookieShopPackageUseCaseProvider,
      Provider<SubmitCookieSerialUseCase> submitCookieSerialUseCaseProvider,
      Provider<CheckValidateUseCase> checkValidateUseCaseProvider,
      Provider<GetNPayAgreementUrlUseCase> nPayAgreementUrlUseCaseProvider,
      Provider<GetPaymentUrlUseCase> paymentUrlUseCaseProvider,
      Provider<GetMarketInfoUseCase> marketInfoUseCaseProvider,
      Provider<ValidateUserTermsUseCase> validateUserTermsUseCaseProvider,
      Provider<CheckBillingMethodChangesGuidedUseCase> billingMethodChangesUseCaseProvider,
      Provider<CheckGoogleBillingProductValidationUseCase> googleBillingProductValidationUseCaseProvider,
      Provider<CheckGoogleBillingReceiptValidationUseCase> googleBillingReceiptValidationUseCaseProvider) {
    this.cookieModelUseCaseProvider = cookieModelUseCaseProvider;
    this.cookieShopPackageUseCaseProvider = cookieShopPackageUseCaseProvider;
    this.submitCookieSerialUseCaseProvider = submitCookieSerialUseCaseProvider;
    this.checkValidateUseCaseProvider = checkValidateUseCaseProvider;
    this.nPayAgreementUrlUseCaseProvider = nPayAgreementUrlUseCaseProvider;
    this.paymentUrlUseCaseProvider = paymentUrlUseCaseProvider;
    this.marketInfoUseCaseProvider = marketInfoUseCaseProvider;
    this.validateUserTermsUseCaseProvider = validateUserTermsUseCaseProvider;
    this.billingMethodChangesUseCaseProvider = billingMethodChangesUseCaseProvider;
    this.googleBillingProductValidationUseCaseProvider = googleBillingProductValidationUseCaseProvider;
    this.googleBillingReceiptValidationUseCaseProvider = googleBillingReceiptValidationUseCaseProvider;
  }

  @Override
  public CookieChargeViewModel get() {
    // All eleven providers are resolved on every call, in the same order newInstance declares its
    // parameters. If any provider throws, construction stops and no view model is returned.
    // Because this factory caches nothing, two calls give two separate view models unless
    // something outside this class scopes the result.
    return newInstance(cookieModelUseCaseProvider.get(), cookieShopPackageUseCaseProvider.get(), submitCookieSerialUseCaseProvider.get(), checkValidateUseCaseProvider.get(), nPayAgreementUrlUseCaseProvider.get(), paymentUrlUseCaseProvider.get(), marketInfoUseCaseProvider.get(), validateUserTermsUseCaseProvider.get(), billingMethodChangesUseCaseProvider.get(), googleBillingProductValidationUseCaseProvider.get(), googleBillingReceiptValidationUseCaseProvider.get());
  }

  /**
   * The static counterpart of the constructor does no work beyond wrapping the same eleven
   * providers in a new factory. Its parameter order must stay identical to the constructor's.
   */
  public static CookieChargeViewModel_Factory create(
      Provider<GetCookieModelUseCase> cookieModelUseCaseProvider,
      Provider<GetCookieShopPackageUseCase> cookieShopPackageUseCaseProvider,
      Provider<SubmitCookieSerialUseCase> submitCookieSerialUseCaseProvider,
      Provider<CheckValidateUseCase> checkValidateUseCaseProvider,
      Provider<GetNPayAgreementUrlUseCase> nPayAgreementUrlUseCaseProvider,
      Provider<GetPaymentUrlUseCase> paymentUrlUseCaseProvider,
      Provider<GetMarketInfoUseCase> marketInfoUseCaseProvider,
      Provider<ValidateUserTermsUseCase> validateUserTermsUseCaseProvider,
      Provider<CheckBillingMethodChangesGuidedUseCase> billingMethodChangesUseCaseProvider,
      Provider<CheckGoogleBillingProductValidationUseCase> googleBillingProductValidationUseCaseProvider,
      Provider<CheckGoogleBillingReceiptValidationUseCase> googleBillingReceiptValidationUseCaseProvider) {
    return new CookieChargeViewModel_Factory(cookieModelUseCaseProvider, cookieShopPackageUseCaseProvider, submitCookieSerialUseCaseProvider, checkValidateUseCaseProvider, nPayAgreementUrlUseCaseProvider, paymentUrlUseCaseProvider, marketInfoUseCaseProvider, validateUserTermsUseCaseProvider, billingMethodChangesUseCaseProvider, googleBillingProductValidationUseCaseProvider, googleBillingReceiptValidationUseCaseProvider);
  }

  /**
   * The parameters are handed straight to the view-model constructor in this exact order. What
   * matters is their position, not their names: swapping two arguments of different types fails to
   * compile, but the order must still track the constructor if its signature changes.
   */
  public static CookieChargeViewModel newInstance(GetCookieModelUseCase gcmuc,
      GetCookieShopPackageUseCase gcspuc, SubmitCookieSerialUseCase scsuc,
      CheckValidateUseCase cvuc, GetNPayAgreementUrlUseCase gnpauc, GetPaymentUrlUseCase gpuc,
      GetMarketInfoUseCase gmiuc, ValidateUserTermsUseCase vutuc,
      CheckBillingMethodChangesGuidedUseCase cbmcguc,
      CheckGoogleBillingProductValidationUseCase cgbpvuc,
      CheckGoogleBillingReceiptValidationUseCase cgbrvuc) {
    return new CookieChargeViewModel(gcmuc, gcspuc, scsuc, cvuc, gnpauc, gpuc, gmiuc, vutuc, cbmcguc, cgbpvuc, cgbrvuc);
  }
}
