/*
 * Dagger factory that creates SetLastSavedNotificationVisitTimeUseCase from a
 * SavedNotificationRepository: get() fetches the repository from its provider and delegates to
 * newInstance, which calls the constructor, so every call produces a distinct instance.
 */
package com.naver.series.domain.my;

import com.naver.series.domain.repository.user.SavedNotificationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetLastSavedNotificationVisitTimeUseCase_Factory implements Factory<SetLastSavedNotificationVisitTimeUseCase> {
  private Provider<SavedNotificationRepository> repositoryProvider;

  @Override
  public SetLastSavedNotificationVisitTimeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Takes the repository directly, so no provider is involved on this path.
   */
  public static SetLastSavedNotificationVisitTimeUseCase newInstance(
      SavedNotificationRepository repository) {
    return new SetLastSavedNotificationVisitTimeUseCase(repository);
  }
}
