/*
 * Builds GetPushSettingsPreferenceUseCase objects. create wraps a PushSettingRepository provider
 * in a factory. Each get call takes a repository from that provider and passes it to newInstance,
 * which runs the use case constructor.
 */
package com.naver.series.my;

import com.naver.series.data.repository.alarm.PushSettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetPushSettingsPreferenceUseCase_Factory implements Factory<GetPushSettingsPreferenceUseCase> {
  // The provider is asked again on every get call, so whether use cases share one repository
  // depends on how the provider is scoped.
  private final Provider<PushSettingRepository> repositoryProvider;

  public GetPushSettingsPreferenceUseCase_Factory(Provider<PushSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPushSettingsPreferenceUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPushSettingsPreferenceUseCase_Factory create(
      Provider<PushSettingRepository> repositoryProvider) {
    return new GetPushSettingsPreferenceUseCase_Factory(repositoryProvider);
  }

  // Static, so code that already holds a repository can build the use case without any factory or
  // provider.
  public static GetPushSettingsPreferenceUseCase newInstance(PushSettingRepository repository) {
    return new GetPushSettingsPreferenceUseCase(repository);
  }
}
