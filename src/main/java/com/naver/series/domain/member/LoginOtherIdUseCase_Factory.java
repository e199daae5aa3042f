/*
 * Builds LoginOtherIdUseCase for Dagger over a SingleStateRepository. The constructor stores the
 * provider. Each get() resolves it and hands the repository to newInstance, which constructs a new
 * use case.
 */
package com.naver.series.domain.member;

import com.naver.series.core.architecture.repository.SingleStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This metadata records the LoginRepository qualifier on the single state dependency.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginOtherIdUseCase_Factory implements Factory<LoginOtherIdUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  public LoginOtherIdUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  // An exception from the provider propagates and no use case is produced.
  @Override
  public LoginOtherIdUseCase get() {
    return newInstance((SingleStateRepository) singleStateRepositoryProvider.get());
  }

  public static LoginOtherIdUseCase newInstance(SingleStateRepository singleStateRepository) {
    return new LoginOtherIdUseCase(singleStateRepository);
  }
}
