/*
 * Supplies LogoutUseCase to Dagger over a SingleStateRepository provider. The constructor and
 * create() store the provider. Each get() resolves it and builds a new LogoutUseCase through
 * newInstance.
 */
package com.naver.series.domain.member;

import com.naver.series.core.architecture.repository.SingleStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records that the single state dependency is bound under the LoginRepository
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  public LogoutUseCase_Factory(Provider<SingleStateRepository> singleStateRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  public static LogoutUseCase_Factory create(
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    return new LogoutUseCase_Factory(singleStateRepositoryProvider);
  }

  // The provider is asked on every call; an exception there leaves get() with no use case built.
  @Override
  public LogoutUseCase get() {
    return newInstance((SingleStateRepository) singleStateRepositoryProvider.get());
  }

  // Callers holding a repository can construct the use case here directly, without any provider.
  public static LogoutUseCase newInstance(SingleStateRepository singleStateRepository) {
    return new LogoutUseCase(singleStateRepository);
  }
}
