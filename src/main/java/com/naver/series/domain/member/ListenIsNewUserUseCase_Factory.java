/*
 * Creates ListenIsNewUserUseCase for Dagger. Each get() takes the UserPreferencesRepository from
 * its provider and passes it through newInstance, returning a new use case every time.
 */
package com.naver.series.domain.member;

import com.naver.series.domain.repository.user.UserPreferencesRepository;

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
public final class ListenIsNewUserUseCase_Factory implements Factory<ListenIsNewUserUseCase> {
  private Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  @Override
  public ListenIsNewUserUseCase get() {
    return newInstance((UserPreferencesRepository) userPreferencesRepositoryProvider.get());
  }

  // Builds the use case directly from a resolved preferences repository, without using the
  // provider.
  public static ListenIsNewUserUseCase newInstance(
      UserPreferencesRepository userPreferencesRepository) {
    return new ListenIsNewUserUseCase(userPreferencesRepository);
  }
}
