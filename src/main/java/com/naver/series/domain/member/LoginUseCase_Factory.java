/*
 * Provides LoginUseCase to Dagger from a SingleStateRepository provider. The factory is obtained
 * through the constructor or create() and holds the provider unresolved. Each get() resolves it
 * and passes the repository through newInstance, giving a new LoginUseCase per call.
 */
package com.naver.series.domain.member;

import com.naver.series.core.architecture.repository.SingleStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier named in this metadata applies to the SingleStateRepository dependency.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  public LoginUseCase_Factory(Provider<SingleStateRepository> singleStateRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  // Equivalent to the constructor; it only wraps the provider.
  public static LoginUseCase_Factory create(
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    return new LoginUseCase_Factory(singleStateRepositoryProvider);
  }

  @Override
  public LoginUseCase get() {
    return newInstance((SingleStateRepository) singleStateRepositoryProvider.get());
  }

  // Builds the use case from a resolved repository without going through the provider.
  public static LoginUseCase newInstance(SingleStateRepository singleStateRepository) {
    return new LoginUseCase(singleStateRepository);
  }
}
