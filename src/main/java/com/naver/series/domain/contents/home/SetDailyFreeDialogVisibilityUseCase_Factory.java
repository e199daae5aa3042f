/*
 * Supplies SetDailyFreeDialogVisibilityUseCase objects to Dagger by resolving a
 * UserPreferencesRepository provider and passing the repository to the use case constructor each
 * time get() runs.
 */
package com.naver.series.domain.contents.home;

import com.naver.series.domain.repository.user.UserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetDailyFreeDialogVisibilityUseCase_Factory implements Factory<SetDailyFreeDialogVisibilityUseCase> {
  private Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  @Override
  public SetDailyFreeDialogVisibilityUseCase get() {
    // Fetches the preferences repository on every call, then builds a new use case around it.
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static SetDailyFreeDialogVisibilityUseCase newInstance(
      UserPreferencesRepository userPreferencesRepository) {
    return new SetDailyFreeDialogVisibilityUseCase(userPreferencesRepository);
  }
}
