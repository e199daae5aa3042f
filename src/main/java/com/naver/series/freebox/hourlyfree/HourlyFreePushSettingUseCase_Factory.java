/*
 * Dagger factory for HourlyFreePushSettingUseCase. Like EnableConcernPushSettingUseCase_Factory,
 * it depends only on a PushSettingRepository Provider, and each get constructs a new unscoped use
 * case.
 */
package com.naver.series.freebox.hourlyfree;

import com.naver.series.domain.repository.push.PushSettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HourlyFreePushSettingUseCase_Factory implements Factory<HourlyFreePushSettingUseCase> {
  private final Provider<PushSettingRepository> repositoryProvider;

  public HourlyFreePushSettingUseCase_Factory(Provider<PushSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HourlyFreePushSettingUseCase get() {
    // The repository is resolved at call time, not when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static HourlyFreePushSettingUseCase_Factory create(
      Provider<PushSettingRepository> repositoryProvider) {
    return new HourlyFreePushSettingUseCase_Factory(repositoryProvider);
  }

  /**
   * Skips the provider for callers that already hold a repository.
   */
  public static HourlyFreePushSettingUseCase newInstance(PushSettingRepository repository) {
    return new HourlyFreePushSettingUseCase(repository);
  }
}
