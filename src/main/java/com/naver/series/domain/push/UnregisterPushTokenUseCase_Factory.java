/*
 * Dagger factory for UnregisterPushTokenUseCase: get() reads a SingleStateRepository and a
 * PushTokenRepository from their providers, and newInstance passes both to the constructor,
 * creating a new use case on each call. It needs the same first two dependencies as the register
 * factory, but no setting repository or logger.
 */
package com.naver.series.domain.push;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.push.PushTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.ApplicationPropertiesRepository")
@DaggerGenerated
public final class UnregisterPushTokenUseCase_Factory implements Factory<UnregisterPushTokenUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<PushTokenRepository> pushTokenRepositoryProvider;

  @Override
  public UnregisterPushTokenUseCase get() {
    return newInstance(singleStateRepositoryProvider.get(), pushTokenRepositoryProvider.get());
  }

  public static UnregisterPushTokenUseCase newInstance(
      SingleStateRepository singleStateRepository, PushTokenRepository pushTokenRepository) {
    return new UnregisterPushTokenUseCase(singleStateRepository, pushTokenRepository);
  }
}
