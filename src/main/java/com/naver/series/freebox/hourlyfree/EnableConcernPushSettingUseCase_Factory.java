/*
 * Dagger factory that builds EnableConcernPushSettingUseCase from a PushSettingRepository
 * Provider. create wraps the provider, and get constructs a new unscoped use case on each call.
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
public final class EnableConcernPushSettingUseCase_Factory implements Factory<EnableConcernPushSettingUseCase> {
  private final Provider<PushSettingRepository> repositoryProvider;

  public EnableConcernPushSettingUseCase_Factory(
      Provider<PushSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EnableConcernPushSettingUseCase get() {
    // Two get calls yield two distinct use cases, though they may share one repository if that
    // binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static EnableConcernPushSettingUseCase_Factory create(
      Provider<PushSettingRepository> repositoryProvider) {
    return new EnableConcernPushSettingUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path that skips providers, for callers that already hold a repository.
   */
  public static EnableConcernPushSettingUseCase newInstance(PushSettingRepository repository) {
    return new EnableConcernPushSettingUseCase(repository);
  }
}
