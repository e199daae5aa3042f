/*
 * Provides ListenLoginUserIdUseCase to Dagger from a SingleStateRepository provider. The provider
 * is fixed at construction, through the constructor or create(). Each get() resolves it and passes
 * the repository through newInstance to build a new use case.
 */
package com.naver.series.domain.member;

import com.naver.series.core.architecture.repository.SingleStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records that the single state dependency is requested under the LoginRepository
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListenLoginUserIdUseCase_Factory implements Factory<ListenLoginUserIdUseCase> {
  // Final, so the provider cannot be replaced once the factory exists.
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  public ListenLoginUserIdUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  @Override
  public ListenLoginUserIdUseCase get() {
    return newInstance((SingleStateRepository) singleStateRepositoryProvider.get());
  }

  public static ListenLoginUserIdUseCase_Factory create(
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    return new ListenLoginUserIdUseCase_Factory(singleStateRepositoryProvider);
  }

  // Builds the use case from an already resolved repository; the provider field is not used here.
  public static ListenLoginUserIdUseCase newInstance(
      SingleStateRepository singleStateRepository) {
    return new ListenLoginUserIdUseCase(singleStateRepository);
  }
}
