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
public final class GetUserPushInfoUseCase_Factory implements Factory<GetUserPushInfoUseCase> {
  private final Provider<PushSettingRepository> repositoryProvider;

  public GetUserPushInfoUseCase_Factory(Provider<PushSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserPushInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets callers build the use case with a repository they already hold.
   */
  public static GetUserPushInfoUseCase newInstance(PushSettingRepository repository) {
    return new GetUserPushInfoUseCase(repository);
  }
}
