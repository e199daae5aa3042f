/*
 * Builds EventPushDialogProcessViewModel from two use cases held behind providers. The component
 * keeps one factory, made by create, and calls get whenever a view model is needed. get resolves
 * both providers at that moment and passes the results to newInstance, which invokes the
 * constructor.
 */
package com.naver.series.home.content.event;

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
  /**
   * Resolved again on every get call, so how long the use case lives depends on how the provider
   * is bound, not on this factory.
   */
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
    // Each call builds a new view model; the two use cases are passed in constructor order.
    return newInstance(getUserPushInfoUseCaseProvider.get(), updatePushSettingUseCaseProvider.get());
  }

  /**
   * Static entry used by the component to wire the providers once.
   */
  public static EventPushDialogProcessViewModel_Factory create(
      Provider<GetUserPushInfoUseCase> getUserPushInfoUseCaseProvider,
      Provider<UpdatePushSettingUseCase> updatePushSettingUseCaseProvider) {
    return new EventPushDialogProcessViewModel_Factory(getUserPushInfoUseCaseProvider, updatePushSettingUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both use cases build the view model without providers.
   */
  public static EventPushDialogProcessViewModel newInstance(
      GetUserPushInfoUseCase getUserPushInfoUseCase, UpdatePushSettingUseCase updatePushSettingUseCase) {
    return new EventPushDialogProcessViewModel(getUserPushInfoUseCase, updatePushSettingUseCase);
  }
}
