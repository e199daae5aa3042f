package com.naver.series.domain.member;

import com.naver.series.domain.repository.user.UserServiceTypeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get() returns a new ListenUserServiceTypeUseCase; this class keeps no instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListenUserServiceTypeUseCase_Factory implements Factory<ListenUserServiceTypeUseCase> {
  private Provider<UserServiceTypeRepository> userServiceTypeRepositoryProvider;

  @Override
  public ListenUserServiceTypeUseCase get() {
    return newInstance((UserServiceTypeRepository) userServiceTypeRepositoryProvider.get());
  }

  // Builds the use case directly from the caller's service type repository.
  public static ListenUserServiceTypeUseCase newInstance(
      UserServiceTypeRepository userServiceTypeRepository) {
    return new ListenUserServiceTypeUseCase(userServiceTypeRepository);
  }
}
