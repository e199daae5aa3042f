/*
 * Builds GetUserTermsAgreementCacheUseCase for Dagger. Each get() resolves the
 * TermsAgreementCacheRepository provider and passes the result to newInstance, which constructs a
 * new use case.
 */
package com.naver.series.domain.member;

import com.naver.series.domain.repository.user.TermsAgreementCacheRepository;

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
public final class GetUserTermsAgreementCacheUseCase_Factory implements Factory<GetUserTermsAgreementCacheUseCase> {
  private Provider<TermsAgreementCacheRepository> termsAgreementCacheRepositoryProvider;

  @Override
  public GetUserTermsAgreementCacheUseCase get() {
    return newInstance((TermsAgreementCacheRepository) termsAgreementCacheRepositoryProvider.get());
  }

  // Callers holding a repository already can build the use case here without any provider.
  public static GetUserTermsAgreementCacheUseCase newInstance(
      TermsAgreementCacheRepository termsAgreementCacheRepository) {
    return new GetUserTermsAgreementCacheUseCase(termsAgreementCacheRepository);
  }
}
