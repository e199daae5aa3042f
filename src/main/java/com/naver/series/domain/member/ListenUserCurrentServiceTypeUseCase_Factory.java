/*
 * Creates ListenUserCurrentServiceTypeUseCase for Dagger from a UserServiceTypeRepository
 * provider. Because the constructor is private, create() is the only way to obtain the factory
 * from outside the class. Each get() resolves the provider and builds a new use case through
 * newInstance.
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
public final class ListenUserCurrentServiceTypeUseCase_Factory implements Factory<ListenUserCurrentServiceTypeUseCase> {
  private Provider<UserServiceTypeRepository> userServiceTypeRepositoryProvider;

  // Private, so code outside this class must go through create().
  private ListenUserCurrentServiceTypeUseCase_Factory(
      Provider<UserServiceTypeRepository> userServiceTypeRepositoryProvider) {
    this.userServiceTypeRepositoryProvider = userServiceTypeRepositoryProvider;
  }

  public static ListenUserCurrentServiceTypeUseCase_Factory create(
      Provider<UserServiceTypeRepository> userServiceTypeRepositoryProvider) {
    return new ListenUserCurrentServiceTypeUseCase_Factory(userServiceTypeRepositoryProvider);
  }

  // The repository is fetched from the provider on every call, and a fresh use case wraps it.
  @Override
  public ListenUserCurrentServiceTypeUseCase get() {
    return newInstance((UserServiceTypeRepository) userServiceTypeRepositoryProvider.get());
  }

  // Can be called with a repository already in hand, bypassing the factory and its provider.
  public static ListenUserCurrentServiceTypeUseCase newInstance(
      UserServiceTypeRepository userServiceTypeRepository) {
    return new ListenUserCurrentServiceTypeUseCase(userServiceTypeRepository);
  }
}
