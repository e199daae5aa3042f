/*
 * Builds CookieOvenExternalTermsRepositoryImpl instances from the member API service and the
 * matching external-terms agreement mapper. The constructor keeps the two providers untouched.
 * get() resolves them in order, service then mapper, and passes the results to newInstance, so
 * each call returns a newly constructed repository.
 */
package com.naver.series.data.user.repository;

import com.naver.series.core.network.service.MemberApiService;
import com.naver.series.data.mapper.terms.CookieOvenExternalTermsAgreementMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookieOvenExternalTermsRepositoryImpl_Factory implements Factory<CookieOvenExternalTermsRepositoryImpl> {
  private final Provider<MemberApiService> memberApiServiceProvider;

  /**
   * This mapper type differs from the TermsAgreementMapper used for WebtoonUserRepositoryImpl, so
   * the two bindings are not interchangeable.
   */
  private final Provider<CookieOvenExternalTermsAgreementMapper> cookieOvenExternalTermsAgreementMapperProvider;

  public CookieOvenExternalTermsRepositoryImpl_Factory(
      Provider<MemberApiService> memberApiServiceProvider,
      Provider<CookieOvenExternalTermsAgreementMapper> cookieOvenExternalTermsAgreementMapperProvider) {
    this.memberApiServiceProvider = memberApiServiceProvider;
    this.cookieOvenExternalTermsAgreementMapperProvider = cookieOvenExternalTermsAgreementMapperProvider;
  }

  @Override
  public CookieOvenExternalTermsRepositoryImpl get() {
    return newInstance(memberApiServiceProvider.get(), cookieOvenExternalTermsAgreementMapperProvider.get());
  }

  public static CookieOvenExternalTermsRepositoryImpl newInstance(
      MemberApiService memberApiService,
      CookieOvenExternalTermsAgreementMapper cookieOvenExternalTermsAgreementMapper) {
    return new CookieOvenExternalTermsRepositoryImpl(memberApiService, cookieOvenExternalTermsAgreementMapper);
  }
}
