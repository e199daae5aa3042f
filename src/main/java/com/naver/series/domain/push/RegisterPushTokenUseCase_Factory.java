/*
 * Dagger factory for RegisterPushTokenUseCase, which takes four dependencies: a single-state
 * repository, a push token repository, a push setting repository and a logger. get() reads one
 * value from each provider, in field order, and passes them positionally to newInstance, which
 * forwards them to the constructor and returns a new use case per call.
 */
package com.naver.series.domain.push;

import com.naver.series.core.architecture.Logger;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.push.PushSettingRepository;
import com.naver.series.domain.repository.push.PushTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.ApplicationPropertiesRepository")
@DaggerGenerated
public final class RegisterPushTokenUseCase_Factory implements Factory<RegisterPushTokenUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<PushTokenRepository> pushTokenRepositoryProvider;

  private Provider<PushSettingRepository> pushSettingRepositoryProvider;

  private Provider<Logger> loggerProvider;

  @Override
  public RegisterPushTokenUseCase get() {
    return newInstance(singleStateRepositoryProvider.get(), pushTokenRepositoryProvider.get(), pushSettingRepositoryProvider.get(), loggerProvider.get());
  }

  /**
   * The parameter order here must match the constructor's, since the arguments are forwarded
   * positionally.
   */
  public static RegisterPushTokenUseCase newInstance(SingleStateRepository singleStateRepository,
      PushTokenRepository pushTokenRepository, PushSettingRepository pushSettingRepository,
      Logger logger) {
    return new RegisterPushTokenUseCase(singleStateRepository, pushTokenRepository, pushSettingRepository, logger);
  }
}
