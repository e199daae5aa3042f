/*
 * Creates SetUserServiceTypeUseCase for Dagger. Each get() resolves the UserServiceTypeRepository
 * provider and passes the repository through newInstance to build a new use case.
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
public final class SetUserServiceTypeUseCase_Factory implements Factory<SetUserServiceTypeUseCase> {
  private Provider<UserServiceTypeRepository> userServiceTypeRepositoryProvider;

  @Override
  public SetUserServiceTypeUseCase get() {
    // The repository is fetched per call, so the factory itself holds no repository.
    return newInstance((UserServiceTypeRepository) userServiceTypeRepositoryProvider.get());
  }

  public static SetUserServiceTypeUseCase newInstance(
      UserServiceTypeRepository userServiceTypeRepository) {
    return new SetUserServiceTypeUseCase(userServiceTypeRepository);
  }
}
