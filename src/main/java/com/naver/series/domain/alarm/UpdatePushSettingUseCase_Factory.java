package com.naver.series.domain.alarm;

import com.naver.series.domain.repository.push.PushSettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdatePushSettingUseCase_Factory implements Factory<UpdatePushSettingUseCase> {
  private final Provider<PushSettingRepository> repositoryProvider;

  public UpdatePushSettingUseCase_Factory(Provider<PushSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdatePushSettingUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdatePushSettingUseCase newInstance(PushSettingRepository repository) {
    // The constructor is invoked directly, so there is no null check on the result.
    return new UpdatePushSettingUseCase(repository);
  }
}
