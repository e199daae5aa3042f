/*
 * Builds WebtoonUserRepositoryImpl instances from the member API service and a
 * TermsAgreementMapper. Both providers are stored when the factory is created and resolved only in
 * get(), service first and mapper second. newInstance then constructs a new repository for that
 * call.
 */
package com.naver.series.data.user.repository;

import com.naver.series.core.network.service.MemberApiService;
import com.naver.series.data.mapper.terms.TermsAgreementMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebtoonUserRepositoryImpl_Factory implements Factory<WebtoonUserRepositoryImpl> {
  private final Provider<MemberApiService> memberApiServiceProvider;

  private final Provider<TermsAgreementMapper> termsAgreementMapperProvider;

  public WebtoonUserRepositoryImpl_Factory(Provider<MemberApiService> memberApiServiceProvider,
      Provider<TermsAgreementMapper> termsAgreementMapperProvider) {
    this.memberApiServiceProvider = memberApiServiceProvider;
    this.termsAgreementMapperProvider = termsAgreementMapperProvider;
  }

  @Override
  public WebtoonUserRepositoryImpl get() {
    return newInstance(memberApiServiceProvider.get(), termsAgreementMapperProvider.get());
  }

  public static WebtoonUserRepositoryImpl newInstance(MemberApiService memberApiService,
      TermsAgreementMapper termsAgreementMapper) {
    // get() uses this same static path; callers holding both values can build the repository
    // without providers.
    return new WebtoonUserRepositoryImpl(memberApiService, termsAgreementMapper);
  }
}
