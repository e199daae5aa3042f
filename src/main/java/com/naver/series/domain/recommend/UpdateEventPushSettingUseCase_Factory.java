/*
 * Dagger factory for UpdateEventPushSettingUseCase, built from a push setting repository and a
 * push token repository. The providers are supplied once through the constructor or create and
 * stored in fields. After that, each get() resolves both providers and hands the repositories to
 * newInstance, which runs the use case constructor.
 */
package com.naver.series.domain.recommend;

import com.naver.series.domain.repository.push.PushSettingRepository;
import com.naver.series.domain.repository.push.PushTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateEventPushSettingUseCase_Factory implements Factory<UpdateEventPushSettingUseCase> {
  private Provider<PushSettingRepository> pushSettingRepositoryProvider;

  private Provider<PushTokenRepository> pushTokenRepositoryProvider;

  /**
   * Stores the providers without resolving them, so no repository is created until get() is
   * called.
   */
  public UpdateEventPushSettingUseCase_Factory(
      Provider<PushSettingRepository> pushSettingRepositoryProvider,
      Provider<PushTokenRepository> pushTokenRepositoryProvider) {
    this.pushSettingRepositoryProvider = pushSettingRepositoryProvider;
    this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
  }

  @Override
  public UpdateEventPushSettingUseCase get() {
    // Setting repository is resolved before the token repository; both lookups repeat on every
    // call.
    return newInstance(pushSettingRepositoryProvider.get(), pushTokenRepositoryProvider.get());
  }

  /**
   * Static equivalent of the public constructor; both produce a factory holding the same two
   * providers.
   */
  public static UpdateEventPushSettingUseCase_Factory create(
      Provider<PushSettingRepository> pushSettingRepositoryProvider,
      Provider<PushTokenRepository> pushTokenRepositoryProvider) {
    return new UpdateEventPushSettingUseCase_Factory(pushSettingRepositoryProvider, pushTokenRepositoryProvider);
  }

  /**
   * Builds the use case directly from ready repositories, bypassing the stored providers.
   */
  public static UpdateEventPushSettingUseCase newInstance(
      PushSettingRepository pushSettingRepository, PushTokenRepository pushTokenRepository) {
    return new UpdateEventPushSettingUseCase(pushSettingRepository, pushTokenRepository);
  }
}
