/*
 * Supplies ListenUserServiceTypeUseCase to Dagger. The factory keeps one final provider of
 * UserServiceTypeRepository, set by the constructor or create(). Each get() resolves it and passes
 * the repository through newInstance, returning a separate use case per call.
 */
package com.naver.series.domain.member;

import com.naver.series.domain.repository.user.UserServiceTypeRepository;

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
public final class ListenUserServiceTypeUseCase_Factory implements Factory<ListenUserServiceTypeUseCase> {
  // Final, so the provider assigned at construction is the one every get() uses.
  private final Provider<UserServiceTypeRepository> userServiceTypeRepositoryProvider;

  public ListenUserServiceTypeUseCase_Factory(
      Provider<UserServiceTypeRepository> userServiceTypeRepositoryProvider) {
    this.userServiceTypeRepositoryProvider = userServiceTypeRepositoryProvider;
  }

  @Override
  public ListenUserServiceTypeUseCase get() {
    return newInstance((UserServiceTypeRepository) userServiceTypeRepositoryProvider.get());
  }

  // Static wrapper around the public constructor; it does not resolve the provider.
  public static ListenUserServiceTypeUseCase_Factory create(
      Provider<UserServiceTypeRepository> userServiceTypeRepositoryProvider) {
    return new ListenUserServiceTypeUseCase_Factory(userServiceTypeRepositoryProvider);
  }

  public static ListenUserServiceTypeUseCase newInstance(
      UserServiceTypeRepository userServiceTypeRepository) {
    return new ListenUserServiceTypeUseCase(userServiceTypeRepository);
  }
}
