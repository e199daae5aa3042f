/*
 * Creates GetCookieOvenExternalTermsAgreementUseCase for Dagger. Each get() resolves the terms
 * repository provider and passes the repository through newInstance to the use case constructor,
 * so a new instance comes back every time.
 */
package com.naver.series.domain.member;

import com.naver.series.domain.repository.user.CookieOvenExternalTermsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCookieOvenExternalTermsAgreementUseCase_Factory implements Factory<GetCookieOvenExternalTermsAgreementUseCase> {
  private Provider<CookieOvenExternalTermsRepository> cookieOvenExternalTermsRepositoryProvider;

  @Override
  public GetCookieOvenExternalTermsAgreementUseCase get() {
    return newInstance((CookieOvenExternalTermsRepository) cookieOvenExternalTermsRepositoryProvider.get());
  }

  // Builds the use case directly from a resolved repository, bypassing the stored provider.
  public static GetCookieOvenExternalTermsAgreementUseCase newInstance(
      CookieOvenExternalTermsRepository cookieOvenExternalTermsRepository) {
    return new GetCookieOvenExternalTermsAgreementUseCase(cookieOvenExternalTermsRepository);
  }
}
