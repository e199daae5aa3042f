/*
 * Dagger factory for IsNotificationNewDotVisibleUseCase, which needs two repositories. get() reads
 * one value from each provider, in field order, and passes both to newInstance, which builds a new
 * use case on every call.
 */
package com.naver.series.domain.my;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.user.SavedNotificationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class IsNotificationNewDotVisibleUseCase_Factory implements Factory<IsNotificationNewDotVisibleUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<SavedNotificationRepository> savedNotificationRepositoryProvider;

  @Override
  public IsNotificationNewDotVisibleUseCase get() {
    return newInstance(singleStateRepositoryProvider.get(), savedNotificationRepositoryProvider.get());
  }

  public static IsNotificationNewDotVisibleUseCase newInstance(
      SingleStateRepository singleStateRepository,
      SavedNotificationRepository savedNotificationRepository) {
    return new IsNotificationNewDotVisibleUseCase(singleStateRepository, savedNotificationRepository);
  }
}
