/*
 * Supplies IsDailyFreeDialogVisibleUseCase objects, each wired to the UserPreferencesRepository
 * returned by the stored provider.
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
public final class IsDailyFreeDialogVisibleUseCase_Factory implements Factory<IsDailyFreeDialogVisibleUseCase> {
  private final Provider<UserPreferencesRepository> repositoryProvider;

  public IsDailyFreeDialogVisibleUseCase_Factory(
      Provider<UserPreferencesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsDailyFreeDialogVisibleUseCase get() {
    // The provider is queried on each call and a new use case is built each time. The factory
    // keeps no reference to any use case it returns.
    return newInstance(repositoryProvider.get());
  }

  public static IsDailyFreeDialogVisibleUseCase newInstance(UserPreferencesRepository repository) {
    return new IsDailyFreeDialogVisibleUseCase(repository);
  }
}
