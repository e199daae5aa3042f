/*
 * Dagger factory for GetPushSettingsPreferenceUseCase: get() asks the provider for a
 * PushSettingRepository and passes it to newInstance, which calls the constructor. Each get() call
 * returns a new use case object.
 */
package com.naver.series.domain.my;

import com.naver.series.domain.repository.push.PushSettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPushSettingsPreferenceUseCase_Factory implements Factory<GetPushSettingsPreferenceUseCase> {
  private Provider<PushSettingRepository> repositoryProvider;

  @Override
  public GetPushSettingsPreferenceUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so a use case can be built from a repository already in hand, without a factory
   * instance or provider.
   */
  public static GetPushSettingsPreferenceUseCase newInstance(PushSettingRepository repository) {
    return new GetPushSettingsPreferenceUseCase(repository);
  }
}
