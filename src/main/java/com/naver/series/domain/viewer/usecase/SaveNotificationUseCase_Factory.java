/*
 * Supplies SaveNotificationUseCase instances built on a NotificationStoreRepository. The provider
 * is kept from construction and is only asked for a repository inside get(). That repository then
 * goes to newInstance, which always creates a fresh use case.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.repository.viewer.NotificationStoreRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SaveNotificationUseCase_Factory implements Factory<SaveNotificationUseCase> {
  private final Provider<NotificationStoreRepository> repositoryProvider;

  public SaveNotificationUseCase_Factory(
      Provider<NotificationStoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveNotificationUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static constructor shortcut that takes an already-resolved repository; get() also calls it
   * after resolving the provider.
   */
  public static SaveNotificationUseCase newInstance(NotificationStoreRepository repository) {
    return new SaveNotificationUseCase(repository);
  }
}
