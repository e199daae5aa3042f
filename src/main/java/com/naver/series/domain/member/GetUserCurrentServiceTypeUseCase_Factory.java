/*
 * Provides GetUserCurrentServiceTypeUseCase to Dagger. The UserServiceTypeRepository is obtained
 * from its provider on each get() and handed through newInstance to a newly constructed use case.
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
public final class GetUserCurrentServiceTypeUseCase_Factory implements Factory<GetUserCurrentServiceTypeUseCase> {
  private Provider<UserServiceTypeRepository> userServiceTypeRepositoryProvider;

  @Override
  public GetUserCurrentServiceTypeUseCase get() {
    // The provider is asked on every call rather than once, so no repository is held by the
    // factory itself.
    return newInstance((UserServiceTypeRepository) userServiceTypeRepositoryProvider.get());
  }

  public static GetUserCurrentServiceTypeUseCase newInstance(
      UserServiceTypeRepository userServiceTypeRepository) {
    return new GetUserCurrentServiceTypeUseCase(userServiceTypeRepository);
  }
}
