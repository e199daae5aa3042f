/*
 * Produces UpdateTermsAgreementResultUseCase for Dagger. Each get() resolves the
 * SingleStateRepository provider and hands the repository through newInstance to a newly
 * constructed use case.
 */
package com.naver.series.domain.member;

import com.naver.series.core.architecture.repository.SingleStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The LoginRepository qualifier recorded here marks the single state dependency.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateTermsAgreementResultUseCase_Factory implements Factory<UpdateTermsAgreementResultUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  @Override
  public UpdateTermsAgreementResultUseCase get() {
    return newInstance((SingleStateRepository) singleStateRepositoryProvider.get());
  }

  // Builds the use case from an already resolved repository, skipping the provider.
  public static UpdateTermsAgreementResultUseCase newInstance(
      SingleStateRepository singleStateRepository) {
    return new UpdateTermsAgreementResultUseCase(singleStateRepository);
  }
}
