/*
 * Builds a TermsAgreementViewModel from three use cases for Dagger. get() pulls one value from
 * each stored provider and passes them to newInstance, which calls the view-model constructor;
 * create only passes its arguments on to this class's constructor. Neither method keeps the
 * result, so each get() yields a new view model.
 */
package com.naver.series.auth.terms;

import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.member.LogoutUseCase;
import com.naver.series.domain.member.UpdateTermsAgreementResultUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermsAgreementViewModel_Factory implements Factory<TermsAgreementViewModel> {
  /**
   * All three providers are assigned only in the constructor and read on every get().
   */
  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<UpdateTermsAgreementResultUseCase> updateTermsAgreementResultUseCaseProvider;

  private Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider;

  public TermsAgreementViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UpdateTermsAgreementResultUseCase> updateTermsAgreementResultUseCaseProvider,
      Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.updateTermsAgreementResultUseCaseProvider = updateTermsAgreementResultUseCaseProvider;
    this.listenLoginStateUseCaseProvider = listenLoginStateUseCaseProvider;
  }

  public static TermsAgreementViewModel_Factory create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UpdateTermsAgreementResultUseCase> updateTermsAgreementResultUseCaseProvider,
      Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider) {
    return new TermsAgreementViewModel_Factory(logoutUseCaseProvider, updateTermsAgreementResultUseCaseProvider, listenLoginStateUseCaseProvider);
  }

  @Override
  public TermsAgreementViewModel get() {
    // Arguments are fetched left to right in constructor order: logout, terms-result update, then
    // the login-state listener. A provider that throws stops creation.
    return newInstance(logoutUseCaseProvider.get(), updateTermsAgreementResultUseCaseProvider.get(), listenLoginStateUseCaseProvider.get());
  }

  /**
   * Static so that a caller already holding the use cases can build the view model without
   * providers.
   */
  public static TermsAgreementViewModel newInstance(LogoutUseCase logoutUseCase,
      UpdateTermsAgreementResultUseCase updateTermsAgreementResultUseCase,
      ListenLoginStateUseCase listenLoginStateUseCase) {
    return new TermsAgreementViewModel(logoutUseCase, updateTermsAgreementResultUseCase, listenLoginStateUseCase);
  }
}
