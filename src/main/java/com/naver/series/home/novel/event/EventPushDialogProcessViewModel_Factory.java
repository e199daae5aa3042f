/*
 * Builds EventPushDialogProcessViewModel instances for Dagger from two use-case providers held in
 * fields. The graph calls create with the providers once, then calls get on each request. get
 * pulls the current use cases and hands them to newInstance.
 */
package com.naver.series.home.novel.event;

import com.naver.series.domain.alarm.GetUserPushInfoUseCase;
import com.naver.series.domain.alarm.UpdatePushSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventPushDialogProcessViewModel_Factory implements Factory<EventPushDialogProcessViewModel> {
  private final Provider<GetUserPushInfoUseCase> getUserPushInfoUseCaseProvider;

  private final Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider;

  public EventPushDialogProcessViewModel_Factory(
      Provider<GetUserPushInfoUseCase> getUserPushInfoUseCaseProvider,
      Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider) {
    this.getUserPushInfoUseCaseProvider = getUserPushInfoUseCaseProvider;
    this.updatePushSettingUseCaseProvider = updatePushSettingUseCaseProvider;
  }

  @Override
  public EventPushDialogProcessViewModel get() {
    // Each call asks both providers again and constructs a fresh view model, so whether the use
    // cases are shared depends on how those providers are scoped.
    return newInstance(getUserPushInfoUseCaseProvider.get(), updatePushSettingUseCaseProvider.get());
  }

  public static EventPushDialogProcessViewModel_Factory create(
      Provider<GetUserPushInfoUseCase> getUserPushInfoUseCaseProvider,
      Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider) {
    return new EventPushDialogProcessViewModel_Factory(getUserPushInfoUseCaseProvider, updatePushSettingUseCaseProvider);
  }

  /**
   * Constructs the view model directly from ready use cases, with no providers involved; get
   * routes through here.
   */
  public static EventPushDialogProcessViewModel newInstance(
      GetUserPushInfoUseCase getUserPushInfoUseCase,
      UpdatePushSettingUseCase updatePushSettingUseCase) {
    return new EventPushDialogProcessViewModel(getUserPushInfoUseCase, updatePushSettingUseCase);
  }
}
