/*
 * Produces ListenAdultCertUseCase for Dagger from a single state repository and a terms agreement
 * cache repository. Each get() resolves them in that order and passes both through newInstance.
 * newInstance constructs a separate use case per call.
 */
package com.naver.series.domain.member;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.user.TermsAgreementCacheRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata notes that a dependency here is requested under the LoginRepository qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListenAdultCertUseCase_Factory implements Factory<ListenAdultCertUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<TermsAgreementCacheRepository> termsAgreementCacheRepositoryProvider;

  @Override
  public ListenAdultCertUseCase get() {
    // Arguments are evaluated left to right, so the single state repository is resolved first; an
    // exception there skips the cache repository.
    return newInstance((SingleStateRepository) singleStateRepositoryProvider.get(), (TermsAgreementCacheRepository) termsAgreementCacheRepositoryProvider.get());
  }

  public static ListenAdultCertUseCase newInstance(SingleStateRepository singleStateRepository,
      TermsAgreementCacheRepository termsAgreementCacheRepository) {
    return new ListenAdultCertUseCase(singleStateRepository, termsAgreementCacheRepository);
  }
}
